package k

import X.invokeComposable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

// sign-in and PIN pieces
/** ScrollKt: y rememberScrollState(), A verticalScroll(state). */
object b_2 {
    @JvmStatic fun y(composer: Composer): ScrollState = composer.invokeComposable { rememberScrollState() }
    @JvmStatic fun A(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    // trips lambda
    /** The unlock screen's PIN dots ([filled] of [length]), which the same merged class holds. */
    @JvmStatic
    fun e(filled: Int, length: Int, composer: Composer, modifier: Modifier?) =
        composer.invokeComposable { app.auth3.PinDots(filled, length) }

    /** The unlock screen's keypad, which the same merged class holds. */
    @JvmStatic
    fun g(onDigit: (Char) -> Unit, onBackspace: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.invokeComposable { app.auth3.Keypad({ onDigit(it as Char) }, onBackspace) }
}

/** q: coerceAtMost, as ColumnScope.weight bounds the weight. */
object a_2 {
    @JvmStatic fun q(value: Float, max: Float): Float = value.coerceAtMost(max)
}

// product page and admin orders
/** ClipKt: n clip(shape). */
fun b_2.n(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)
