/*
 * Restart lambda that calls TrackingInfo again with the carrier, number, link and modifier it
 * captured when Compose reruns that scope.
 */
package forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.catalog.ui.CheckoutScreens

/** Restart lambda of TrackingInfo (kind 1). */
class i_2(
    private val changed: Int,
    private val kind: Int,
    private val carrierName: String,
    private val trackingNumber: String,
    private val trackingUrl: String,
    private val modifier: Modifier?,
) : (Composer, Int) -> Unit {
    /**
     * The stored changed flags get their low bit set and pass through X.d_2.X before the call.
     */
    override fun invoke(composer: Composer, force: Int) =
        CheckoutScreens.TrackingInfo(carrierName, trackingNumber, trackingUrl, modifier, composer, X.d_2.X(changed or 1))
}
