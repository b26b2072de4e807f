/*
 * Gives the Executor that runs tasks on a Context's main thread, obtained through ContextCompat.
 */
package C1

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object j_2 {
    /** ContextCompat.getMainExecutor */
    @JvmStatic
    fun e(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
