/*
 * Shows the catalog filter sheet. FilterBottomSheet holds one ProductFilter draft and passes it
 * down through FiltersContent to the price, discount, rating and facet sections. Each section gets
 * the current draft and hands a modified copy back through onDraftChange, and that copy replaces
 * the draft, so every edit recomposes the sheet with the new value. The only other state here is
 * each FacetSection's saved open flag. The draft leaves the sheet only through onApply, and facet
 * sections render only when showCatalogFacets is true and the loaded filters contain facets.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.FacetIcon
import app.ui.theme.AccentColor
import app.ui.theme.ChipCornerRadius
import app.ui.theme.FieldCornerRadius
import app.ui.theme.SectionSpacing
import app.ui.theme.Spacing
import com.ixvelor.plants.domain.model.CatalogFilters
import com.ixvelor.plants.domain.model.CatalogSort
import com.ixvelor.plants.domain.model.FilterFacet
import com.ixvelor.plants.domain.model.FilterOption
import com.ixvelor.plants.domain.model.ProductFilter

// The catalog filter sheet, moved here from CatalogUiKt.kt, whose other parts are library code.

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun <T> OptionGroup(title: String, options: List<Pair<String, T?>>, selected: T?,
    onSelect: (T?) -> Unit) {
  // The title and the FlowRow go straight into the caller's Column with no wrapper of their own,
  // so the caller's Column sets the spacing between groups.
  Text(
      title,
      modifier = Modifier.padding(top = 4.dp),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.labelLarge
  )
  // A null value stands for no restriction, and its chip is the selected one when nothing is
  // chosen. Tapping the selected chip passes the same value again, so a choice can be replaced but
  // not cleared by that chip.
  FlowRow(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
    // Selection is tested with equals. A stored value that is not in the options, such as a
    // minRating of 3.5f, therefore leaves every chip unselected, including the null "any" chip.
    options.forEach { (label, value) ->
      FilterChip(
          selected = value == selected,
          onClick = { onSelect(value) },
          label = { Text(label) }
      )
    }
  }
}

/**
 * Two ways to toggle discountOnly. A tap on the row inverts the value from the filter given in
 * this composition, and the Switch passes its new checked state.
 */
@Composable
private fun DiscountFilterRow(discountedCount: Int, filter: ProductFilter,
    onChange: (ProductFilter) -> Unit) {
  Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
      .fillMaxWidth()
      .clickable { onChange(filter.copy(discountOnly = !filter.discountOnly)) }
      .padding(vertical = Spacing.small)
  ) {
  Text(
      text = "Только со скидкой",
      modifier = Modifier.weight(1f),
      style = MaterialTheme.typography.bodyLarge
  )
  // The count is hidden at zero. That case comes up when FiltersContent shows the row only because
  // discountOnly is already on.
  if (discountedCount > 0) {
    Text(
        text = discountedCount.toString(),
        modifier = Modifier.padding(end = Spacing.small),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
  }
  Switch(
      checked = filter.discountOnly,
      onCheckedChange = { onChange(filter.copy(discountOnly = it)) },
      colors = SwitchDefaults.colors(checkedTrackColor = AccentColor)
  )
  }
}

