/*
 * Builds the outlined error icon once as a 24 by 24 vector and keeps it in a file-level cache for
 * later reads.
 */
package app.catalog.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ErrorOutline: ImageVector
  get() {
    // Later reads return the cached instance instead of building the path again.
    errorOutlineIcon?.run { return this }

    return ImageVector.Builder(name = "Outlined.ErrorOutline", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
        path(fill = SolidColor(Color.Black)) {
			// The dot: a 2 by 2 square from (11,15) to (13,17).
			moveTo(11f, 15f)
			horizontalLineToRelative(2f)
			verticalLineToRelative(2f)
			horizontalLineToRelative(-2f)
			verticalLineToRelative(-2f)
			close()
			// The bar: 2 wide, from y 7 down to 13.
			moveTo(11f, 7f)
			horizontalLineToRelative(2f)
			verticalLineToRelative(6f)
			horizontalLineToRelative(-2f)
			lineTo(11f, 7f)
			close()
			// Outer circle of radius 10 round (12,12); the radius-8 circle below runs the other
			// way, so the non-zero fill leaves a ring.
			moveTo(11.99f, 2f)
			curveTo(6.47f, 2f, 2f, 6.48f, 2f, 12f)
		    reflectiveCurveToRelative(4.47f, 10f, 9.99f, 10f)
		    curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
		    reflectiveCurveTo(17.52f, 2f, 11.99f, 2f)
			close()
			moveTo(12f, 20f)
			curveToRelative(-4.42f, 0f, -8f, -3.58f, -8f, -8f)
		    reflectiveCurveToRelative(3.58f, -8f, 8f, -8f)
		    reflectiveCurveToRelative(8f, 3.58f, 8f, 8f)
		    reflectiveCurveToRelative(-3.58f, 8f, -8f, 8f)
			close()
		}
    }
    .build().also { errorOutlineIcon = it }
  }

private var errorOutlineIcon: ImageVector? = null
