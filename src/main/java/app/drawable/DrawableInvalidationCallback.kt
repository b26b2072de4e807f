/*
 * Connects a platform Drawable to DrawablePainter. Each invalidation increments the painter's
 * invalidateCount and republishes the drawable's intrinsic size. Scheduled animation frames are
 * posted to, and removed from, the handler held by MainHandlerHolder.
 */
package app.drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

internal class DrawableInvalidationCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        val painter = painter
        painter.invalidateCount.value++
        
        val intrinsicWidth = painter.drawable.intrinsicWidth
        val intrinsicHeight = painter.drawable.intrinsicHeight
        // A negative width or height means the drawable has no intrinsic size, so Size.Unspecified
        // is published instead.
        val size = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
        painter.drawableIntrinsicSize.value = size
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        // The `when` argument is an uptime-millis time, which is the same clock that
        // Handler.postAtTime expects.
        MainHandlerHolder.handler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        MainHandlerHolder.handler.value.removeCallbacks(what)
    }
}