/**
 * Selection is kept as a set of option.value strings. onToggle reports one value and whether it
 * should become selected, and the caller builds the new set.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FacetSection(facet: FilterFacet, selected: Set<String>, expanded: Boolean,
    onToggle: (String, Boolean) -> Unit) {
  // Keyed by facet.key so each facet keeps its own open state; expanded only sets the first value.
  var sectionExpanded by rememberSaveable(facet.key) { mutableStateOf(expanded) }
  // A facet with selected options always stays open.
  val showOptions = sectionExpanded || selected.isNotEmpty()

  Column(modifier = Modifier.padding(vertical = Spacing.small)) {
    // Tapping the header while options are selected flips the stored state, but the section stays
    // open until the selection is cleared.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
        .fillMaxWidth()
        .clickable { sectionExpanded = !sectionExpanded }
        .padding(vertical = 4.dp)
    ) {
    FacetIcon(facet.icon, 20.dp)
    Spacer(modifier = Modifier.width(Spacing.small))
    Text(
        text = facet.label,
        modifier = Modifier.weight(1f),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
    // The badge counts entries in the selected set, not options that are shown. A selected value
    // missing from facet.options is still counted.
    if (selected.isNotEmpty()) {
      Text(
          text = selected.size.toString(),
          color = Color.White,
          style = MaterialTheme.typography.labelMedium,
          modifier = Modifier
          .clip(CircleShape)
          .background(color = AccentColor)
          .padding(horizontal = 8.dp, vertical = 2.dp)
      )
      Spacer(modifier = Modifier.width(Spacing.small))
    }
    // Rotation and description follow showOptions rather than sectionExpanded, so the arrow
    // matches what is on screen even while a selection forces the section open.
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = if (showOptions) "Свернуть" else "Развернуть",
        modifier = Modifier.rotate(if (showOptions) 180f else 0f)
    )
    }
    if (showOptions) {
      FlowRow(
          modifier = Modifier.padding(top = Spacing.small),
          horizontalArrangement = Arrangement.spacedBy(Spacing.small),
          verticalArrangement = Arrangement.spacedBy(Spacing.small)
      ) {
        facet.options.forEach { option ->
          val isSelected = selected.contains(option.value)
          // isSelected is read during composition, and the click asks for the opposite state.
          // Example: a selected chip calls onToggle(value, false).
          FilterOptionChip(option, isSelected) { onToggle(option.value, !isSelected) }
        }
      }
    }
  }
}

/**
 * Emits straight into the caller's Column. Price, discount and rating always render. The early
 * returns below only replace the facet list with a hint.
 */
