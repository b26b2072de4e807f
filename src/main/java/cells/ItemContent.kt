package cells

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.trips.TripsListUiState
import com.ixvelor.plants.domain.model.DeliveryAddress
import X.invokeComposable

/** A saved address's text, as its menu item at checkout shows it. Callers build kind 11, the only one. */
class ItemContent(kind: Int, private val address: DeliveryAddress) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable { Text(address.text) }
}

/** The label of the new trip's save button, "Создать" as the trips tab's sheet has it. Callers build kind 2, the only one. */
class LabelContent(kind: Int, private val state: TripsListUiState) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.invokeComposable { Text("Создать") }
}
