package widgets

import X.Y_2
import X.invokeComposable
import androidx.compose.runtime.Composer
import app.ui.components.ScreenContent

/** The guest notice's text with the "don't ask again" box (ScreenContent kind 9), whose flag [field] keeps. */
class M_2(
    private val field: Y_2<Any?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable {
        ScreenContent(field, 9)()
    }
}
