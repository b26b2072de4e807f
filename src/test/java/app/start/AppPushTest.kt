/*
 * Exercises push registration end to end under Robolectric. The RuStore push client, started with
 * the app, hands its token to IxvelorPushService. After sign-in the token is uploaded to the stub
 * server for user id 2, then removed and added again as the settings' push switch is toggled.
 * Finally a test notification is posted through the system NotificationManager. The class sets the
 * ixvelor.pushProjectId system property for its whole run and clears it afterwards. serverTokens
 * reads the server's tokens for user id 2. pushSwitch taps the first toggle on the page and polls
 * until it shows the wanted state.
 */
package app.start

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.ixvelor.plants.MainActivity
import com.ixvelor.plants.core.push.IxvelorPushService
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rustore.sdk.pushclient.RuStorePushClient
import ru.rustore.sdk.pushclient.messaging.model.TestNotificationPayload
import testhost.StubServerRule
import testhost.passSplash
import testhost.untilMain

/**
 * The push client started with the app (`ixvelor.pushProjectId`): its token reaches the app's push
 * service, the server once signed in, follows the settings' push switch; its test notification is posted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppPushTest {
    /**
     * BeforeClass runs before any test's application starts, so the push client sees the project
     * id; AfterClass removes it so later classes in the same JVM start without one.
     */
    companion object {
        @JvmStatic @BeforeClass fun pushProject() { System.setProperty("ixvelor.pushProjectId", "plants-test") }
        @JvmStatic @AfterClass fun noPushProject() { System.clearProperty("ixvelor.pushProjectId") }
    }

    /**
     * Nothing is seeded here; the customer signs in during the test.
     */
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Copies under the store's lock into a set, so comparisons ignore order and duplicates; a
     * missing entry for id 2 gives an empty set.
     */
    private fun serverTokens() = synchronized(host.server.store) { host.server.store.pushTokens[2].orEmpty().toSet() }

    /** Taps the push switch, the page's first, and waits until it shows [to]. */
    private fun pushSwitch(to: ToggleableState) {
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        // Polls the semantic toggle state for up to 10 seconds, because the click alone does not
        // guarantee the switch has recomposed.
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable()).onFirst().fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == to }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun tokenReachesTheServerAfterSignInFollowsTheSwitchAndATestNotificationIsPosted() {
        compose.passSplash("Главная")
        // The client must already be initialised by the app's start, which depends on the property
        // set in pushProject.
        assertTrue(RuStorePushClient.isInitialized)
        // The client starts the app's push service with its token; the host creates it, as the system would.
        untilMain { shadowOf(app).peekNextStartedService() != null }
        // Builds the service from the next started intent and runs create then startCommand, with
        // no flags and start id 1, which delivers the token to the app.
        Robolectric.buildService(IxvelorPushService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The token is fetched from the client here so it can be compared with what the server
        // stores.
        val token = runBlocking { RuStorePushClient.getToken().await() }

        compose.onNodeWithText("Профиль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Войти"), 10_000)
        compose.onNodeWithText("Войти").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Забыли пароль?"), 10_000)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("maria@example.com")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("plants2024")
        compose.onNodeWithText("Войти").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Создайте PIN-код"), 10_000)
        // The token must reach the server right after the password sign-in, while the PIN setup
        // screen is still showing.
        untilMain { compose.waitForIdle(); token in serverTokens() }

        "2580".forEach { compose.onNodeWithText(it.toString()).performClick() }
        compose.waitUntilAtLeastOneExists(hasText("Повторите PIN-код"), 10_000)
        "2580".forEach { compose.onNodeWithText(it.toString()).performClick() }
        compose.waitUntilAtLeastOneExists(hasText("Вход по биометрии"), 10_000)
        compose.onNodeWithText("Не сейчас").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
        compose.onNodeWithText("Профиль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Настройки"), 10_000)
        compose.onNodeWithText("Настройки").performClick()
        // The notifications row shows its current state, off, and tapping it opens the
        // notification settings page.
        compose.waitUntilAtLeastOneExists(hasText("Выключены"), 10_000)
        compose.onNodeWithText("Выключены").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Типы уведомлений"), 10_000)
        pushSwitch(ToggleableState.On)
        pushSwitch(ToggleableState.Off)
        // Switching on and then off must leave the server with no token at all for this user.
        untilMain { compose.waitForIdle(); serverTokens().isEmpty() }
        pushSwitch(ToggleableState.On)
        // Switching on again must register exactly the one token.
        untilMain { compose.waitForIdle(); serverTokens() == setOf(token) }
        // The device's settings outlive the test in this process: switched back for the tests that read the defaults.
        pushSwitch(ToggleableState.Off)

        // Awaits the client's test notification; its title must then be the only title among the
        // notifications the shadow NotificationManager recorded.
        runBlocking { RuStorePushClient.sendTestNotification(TestNotificationPayload("Проверка", "Тестовое уведомление")).await() }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Проверка"), posted.map { it.extras.getString(Notification.EXTRA_TITLE) })
    }
}
