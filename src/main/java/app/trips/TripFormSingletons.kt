package app.trips

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The new trip's title field: its label, as the trips tab's sheet has it, and its hint. */
object TripFormSingletons {
    val titleLabel: @Composable () -> Unit = { Text("Название") }

    val titlePlaceholder: @Composable () -> Unit = { Text("Название поездки") }
}
