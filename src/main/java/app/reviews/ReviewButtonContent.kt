/*
 * Provides the inner row content for three review-screen buttons, chosen by an index fixed at
 * construction and shared through companion instances. Each branch first lets Compose skip the
 * call when the change bits allow, then passes a label string to P4_2.b. The add-photo branch also
 * builds or reuses a cached vector icon and passes it to U1_2.b before its label.
 */
package app.reviews

import D.e_2
import U.P4_2
import U.U1_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Shared by every instance; it stays null until the add-photo branch first runs, after which the
 * path is never rebuilt.
 */
private var addPhotoAlternateIcon: ImageVector? = null

// Button contents: 0 = retry label, 1 = write-review label, 2 = add-photo icon with label.
class ReviewButtonContent(private val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Skips only when the masked bits equal 16 and the composer allows skipping:
                // changed = 0x10 gives 16 and may skip, while 0x11 gives 17 and always recomposes.
                if ((changed and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                P4_2.b("Повторить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            1 -> {
                if ((changed and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Same call shape as the retry branch; only the label differs.
                P4_2.b("Написать отзыв", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
            else -> {
                if ((changed and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                var icon = addPhotoAlternateIcon
                if (icon == null) {
                    // A 24 by 24 viewport drawn at 24 dp, so one path unit equals one dp.
                    val builder = ImageVector.Builder("Filled.AddPhotoAlternate", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                    val fill = SolidColor(Color.Black)
                    val graphicsPath = PathBuilder()
                    // The first subpath traces a plus: a vertical bar at x 17 to 19, y 2 to about
                    // 10, crossed by a horizontal bar at y 5 to 7, x 14 to 22.
                    graphicsPath.moveTo(19.0f, 7.0f)
                    graphicsPath.verticalLineToRelative(2.99f)
                    graphicsPath.reflectiveCurveToRelative(-1.99f, 0.01f, -2.0f, 0.0f)
                    graphicsPath.lineTo(17.0f, 7.0f)
                    graphicsPath.horizontalLineToRelative(-3.0f)
                    graphicsPath.reflectiveCurveToRelative(0.01f, -1.99f, 0.0f, -2.0f)
                    graphicsPath.horizontalLineToRelative(3.0f)
                    graphicsPath.lineTo(17.0f, 2.0f)
                    graphicsPath.horizontalLineToRelative(2.0f)
                    graphicsPath.verticalLineToRelative(3.0f)
                    graphicsPath.horizontalLineToRelative(3.0f)
                    graphicsPath.verticalLineToRelative(2.0f)
                    graphicsPath.horizontalLineToRelative(-3.0f)
                    graphicsPath.close()
                    // The second subpath is a frame from (3,5) to (19,21) with rounded corners of
                    // radius 2 and a stepped notch at the top right that leaves room for the plus.
                    graphicsPath.moveTo(16.0f, 11.0f)
                    graphicsPath.lineTo(16.0f, 8.0f)
                    graphicsPath.horizontalLineToRelative(-3.0f)
                    graphicsPath.lineTo(13.0f, 5.0f)
                    graphicsPath.lineTo(5.0f, 5.0f)
                    graphicsPath.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    graphicsPath.verticalLineToRelative(12.0f)
                    graphicsPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    graphicsPath.horizontalLineToRelative(12.0f)
                    graphicsPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    graphicsPath.verticalLineToRelative(-8.0f)
                    graphicsPath.horizontalLineToRelative(-3.0f)
                    graphicsPath.close()
                    // The third subpath is a closed zigzag from (5,19) through (8,15), (10,18) and
                    // (13,14) to (17,19).
                    graphicsPath.moveTo(5.0f, 19.0f)
                    graphicsPath.lineToRelative(3.0f, -4.0f)
                    graphicsPath.lineToRelative(2.0f, 3.0f)
                    graphicsPath.lineToRelative(3.0f, -4.0f)
                    graphicsPath.lineToRelative(4.0f, 5.0f)
                    graphicsPath.lineTo(5.0f, 19.0f)
                    graphicsPath.close()
                    // All three subpaths go into one path node list with one solid black fill.
                    builder.addPath(graphicsPath.nodes, fill = fill)
                    val imageVector = builder.build()
                    addPhotoAlternateIcon = imageVector
                    icon = imageVector
                }
                U1_2.b(icon, null, null, 0L, composer, 48, 12)
                e_2.b(composer, c_2.l(Modifier, 8.0f))
                P4_2.b("Добавить фото", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
        }
    }

    /**
     * Any index other than 0 or 1 also reaches the add-photo branch.
     */
    companion object {
        val RETRY = ReviewButtonContent(0)
        val WRITE_REVIEW = ReviewButtonContent(1)
        val ADD_PHOTO = ReviewButtonContent(2)
    }
}
