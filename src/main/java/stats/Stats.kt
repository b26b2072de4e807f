package stats

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.trips.AdminStatsViewModel
import app.trips.LoadAdminStatsJob
import app.trips.PieSlice
import app.trips.salesBarChart
import kotlinx.coroutines.launch
import X.invokeComposable

/** The statistics screen's view model. */
typealias StatsViewModel = AdminStatsViewModel

/** Reloads the statistics from the server. */
class StatsAction(private val viewModel: StatsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { LoadAdminStatsJob(viewModel)() }
    }
}

/** Opens the photo picker of [launcher]. */
class LauncherAction(private val launcher: ManagedActivityResultLauncher<*, *>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (launcher as ManagedActivityResultLauncher<PickVisualMediaRequest, *>)
            .launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}

object StatsComposables {
    val buttonContent: @Composable () -> Unit = { Icon(Icons.Default.Refresh, "Обновить") }
}

object StatsIconComposables {
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Default.AddAPhoto, "Добавить фото") }
}

/** One part of a chart: its amount, label and colour. */
class ChartEntry(val value: Int, val label: String, val color: Color)

object StatsCharts {
    /** The entries as the statistics' pie chart with its legend. */
    @JvmStatic
    fun chart(entries: List<ChartEntry>, composer: Composer, changed: Int) = composer.invokeComposable {
        salesBarChart(entries.map { PieSlice(it.label, it.value, it.color) })
    }
}

object StatsRows {
    /** A label with its amount on one line, the amount in [color]. */
    @JvmStatic
    fun statRow(label: String, value: String, color: Color, composer: Composer, changed: Int, default: Int) =
        composer.invokeComposable {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(label, style = MaterialTheme.typography.bodyMedium)
                Text(value, color = color, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            }
        }

    /** The same row with the colour given packed; a set bit 2 of [default] means the text colour. */
    @JvmStatic
    fun statRow(label: String, value: String, color: Long, composer: Composer, changed: Int, default: Int) =
        statRow(label, value, if (default and 4 != 0) Color.Unspecified else Color(color.toULong()), composer, changed, default)
}
