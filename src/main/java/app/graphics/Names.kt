@file:Suppress("unused")

package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect

/** Color(Long): an ARGB value in the low 32 bits, handed back packed as compiled code keeps it. */
object ImageExport {
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
}

// app/bridge
object GeometryConversions {
    /** Rect.toAndroidRect() */
    @JvmStatic fun toRect(rect: androidx.compose.ui.geometry.Rect): android.graphics.Rect = rect.toAndroidRect()
}
