package records

import X.invokeComposable

// The saved addresses screen names its view model and state by these names.
typealias RecordsViewModel = app.address.AddressViewModel
typealias RecordsUiState = app.address.AddressBookUiState

// address bars
/** The top bars and the guest notice's sign-in button by kind. */
typealias c_2 = app.address.ContentLambda

// address lambda
/**
 * The screens and slots of ComposableLambda by kind (0 the saved addresses, 9 the checkout contacts), as the
 * Function3 (slot, composer, changed) that a Scaffold's content calls: a class that implements a composable
 * function type, as ComposableLambda does, gets no bridge for the erased invoke.
 */
class f_2(
    private val captured: Any?,
    private val kind: Int,
    private val state: Any?,
) : (Any?, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(arg: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.invokeComposable { app.address.ComposableLambda(captured, kind, state).invoke(arg) }
}
