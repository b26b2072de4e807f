/*
 * Adds an expense to the view model's trip from a snapshot of the trip detail state, marking the
 * state busy first. Success clears the expense form and reloads the trip, while failure stores the
 * error as mutationError.
 */
package app.trips

internal class CompleteTripCoroutine(
    private val viewModel: TripDetailViewModel,
    private val initialState: TripDetailUiState,
    private val selectedId: Int?,
) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = initialState.copy(isMutating = true, mutationError = null)
        // The selectedId!! throws before the repository is called when selectedId is null.
        viewModel.tripRepository.addExpense(
            viewModel.tripId,
            initialState.newExpenseCategory,
            selectedId!!,
            initialState.newExpenseNote,
        ).onSuccess {
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isMutating = false,
                newExpenseCategory = "",
                newExpenseAmount = "",
                newExpenseNote = "",
            )
            viewModel.loadTrip()
        }.onFailure { throwable ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isMutating = false,
                mutationError = throwable.message,
            )
        }
    }
}