@Composable
internal fun FiltersContent(
  filters: CatalogFilters, showCatalogFacets: Boolean, draft: ProductFilter,
  onDraftChange: (ProductFilter) -> Unit
) {
  // Every section receives the same draft and onDraftChange, so an edit in one section keeps the
  // fields that the other sections set.
  PriceFilterSection(filters = filters, filter = draft, onChange = onDraftChange)
  // The row also shows when the switch is already on with no discounted items, so it can still be
  // turned off.
  if (filters.discountedCount > 0 || draft.discountOnly) {
    DiscountFilterRow(discountedCount = filters.discountedCount, filter = draft,
        onChange = onDraftChange)
  }
  RatingFilterSection(filter = draft, onChange = onDraftChange)
  HorizontalDivider(modifier = Modifier.padding(top = Spacing.small))
  // Without catalog facets the explanatory hint replaces the whole facet list, and any facet
  // selections already in the draft stay untouched.
  if (!showCatalogFacets) {
    FilterHint(
        text = "Чтобы искать по характеристикам сорта, выберите категорию или группу над списком товаров — например, «Розы» или «Саженцы».")
    return
  }

  if (filters.facets.isEmpty()) {
    FilterHint(text = "Для этого раздела характеристик для поиска пока нет.")
    return
  }

  // onToggle starts from the draft of this composition. Adding a present value or removing an
  // absent one leaves the set unchanged. A facet whose last value is removed keeps an empty set in
  // the map. Example: {"color" to {"red"}} after unchecking red becomes {"color" to {}}.
  filters.facets.forEachIndexed { index, facet ->
    FacetSection(
        facet = facet,
        selected = draft.selected[facet.key] ?: emptySet(),
        // The first three facets start expanded.
        expanded = index < 3,
        onToggle = { value, checked ->
          val current = draft.selected[facet.key].orEmpty()
          val updated = if (checked) current + value else current - value
          onDraftChange(draft.copy(selected = draft.selected + (facet.key to updated)))
        }
    )
    // Each facet, the last one included, is followed by a divider.
    HorizontalDivider()
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
  filters: CatalogFilters?, facetsLoading: Boolean, facetsError: String?,
  showCatalogFacets: Boolean, initial: ProductFilter, onRetry: () -> Unit,
  onApply: (ProductFilter) -> Unit, onDismiss: () -> Unit
) {
    // The draft is taken from initial only once, and a later initial is ignored while the sheet
    // stays composed. Dismiss and Cancel drop the draft; only the apply button passes it on.
    var draft by remember { mutableStateOf(initial) }

    // skipPartiallyExpanded opens the sheet at full height with no half-open stop.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
      // The whole body scrolls, so long facet lists and the buttons at the end stay reachable
      // inside the sheet.
      Column(
          modifier = Modifier
          .fillMaxWidth()
          .verticalScroll(rememberScrollState())
          .padding(horizontal = Spacing.small)
    ) {
        Text(text = "Фильтры",
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold))
        // This subtitle tells the user that only price and rating filters apply when catalog
        // facets are off.
        if (!showCatalogFacets) {
          Text(text = "Только цена и рейтинг", style = MaterialTheme.typography.bodyMedium,
              color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = Spacing.small))
        // While facets load, the spinner replaces all filter content, price and rating included,
        // even if filters are already present. When showCatalogFacets is false, facetsLoading and
        // facetsError are both ignored.
        if (facetsLoading && showCatalogFacets) {
          CircularProgressIndicator()
        } else {
          // An error does not hide filters that are already loaded; they still show below it.
          if (facetsError != null && showCatalogFacets) {
            FilterHint(text = facetsError)
            // Retry only calls onRetry. The sheet's draft is kept, so edits made before the error
            // survive a reload.
            TextButton(onClick = onRetry) {
              Text(text = "Повторить")
            }
          }
          // With filters null and no loading, only the title, any error and the buttons are shown.
          if (filters != null) {
            // The lambda stores each copy from the sections as the new draft. The next composition
            // passes that value back down as draft.
            FiltersContent(
                filters = filters, showCatalogFacets = showCatalogFacets, draft = draft,
                onDraftChange = { draft = it })
          }
        }
        Row(
            modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.small),
            horizontalArrangement = Arrangement.spacedBy(Spacing.small)
        ) {
        // Cancel uses the same onDismiss as a swipe or outside tap, so both discard the draft the
        // same way.
        OutlinedButton(
            onClick = onDismiss,
            modifier = Modifier.weight(weight = 1f)
        ) {
          Text(text = "Отмена")
        }
        // Applying is blocked while draft.hasInvalidPrice holds, the same state that shows the
        // price error.
        Button(
            onClick = { onApply(draft) },
            enabled = !draft.hasInvalidPrice,
            modifier = Modifier.weight(weight = 1f)
        ) {
          Text("Показать")
        }
        }
      }
    }
}

/**
 * Shared muted text for the hint and error messages, padded by SectionSpacing above and below.
 */
@Composable
private fun FilterHint(text: String) {
  Text(text,
      modifier = Modifier.padding(vertical = SectionSpacing),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodyMedium)
}

/**
 * Used by FacetSection for every facet option. The accent fill and white label mark selected
 * chips.
 */
@Composable
internal fun FilterOptionChip(option: FilterOption, selected: Boolean, onClick: () -> Unit) {
  val outlineColor = MaterialTheme.colorScheme.outline
  // Copied to a local so the null check smart-casts inside the swatch lambda.
  val argb = option.argb
  // Options that carry a colour show it as a swatch.
  val leadingIcon: (@Composable () -> Unit)? = if (argb == null) {
    null
  } else {
    {
      // A 12dp circle in the option's colour, with a 1dp outline ring in the theme's outline
      // colour drawn around it.
      Box(
          modifier = Modifier
          .size(12.dp)
          .clip(CircleShape)
          .background(Color(argb))
          .border(1.dp, outlineColor, CircleShape)
      )
    }
  }
  FilterChip(
      selected = selected, onClick = onClick, label = { Text(option.label) },
      leadingIcon = leadingIcon,
      shape = RoundedCornerShape(ChipCornerRadius),
      colors = FilterChipDefaults.filterChipColors(
          selectedContainerColor = AccentColor,
          selectedLabelColor = Color.White
      )
  )
}

