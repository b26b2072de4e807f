package com.ixvelor.plants.core.push

import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthRepository
import app.di.AppComponent
import com.ixvelor.plants.IxvelorApp
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testhost.StubServerRule

@RunWith(RobolectricTestRunner::class)
class IxvelorPushServiceTest {
    @get:Rule val host = StubServerRule()

    /**
     * Synchronizes on the store object and copies the user's token set, so later server writes
     * can't change the result. Null means the user has no entry at all.
     */
    private fun tokensOf(userId: Int): Set<String>? = synchronized(host.server.store) { host.server.store.pushTokens[userId]?.toSet() }

    /**
     * Polls every 20 ms for up to 10 s and then returns either way. A timeout therefore shows up
     * as the next assertion failing, not as an error of its own.
     */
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
        // The token is not assumed to be on the server when onNewToken returns, hence the poll.
        waitFor { tokensOf(user.id) != null }
        assertEquals(setOf("device-token-1"), tokensOf(user.id))

        runBlocking { auth.logout() }
        // There is no wait here: the token must already be gone when logout returns.
        assertNull(tokensOf(user.id))
    }
}
