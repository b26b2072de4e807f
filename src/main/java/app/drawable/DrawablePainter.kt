/*
 * Adapts an Android Drawable to a Compose Painter through two snapshot states shared with
 * DrawableInvalidationCallback. The callback increments invalidateCount and updates
 * drawableIntrinsicSize. onDraw reads the count, so each drawable invalidation schedules a redraw,
 * and intrinsicSize reads the size. The callback is attached only in onRemembered, which also
 * makes the drawable visible and starts its animation. onForgotten, also reached from onAbandoned,
 * stops the animation, hides the drawable and detaches the callback.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

public class DrawablePainter(public val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Only the read in onDraw uses this state; each increment yields a new value, so every
     * invalidation counts as a change.
     */
    internal val invalidateCount: MutableState<Int> = mutableStateOf(0, structuralEqualityPolicy())
    /**
     * With structural equality, republishing an unchanged size does not notify readers of
     * intrinsicSize.
     */
    internal val drawableIntrinsicSize: MutableState<Size> = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        },
        structuralEqualityPolicy()
    )
    /**
     * Lazy, so the callback that holds this painter is first built in onRemembered rather than
     * during construction.
     */
    private val callback: Lazy<DrawableInvalidationCallback> = lazy { DrawableInvalidationCallback(this) }

    init {
        // Start with the drawable's own size as its bounds when it has one
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onAbandoned() {
        this.onForgotten()
    }

    protected override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha from 0 to 1 maps onto 0 to 255; for example, 0.5 becomes 127.5, which
        // rounds to 128. The clamp covers inputs outside that range.
        this.drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        // Returning true tells Painter that the alpha is applied here, so it does not apply the
        // alpha itself.
        return true
    }

    override fun onRemembered() {
        val callback = this.callback.value
        this.drawable.callback = callback
        // The second argument asks the drawable to restart as if it had just been shown.
        this.drawable.setVisible(true, true)
        this.drawable.run {
            if (this is Animatable) start()
        }
    }

    override fun onForgotten() {
        this.drawable.run {
            if (this is Animatable) stop()
        }
        this.drawable.setVisible(false, false)
        // Detaching the callback stops the drawable from invalidating this painter or scheduling
        // frames after it leaves composition.
        this.drawable.callback = null
    }

    protected override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        val nativeColorFilter = colorFilter?.asAndroidColorFilter()
        this.drawable.colorFilter = nativeColorFilter
        return true
    }

    protected override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val direction = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        return this.drawable.setLayoutDirection(direction)
    }

    override val intrinsicSize: Size
        get() = this.drawableIntrinsicSize.value

    protected override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        
        // Read so that drawable invalidations trigger a redraw
        invalidateCount.value
        
        // Bounds follow the current draw area on every frame; for example, a 100.4 by 50.6 area
        // gives bounds 0, 0, 100, 51.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        
        // Restoring in finally undoes the drawable's canvas changes even if draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
