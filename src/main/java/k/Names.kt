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
}

/** q: coerceAtMost, as ColumnScope.weight bounds the weight. */
object a_2 {
    @JvmStatic fun q(value: Float, max: Float): Float = value.coerceAtMost(max)
}

// product page and admin orders
/** ClipKt: n clip(shape). */
fun b_2.n(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)
