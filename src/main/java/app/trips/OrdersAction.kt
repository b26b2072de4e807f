package app.trips

/** The orders tab's actions on [viewModel]: 5 loads again, 6 clears the selection, 7 opens the status list for it. */
class OrdersAction(private val viewModel: AdminViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> viewModel.refresh()
            6 -> viewModel.uiState.value = viewModel.uiState.value.copy(selectedOrderIds = emptySet())
            else -> viewModel.uiState.value = viewModel.uiState.value.copy(bulkStatusSheetOpen = true)
        }
    }
}
