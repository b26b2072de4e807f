/*
 * Restarts one of two checkout composables with the captured arguments. kind 3 recomposes the
 * delivery address card, with first as its address. Any other kind recomposes the login prompt
 * dialog, with first cast to a one-argument function.
 */
package scopes

import app.catalog.ui.CheckoutForm
import app.catalog.ui.CheckoutScreens
import androidx.compose.runtime.Composer
import com.ixvelor.plants.domain.model.DeliveryAddress

/**
 * Restart lambda by kind: 10 LoginPromptDialog, whose confirm [first] is; 3 DeliveryAddressCard, whose
 * address [first] is.
 */
class b_2(
    private val first: Any?,
    private val second: () -> Any?,
    private val third: () -> Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        // Any kind other than 3, not only 10, takes the dialog branch.
        3 -> CheckoutScreens.DeliveryAddressCard(first as DeliveryAddress, second, third, composer, X.d_2.X(changed or 1))
        else -> CheckoutForm.LoginPromptDialog(first as (Any?) -> Any?, second, third, composer, X.d_2.X(changed or 1))
    }
}
