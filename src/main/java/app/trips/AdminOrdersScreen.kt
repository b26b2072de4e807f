/*
 * Builds the admin orders screen from one AdminViewModel whose uiState is both read and written.
 * Screen actions change the screen by assigning uiState.value a copy with changed fields. The
 * screen collects that state into a State that is passed down, so the tab content, effects and
 * dialogs read the latest value. Three keyed effects show one-time messages and open downloaded
 * files, and each clears its field afterwards. A Scaffold holds the tab content. On any tab but 1,
 * it also holds the shipment sheet and the status dialogs. The status flow runs picker, then an
 * optional "delivered" confirmation, then authenticate and a four-digit PIN pad.
 */
package app.trips

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.material3.Checkbox
import app.address.ContentLambda
import app.bridge.ActionRouter
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.mutableStateMapOf
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.filled.Close
import androidx.core.app.ActivityOptionsCompat
import com.ixvelor.plants.domain.model.Order
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import scan.ScanEvent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.OrderMapper
import app.address.ComposableLambda
import com.ixvelor.plants.MainActivity
import com.ixvelor.plants.domain.model.Shipment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Управление заказами": the orders tab (status filter, order cards with selection, the selection
 * bar, status changes behind the confirmation and the PIN or biometrics, shipments) and the trips tab.
 */
