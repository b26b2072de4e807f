/*
 * Bridges that expose library functions under short names: Room's placeholder appender, Compose's
 * shadow modifier and the biometric library's device-credential check. Each function forwards its
 * arguments unchanged, except that the shadow bridge turns a bit mask into a default shape.
 */
package k2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.room.util.appendPlaceholders

object SqlPlaceholders {
    // StringUtil.appendPlaceholders: count "?" marks, comma-separated
    @JvmStatic
    fun append(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}

object b_2 {
    /** Modifier.shadow(elevation, shape, clip, ambientColor, spotColor); bit 1 of default takes RectangleShape, bit 2 clip = elevation > 0. */
    @JvmStatic
    fun r(modifier: Modifier, elevation: Float, shape: Shape?, ambientColor: Long, spotColor: Long, default: Int): Modifier {
        // When the mask value 2 is set, the given shape is ignored and may be null. Otherwise it
        // must be non-null, or the !! throws.
        val s = if (default and 2 != 0) RectangleShape else shape!!
        // Clipping follows elevation: 0f draws no clip and 4f clips. The colours arrive as packed
        // Long values and are boxed again from their unsigned bits.
        return modifier.shadow(elevation.dp, s, elevation > 0f, Color(ambientColor.toULong()), Color(spotColor.toULong()))
    }
}

object c_2 {
    /** AuthenticatorUtils.isDeviceCredentialAllowed */
    @JvmStatic
    fun v(authenticators: Int): Boolean = androidx.biometric.BiometricNames.isDeviceCredentialAllowed(authenticators)
}
