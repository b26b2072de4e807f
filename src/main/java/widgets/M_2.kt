package widgets

import X.Y_2
import X.invokeComposable
import androidx.compose.runtime.Composer
import app.ui.components.ScreenContent

/**
 * ScreenContent of [kind] on the flag [field]: 9 the guest notice's text with the "don't ask again" box, which
 * the flag keeps; 1 the saved addresses' add button, which sets it and so opens the add sheet.
 */
class M_2(
    private val field: Y_2<Any?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable {
        ScreenContent(field, kind)()
    }
}
