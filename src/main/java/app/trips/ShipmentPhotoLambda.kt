package app.trips

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.ixvelor.plants.domain.model.Shipment
import app.address.ListItemAccessor
import app.auth2.OrderMapper
import kotlinx.coroutines.launch

/** Takes a picked [Uri] for the pending shipment, or fills the LazyRow; [kind] selects which. */
internal class ShipmentPhotoLambda(
    val adminViewModel: AdminViewModel,
    val pendingShipment: State<*>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val uri = arg as Uri?
                val shipment = pendingShipment.value as Shipment?
                // Cleared before the null check, so a cancelled pick (null uri) also drops the
                // pending shipment.
                (pendingShipment as MutableState<Shipment?>).value = null
                if (uri != null && shipment != null) {
                    // Runs in viewModelScope, so the upload outlives this callback and is
                    // cancelled only when the view model is cleared.
                    adminViewModel.viewModelScope.launch {
                        AttachFileCoroutine(adminViewModel, shipment, uri).invoke()
                    }
                }
            }
            else -> {
                val scope = arg as LazyListScope
                val viewModel = adminViewModel
                // One item ("Все") comes first, then one row per order status. A null key means
                // rows are keyed by position.
                scope.item {
                    app.trips.renderContactSection(viewModel, pendingShipment)
                }
                val statuses = OrderMapper.ORDER_STATUSES
                scope.items(
                    statuses.size,
                    null,
                    ListItemAccessor(2, statuses),
                ) { index -> ListItemRenderer(statuses, viewModel, pendingShipment, 0).renderItem(this, index) }
            }
        }
    }
}
