/*
 * Covers each settings page of a signed-in customer: notifications, biometrics, theme, FAQ, the
 * profile phone and a profile read failure. It also covers the PIN change, the password change by
 * mailed code and account deletion. The host rule signs the customer in, saves the PIN 2580 and
 * reports biometrics available, so every test starts at the PIN unlock. open unlocks, goes from
 * profile to settings, runs an optional hook, taps a row and waits for a label of the page it
 * opens. toggle flips a switch by its index among the toggleable nodes and waits for the new
 * state. Tests that change settings kept on the device switch them back.
 */
package app.start

import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.auth.SecureTokenStore
import app.settings.AppSettings
import app.settings.ThemeMode
import com.ixvelor.plants.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import testhost.StubServerRule
import testhost.unlockWithPin
import testhost.passSplash
import testhost.signedIn

/** The settings pages of a signed-in customer with a PIN and a fingerprint enrolled, reached from the unlock screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppSettingsPagesTest {
    /**
     * The setup lambda is passed while host is still being built, so it reaches its own rule
     * through this field, which the also assigns right after construction; the lambda must not run
     * before that assignment.
     */
    private lateinit var rule: StubServerRule
    /**
     * Each access builds a new SecureTokenStore over the application context; it is used both to
     * seed the PIN and to read the store in assertions.
     */
    private val store get() = SecureTokenStore(ApplicationProvider.getApplicationContext<Application>())

    @get:Rule(order = 0) val host = StubServerRule {
        rule.signedIn()
        store.savePin("2580")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Reports biometrics available through the Robolectric shadow, as the biometric page's
        // switch test expects.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }.also { rule = it }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Taps one keypad key per character; each digit must match exactly one node.
     */
    private fun type(pin: String) = pin.forEach { compose.onNodeWithText(it.toString()).performClick() }

    @OptIn(ExperimentalTestApi::class)
    private fun open(row: String, next: String, beforeTap: () -> Unit = {}) {
        compose.unlockWithPin()
        compose.onNodeWithText("Профиль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Настройки"), 10_000)
        compose.onNodeWithText("Настройки").performClick()
        compose.waitUntilAtLeastOneExists(hasText(row), 10_000)
        beforeTap()
        compose.onNodeWithText(row).performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText(next), 10_000)
    }

    /** Taps switch [index] and waits until the saved setting shows [to]. */
    private fun toggle(index: Int, to: ToggleableState) {
        // Indexes count every toggleable node in tree order, so adding or removing a switch above
        // one shifts the indexes these tests use.
        compose.onAllNodes(isToggleable())[index].performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodes(isToggleable())[index].fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == to
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun notificationSwitchIsSavedOnTheDeviceAndTheProfile() {
        open("Выключены", "Типы уведомлений")
        // The e-mail newsletter row shows once the profile has been read.
        compose.waitUntilAtLeastOneExists(hasText("Рекламные и персональные рассылки по email"), 10_000)
        // Switch 1 on this page controls order-status pushes.
        toggle(1, ToggleableState.Off)
        // Polls the stored profile of user id 2 until its order-status flag is false, which shows
        // that the switch reaches the server and not only the device.
        compose.waitUntil(10_000) { host.server.store.users.values.first { it.dto.id == 2 }.dto.profile?.orderStatusPush == false }
        // The device's settings outlive the test in this process: switched back for the tests that read the defaults.
        toggle(1, ToggleableState.On)
        // The newsletter switch (the last) shows the profile's e-mail flag and writes it back.
        toggle(6, ToggleableState.Off)
        // Polls until the server's profile for user id 2 has emailPush false.
        compose.waitUntil(10_000) { host.server.store.users.values.first { it.dto.id == 2 }.dto.profile?.emailPush == false }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun biometricSwitchIsSavedInTheSecureStore() {
        open("PIN-код и биометрия", "Биометрическая авторизация")
        // Switch 0 on this page is the biometric one, and turning it on must write
        // biometric_enabled to the store's preferences. The preference is read with a default of
        // false, so a missing key fails.
        toggle(0, ToggleableState.On)
        assertTrue(store.prefs.getBoolean("biometric_enabled", false))
    }

    /**
     * True only when the node has a Selected property that is true; a node without it counts as
     * not selected instead of throwing.
     */
    private fun selected(option: String) =
        compose.onNodeWithText(option).fetchSemanticsNode().config.getOrElseNullable(SemanticsProperties.Selected) { null } == true

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun appearanceSavesTheChosenThemeAtOnce() {
        open("Оформление", "Размер текста")
        compose.onNodeWithText("Тёмная").performClick()
        // Selection must move to the dark option and off the system one as soon as it is tapped.
        compose.waitUntil(10_000) { selected("Тёмная") }
        assertFalse(selected("Системная"))
        // first() takes the theme a fresh AppSettings currently yields, which must already be DARK
        // without leaving the page.
        assertEquals(ThemeMode.DARK, runBlocking { AppSettings(ApplicationProvider.getApplicationContext<Application>()).themeMode.first() })
        // The device's settings outlive the test in this process: back to the default.
        compose.onNodeWithText("Системная").performClick()
        compose.waitUntil(10_000) { selected("Системная") }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun faqShowsItsSectionsWithTheirAnswers() {
        open("Частые вопросы", "Как оформить заказ?")
        compose.onNodeWithText("Доставка").assertExists()
        // The answer text lies below the visible area, so it is scrolled to; finding it shows the
        // answers are shown with their sections.
        compose.onNodeWithText("Настройки → Безопасность → Сменить PIN-код.").performScrollTo().assertExists()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun profilePhoneIsSavedOnTheServer() {
        open("Профиль", "Телефон")
        // Matches the editable field labelled with the phone caption rather than plain text, and
        // replaces its whole content.
        compose.onNode(hasSetTextAction() and hasText("Телефон")).performTextReplacement("+7 900 555-12-34")
        compose.onNodeWithText("Сохранить").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Изменения сохранены"), 10_000)
        // Reads the stored phone under the store's lock; the !! fails the test if the user no
        // longer exists.
        val phone = synchronized(rule.server.store) { rule.server.store.userByEmail("maria@example.com")!!.dto.profile?.phone }
        assertEquals("+7 900 555-12-34", phone)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun profileThatCannotBeReadShowsItsFormWithTheError() {
        // With the server gone the form still opens, its fields empty, and shows the failure.
        open("Профиль", "Телефон") { rule.server.stop() }
        // The failure is matched as a substring of the connection error that the form displays.
        compose.onNodeWithText("Failed to connect", substring = true).assertExists()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun changePinChecksTheOldOneAndAsksTheNewOneTwice() {
        open("PIN-код и биометрия", "Сменить PIN-код")
        compose.onNodeWithText("Подтверждается текущим PIN-кодом").assertExists()
        compose.onNodeWithText("Сменить PIN-код").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Введите текущий PIN-код"), 10_000)
        // A wrong current PIN must be refused before a new one is asked for.
        type("1111")
        compose.waitUntilAtLeastOneExists(hasText("Неверный текущий PIN-код"), 10_000)
        type("2580")
        compose.waitUntilAtLeastOneExists(hasText("Придумайте новый PIN-код"), 10_000)
        type("1357")
        compose.waitUntilAtLeastOneExists(hasText("Повторите новый PIN-код"), 10_000)
        type("1357")
        // Completion is detected by the change-password label appearing; after that the store must
        // accept only the new PIN.
        compose.waitUntilAtLeastOneExists(hasText("Сменить пароль"), 10_000)
        assertTrue(store.verifyPin("1357"))
        assertFalse(store.verifyPin("2580"))
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun passwordChangesWithTheMailedCode() {
        open("Сменить пароль", "Новый пароль")
        // Fields 0 and 1 are the new password and its repeat.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("short")
        fields[1].performTextInput("short")
        compose.onNodeWithText("Получить код").performClick()
        // The five-character entry must be rejected with the eight-character minimum message
        // before any code is requested.
        compose.waitUntilAtLeastOneExists(hasText("Пароль должен быть не короче 8 символов"), 5_000)
        fields[0].performTextReplacement("garden-2025")
        fields[1].performTextReplacement("garden-2025")
        compose.onNodeWithText("Получить код").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Код подтверждения отправлен на вашу почту"), 10_000)
        // Once the code has been sent the page has one editable field, and it is filled with the
        // code the stub server recorded for this e-mail.
        compose.onNode(hasSetTextAction()).performTextInput(host.server.lastCode("maria@example.com")!!)
        compose.onNodeWithText("Сменить пароль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Пароль изменён"), 10_000)
    }

    /**
     * Text plus a click action picks the button, since the same text also appears on a node that
     * is not clickable.
     */
    private fun deleteButton() =
        compose.onNode(hasText("Удалить аккаунт") and hasClickAction()).performScrollTo().performClick()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun deleteAccountNeedsTheRightPassword() {
        open("Удалить аккаунт", "Причина")
        compose.onNodeWithText("Есть другой аккаунт").performClick()
        deleteButton()
        // The first tap, with no password entered, must ask for one.
        compose.waitUntilAtLeastOneExists(hasText("Введите пароль для подтверждения"), 5_000)
        compose.onNode(hasText("Пароль") and hasSetTextAction()).performTextInput("wrong-password")
        deleteButton()
        // Matches any error containing the fragment and checks node lists, so an absent node only
        // keeps the wait polling.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Неверн", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Пароль") and hasSetTextAction()).performTextReplacement("plants2024")
        deleteButton()
        // With the right password the app returns to home, and the server must then have no user
        // with this e-mail.
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
        assertEquals(null, host.server.store.users.values.firstOrNull { it.dto.email == "maria@example.com" })
    }
}
