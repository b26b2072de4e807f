/*
 * Reports a square Size from the display's larger pixel side; for example, 1080x2400 gives
 * a_2(2400) for both sides. Equality follows the wrapped context.
 */
package app.display

import U2.a_2
import U2.h_2
import android.content.Context
import kotlin.math.max

class ScreenSizeProvider(private val context: Context) : h_2 {
    override suspend fun d(): Size {
        val metrics = context.resources.displayMetrics
        val max = max(metrics.widthPixels, metrics.heightPixels)
        val size = a_2(max)
        return Size(size, size)
    }

    override fun equals(other: Any?): Boolean
            = this === other || (other is ScreenSizeProvider && context == other.context)


    override fun hashCode(): Int = context.hashCode()

}
