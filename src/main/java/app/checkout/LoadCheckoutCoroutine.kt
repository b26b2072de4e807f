/*
 * Loads the profile and then the saved addresses, in that order, inside one coroutine.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope

internal class LoadCheckoutCoroutine(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadProfile()
        viewModel.loadAddresses()
    }
}
