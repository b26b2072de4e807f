/*
 * Shows a filter sheet with a fixed title row at the top, a scrollable middle and a fixed button
 * row at the bottom, and edits a ProductFilter held in the caller's MutableState. Every edit from
 * FiltersContent and the reset button is written straight into filterState. The draft lives only
 * there until the apply button passes its current value to onApplyFilters. Cancel calls
 * onCloseFilters and passes nothing on. The middle picks one of three views from catalogFilters
 * and isFiltersLoading: a spinner, an error with a retry button, or the filter controls.
 */
package app.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.catalog.ui.FiltersContent
import app.ui.theme.AppColors
import app.ui.theme.CornerRadius
import app.ui.theme.Spacing
import com.ixvelor.plants.domain.model.CatalogFilters
import com.ixvelor.plants.domain.model.ProductFilter

@Composable
internal fun ColumnScope.FilterBottomSheet(
    filterState: MutableState<ProductFilter>,
    catalogFilters: CatalogFilters?,
    isFiltersLoading: Boolean,
    isActionsEnabled: Boolean,
    catalogError: String?,
    onRetry: () -> Unit,
    onCloseFilters: () -> Unit,
    onApplyFilters: (ProductFilter) -> Unit
) {
    Column(modifier = Modifier.navigationBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Фильтры",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            // The lambda is remembered once and writes a fresh default ProductFilter. The button
            // is enabled only while the draft reports isActive, so a draft already at its defaults
            // cannot be reset.
            TextButton(
                onClick = remember { { filterState.value = ProductFilter() } },
                enabled = filterState.value.isActive
            ) {
                Text("Сбросить")
            }
        }
        // weight(1f, fill = false) keeps this section no taller than the space left between the
        // title row and the button row, without stretching it to fill that space. verticalScroll
        // handles content taller than that, so both fixed rows stay on screen.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.contentPadding)
        ) {
            // The spinner shows only when nothing has loaded yet. If filters are already present
            // while a reload runs, the last branch keeps showing them. If catalogFilters is null
            // and isFiltersLoading is false, the error branch runs.
            if (catalogFilters == null && isFiltersLoading) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(Spacing.Large),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = AppColors.primary)
                }
            } else if (catalogFilters == null) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(Spacing.Medium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null catalogError falls back to the fixed message.
                    Text(
                        text = catalogError ?: "Не удалось загрузить фильтры",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(Spacing.small))
                    OutlinedButton(onClick = onRetry) {
                        Text("Повторить")
                    }
                }
            } else {
                // FiltersContent reports each change as a whole new ProductFilter, which replaces
                // the draft in filterState.
                FiltersContent(
                    catalogFilters,
                    isActionsEnabled,
                    filterState.value,
                    remember { { filter: ProductFilter -> filterState.value = filter } }
                )
            }
        }
        HorizontalDivider()
        Row(
            modifier = Modifier.fillMaxWidth().padding(Spacing.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(Spacing.small)
        ) {
            OutlinedButton(
                onClick = onCloseFilters,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(CornerRadius.medium)
            ) {
                Text("Отмена")
            }
            // filterState.value is read at click time, so the latest draft is sent. The lambda is
            // rebuilt only when onApplyFilters changes. Apply stays disabled while the draft has
            // hasInvalidPrice set.
            Button(
                onClick = remember(onApplyFilters) { { onApplyFilters(filterState.value) } },
                modifier = Modifier.weight(2f),
                enabled = !filterState.value.hasInvalidPrice,
                shape = RoundedCornerShape(CornerRadius.medium)
            ) {
                Text("Применить")
            }
        }
    }
}
