package app.drawable

import android.os.Handler
import android.os.Looper

/** The main thread's handler that schedules a drawable's animation frames, made on first use. */
internal object MainHandlerHolder {
    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
}
