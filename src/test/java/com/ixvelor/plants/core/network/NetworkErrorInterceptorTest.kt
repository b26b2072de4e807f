/*
 * Checks that NetworkErrorInterceptor emits no event when a call fails only because its own caller
 * cancelled it.
 */
package com.ixvelor.plants.core.network

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The no-network banner's source: AppStartTest shows an unreachable server signalling it. */
class NetworkErrorInterceptorTest {
    @Test
    fun aRequestItsCallerCancelledSignalsNoOutage() = runBlocking {
        val notifier = NetworkStatusNotifier()
        val signals = mutableListOf<Any?>()
        // Unconfined starts the collector at once in this thread, so any event would be recorded
        // before the assertion.
        val collecting = launch(Dispatchers.Unconfined) { notifier.events.collect { signals.add(it) } }
        val client = OkHttpClient.Builder().addInterceptor(NetworkErrorInterceptor(notifier)).build()
        val call = client.newCall(Request.Builder().url("http://localhost/api/").build())
        call.cancel()
        assertThrows(IOException::class.java) { call.execute() }
        assertEquals(0, signals.size)
        // runBlocking waits for its children, so this endless collection must be cancelled for the
        // test to finish.
        collecting.cancel()
    }
}
