package checkout

import X.Y_2
import app.catalog.ui.CheckoutForm
import app.catalog.ui.CheckoutScreens
import app.checkout.CheckoutFieldUpdater
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import app.checkout.orderIdCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Restart lambda of AddressCheckStatus; kinds 0 and 1 are its early and its normal exit. */
class b_2(
    private val state: CheckoutUiState,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CheckoutForm.AddressCheckStatus(state, composer, X.d_2.X(changed or 1))
}

/** Restart lambda of the form's fields: kind 2 AddressField, kinds 0 and 1 DeliveryDateField (its early and normal exit). */
class c_2(
    private val state: CheckoutUiState,
    private val viewModel: CheckoutViewModel,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        2 -> CheckoutForm.AddressField(state, viewModel, composer, X.d_2.X(changed or 1))
        else -> CheckoutForm.DeliveryDateField(state, viewModel, composer, X.d_2.X(changed or 1))
    }
}

/** The saved-address menu's onExpandedChange: it opens only while there are addresses to offer. */
class d_2(
    private val hasSuggestions: Boolean,
    private val expanded: Y_2<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        expanded.value = hasSuggestions && value as Boolean
        return Unit
    }
}

/** The guest notice's confirm button (kind 0): places the order, handing on the "don't ask again" flag. */
class i_2(
    private val kind: Int,
    private val field: Y_2<Any?>,
    private val onConfirm: (Any?) -> Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            U.g2_2.j({ onConfirm(field.value) }, null, false, null, null, null, null, null, null, w_2.r, composer, 805306368, 510)
        }
    }
}

/** Restart lambda of CheckoutScreen; kinds 0 and 1 are its early (an order placed) and its normal exit. */
class a_2(
    private val onOrderCreated: (Any?) -> Any?,
    private val onGuestOrderDone: () -> Any?,
    private val onBack: () -> Any?,
    private val onLoginRequired: () -> Any?,
    private val viewModel: CheckoutViewModel?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = CheckoutScreens.CheckoutScreen(
        onOrderCreated, onGuestOrderDone, onBack, onLoginRequired, viewModel, composer, X.d_2.X(changed or 1),
    )
}

/** The guest notice's dismissal (kind 0): the notice is hidden, the form stays. */
class f_2(
    private val viewModel: CheckoutViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.resetState()
        return Unit
    }
}

/** CheckoutFieldUpdater of [kind], as the checkout screen names it, the view model first. */
fun e_2(viewModel: CheckoutViewModel, kind: Int): (Any?) -> Unit = CheckoutFieldUpdater(kind, viewModel)

/** The effect of an account's new order, keyed on it: orderIdCallback opens the order. */
class h_2(
    private val onOrderCreated: (Any?) -> Any?,
    private val state: State<CheckoutUiState>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = orderIdCallback({ onOrderCreated(it) }, state)
}
