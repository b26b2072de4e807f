package R6

import dagger.internal.Preconditions

typealias E_2 = okhttp3.OkHttpClient

object r_2 {
    // Preconditions.checkNotNullFromProvides
    @JvmStatic
    fun <T> u(value: T): T = Preconditions.checkNotNullFromProvides(value)
}

// settings
/**
 * PathBuilder, as the inlined icon getters make it (capacity and flag unused): a is its node list,
 * the letters its commands; g is arcToRelative with theta 0.
 */
class q_2(@Suppress("UNUSED_PARAMETER") capacity: Int, @Suppress("UNUSED_PARAMETER") unused: Boolean) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()
    @JvmField val a = builder.nodes as java.util.ArrayList<androidx.compose.ui.graphics.vector.PathNode>

    fun p(x: Float, y: Float) { builder.moveTo(x, y) }
    fun n(x: Float, y: Float) { builder.lineTo(x, y) }
    fun o(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun l(x: Float) { builder.horizontalLineTo(x) }
    fun m(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun t(y: Float) { builder.verticalLineTo(y) }
    fun u(dy: Float) { builder.verticalLineToRelative(dy) }
    fun j(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun q(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun g(a: Float, b: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx: Float, dy: Float) {
        builder.arcToRelative(a, b, 0f, isMoreThanHalf, isPositiveArc, dx, dy)
    }
    fun i() { builder.close() }
}

// coil size
/** Coil's Dimension: Undefined or a number of pixels. */
typealias z_2 = coil.size.Dimension
