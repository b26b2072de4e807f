package ru.rustore.sdk.pushclient

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rustore.sdk.pushclient.analytics.ExpBounder
import ru.rustore.sdk.pushclient.companion.VkpnsClientSdk
import ru.rustore.sdk.pushclient.companion.sendPushShown
import ru.rustore.sdk.pushclient.companion.setAnalyticsExternalId
import ru.rustore.sdk.pushclient.companion.updateAnalyticsContext
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService
import java.io.File

class TokenService : RuStoreMessagingService() {
    val tokens = mutableListOf<String>()
    override fun onNewToken(token: String) { tokens += token }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushClientFragmentsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun tokenIsIssuedStoredAndDeliveredToTheService() = runBlocking {
        val service = Robolectric.buildService(TokenService::class.java).create().get()
        RuStorePushClient.init(app, "project-1", reinitialize = true)
        val token = RuStorePushClient.getToken().await()
        VkpnsClientSdk.initJob()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(token), service.tokens)
        assertEquals(token, RuStorePushClient.getToken().await())
        RuStorePushClient.deleteToken().await()
        assertTrue(token != RuStorePushClient.getToken().await())
    }

    @Test
    fun externalIdRulesAndShownEventCarriesTheContext() = runBlocking {
        RuStorePushClient.init(app, "project-2", reinitialize = true)
        assertFalse(VkcmAnalyticsContext.setExternalId(""))
        assertFalse(VkcmAnalyticsContext.setExternalId("x".repeat(65)))
        assertFalse(VkcmAnalyticsContext.setExp(mapOf("k" to "v".repeat(320))))
        VkpnsClientSdk.updateAnalyticsContext { setAnalyticsExternalId("user-7") }
        VkpnsClientSdk.sendPushShown("m1")
        val line = File(app.filesDir, "rustore_push_project-2/events.jsonl").readLines().last()
        assertEquals("user-7", JSONObject(line).getString("external_id"))
        assertEquals("push_shown", JSONObject(line).getString("event"))
    }

    @Test
    fun expIsCutFromTheEndToFit512() {
        val exp = linkedMapOf("a" to "1", "b" to "x".repeat(600))
        assertEquals(mapOf("exp" to """{"a":"1"}"""), ExpBounder.boundExp(exp))
    }
}

private suspend fun VkpnsClientSdk.Companion.initJob() { getInstance().initJob?.join() }
