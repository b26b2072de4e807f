package com.ixvelor.plants.core.push

import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthRepository
import app.di.AppComponent
import com.ixvelor.plants.IxvelorApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testhost.TestKeyStore

@RunWith(RobolectricTestRunner::class)
class IxvelorPushServiceTest {
    private val server = StubServer.start().also {
        TestKeyStore.install()
        System.setProperty("ixvelor.apiBaseUrl", it.apiUrl)
    }

    @After
    fun close() {
        server.stop()
        System.clearProperty("ixvelor.apiBaseUrl")
    }

    private fun tokensOf(userId: Int): Set<String>? = synchronized(server.store) { server.store.pushTokens[userId]?.toSet() }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun newTokenReachesTheSignedInAccountAndLeavesAtSignOut() {
        val app = ApplicationProvider.getApplicationContext<IxvelorApp>()
        val component = app.generatedComponent() as AppComponent
        val auth = component.authRepository.get() as AuthRepository
        val user = runBlocking { auth.login("maria@example.com", "plants2024").getOrThrow() }

        Robolectric.setupService(IxvelorPushService::class.java).onNewToken("device-token-1")
        waitFor { tokensOf(user.id) != null }
        assertEquals(setOf("device-token-1"), tokensOf(user.id))

        runBlocking { auth.logout() }
        assertNull(tokensOf(user.id))
    }
}
