package app.trips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ScreenContentRenderer
import com.ixvelor.plants.domain.model.Trip

/** A trip of the trips tab, drawn by ScreenContentRenderer kind 3; a tap opens it. */
@Composable
fun TripRow(trip: Trip, onOpen: (Any?) -> Unit) {
    Card(Modifier.fillMaxWidth().clickable { onOpen(trip) }) {
        ScreenContentRenderer(3, trip).invoke(null)
    }
}
