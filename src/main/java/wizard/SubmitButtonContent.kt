package wizard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import X.invokeComposable

/**
 * The label of a form's send button by [kind]: 4 the review's "Отправить", 5 the delete page's
 * "Удалить аккаунт", as those screens have them.
 */
class SubmitButtonContent(private val state: State<*>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composer.invokeComposable { Text(if (kind == 4) "Отправить" else "Удалить аккаунт") }
}
