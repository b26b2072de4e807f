package scopes

import app.catalog.ui.CheckoutForm
import androidx.compose.runtime.Composer

/** Restart lambda of LoginPromptDialog (kind 10). */
class b_2(
    private val onConfirm: (Any?) -> Any?,
    private val onLogin: () -> Any?,
    private val onDismiss: () -> Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CheckoutForm.LoginPromptDialog(onConfirm, onLogin, onDismiss, composer, X.d_2.X(changed or 1))
}
