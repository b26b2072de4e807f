/*
 * Adds one card per order of the admin orders state to a lazy list. It connects each card's
 * buttons to the view model: direct uiState copies, OrderAction kinds 0 to 3, and named view-model
 * methods routed through ActionRouter. Expansion, selection, uploading and downloading come from
 * the state's id sets and ids. Attaching a file first stores the target shipment in attachTo and
 * then starts the picker.
 */
package app.trips

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.bridge.ActionRouter
import com.ixvelor.plants.domain.model.Shipment

/**
 * The order cards of the orders tab, with selection, status, shipments and their files; a file is
 * picked through [picker] for the shipment put in [attachTo].
 */
class OrdersListContent(
    private val state: State<*>,
    private val viewModel: AdminViewModel,
    private val picker: e.g_2,
    private val attachTo: MutableState<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // state must hold an AdminOrdersUiState. It is read each time the list content runs.
        val current = state.value as AdminOrdersUiState
        // Order ids key the items, so they must be unique, because LazyColumn rejects duplicate
        // keys.
        scope.items(current.orders, key = { it.id }) { order ->
            Card(Modifier.fillMaxWidth()) {
                OrderCardContent(
                    order.id in current.expandedOrderIds,
                    order,
                    current.uploadingShipmentId,
                    current.downloadingFileId,
                    OrderAction(viewModel, order, 3) as () -> Unit,
                    { viewModel.uiState.value = viewModel.uiState.value.copy(shipmentOrderId = order.id, editingShipmentId = (it as Shipment).id) },
                    ActionRouter(1, viewModel, AdminViewModel::class.java, "deleteShipment", "deleteShipment(Lcom/ixvelor/plants/domain/model/Shipment;)V", 0, 5) as (Any?) -> Unit,
                    {
                        (attachTo as MutableState<Shipment?>).value = it as Shipment
                        ScanLaunchAction(picker, 1).invoke()
                    },
                    ActionRouter(1, viewModel, AdminViewModel::class.java, "deleteShipmentFile", "deleteShipmentFile(Lcom/ixvelor/plants/domain/model/ShipmentFile;)V", 0, 6) as (Any?) -> Unit,
                    ActionRouter(1, viewModel, AdminViewModel::class.java, "downloadShipmentFile", "downloadShipmentFile(Lcom/ixvelor/plants/domain/model/ShipmentFile;)V", 0, 7) as (Any?) -> Unit,
                    order.id in current.selectedOrderIds,
                    OrderAction(viewModel, order, 1) as () -> Unit,
                    OrderAction(viewModel, order, 0) as () -> Unit,
                    OrderAction(viewModel, order, 2) as () -> Unit,
                ).run { invoke() }
            }
        }
    }
}
