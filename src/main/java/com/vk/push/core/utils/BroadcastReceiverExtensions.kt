package com.vk.push.core.utils

import android.content.BroadcastReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * 9_000 ms sits 1_000 ms under BROADCAST_FALLBACK_WORKER_DELAY_MILLIS.
 */
internal const val GO_ASYNC_TIMEOUT_MILLIS = 9_000L
internal const val BROADCAST_FALLBACK_WORKER_DELAY_MILLIS = 10_000L

/**
 * Runs [block] in [scope] after [BroadcastReceiver.goAsync], limited by [timeoutMillis];
 * the pending result is finished whether the block completes, fails or times out.
 */
internal inline fun BroadcastReceiver.goAsyncWithTimeout(
    scope: CoroutineScope,
    timeoutMillis: Long = GO_ASYNC_TIMEOUT_MILLIS,
    crossinline block: suspend () -> Unit
) {
    val pendingResult = goAsync()
    scope.launch {
        try {
            withTimeout(timeoutMillis) {
                block()
            }
        } finally {
            // Also runs on timeout or failure, so the pending result is always finished.
            pendingResult.finish()
        }
    }
}
