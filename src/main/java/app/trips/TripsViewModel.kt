/*
 * Owns the trips screen state in one MutableStateFlow, exposed read-only as uiState, where every
 * write replaces the value with a copy. Loading starts at construction and runs loadTripsCoroutine
 * in viewModelScope. Creation checks the title at once, then hands a form snapshot to
 * createTripCoroutine2. Edits to title or date clear createError.
 */
package app.trips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AdminRepository
import app.auth2.TripRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

// ── ViewModel ─────────────────────────────────────────────────────

class TripsViewModel(
    val tripRepository: TripRepository,
    val adminRepository: AdminRepository,
) : ViewModel() {

    /**
     * newDate starts as LocalDate.now().toString(), the ISO yyyy-MM-dd form, and isLoading stays
     * true until the first load finishes.
     */
    val _uiState = MutableStateFlow(
        TripsListUiState(
            isLoading = true,
            trips = emptyList(),
            error = null,
            showCreateSheet = false,
            newTitle = "",
            newDate = LocalDate.now().toString(),
            unassignedOrders = emptyList(),
            selectedOrderIds = emptySet(),
            isCreating = false,
            createError = null,
        )
    )
    val uiState: StateFlow<TripsListUiState> = _uiState

    /**
     * A load starts as soon as the view model is built.
     */
    init { loadTrips() }

    fun loadTrips() {
        viewModelScope.launch {
            app.trips.loadTripsCoroutine(this@TripsViewModel)
        }
    }

    /** Shows or hides the create sheet and resets its form. */
    fun openCreateSheet(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            showCreateSheet = show,
            newTitle = "",
            newDate = LocalDate.now().toString(),
            selectedOrderIds = emptySet(),
            createError = null,
        )
    }

    fun updateNewTitle(title: String) { _uiState.value = _uiState.value.copy(newTitle = title, createError = null) }

    fun updateNewDate(date: String) { _uiState.value = _uiState.value.copy(newDate = date, createError = null) }

    /** Picks or unpicks a shipped order for the new trip. */
    fun toggle(id: Int) {
        val selected = _uiState.value.selectedOrderIds
        // Set minus and plus return new sets, so the flow sees a changed value; for example {3, 5}
        // toggled with 5 becomes {3}.
        _uiState.value = _uiState.value.copy(selectedOrderIds = if (id in selected) selected - id else selected + id)
    }

    /** Creates the trip from the sheet; a trip needs its title. [onCreated] gets the new trip's id. */
    fun createTrip(onCreated: (Int) -> Unit) {
        val form = _uiState.value
        // A blank or whitespace-only title sets a local error, and no request is sent.
        if (form.newTitle.isBlank()) {
            _uiState.value = form.copy(createError = "Укажите название поездки")
            return
        }
        viewModelScope.launch { createTripCoroutine2(this@TripsViewModel, form, onCreated) }
    }
}
