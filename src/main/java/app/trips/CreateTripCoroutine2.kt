/*
 * Creates a trip from a snapshot of the sheet form and then either closes the sheet, reloads trips
 * and reports the new id, or stores the error message.
 */
package app.trips

internal suspend fun createTripCoroutine2(viewModel: TripsViewModel, form: TripsListUiState, onCreated: (Int) -> Unit) {
    viewModel._uiState.value = form.copy(isCreating = true, createError = null)
    val selectedIds = form.selectedOrderIds.toList()
    val result = viewModel.tripRepository.createTrip(form.newTitle, form.newDate, selectedIds.map { it.toString() })
    result.fold({ trip ->
        val persisted = viewModel._uiState.value
        viewModel._uiState.value = persisted.copy(showCreateSheet = false, isCreating = false)
        viewModel.loadTrips()
        onCreated.invoke(trip.id)
    }, { error ->
        val persisted = viewModel._uiState.value
        viewModel._uiState.value = persisted.copy(isCreating = false, createError = error.message)
    })
}
