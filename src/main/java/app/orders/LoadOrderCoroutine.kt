package app.orders

import A6.D_2

/** Loads the order into the UI state; on success also loads the review candidates. */
fun ReviewViewModel.loadOrderBlock(): suspend D_2.() -> Unit = {
    mutableState.value = OrderDetailUiState(isLoading = true)
    val result = orderRepository.getOrder(orderId)
    val error = result.exceptionOrNull()
    if (error == null) {
        mutableState.value = OrderDetailUiState(
            isLoading = false,
            order = result.getOrNull()
        )
        // Runs after the success state is written, because that assignment builds a new state
        // whose reviewableProductIds is empty.
        loadReviewCandidates()
    } else {
        // error.message may be null, which leaves both order and error unset.
        mutableState.value = OrderDetailUiState(
            isLoading = false,
            error = error.message
        )
    }
}
