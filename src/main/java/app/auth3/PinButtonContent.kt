package app.auth3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.font.FontWeight

/** Содержимое кнопок экранов PIN-кода. */
internal object PinButtonContent {
    /**
     * A RowScope receiver matches the Material3 Button content slot, so each lambda can be passed
     * as it is.
     */
    val enable: @Composable RowScope.() -> Unit = {
        Text("Включить", fontWeight = FontWeight.SemiBold)
    }

    val notNow: @Composable RowScope.() -> Unit = {
        Text("Не сейчас")
    }

    /**
     * The secondary colour keeps this exit action less prominent than the main buttons.
     */
    val forgotPin: @Composable RowScope.() -> Unit = {
        Text(
            "Забыли PIN? Выйти из аккаунта",
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * The labels above as plain (scope, composer, changed) functions: the singletons of
     * BiometricComposables and AuthComposables wrap them in their own composable lambdas.
     */
    @JvmField val BUTTON = plain(enable)
    @JvmField val OUTLINED_BUTTON = plain(notNow)
    @JvmField val TEXT_BUTTON = plain(forgotPin)

    private fun plain(content: @Composable RowScope.() -> Unit): (Any?, Composer, Int) -> Any? =
        { scope, composer, changed -> (content as ComposableLambda).invoke(scope, composer, changed) }
}
