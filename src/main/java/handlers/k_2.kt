package handlers

import app.catalog.ui.CheckoutForm
import androidx.compose.runtime.Composer

/** Restart lambda of the checkout notices: kind 2 DeliveryCostNotice, kind 3 PrivacyConsentNotice. */
class k_2(
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        2 -> CheckoutForm.DeliveryCostNotice(composer, X.d_2.X(changed or 1))
        else -> CheckoutForm.PrivacyConsentNotice(composer, X.d_2.X(changed or 1))
    }
}
