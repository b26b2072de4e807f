package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.ixvelor.plants.domain.model.DeliveryWindow
import delivery.DeliveryWindowRows

/** One delivery window of the list: DeliveryWindowRows' row (its season and label, dimmed once passed). */
@Composable
fun DeliveryWindowRow(window: DeliveryWindow) = DeliveryWindowRows.deliveryWindowRow(window, currentComposer, 0)
