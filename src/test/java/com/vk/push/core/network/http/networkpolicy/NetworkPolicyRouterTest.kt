/*
 * Tests NetworkPolicyRouter's host fallback. A request first goes to the base host. A fallback
 * error moves it to a second host with the same path, query and body, and a failure there gives no
 * third attempt. Every call builds a fresh router on the same Application. The last assertion
 * therefore checks that the switch to the fallback host is kept outside any single router
 * instance.
 */
package com.vk.push.core.network.http.networkpolicy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.vk.push.common.DefaultLogger
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.network.http.HttpRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkPolicyRouterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun router() = NetworkPolicyRouter(app, DefaultLogger("test"))

    @Test
    fun failedBaseHostSwitchesToTheFallbackAndTheNextRequestStartsThere() = runBlocking {
        val request = HttpRequest.Post("https://vkpns.rustore.ru/v1/token?x=1", "{}")
        val first = router().getFirstRequestAttempt(request)!!
        assertEquals("https://vkpns.rustore.ru/v1/token?x=1", first.request.url)

        val error = UnknownHostException("vkpns.rustore.ru")
        assertTrue(router().isFallbackError(error))
        val second = router().onRetryableFailure(first, error)!!
        assertEquals("https://vkpns-dg.rustore.ru/v1/token?x=1", second.request.url)
        assertEquals("{}", (second.request as HttpRequest.Post).body)
        // A failure on the fallback host gives null, meaning no further attempt.
        assertNull(router().onRetryableFailure(second, error))

        assertEquals("https://vkpns-dg.rustore.ru/v1/token?x=1", router().getFirstRequestAttempt(request)!!.request.url)
    }

    @Test
    fun onlyServerErrorsAndUnknownHostsFallBack() {
        assertTrue(router().isFallbackError(VkpnsRequestException(503)))
        assertFalse(router().isFallbackError(VkpnsRequestException(404)))
        // routeFor gives null for hosts outside the policy and for plain http, even on the push
        // host.
        assertNull(router().routeFor("https://example.org/v1/token"))
        assertNull(router().routeFor("http://vkpns.rustore.ru/v1/token"))
    }
}
