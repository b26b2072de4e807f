/*
 * Passes the placed order's id to callback, so an order must already exist.
 */
package app.checkout

import androidx.compose.runtime.State

fun orderIdCallback(
    callback: (Int) -> Unit,
    state: State<CheckoutUiState>,
) {
    val id = state.value.order!!.id
    callback.invoke(id)
}
