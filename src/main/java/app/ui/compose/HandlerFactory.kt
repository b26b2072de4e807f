/*
 * Builds Handlers whose messages are asynchronous for a given Looper, reaching the needed API
 * through reflection. On API 28 and newer it uses Handler.createAsync. Older versions use the
 * hidden three-argument constructor, with a plain Handler as a last resort. Loading the object
 * also tries once to wrap a main-looper handler.
 */
package app.ui.compose

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerFactory {
    @JvmField
    val initFlag: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching swallows any failure, so object initialization never throws from this step,
        // and the created wrapper is discarded.
        runCatching { HandlerWrapper(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so invoke gets null as its receiver and the looper as its
            // only argument.
            val handler = arrayOf<Class<*>>(Looper::class.java)
                .let {
                    Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        *it,
                    )
                }.invoke(
                    null,
                    looper,
                )
            return handler as Handler
        }
        // Hidden async constructor; fall back to a plain handler when it is missing
        val constructor: Constructor<Handler>
        try {
            constructor = arrayOf<Class<*>?>(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            ).let {
                Handler::class.java.getDeclaredConstructor(
                    *it,
                )
            }
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The arguments are the looper, no callback, and true for the async flag.
        return constructor.newInstance(
            looper,
            null,
            true,
        )
    }
}
