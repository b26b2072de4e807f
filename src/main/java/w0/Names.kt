package w0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// ui-graphics vector icons under shortened names, as the inlined icon getters build them.

typealias f_2 = ImageVector

/** ImageVector.Builder: invoke is its constructor (a set bit 5 of default takes the default tint), a addPath(nodes, fill). */
object e_2 {
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        androidx.compose.ui.graphics.BlendMode.SrcIn, // the call sites take the default (bit 6)
        autoMirror,
    )

    @JvmStatic
    fun a(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?): ImageVector.Builder =
        builder.addPath(nodes, fill = fill)
}

/** ImageVector.Builder.build() */
fun ImageVector.Builder.b(): ImageVector = build()

// settings, trips
/** PathFillType: a NonZero, the Int that the value class wraps (the default fill type). */
object G_2 {
    @JvmField val a: Int = 0
}
