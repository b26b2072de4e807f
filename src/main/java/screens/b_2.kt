/*
 * Keeps GuestOrderSuccess's arguments so that calling this with a composer draws
 * CheckoutForm.GuestOrderSuccess again with the same values.
 */
package screens

import app.catalog.ui.CheckoutForm
import androidx.compose.runtime.Composer

/** Restart lambda of GuestOrderSuccess. */
class b_2(
    private val orderId: Int,
    private val email: String,
    private val onDone: () -> Any?,
    private val onLogin: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The `force` argument is ignored; `changed` gets its lowest bit set before going through
     * X.d_2.X.
     */
    override fun invoke(composer: Composer, force: Int) =
        CheckoutForm.GuestOrderSuccess(orderId, email, onDone, onLogin, composer, X.d_2.X(changed or 1))
}
