/*
 * Paints a filled pie chart into a DrawScope, with one wedge for each slice, sized by its share of
 * total.
 */
package app.trips

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DonutChartPainter(
    private val total: Int,
    private val slices: List<PieSlice>,
    private val hasSlices: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // When there are no slices, a full circle in translucent light gray is drawn instead.
        if (!hasSlices) {
            drawScope.drawArc(
                color = Color.LightGray.copy(alpha = 0.3f),
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = true,
            )
        } else {
            // -90° starts at twelve o'clock, and the wedges run clockwise.
            var startAngle = -90f
            slices.forEach { slice ->
                val sweep = (slice.value.coerceAtLeast(0).toFloat() / total) * 360f
                if (sweep > 0f) {
                    drawScope.drawArc(
                        color = slice.color,
                        startAngle = startAngle,
                        sweepAngle = sweep,
                        useCenter = true,
                    )
                    startAngle += sweep
                }
            }
        }
    }
}
