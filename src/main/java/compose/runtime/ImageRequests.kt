/*
 * Composable helpers that give image work a coroutine scope on an immediate main dispatcher and
 * turn an arbitrary value into an l3.g_2. Both results are remembered, so they are rebuilt only
 * when their keys change.
 */
package compose.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal object ImageRequests {

    /**
     * Resolved once. Where no main dispatcher exists, Main.immediate throws and Unconfined is used
     * instead.
     */
    private val fallbackMainDispatcher: CoroutineDispatcher = try {
        Dispatchers.Main.immediate.also { dispatcher ->
            // Touch the dispatcher so that a missing main dispatcher fails here.
            dispatcher.isDispatchNeeded(EmptyCoroutineContext)
        }
    } catch (e: Throwable) {
        Dispatchers.Unconfined
    }

    @OptIn(ExperimentalStdlibApi::class)
    @Composable
    fun rememberScope(): CoroutineScope {
        val scope = rememberCoroutineScope()
        val inspecting = LocalInspectionMode.current
        // Keyed on the composition scope and the inspection flag. In inspection mode Unconfined
        // runs work in place. Otherwise the scope's main dispatcher is swapped for its immediate
        // form, and a non-main or unsupported dispatcher falls back to fallbackMainDispatcher.
        return remember(scope, inspecting) {
            val context = scope.coroutineContext
            val dispatcher = when {
                inspecting -> {
                    Dispatchers.Unconfined
                }
                else -> {
                    val current = context[CoroutineDispatcher]
                    val immediate = if (current is MainCoroutineDispatcher) {
                        try {
                            current.immediate
                        } catch (e: UnsupportedOperationException) {
                            null
                        }
                    } else null
                    immediate ?: fallbackMainDispatcher
                }
            }
            CoroutineScope(context + dispatcher)
        }
    }

    @Composable
    fun rememberImageLoader(value: Any?): l3.g_2 {
        // An l3.g_2 passes through unchanged, and anything else is built with l3.d_2 from the
        // current context and remembered per context and value.
        return when (value) {
            is l3.g_2 -> {
                value
            }
            else -> {
                val context = LocalContext.current
                remember(context, value) {
                    l3.d_2(context)
                        .apply { c = value }
                        .a()
                }
            }
        }
    }
}
