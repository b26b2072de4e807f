/*
 * Exercises the RuStore push client under Robolectric. It covers token issue, storage, delivery to
 * a messaging service and deletion, and a token request that survives a reinitialize. It also
 * covers analytics context rules and the events written to the project's events.jsonl, topic
 * subscriptions, test notifications, availability tied to an installed RuStore package, and the
 * exp size bound. Each test calls init with its own project id and reinitialize = true. Files read
 * under rustore_push_<project> therefore belong to that test. Waits use the SDK's init job, the
 * main looper or polling, depending on where each result lands.
 */
package ru.rustore.sdk.pushclient

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.pushclient.analytics.ExpBounder
import ru.rustore.sdk.pushclient.companion.VkpnsClientSdk
import ru.rustore.sdk.pushclient.companion.sendPushShown
import ru.rustore.sdk.pushclient.companion.setAnalyticsExternalId
import ru.rustore.sdk.pushclient.companion.updateAnalyticsContext
import ru.rustore.sdk.pushclient.messaging.model.TestNotificationPayload
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Records every token delivered to it, so the test can check that exactly one arrived.
 */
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
        // Runs queued main-looper work after the init job; onNewToken is expected to have been
        // called once this returns.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(token), service.tokens)
        // A second getToken gives the stored token, not a new one.
        assertEquals(token, RuStorePushClient.getToken().await())
        RuStorePushClient.deleteToken().await()
        // After deleteToken, a different token is issued.
        assertTrue(token != RuStorePushClient.getToken().await())
    }

    @Test
    fun aTokenAskedForBeforeAReinitializeStillArrives() = runBlocking {
        val asked = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The callback signals that the token request has reached it and then blocks until
        // release. This holds that request mid-way while the client is initialized again for
        // another project.
        RuStorePushClient.init(app, "project-7", reinitialize = true, clientIdCallback = { asked.countDown(); release.await(); null })
        val pending = RuStorePushClient.getToken()
        asked.await()
        RuStorePushClient.init(app, "project-8", reinitialize = true)
        release.countDown()
        // The 10 s timeout turns a lost request into a failure instead of a hang.
        assertTrue(withTimeout(10_000) { pending.await() }.isNotEmpty())
    }

    @Test
    fun externalIdRulesAndShownEventCarriesTheContext() = runBlocking {
        RuStorePushClient.init(app, "project-2", reinitialize = true)
        // A false result means the value was refused: an empty id, a 65-char id, and an exp value
        // of 320 chars.
        assertFalse(VkcmAnalyticsContext.setExternalId(""))
        assertFalse(VkcmAnalyticsContext.setExternalId("x".repeat(65)))
        assertFalse(VkcmAnalyticsContext.setExp(mapOf("k" to "v".repeat(320))))
        VkpnsClientSdk.updateAnalyticsContext { setAnalyticsExternalId("user-7") }
        VkpnsClientSdk.sendPushShown("m1")
        // Read at once, with no wait: the shown event must be on disk when sendPushShown returns.
        val line = File(app.filesDir, "rustore_push_project-2/events.jsonl").readLines().last()
        assertEquals("user-7", JSONObject(line).getString("external_id"))
        assertEquals("push_shown", JSONObject(line).getString("event"))
    }

    @Test
    fun topicsAreSubscribedAndUnsubscribed() = runBlocking {
        RuStorePushClient.init(app, "project-3", reinitialize = true)
        RuStorePushClient.subscribeToTopic("roses").await()
        RuStorePushClient.subscribeToTopic("tulips").await()
        RuStorePushClient.unsubscribeFromTopic("roses").await()
        assertEquals(setOf("tulips"), VkpnsClientSdk.getInstance().subscribedTopics())
    }

    @Test
    fun testNotificationIsPosted() = runBlocking {
        RuStorePushClient.init(app, "project-4", reinitialize = true)
        RuStorePushClient.sendTestNotification(TestNotificationPayload("Проверка", "Пробное уведомление")).await()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.map { shadowOf(it).contentTitle.toString() }
        assertTrue("Проверка" in posted)
    }

    @Test
    fun availabilityFollowsTheRuStoreHost() = runBlocking {
        RuStorePushClient.init(app, "project-5", reinitialize = true)
        val missing = RuStorePushClient.checkPushAvailability().await()
        assertNotNull((missing as FeatureAvailabilityResult.Unavailable).cause)
        // Installing a package named ru.vk.store in the shadow package manager turns the result to
        // Available.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "ru.vk.store"
            applicationInfo = ApplicationInfo().apply { packageName = "ru.vk.store" }
        })
        assertEquals(FeatureAvailabilityResult.Available, RuStorePushClient.checkPushAvailability().await())
    }

    @Test
    fun clickedEventCarriesTheExpSetThroughThePublicContext() = runBlocking {
        RuStorePushClient.init(app, "project-6", reinitialize = true)
        VkpnsClientSdk.initJob()
        assertTrue(VkcmAnalyticsContext.setExp(mapOf("sort" to "b")))
        // The stored context first: a read racing the update could cache the context without exp.
        val stored = File(app.filesDir, "rustore_push_project-6/analytics_context.json")
        waitFor { stored.exists() && "sort" in stored.readText() }
        val params = VkpnsClientSdk.getInstance().analyticsContextDataSource.value
        waitFor { runBlocking { params.getParams(emptyMap()).containsKey("exp") } }
        VkcmAnalyticsContext.sendPushClicked("m2", "open")
        val events = File(app.filesDir, "rustore_push_project-6/events.jsonl")
        waitFor { events.exists() && events.readLines().isNotEmpty() }
        val line = JSONObject(events.readLines().last())
        assertEquals("push_clicked", line.getString("event"))
        assertEquals("open", line.getString("action"))
        // exp is written as a JSON string inside the event, not as a nested object.
        assertEquals("""{"sort":"b"}""", line.getString("exp"))
    }

    @Test
    fun expIsCutFromTheEndToFit512() {
        // The map is ordered and the 600-char value alone exceeds 512. The entry from the end is
        // dropped, so only {"a":"1"} remains.
        val exp = linkedMapOf("a" to "1", "b" to "x".repeat(600))
        assertEquals(mapOf("exp" to """{"a":"1"}"""), ExpBounder.boundExp(exp))
    }
}

/**
 * Waits for the instance's init job; with a null job it returns at once.
 */
private suspend fun VkpnsClientSdk.Companion.initJob() { getInstance().initJob?.join() }

/**
 * Polls every 20 ms for up to 10 s and returns silently on timeout, leaving the next assertion to
 * fail.
 */
private fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
}
