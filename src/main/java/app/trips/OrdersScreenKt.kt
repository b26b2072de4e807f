/*
 * Draws the admin orders screen's trips tab and its selection bar. SecondTabContent collects
 * TripsViewModel's uiState and shows one of three bodies: a loading indicator, an error with
 * retry, or a create button above a lazy list of trip cards. A create sheet is then drawn over
 * that body whenever the state asks for it. Every edit in the sheet and every button goes back to
 * the view model as a call. The two overloads that take a Composer only run the matching
 * composable inside it and adapt the callback types.
 */
package app.trips

import app.ui.ScreenContentRenderer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.DatePicker
import app.ui.components.ErrorMessage
import app.ui.components.LoadingIndicator
import X.invokeComposable

/** The admin orders screen's trips tab and the bar of its selected orders. */
object OrdersScreenKt {
    /** SecondTabContent with the composer handed in; [router] opens a trip by its id. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SecondTabContent(router: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.invokeComposable { SecondTabContent({ (router as (Int) -> Any?)(it) }, modifier ?: Modifier) }

    /** The trips tab: the trips as cards, "Создать поездку" opening its sheet; a card opens the trip. */
    @Composable
    fun SecondTabContent(onOpenTrip: (Int) -> Unit, modifier: Modifier, viewModel: TripsViewModel = hiltViewModel()) {
        // The State object is kept, not only its value, because LazyItemsContent takes the State
        // itself; `current` is the snapshot used for the rest of this pass.
        val state = viewModel.uiState.collectAsState()
        val current = state.value
        Box(modifier.fillMaxSize()) {
            // Loading is checked before the error, so a retry that is running hides the old error
            // message until the reload finishes.
            if (current.isLoading) {
                LoadingIndicator()
            } else if (current.error != null) {
                // Retry reloads the whole list through loadTrips; the error text comes from the
                // state unchanged.
                ErrorMessage(current.error, { viewModel.loadTrips() }, Modifier)
            } else {
                Column {
                    // The button only sets the sheet flag through openCreateSheet(true); its label
                    // is drawn by ScreenContentRenderer kind 2 from the current state.
                    Button(onClick = { viewModel.openCreateSheet(true) }, modifier = Modifier.padding(16.dp, 8.dp).fillMaxWidth()) { ScreenContentRenderer(2, current).invoke(null) }
                    // Each card hands back its item as Any?, and that item is cast to Trip before
                    // its id goes to onOpenTrip, so an item of any other type throws
                    // ClassCastException on tap.
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        content = LazyItemsContent(0, state) { trip -> onOpenTrip((trip as com.ixvelor.plants.domain.model.Trip).id) },
                    )
                }
            }
            // This check sits outside the loading/error/content branches, so the sheet can also
            // cover the spinner or the error; as a later child of the Box it draws on top.
            if (current.showCreateSheet) {
                // The sheet is drawn over the list.
                Surface(Modifier.fillMaxSize()) {
                    Column(Modifier.padding(16.dp)) {
                        Text("Новая поездка", style = MaterialTheme.typography.titleLarge)
                        // The field shows current.newTitle and sends each edit to updateNewTitle;
                        // nothing changes on screen until the view model updates the state.
                        OutlinedTextField(current.newTitle, viewModel::updateNewTitle, Modifier.fillMaxWidth(), label = { Text("Название") }, singleLine = true)
                        DatePicker("Дата поездки", current.newDate, viewModel::updateNewDate, Modifier.fillMaxWidth())
                        Text("Заказы, переданные в доставку", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleSmall)
                        // One row per order, ListItemRenderer kind 2.
                        current.unassignedOrders.indices.forEach { index ->
                            ListItemRenderer(current.unassignedOrders, current, viewModel, 2).renderItem(Unit, index)
                        }
                        // A failed create shows its message inside the sheet, which stays open.
                        current.createError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                        Row {
                            // Cancel clears the sheet flag and nothing more; the form values are
                            // left in the state.
                            TextButton(onClick = { viewModel.openCreateSheet(false) }) { Text("Отмена") }
                            // onOpenTrip is passed to createTrip, and the view model decides when
                            // to call it; the button is disabled while isCreating, so a second tap
                            // cannot start another create.
                            Button(onClick = { viewModel.createTrip(onOpenTrip) }, enabled = !current.isCreating) { Text("Создать") }
                        }
                    }
                }
            }
        }
    }

    /** SelectionBar with the composer handed in. */
    @JvmStatic
    @JvmName("SelectionBarWithComposer") // the composable below compiles to the plain name with these parameters
    fun SelectionBar(count: Int, onClear: () -> Any?, onDone: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
        composer.invokeComposable { SelectionBar(count, { onClear() }, { onDone() }, modifier) }

    /** "Выбрано: N" with "Очистить" and "Готово", over the bottom of the list. */
    @Composable
    fun SelectionBar(count: Int, onClear: () -> Unit, onDone: () -> Unit, modifier: Modifier) {
        // Tonal elevation of 6dp sets the bar apart from the list under it; SelectionSummary
        // builds the row's content from the count and the two callbacks.
        Surface(modifier.fillMaxWidth(), tonalElevation = 6.dp) {
            SelectionSummary(count, onClear, onDone)()
        }
    }
}
