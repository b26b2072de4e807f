package widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.catalog.ui.CheckoutScreens
import parcel.tracking.Carrier

/** Restart lambda of CarrierLogo; kinds 0 and 1 are its early (no logo) and its normal exit. */
class h_2(
    private val carrier: Carrier,
    private val modifier: Modifier?,
    private val height: Float,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CheckoutScreens.CarrierLogo(carrier, modifier, height, composer, X.d_2.X(changed or 1))
}

/** Restart lambda of EntryBottomSheet. */
class r_2(
    private val isSaving: Boolean,
    private val errorMessage: String?,
    private val onDismiss: () -> Any?,
    private val onSubmit: (Any?, Any?) -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CheckoutScreens.EntryBottomSheet(isSaving, errorMessage, onDismiss, onSubmit, composer, X.d_2.X(changed or 1))
}

/** The tracking link's button content: a "Отследить посылку". */
object C_2 {
    @JvmField val a: @Composable RowScope.() -> Unit = { Text("Отследить посылку") }
}
