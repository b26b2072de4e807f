/*
 * A zero-width leading margin that, on an ellipsized last line, shifts the canvas right by the
 * measured text width.
 */
package app.text

import R6.x_2
import S0.w_2
import S0.y_2
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisIndentSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || p == null) return

        // Acts only when the line holding start is the layout's last line; a null layout or paint
        // ends the call early.
        val lastLine = layout.getLineForOffset(start)
        if (lastLine != layout.lineCount - 1) {
            return // this is not the last line
        }

        val ellipsisColor: w_2 = y_2.a
        if (layout.getEllipsisCount(lastLine) > 0) {
            val ellipsisStart = x_2.B(layout, lastLine, p)
            val textWidth = ellipsisStart + x_2.C(layout, lastLine, p)

            // textWidth is x_2.B plus x_2.C for that line; a zero width skips the translate, and a
            // null canvas here throws.
            if (textWidth != 0f) {
                c!!.translate(textWidth, 0f)
                return
            }
        }
    }
}