/**
 * The field always shows the parsed number, not the raw text. Typing "007" stores 7 and the field
 * then reads "7". A null value shows the placeholder.
 */
@Composable
private fun PriceField(value: Int?, placeholder: String, onValueChange: (Int?) -> Unit,
    modifier: Modifier) {
  // Non-digits are dropped, so pasted "1 500" becomes 1500. An empty field, or a number beyond Int
  // range, becomes null and clears the field.
  OutlinedTextField(
      value = value?.toString() ?: "",
      onValueChange = { text -> onValueChange(text.filter { it.isDigit() }.toIntOrNull()) },
      modifier = modifier,
      placeholder = { Text(placeholder) },
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
      singleLine = true,
      shape = RoundedCornerShape(FieldCornerRadius)
  )
}

/**
 * The placeholders show the catalog's priceMin and priceMax only as hints. They are never written
 * into the filter, so an empty field stays null.
 */
@Composable
private fun PriceFilterSection(filters: CatalogFilters, filter: ProductFilter,
    onChange: (ProductFilter) -> Unit) {
  Column(modifier = Modifier.padding(vertical = Spacing.small)) {
    Text(
        "Цена, ₽ (со скидкой)",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
    Spacer(modifier = Modifier.height(Spacing.small))
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
      // Each field copies only its own bound into the filter. Clearing the minimum keeps maxPrice
      // as it was.
      PriceField(filter.minPrice, "от ${filters.priceMin}",
          { onChange(filter.copy(minPrice = it)) }, Modifier.weight(1f))
      Text("—")
      PriceField(filter.maxPrice, "до ${filters.priceMax}",
          { onChange(filter.copy(maxPrice = it)) }, Modifier.weight(1f))
    }
    // This message and the disabled apply button both read draft.hasInvalidPrice, so they appear
    // and clear together.
    if (filter.hasInvalidPrice) {
      Text(
          "Минимальная цена больше максимальной",
          modifier = Modifier.padding(top = 4.dp),
          color = MaterialTheme.colorScheme.error,
          style = MaterialTheme.typography.bodySmall
      )
    }
  }
}

/**
 * Three single-choice groups. The first option of each is null, meaning no restriction, and it is
 * selected when the field is null.
 */
@Composable
private fun RatingFilterSection(filter: ProductFilter, onChange: (ProductFilter) -> Unit) {
  Column(modifier = Modifier.padding(vertical = Spacing.small)) {
    Text(
        "Рейтинг и отзывы",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
    Spacer(modifier = Modifier.height(Spacing.small))
    // Float options are compared by equals with filter.minRating, so only these exact values light
    // up a chip.
    OptionGroup(
        "Оценка",
        listOf("Любая" to null, "от 4.5" to 4.5f, "от 4" to 4.0f, "от 3" to 3.0f),
        filter.minRating,
        { onChange(filter.copy(minRating = it)) }
    )
    // Picking "от 5" stores minReviews = 5. Picking "Любое число" stores null.
    OptionGroup(
        "Отзывов",
        listOf("Любое число" to null, "от 1" to 1, "от 5" to 5, "от 10" to 10),
        filter.minReviews,
        { onChange(filter.copy(minReviews = it)) }
    )
    // Null means sorting by name. Only RATING and REVIEWS are offered, each labelled with its
    // CatalogSort label, and a sortBy holding any other value leaves no chip selected.
    OptionGroup(
        "Сортировка",
        listOf(
            "По названию" to null,
            CatalogSort.RATING.label to CatalogSort.RATING,
            CatalogSort.REVIEWS.label to CatalogSort.REVIEWS
        ),
        filter.sortBy,
        { onChange(filter.copy(sortBy = it)) }
    )
  }
}
