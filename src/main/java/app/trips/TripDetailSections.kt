/*
 * Builds the trip detail screen's sections, each a composable that reads TripDetailUiState and
 * sends user actions to TripDetailViewModel. Every section returns without drawing anything while
 * state.trip is null. Sections pass trip.isCompleted to their content, so the editing controls can
 * be hidden or locked once the trip is done. Dialogs open either from a remembered local flag (the
 * delete question) or from state flags the view model owns (showAddOrdersSheet, awaitingPin).
 * Expense, fuel and receipt rows share ItemRow-style layouts with an optional delete icon, and
 * SectionCard wraps each titled block.
 */
package app.trips

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.produceState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.address.ComposableLambda
import app.bridge.ActionRouter
import app.catalog.ui.RemoteImage
import app.ui.components.DatePicker
import java.io.File
import app.ui.components.formatIsoDate
import com.ixvelor.plants.MainActivity
import com.ixvelor.plants.domain.model.Trip
import com.ixvelor.plants.domain.model.TripExpense
import com.ixvelor.plants.domain.model.TripFuelEntry
import com.ixvelor.plants.domain.model.TripReceipt

// The sections of the trip detail screen, in the order the screen stacks them.

/** The notice of a completed trip, which stays read-only. */
@Composable
fun TripCompletedBanner() {
    // The card's whole content comes from OrderActionSingletons.TripCompletedCard.
    Card(Modifier.fillMaxWidth(), content = OrderActionSingletons.TripCompletedCard)
}

/** Title (or the start date), status and driver; the delete icon asks first. */
@Composable
fun TripHeaderSection(state: TripDetailUiState, viewModel: TripDetailViewModel) {
    // Nothing is drawn until a trip is loaded.
    val trip = state.trip ?: return
    // The confirmation flag lives in this composition only, not in the view model, so the question
    // is dropped if the header leaves the screen.
    val askDelete = remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // A blank title (including one made only of spaces) falls back to the formatted trip
            // date; the delete dialog uses the same fallback.
            Text(trip.title.ifBlank { "Поездка от ${formatIsoDate(trip.date)}" }, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            // Both the status word and its colour follow isCompleted alone.
            Text(if (trip.isCompleted) "Завершена" else "В пути", color = if (trip.isCompleted) theme.AppColors.success else theme.AppColors.accent)
            Text("Водитель: ${trip.driverUsername}", style = MaterialTheme.typography.bodySmall)
        }
        // Delete is disabled while any mutation runs, so it cannot overlap another change to the
        // trip.
        IconButton(onClick = { askDelete.value = true }, enabled = !state.isMutating) { OrderScreenLambdas.deleteTripButton.invoke(currentComposer, 0) }
    }
    if (askDelete.value) {
        // Confirm clears the flag before calling deleteTrip, so the dialog closes whether or not
        // the deletion succeeds.
        AlertDialog(
            onDismissRequest = { askDelete.value = false },
            title = { Text("Удалить поездку") },
            text = { Text(trip.title.ifBlank { "Поездка от ${formatIsoDate(trip.date)}" }) },
            confirmButton = { TextButton(onClick = { askDelete.value = false; viewModel.deleteTrip() }, content = OrderActionSingletons.DeleteRouteButton) },
            dismissButton = { TextButton(onClick = { askDelete.value = false }, content = OrderActionSingletons.CancelRouteButton) },
        )
    }
}

