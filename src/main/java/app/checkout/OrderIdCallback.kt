package app.checkout

import androidx.compose.runtime.MutableState

fun orderIdCallback(
    callback: (Int) -> Unit,
    state: MutableState<CheckoutUiState>,
) {
    // Throws if no order has been created yet.
    val id = state.value.order!!.id
    callback.invoke(id)
}
