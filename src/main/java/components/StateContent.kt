package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.components.ScreenContent
import X.invokeComposable

/** ScreenContent's fragment [index] on [state] (4 a menu's trailing icon, 12 the review's counter), as a composable lambda. */
class StateContent(state: State<*>, index: Int) : (Composer, Int) -> Unit {
    private val content = ScreenContent(state, index)

    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable { content() }
}

/** [text] as a label. Callers build kind 5, a chip's label; it is the only kind there is. */
class TextContent(private val text: String, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable { Text(text) }
}
