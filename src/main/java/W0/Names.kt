/*
 * Exposes four FontWeight presets, Normal through Bold, as JVM static fields under single-letter
 * names.
 */
package W0

import androidx.compose.ui.text.font.FontWeight

/** FontWeight's named weights. */
object z_2 {
    @JvmField val e: FontWeight = FontWeight.Normal
    @JvmField val f: FontWeight = FontWeight.Medium
    @JvmField val g: FontWeight = FontWeight.SemiBold
    @JvmField val h: FontWeight = FontWeight.Bold
}
