/*
 * Each call creates a new Handler on the main looper; instance is one shared provider.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

internal class MainHandlerProvider : () -> Handler {
    companion object {
        val instance = MainHandlerProvider()
    }

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
