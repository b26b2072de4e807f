/*
 * A replacement span that takes no width and draws nothing, while getSize copies the paint's font
 * metrics into the line metrics so the line keeps the text's height. getSize must run first: until
 * then getHeight throws IllegalStateException and fontMetrics is uninitialized.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {

    private var width: Int = 0
    private var height: Int = 0
    private var laidOut: Boolean = false

    lateinit var fontMetrics: Paint.FontMetricsInt
        private set

    fun getHeight(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return height
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true

        // Obtain FontMetricsInt from paint for text measurement and layout.
        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        require(fontMetrics.descent > fontMetrics.ascent) {
            "Invalid fontMetrics: line height can not be negative."
        }

        // Both sizes are always 0, so the ascent clamp below changes fmi only when the paint's
        // ascent is positive; an ascent of -20 stays -20.
        width = ceil((0f)).toInt()
        height = ceil((0f)).toInt()

        fmi?.also { fmi ->
            fmi.ascent = fontMetrics.ascent
            fmi.descent = fontMetrics.descent
            fmi.leading = fontMetrics.leading

            when {
                fmi.ascent > -getHeight() -> {
                    fmi.ascent = -getHeight()
                }
            }

            // top and bottom widen to cover the adjusted ascent and descent.
            fmi.top = min(fontMetrics.top, fmi.ascent)
            fmi.bottom = max(fontMetrics.bottom, fmi.descent)
        }

        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // no impl
    }
}