@Composable
fun AdminOrdersScreen(
    onBack: () -> Unit,
    onOpenTrip: (Int) -> Unit,
    viewModel: AdminViewModel = hiltViewModel(),
) {
    // Passed down as the State object and not as its value, so lambdas built once still read the
    // current state when they run.
    val state = viewModel.uiState.collectAsState()
    // Saved across configuration changes. Tab 1 hides the shipment sheet and the status dialogs.
    val tab = rememberSaveable { mutableIntStateOf(0) }
    // Throws ClassCastException when hosted by any other activity. StatusDialogs needs this
    // activity for authenticate.
    val activity = LocalContext.current as MainActivity
    val context = LocalContext.current
    // The shipment whose file the picker is choosing.
    val attachTo = remember { mutableStateOf<Shipment?>(null) }
    // The result goes to ShipmentPhotoLambda together with attachTo, so attachTo must hold the
    // target shipment before the picker starts. OrdersListContent sets it just before launching.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), ShipmentPhotoLambda(viewModel, attachTo, 0))
    // A shipment message shows once as a toast.
    LaunchedEffect(state.value.shipmentError) {
        // The effect restarts whenever shipmentError changes, and a null value ends it at once.
        val message = state.value.shipmentError ?: return@LaunchedEffect
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Clearing the field after the toast lets the same text show again later, because it then
        // counts as a change. It also restarts this effect, which stops at the null check.
        viewModel.uiState.value = viewModel.uiState.value.copy(shipmentError = null)
    }
    // A downloaded file opens once, and a message (a failed download, a saved shipment) shows once as a toast.
    LaunchedEffect(state.value.fileToOpen, block = OpenFileEffect(state, context, viewModel, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(state.value.message, block = ShowErrorToastEffect(state, context, viewModel, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        topBar = {
            ContentLambda(onBack, 3).invoke(currentComposer, 0)
        },
    ) { padding ->
        // The tabs, the status filter, the order cards and the selection bar: ProductScreenContent kind 0.
        remember(onOpenTrip, state, viewModel, tab, picker, attachTo) {
            // Keyed on all six inputs, so the content lambda is rebuilt only when one of them
            // changes. It is then called with the Scaffold padding.
            ProductScreenContent(onOpenTrip, state, viewModel, tab, picker, attachTo)
        }(padding, currentComposer, 0)
        if (tab.intValue != 1) {
            val current = state.value
            // When an order is found, the sheet edits its shipment whose id equals
            // editingShipmentId. When no id matches, the sheet makes a new shipment.
            val shipmentOrder = current.findShipmentOrder()
            if (shipmentOrder != null) {
                Box(Modifier.padding(padding)) {
                    ShipmentSheet(viewModel, shipmentOrder, shipmentOrder.shipments.find { it.id == current.editingShipmentId }, current.shipmentError)
                }
            }
            // Drawn after the sheet, so the dialogs sit above it.
            StatusDialogs(viewModel, activity)
        }
    }
}

/** The status list for one order or the selection, the "delivered" confirmation and the PIN entry. */
@Composable
private fun StatusDialogs(viewModel: AdminViewModel, activity: MainActivity) {
    // Collected here again, so the dialogs recompose on every state change.
    val current = viewModel.uiState.collectAsState().value
    val order = current.selectedOrder
    // The one-order list shows only while no status is pending. Dismissing it clears the selected
    // order.
    if (order != null && current.pendingStatus == null) {
        // The order's current status is passed, so its button is disabled.
        StatusPicker("Статус заказа #${order.id}", order.status, { viewModel.selectOrder(null) }, StatusUpdateCallback(activity, viewModel, 0))
    }
    // A null current status leaves every status enabled for a bulk change.
    if (current.bulkStatusSheetOpen) {
        StatusPicker(
            "Статус для выбранных: ${current.selectedOrderIds.size}",
            null,
            { viewModel.uiState.value = viewModel.uiState.value.copy(bulkStatusSheetOpen = false) },
            StatusUpdateCallback(activity, viewModel, 1),
        )
    }
    // Continue clears the confirmation flag before authenticate, so the dialog is gone before the
    // authentication step. Cancel and dismiss call clearError.
    if (current.pendingDeliveredConfirm) {
        AlertDialog(
            onDismissRequest = { viewModel.clearError() },
            title = { OrderScreenLambdas.confirmStatusTitle.invoke(currentComposer, 0) },
            text = { OrderScreenLambdas.deliveredEditWarning.invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.uiState.value = viewModel.uiState.value.copy(pendingDeliveredConfirm = false)
                    viewModel.authenticate(activity)
                }) { Text("Продолжить") }
            },
            dismissButton = { TextButton(onClick = { viewModel.clearError() }) { Text("Отмена") } },
        )
    }
    if (current.awaitingPin) {
        AlertDialog(
            onDismissRequest = { viewModel.clearError() },
            title = { Text("Введите PIN-код") },
            text = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Draws four places. For example, two digits typed show ●●○○. pinInput must
                    // stay at most 4 characters, because a longer one makes repeat's count
                    // negative, which throws IllegalArgumentException.
                    Text("●".repeat(current.pinInput.length) + "○".repeat(4 - current.pinInput.length), style = MaterialTheme.typography.headlineSmall)
                    current.pinError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    // Three rows of three digits and a last row holding only 0. The pad has no
                    // delete key.
                    for (row in listOf("123", "456", "789", "0")) {
                        Row {
                            // Each key hands its Char to the view model's onPinDigit(Char).
                            row.forEach { digit -> TextButton(onClick = { ActionRouter(1, viewModel, AdminViewModel::class.java, "onPinDigit", "onPinDigit(C)V", 0, 4)(digit) }) { Text("$digit") } }
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { viewModel.clearError() }) { Text("Отмена") } },
        )
    }
}

@Composable
private fun StatusPicker(title: String, currentStatus: String?, onDismiss: () -> Unit, onPick: (String) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                // The buttons follow the order of ORDER_STATUSES. Each pair is read as key and
                // label, and picking a button passes its key to onPick.
                OrderMapper.ORDER_STATUSES.forEach { (key, label) ->
                    TextButton(onClick = { onPick(key as String) }, enabled = key != currentStatus) { Text(label as String) }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
    )
}

/**
 * The shipment form of [order] over the list: a new shipment, or [shipment] to edit. The fields are
 * checked by ShipmentSubmitAction and sent by ServiceSelectionHandler.
 */
@Composable
private fun ShipmentSheet(viewModel: AdminViewModel, order: Order, shipment: Shipment?, error: String?) {
    // The four text fields are keyed on shipment, so opening another shipment refills them from
    // it, or empties them for a new one.
    val carrier = remember(shipment) { mutableStateOf(shipment?.carrier ?: "") }
    val trackNumber = remember(shipment) { mutableStateOf(shipment?.trackingNumber ?: "") }
    val link = remember(shipment) { mutableStateOf(shipment?.trackingUrl ?: "") }
    val comment = remember(shipment) { mutableStateOf(shipment?.comment ?: "") }
    // Courier, the error, the scan note, the all-remaining flag and the quantities are not keyed,
    // so they keep their values while the sheet stays composed.
    val courier = remember { mutableStateOf("") }
    val formError = remember { mutableStateOf<String?>(null) }
    val scanNote = remember { mutableStateOf<String?>(null) }
    val allRemaining = remember { mutableStateOf(true) }
    val quantities = remember { mutableStateMapOf<Int, Int>() }
    // The scanner answers as the barcode apps do, with the text under SCAN_RESULT. A link already
    // in the field stays; an empty one is built from the carrier and the number read.
    val scanner = rememberLauncherForActivityResult(object : ActivityResultContract<Intent, ScanEvent>() {
        override fun createIntent(context: Context, input: Intent) = input
        // A cancelled scan, or a result without SCAN_RESULT, gives ScanEvent(null).
        override fun parseResult(resultCode: Int, intent: Intent?) = ScanEvent(intent?.getStringExtra("SCAN_RESULT"))
    }) { event ->
        val typed = mutableStateOf(link.value.isNotBlank())
        @Suppress("UNCHECKED_CAST")
        SmsCodeHandler(scanNote, trackNumber as MutableState<String?>, carrier as MutableState<String?>, link as MutableState<String?>, typed as MutableState<String?>, 0)(event)
    }
    // Wraps the scanner as a launcher of Unit, so ShipmentSheetContent can start it without an
    // Intent.
    val scan = remember(scanner) {
        object : ActivityResultLauncher<Unit>() {
            override fun launch(input: Unit, options: ActivityOptionsCompat?) {
                // Any exception from starting the scanner is caught, and the note tells the user
                // that the scanner is unavailable.
                runCatching { ScanLaunchAction(scanner, 0).invoke() }.onFailure { scanNote.value = "Сканер недоступен на этом устройстве" }
            }
            override fun unregister() = scanner.unregister()
            override val contract get() = scanner.contract as ActivityResultContract<Unit, *>
        }
    }
    val submit = ServiceSelectionHandler(viewModel)
    // Clears both the order id and the shipment id, for the close button and for Back alike.
    val close = { viewModel.uiState.value = viewModel.uiState.value.copy(shipmentOrderId = null, editingShipmentId = null) }
    // Registered only while the sheet is composed, so Back closes the sheet before it can leave
    // the screen.
    BackHandler(onBack = close)
    // Drawn over the list, as a sheet that fills the screen.
    Surface(Modifier.fillMaxSize()) {
        Column {
            IconButton(onClick = close) { Icon(Icons.Filled.Close, "Закрыть") }
            // The submit lambda ignores its five arguments. ShipmentSubmitAction reads the field
            // states themselves.
            ShipmentSheetContent(
                shipment, order, carrier, courier, link, trackNumber, comment, error,
                order.status == "delivered",
                { _, _, _, _, _ -> ShipmentSubmitAction(shipment, quantities, submit, link, carrier, formError, allRemaining, trackNumber, comment).invoke() },
                formError, scanNote, scan, allRemaining, quantities,
            ).run { invoke() }
        }
    }
}

/** "Все" before the status chips of the orders tab (ComposableLambda's chip kind): the filter cleared, the orders loaded again. */
@Composable
fun renderContactSection(viewModel: AdminViewModel, state: State<*>) {
    // Remembered per state and view model, and then called with null.
    remember(state, viewModel) { ComposableLambda(state, viewModel, 1) }(null)
}

/** An order of the new trip's sheet: a tap or the box selects it. */
@Composable
fun AdminOrdersScreenOrderCard(order: Order, selected: Boolean, onSelectionChange: () -> Unit) {
    // Tapping the row and tapping the box both call the same toggle.
    Row(Modifier.fillMaxWidth().clickable(onClick = onSelectionChange), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(selected, { onSelectionChange() })
        Text("#${order.id} — ${order.name}")
    }
}
