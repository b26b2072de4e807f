/*
 * Renders three sections of a trip detail screen (expenses, fuel entries and general info), each
 * switching between a read-only summary mode and an editable mode through showSummary. Listed
 * items come from the Trip, while every input field is controlled by a value in TripDetailUiState.
 * Each edit, add, delete and save goes to TripDetailViewModel, so typed text appears only once the
 * view model reflects it in a new state. The only local state is the fuel dropdown's open flag;
 * the view model owns all draft input.
 */
package app.trips

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bridge.ActionRouter
import app.fuel.fuelTypes
import app.ui.components.DatePicker
import app.ui.components.formatIsoDate
import app.ui.theme.SuccessColor
import com.ixvelor.plants.domain.model.Trip

// In summary mode items cannot be removed and the add form is hidden.
@Composable
fun TripExpensesContent(trip: Trip, showSummary: Boolean, state: TripDetailUiState, viewModel: TripDetailViewModel) {
    // Each expense gets its own delete lambda that captures that expense. In summary mode null is
    // passed instead, so the item composable receives no delete action.
    trip.expenses.forEach { expense ->
        showExpenseItem(
            expense,
            onDelete = if (showSummary) null else {
                { viewModel.deleteExpense(expense) }
            },
        )
    }
    // The placeholder appears only for an empty list; with one or more expenses, only the items
    // are shown.
    if (trip.expenses.isEmpty()) {
        Text(
            "Расходов пока нет",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    if (!showSummary) {
        Spacer(Modifier.height(8.dp))
        // This is a controlled field that displays state.newExpenseCategory, so a keystroke shows
        // only after updateNewExpenseCategory produces a new state holding it.
        TextField(
            value = state.newExpenseCategory,
            onValueChange = viewModel::updateNewExpenseCategory,
            modifier = Modifier.fillMaxWidth(),
            label = { OrderScreenLambdas.categoryLabel.invoke(currentComposer, 0) },
            singleLine = true,
        )
        Spacer(Modifier.height(8.dp))
        // Amount and note each take weight 1f, so they split equally the width left after the
        // spacers and the add button.
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = state.newExpenseAmount,
                onValueChange = viewModel::updateNewExpenseAmount,
                modifier = Modifier.weight(1f),
                label = { OrderScreenLambdas.sumTitle.invoke(currentComposer, 0) },
                singleLine = true,
            )
            Spacer(Modifier.width(8.dp))
            TextField(
                value = state.newExpenseNote,
                onValueChange = ActionRouter(1, viewModel, TripDetailViewModel::class.java, "updateNewExpenseNote", "updateNewExpenseNote(Ljava/lang/String;)V", 0, 12) as (String) -> Unit,
                modifier = Modifier.weight(1f),
                label = { OrderScreenLambdas.noteLabel.invoke(currentComposer, 0) },
                singleLine = true,
            )
            Spacer(Modifier.width(8.dp))
            // addExpense receives no arguments from this click, so the draft category, amount and
            // note must come from what the view model already holds. The button stays disabled
            // while isMutating is true, so no second add can start from here until that flag
            // clears.
            IconButton(
                onClick = viewModel::addExpense,
                enabled = !state.isMutating,
            ) {
                OrderScreenLambdas.addExpense.invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * Lists fuel entries and, outside summary mode, shows a fuel-type dropdown, a cost field and an
 * add button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripFuelContent(trip: Trip, showSummary: Boolean, state: TripDetailUiState, viewModel: TripDetailViewModel) {
    trip.fuelEntries.forEach { entry ->
        showFuelEntryItem(
            entry,
            onDelete = if (showSummary) null else {
                { viewModel.deleteFuel(entry) }
            },
        )
    }
    if (trip.fuelEntries.isEmpty()) {
        Text(
            "Заправок пока нет",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    if (!showSummary) {
        Spacer(Modifier.height(8.dp))
        // This flag is remembered only while the edit branch is composed. Switching to summary and
        // back discards it, so the menu starts closed again.
        var expanded by remember { mutableStateOf(false) }
        // Label of the selected fuel type, looked up by its key.
        val selectedFuelType = fuelTypes.firstOrNull { it.first == state.newFuelType }?.second ?: ""
        Row(verticalAlignment = Alignment.CenterVertically) {
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it },
                modifier = Modifier.weight(1f),
            ) {
                // The field is read-only with a no-op onValueChange, so its text changes only when
                // a menu item updates newFuelType. If that key matches no entry in fuelTypes, the
                // field shows an empty string. menuAnchor positions the menu against this field.
                TextField(
                    value = selectedFuelType,
                    onValueChange = {},
                    modifier = Modifier.menuAnchor(),
                    readOnly = true,
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                ) {
                    // Each (key, label) pair shows its label, but tapping it stores only the key
                    // and closes the menu. The label is then looked up again from the key on the
                    // next recomposition.
                    fuelTypes.forEach { (key, label) ->
                        DropdownMenuItem(
                            text = { Text(label) },
                            onClick = {
                                viewModel.updateNewFuelType(key)
                                expanded = false
                            },
                        )
                    }
                }
            }
            Spacer(Modifier.width(8.dp))
            TextField(
                value = state.newFuelCost,
                onValueChange = viewModel::updateNewFuelCost,
                modifier = Modifier.weight(1f),
                label = { OrderScreenLambdas.costTitle.invoke(currentComposer, 0) },
                singleLine = true,
            )
            Spacer(Modifier.width(8.dp))
            // Like the expense add button, this one is disabled while isMutating is true. addFuel
            // takes no arguments, so the fuel type and cost come from the view model's own state.
            IconButton(
                onClick = viewModel::addFuel,
                enabled = !state.isMutating,
            ) {
                OrderScreenLambdas.addDeliveryRequest.invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * Shows the trip's title and start date in summary mode, or edit fields for them otherwise. In
 * both modes it offers the notes field, any info message and a save button bound to saveInfo.
 */
@Composable
fun TripInfoContent(trip: Trip?, showSummary: Boolean, state: TripDetailUiState, viewModel: TripDetailViewModel) {
    if (showSummary) {
        // Summary mode requires a non-null trip, and a null trip here throws NullPointerException.
        // Edit mode never reads trip and works from state alone.
        val shownTrip = trip!!
        Text(
            shownTrip.title.ifBlank { "Без названия" },
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            "Дата начала: " + formatIsoDate(shownTrip.date),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(8.dp))
    } else {
        TextField(
            value = state.editTitle,
            onValueChange = ActionRouter(1, viewModel, TripDetailViewModel::class.java, "updateEditTitle", "updateEditTitle(Ljava/lang/String;)V", 0, 14) as (String) -> Unit,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Название") },
            singleLine = true,
        )
        Spacer(Modifier.height(8.dp))
        DatePicker(
            label = "Дата начала поездки",
            isoDate = state.editDate,
            onDateSelected = ActionRouter(1, viewModel, TripDetailViewModel::class.java, "updateEditDate", "updateEditDate(Ljava/lang/String;)V", 0, 15) as (String) -> Unit,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
    }
    // Notes stay editable in summary mode too. minLines = 2 keeps the field at least two lines
    // tall, even when it is empty.
    TextField(
        value = state.editNotes,
        onValueChange = ActionRouter(1, viewModel, TripDetailViewModel::class.java, "updateEditNotes", "updateEditNotes(Ljava/lang/String;)V", 0, 16) as (String) -> Unit,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Заметки") },
        minLines = 2,
    )
    // When infoMessage is null, nothing is drawn here, not even the spacer.
    state.infoMessage?.let {
        Spacer(Modifier.height(4.dp))
        // A "saved" message is shown in the success color, anything else as an error.
        Text(
            text = it,
            color = if (it.contains("сохранены")) SuccessColor else MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    Spacer(Modifier.height(8.dp))
    // The button is disabled while isSavingInfo is true. saveInfo takes no arguments here, so it
    // saves the title, date and notes the view model already holds.
    Button(
        onClick = viewModel::saveInfo,
        enabled = !state.isSavingInfo,
    ) {
        Text("Сохранить")
    }
}
