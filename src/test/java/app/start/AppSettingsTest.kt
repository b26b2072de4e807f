/*
 * Tests the main settings list of a signed-in customer with no PIN saved, reached from the profile
 * tab after the splash. Before MainActivity starts, the host rule signs the customer in and sets
 * the server's release to versionCode 1. openSettings goes from home to the settings list and
 * waits for the problem-report row. One test covers the version line, the sign-out confirmation,
 * problem reports, the privacy document and back navigation. The other drives the address book
 * through validation, adding an address, making it the default and deleting it.
 */
package app.start

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.ixvelor.plants.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.StubServerRule
import testhost.passSplash
import testhost.signedIn

/** The settings of a signed-in customer, reached from the profile tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppSettingsTest {
    /**
     * Assigned by the also below right after the rule is built, so the setup lambda can reach its
     * own rule's server.
     */
    private lateinit var rule: StubServerRule

    @get:Rule(order = 0) val host = StubServerRule {
        rule.signedIn()
        // The server's release is the installed one (versionCode 1), so no update is offered.
        rule.server.store.release = rule.server.store.release!!.copy(versionCode = 1)
    }.also { rule = it }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    private fun openSettings() {
        // No PIN is saved in this class, so the splash leads to home directly.
        compose.passSplash("Главная")
        compose.onNodeWithText("Профиль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Настройки"), 10_000)
        compose.onNodeWithText("Настройки").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Сообщить о проблеме"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun versionReportADocumentAndSignOutWithItsConfirm() {
        openSettings()
        println("[settings] main screen:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        // The update offer's later button must be absent, which confirms the versionCode set in
        // setup.
        compose.onNodeWithText("Позже").assertDoesNotExist()
        // The version line sits lower in the list and is scrolled into view before the check.
        compose.onNodeWithText("Версия 1.0.0").performScrollTo().assertExists()

        compose.onNodeWithText("Выйти из аккаунта").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Выйти из аккаунта?"), 5_000)
        // Cancelling the confirmation must keep the customer signed in; the final sign-out below
        // uses the same dialog.
        compose.onNodeWithText("Отмена").performClick()
        compose.onNodeWithText("Сообщить о проблеме").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Опишите проблему"), 5_000)
        compose.onNode(hasSetTextAction()).performTextInput("Не открывается карточка товара")
        compose.onNodeWithText("Отправить").performClick()
        // The success message must appear once the report has been sent with the typed text.
        compose.waitUntilAtLeastOneExists(hasText("Спасибо! Сообщение отправлено, мы разберёмся."), 10_000)
        compose.onNodeWithText("Понятно").performClick()

        compose.onNodeWithText("Политика конфиденциальности").performScrollTo().performClick()
        // The privacy row and the document's title share the same text, so the test first waits
        // for the settings page to go and only then for the title.
        compose.waitUntilDoesNotExist(hasText("Сообщить о проблеме"), 5_000)
        compose.waitUntilAtLeastOneExists(hasText("Политика конфиденциальности"), 5_000)
        // System back goes through the activity's dispatcher on the UI thread and must return to
        // settings.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntilAtLeastOneExists(hasText("Сообщить о проблеме"), 5_000)

        compose.onNodeWithText("Выйти из аккаунта").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Выйти из аккаунта?"), 5_000)
        compose.onNodeWithText("Выйти").performClick()
        // After the confirmed sign-out the app returns to home, and the profile offers sign-in
        // again.
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
        compose.onNodeWithText("Профиль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Войти"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun addressBookAddsMakesDefaultAndDeletes() {
        openSettings()
        compose.onNodeWithText("Адреса доставки").performClick()
        // The seeded address book shows its default entry before anything is added.
        compose.waitUntilAtLeastOneExists(hasText("Основной"), 10_000)
        compose.onNodeWithContentDescription("Добавить адрес").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Новый адрес"), 5_000)
        compose.onNodeWithText("Сохранить").performClick()
        // Saving an empty form must raise the required-field error.
        compose.waitUntilAtLeastOneExists(hasText("Обязательное поле."), 10_000)
        compose.onNode(hasText("Адрес *") and hasSetTextAction()).performTextInput("Тула, ул. Ленина, д. 5")
        compose.onNodeWithText("Сохранить").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Тула, ул. Ленина, д. 5"), 10_000)
        compose.waitUntilDoesNotExist(hasText("Новый адрес"), 10_000)
        println("[addresses] list:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        // The new address made the default moves to the top of the list.
        compose.onAllNodesWithText("Изменить").onLast().performClick()
        compose.waitUntil(10_000) {
            // runCatching turns a missing or duplicated node during recomposition into false, so
            // the wait keeps polling. The check compares the top edges of the two address texts.
            runCatching {
                val added = compose.onNodeWithText("Тула, ул. Ленина, д. 5").fetchSemanticsNode().boundsInRoot.top
                added < compose.onNodeWithText("Москва, ул. Садовая, д. 5, кв. 12").fetchSemanticsNode().boundsInRoot.top
            }.getOrDefault(false)
        }
        // Once moved to the top, the new address owns the first delete button, and its text must
        // then disappear.
        compose.onAllNodesWithText("Удалить").onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText("Тула, ул. Ленина, д. 5"), 10_000)
    }
}
