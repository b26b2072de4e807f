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

/** q: coerceAtMost, as ColumnScope.weight bounds the weight; d: ImageKt's Image, which the same merged class holds. */
object a_2 {
    @JvmStatic fun q(value: Float, max: Float): Float = value.coerceAtMost(max)

    // tracking
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); a set bit of `default` takes the default. */
    @JvmStatic
    fun d(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
        alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        androidx.compose.foundation.Image(
            painter,
            contentDescription,
            if (default and 4 != 0) Modifier else modifier!!,
            if (default and 8 != 0) androidx.compose.ui.Alignment.Center else alignment!!,
            if (default and 16 != 0) androidx.compose.ui.layout.ContentScale.Fit else contentScale!!,
            if (default and 32 != 0) androidx.compose.ui.graphics.DefaultAlpha else alpha,
            if (default and 64 != 0) null else colorFilter,
        )
    }
}

// product page and admin orders
/** ClipKt: n clip(shape). */
fun b_2.n(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)
