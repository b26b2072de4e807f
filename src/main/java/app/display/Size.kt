/*
 * Pairs a width and a height; ZERO puts b_2.f in both.
 */
package app.display

import R6.z_2
import U2.b_2

data class Size(val width: z_2, val height: z_2) {
    companion object {
        val ZERO = Size(b_2.f, b_2.f)
    }
}
