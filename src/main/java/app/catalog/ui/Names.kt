@file:Suppress("unused")

package app.catalog.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import X.invokeComposable

// Library names that the checkout form and screens read unqualified in this package.

/** PathBuilder(), as the inlined icon getters make it. */
@Suppress("UNUSED_PARAMETER")
fun q_2(capacity: Int, unused: Boolean): PathBuilder = PathBuilder()

/** PathBuilder's nodes */
val PathBuilder.a: List<PathNode> get() = nodes
/** moveTo */
fun PathBuilder.p(x: Float, y: Float) = moveTo(x, y)
/** lineTo */
fun PathBuilder.n(x: Float, y: Float) = lineTo(x, y)
/** horizontalLineToRelative */
fun PathBuilder.m(dx: Float) = horizontalLineToRelative(dx)
/** verticalLineToRelative */
fun PathBuilder.u(dy: Float) = verticalLineToRelative(dy)
/** curveTo */
fun PathBuilder.j(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
/** curveToRelative */
fun PathBuilder.k(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
/** reflectiveCurveTo */
fun PathBuilder.q(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
/** reflectiveCurveToRelative */
fun PathBuilder.r(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
/** close */
fun PathBuilder.i() = close()

/** I liquidGlass(shape) with its defaults (the call sites set every default bit), D the ErrorOutline icon. */
object x_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun I(modifier: Modifier, shape: RoundedCornerShape, tint: Long, alpha: Float, borderAlpha: Float, glowAlpha: Float, composer: Composer, default: Int): Modifier =
        composer.invokeComposable { modifier.liquidGlass(shape) }

    @JvmStatic fun D(): ImageVector = ErrorOutline
}

// The moved screens (CheckoutScreens.kt); k_2 is in Java (k_2.java).

/** AndroidCompositionLocals_androidKt: b LocalContext, which that facade's getter gives. */
object AndroidCompositionLocals_androidKt {
    @JvmField val b: androidx.compose.runtime.ProvidableCompositionLocal<android.content.Context> =
        androidx.compose.ui.platform.LocalContext
}

/** ViewModelKt: B0 viewModel(modelClass, owner, key = null, factory, extras), as the inlined hiltViewModel calls it. */
object z_2 {
    @JvmStatic
    fun <VM : androidx.lifecycle.ViewModel> B0(
        modelClass: Class<VM>, owner: androidx.lifecycle.ViewModelStoreOwner,
        factory: androidx.lifecycle.ViewModelProvider.Factory?, extras: androidx.lifecycle.viewmodel.CreationExtras,
        composer: Composer,
    ): VM = composer.invokeComposable {
        androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, null, factory, extras)
    }
}
