package checkout

import X.Y_2
import app.catalog.ui.CheckoutForm
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import androidx.compose.runtime.Composer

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