/** The trip's figures: orders, revenue, expenses and fuel, time on the road; title, date and notes to edit. */
@Composable
fun TripInfoCard(trip: Trip) {
    // Only the trip is needed here: totals are printed as the model gives them, followed by the
    // rouble sign.
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            // The count is the size of trip.orders, so 3 orders gives "3 заказ(ов)" whatever their
            // state.
            Text("${trip.orders.size} заказ(ов)", style = MaterialTheme.typography.bodyMedium)
            Text("Выручка: ${trip.ordersTotalCost} \u20BD", style = MaterialTheme.typography.bodyMedium)
            Text("Расходы: ${trip.totalExpensesCost} \u20BD", style = MaterialTheme.typography.bodyMedium)
            Text("Топливо: ${trip.totalFuelCost} \u20BD", style = MaterialTheme.typography.bodyMedium)
            // The time line appears only when totalTimeDisplay has something other than
            // whitespace.
            if (trip.totalTimeDisplay.isNotBlank()) Text("В пути: ${trip.totalTimeDisplay}", style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** Title, date and notes, then the trip's orders with the sheet that adds shipped ones. */
@Composable
fun TripProgressSection(state: TripDetailUiState, viewModel: TripDetailViewModel) {
    val trip = state.trip ?: return
    // isCompleted goes to both content blocks so each can refuse edits on its own.
    SectionCard("Сведения") { TripInfoContent(trip, trip.isCompleted, state, viewModel) }
    Spacer(Modifier.height(12.dp))
    SectionCard("Заказы") { TripOrdersContent(trip, trip.isCompleted, viewModel) }
    // The add dialog follows state.showAddOrdersSheet; dismissing it or pressing cancel both call
    // closeAddOrdersSheet, and confirm stays disabled until selectedOrderIdsToAdd has at least one
    // id.
    if (state.showAddOrdersSheet) {
        AlertDialog(
            onDismissRequest = { viewModel.closeAddOrdersSheet() },
            title = { Text("Добавить заказы") },
            text = {
                Column {
                    // With no shipped orders available the dialog still opens and shows only this
                    // note.
                    if (state.unassignedOrders.isEmpty()) Text("Нет заказов, переданных в доставку")
                    // One row per order, ListItemRenderer kind 1.
                    state.unassignedOrders.indices.forEach { index ->
                        ListItemRenderer(state.unassignedOrders, viewModel, state, 1).renderItem(Unit, index)
                    }
                }
            },
            confirmButton = { TextButton(onClick = { viewModel.confirmAddOrders() }, enabled = state.selectedOrderIdsToAdd.isNotEmpty(), content = OrderActionSingletons.AddButton) },
            dismissButton = { TextButton(onClick = { viewModel.closeAddOrdersSheet() }, content = OrderActionSingletons.CancelButton) },
        )
    }
}

/**
 * Expenses: the content block followed by the shared mutation error.
 */
@Composable
fun TripExpensesSection(state: TripDetailUiState, viewModel: TripDetailViewModel) {
    val trip = state.trip ?: return
    SectionCard("Расходы") {
        TripExpensesContent(trip, trip.isCompleted, state, viewModel)
        // The same state.mutationError is also drawn in the fuel and receipts cards, so a single
        // failure shows up in all three.
        MutationError(state)
    }
}

@Composable
fun TripFuelSection(state: TripDetailUiState, viewModel: TripDetailViewModel) {
    val trip = state.trip ?: return
    SectionCard("Топливо") {
        TripFuelContent(trip, trip.isCompleted, state, viewModel)
        MutationError(state)
    }
}

/** The receipts: each opens through [onOpen]; "Приложить фото чека" picks a photo with a note. */
@Composable
fun TripReceiptsSection(state: TripDetailUiState, viewModel: TripDetailViewModel, onOpen: (Any?) -> Any?) {
    val trip = state.trip ?: return
    // The launcher is registered on every pass, before any early exit inside the card, including
    // for a completed trip that shows no upload button; the picked media goes to PickerCallback
    // kind 0.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), PickerCallback(viewModel, 0))
    SectionCard("Чеки") {
        if (trip.receipts.isEmpty()) Text("Чеков пока нет", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        // Each receipt row gets the whole list and its index, not the receipt alone.
        trip.receipts.indices.forEach { index -> TripReceiptItem(trip.receipts, index, viewModel, { onOpen(it) }, trip.isCompleted) }
        // A completed trip shows its receipts but no note field and no upload button.
        if (!trip.isCompleted) {
            TextField(state.newReceiptNote, viewModel::updateNewReceiptNote, Modifier.fillMaxWidth(), label = { Text("Заметка к чеку") }, singleLine = true)
            // Disabled while a receipt uploads, so only one pick can be in flight at a time.
            Button(
                onClick = {
                    // Where no picker answers, the callback's other kind tells so.
                    runCatching { ScanLaunchAction(picker, 1).invoke() }.onFailure { PickerCallback(viewModel, 1)(null) }
                },
                enabled = !state.isUploadingReceipt,
            ) { ButtonContent(state, 1)(this, currentComposer, 0) }
        }
        MutationError(state)
    }
}

/** Completing the trip: its date, then "Завершить поездку" behind the PIN or biometrics. */
@Composable
fun TripActionsSection(state: TripDetailUiState, viewModel: TripDetailViewModel, activity: Activity) {
    // Returns for a missing trip and also for a completed one, so the complete controls disappear
    // once the trip is done.
    val trip = state.trip ?: return
    if (trip.isCompleted) return
    // The picker shows state.completeDate and hands each picked ISO date string to the
    // ActionRouter, which is given TripDetailViewModel's updateCompleteDate.
    DatePicker(label = "Дата завершения", isoDate = state.completeDate, onDateSelected = ActionRouter(1, viewModel, TripDetailViewModel::class.java, "updateCompleteDate", "updateCompleteDate(Ljava/lang/String;)V", 0, 9) as (String) -> Unit, modifier = Modifier.fillMaxWidth())
    state.completeError?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
    Spacer(Modifier.height(8.dp))
    // The activity is cast to MainActivity for requestComplete, so the screen must be hosted by
    // that activity; the button is disabled while isCompleting.
    Button(
        onClick = { viewModel.requestComplete(activity as MainActivity) },
        modifier = Modifier.fillMaxWidth(),
        enabled = !state.isCompleting,
    ) { ButtonContent(state, 0)(this, currentComposer, 0) }
    // The PIN dialog follows state.awaitingPin; dismissing it and pressing cancel both run
    // ViewModelAction kind 0.
    if (state.awaitingPin) {
        AlertDialog(
            onDismissRequest = ViewModelAction(viewModel, 0) as () -> Unit,
            title = { Text("Введите PIN-код") },
            text = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Four slots, filled ones first: two digits entered gives "●●○○".
                    Text("●".repeat(state.pinInput.length) + "○".repeat(4 - state.pinInput.length), style = MaterialTheme.typography.headlineSmall)
                    state.pinError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    // The keypad is four rows of characters; each character becomes a button that
                    // sends that Char to onPinDigit through the ActionRouter. The empty
                    // confirmButton means the dialog offers only digits and cancel.
                    for (row in listOf("123", "456", "789", "0")) {
                        Row { row.forEach { digit -> TextButton(onClick = { ActionRouter(1, viewModel, TripDetailViewModel::class.java, "onPinDigit", "onPinDigit(C)V", 0, 18)(digit) }) { Text("$digit") } } }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = ViewModelAction(viewModel, 0) as () -> Unit, content = OrderActionSingletons.CancelButton) },
        )
    }
}

/** An expense: category, note and amount, with delete where allowed. */
@Composable
fun showExpenseItem(expense: TripExpense, onDelete: (() -> Unit)?) {
    // The note is appended only when it is not blank: category "Парковка" with an empty note gives
    // "Парковка", and with the note "центр" gives "Парковка · центр".
    ItemRow("${expense.category}${if (expense.note.isBlank()) "" else " · " + expense.note}", "${expense.amount} \u20BD", onDelete)
}

/** A fuel entry: its kind and cost, with delete where allowed. */
@Composable
fun showFuelEntryItem(entry: TripFuelEntry, onDelete: (() -> Unit)?) {
    // Shows the fuel type's display text on the left and the cost in roubles on the right.
    ItemRow(entry.fuelTypeDisplay, "${entry.cost} \u20BD", onDelete)
}

/** A receipt: a thumbnail of its photo from [loadPhoto], its note; a tap opens it, delete where allowed. */
@Composable
fun showReceiptItem(receipt: TripReceipt, loadPhoto: suspend (Int) -> File?, onOpen: () -> Unit, onDelete: (() -> Unit)?) {
    // Starts as null and loads once per receipt id; a row reused for a different id resets to null
    // and loads again.
    val photo = produceState<File?>(null, receipt.id) { value = loadPhoto(receipt.id) }
    Row(Modifier.fillMaxWidth().clickable(onClick = onOpen), verticalAlignment = Alignment.CenterVertically) {
        RemoteImage(photo.value, null, Modifier.padding(end = 8.dp).size(40.dp).clip(RoundedCornerShape(4.dp)), ContentScale.Crop)
        // Receipt 12 with the note "такси" reads "Чек №12 · такси"; a blank note adds nothing
        // after the number.
        Text("Чек №${receipt.id}" + if (receipt.note.isBlank()) "" else " · ${receipt.note}", Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // The delete icon is shown only when a handler is passed, so callers pass null to hide it.
        if (onDelete != null) IconButton(onClick = onDelete) { OrderScreenLambdas.deleteDefaultLabel.invoke(currentComposer, 0) }
    }
}

/**
 * A shared row: the title takes all the width left over, the value follows it, and a delete icon
 * appears only when onDelete is not null.
 */
@Composable
private fun ItemRow(title: String, value: String, onDelete: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(value, fontWeight = FontWeight.Medium)
        if (onDelete != null) IconButton(onClick = onDelete) { OrderScreenLambdas.deleteDefaultLabel.invoke(currentComposer, 0) }
    }
}

@Composable
private fun MutationError(state: TripDetailUiState) {
    // Draws nothing while there is no mutation error.
    state.mutationError?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
}

/** A titled card: ComposableLambda's card kind draws the title over [content]. */
@Composable
private fun SectionCard(title: String, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        // The ComposableLambda is rebuilt only when the title or the content lambda changes, then
        // invoked with a null argument.
        remember(title, content) { ComposableLambda(title, 7, content) }(null)
    }
}

/** The receipt viewer's close icon and its "Открыть и сохранить" button. */
object TripDetailComposables {
    /**
     * The close icon's content description is "Закрыть".
     */
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, "Закрыть") }
    val buttonContent: @Composable RowScope.() -> Unit = OrderActionSingletons.OpenAndSaveButton
}
