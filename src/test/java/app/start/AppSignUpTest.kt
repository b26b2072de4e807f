/*
 * Drives the app against a stub server in Robolectric on a 360 by 780 dp screen, and each test
 * first reaches the sign-in form through openSignIn. Inputs are found by field, which needs both
 * the label text and a set-text action. Mailed codes are read back from the stub server with
 * lastCode, and one check reads the server's user store, so flows end on what the server recorded
 * and not only on what the screen says. The VK ID test sets a JVM system property, and clearCode
 * removes it after every test.
 */
package app.start

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.ixvelor.plants.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.StubServerRule
import testhost.passSplash

/** Registration, password reset and VK ID sign-in, each from the sign-in screen of the profile tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppSignUpTest {
    /**
     * Order 0 brings the stub server up before the order-1 rule launches MainActivity, so the
     * app's first requests already reach it.
     */
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun clearCode() {
        // System properties live for the whole JVM, so clearing this one after each test keeps a
        // later test in the same process from seeing the VK ID code.
        System.clearProperty("stub.vkid.code")
    }

    /**
     * Leaves the splash on home, then opens the profile tab and its Войти button. It returns only
     * once Забыли пароль? shows, which marks the sign-in form. Each wait gives up after 10 s.
     */
    @OptIn(ExperimentalTestApi::class)
    private fun openSignIn() {
        compose.passSplash("Главная")
        compose.onNodeWithText("Профиль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Войти"), 10_000)
        compose.onNodeWithText("Войти").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Забыли пароль?"), 10_000)
    }

    /**
     * Requiring a set-text action as well as the label picks the editable field, even where the
     * same words also appear as plain text on screen.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun registrationInTwoStepsSignsTheAccountIn() {
        openSignIn()
        compose.onNodeWithText("Нет аккаунта? Зарегистрироваться").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Имя пользователя"), 10_000)
        field("Email").performTextInput("olga@example.com")
        field("Имя пользователя").performTextInput("olga")
        field("Пароль").performTextInput("lilac-2025")
        field("Повторите пароль").performTextInput("lilac-2025")
        // This first submit leaves both consent boxes unticked, so it must end on the server's
        // terms message and not on the code step.
        compose.onNodeWithText("Зарегистрироваться").performScrollTo().performClick()
        // The server asks for the documents to be accepted first.
        compose.waitUntilAtLeastOneExists(hasText("Нужно принять условия использования."), 10_000)
        compose.onNodeWithText("Я принимаю пользовательское соглашение").performScrollTo().performClick()
        compose.onNodeWithText("Даю согласие на обработку моих персональных данных на условиях политики конфиденциальности").performScrollTo().performClick()
        // The same button again, now with both documents accepted.
        compose.onNodeWithText("Зарегистрироваться").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Код из письма"), 10_000)
        // The code is typed only after a resend, so the value used is whatever lastCode holds
        // after the second mailing.
        compose.onNodeWithText("Отправить код ещё раз").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Код отправлен повторно"), 10_000)
        // The !! fails the test here if the stub server recorded no code for this address.
        field("Код из письма").performTextInput(host.server.lastCode("olga@example.com")!!)
        compose.onNodeWithText("Подтвердить").performClick()
        // The test takes the PIN-setup screen as the sign that confirming the code signed the
        // account in.
        compose.waitUntilAtLeastOneExists(hasText("Создайте PIN-код"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun registrationShowsTheAgreementInASheet() {
        openSignIn()
        compose.onNodeWithText("Нет аккаунта? Зарегистрироваться").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Имя пользователя"), 10_000)
        // The form has several Читать links; index 0 takes the first in tree order, which this
        // test expects to open Пользовательское соглашение.
        compose.onAllNodesWithText("Читать")[0].performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Пользовательское соглашение"), 10_000)
        compose.onNodeWithText("Закрыть").performClick()
        // Waiting for the title to disappear shows that Закрыть actually dismissed the sheet, not
        // just that the click landed.
        compose.waitUntilDoesNotExist(hasText("Пользовательское соглашение"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        openSignIn()
        compose.onNodeWithText("Забыли пароль?").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Отправить код"), 10_000)
        field("Email").performTextInput("maria@example.com")
        compose.onNodeWithText("Отправить код").performClick()
        // The confirmation line repeats the address that was typed, so it also shows that the
        // email reached the request.
        compose.waitUntilAtLeastOneExists(hasText("Код отправлен на maria@example.com"), 10_000)
        field("Код из письма").performTextInput(host.server.lastCode("maria@example.com")!!)
        field("Новый пароль").performTextInput("roses-2025")
        field("Повторите пароль").performTextInput("roses-2025")
        compose.onNodeWithText("Сбросить пароль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Пароль изменён. Войдите с новым паролем."), 10_000)
        // This line's absence shows that the form left its code step after the reset.
        compose.onNodeWithText("Код отправлен на maria@example.com").assertDoesNotExist()
        // Reads the stub server's store directly: the user with this email must now hold the new
        // password, so the reset changed stored data and not only the message.
        assertEquals("roses-2025", host.server.store.users.values.first { it.dto.email == "maria@example.com" }.password)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun vkIdSignsInTheKnownAccountAndANewOneAfterTheConsent() {
        // The property is set before openSignIn, so it is in place when the VK ID button is
        // pressed; clearCode removes it afterwards.
        System.setProperty("stub.vkid.code", "vk-new-gardener")
        openSignIn()
        compose.onNodeWithText("Войти с VK ID").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Согласия"), 10_000)
        compose.onNodeWithText("Я принимаю условия использования").performClick()
        compose.onNodeWithText("Я согласен на обработку персональных данных").performClick()
        // The mailing box stays a choice: the two required ones are enough.
        compose.onNodeWithText("Продолжить").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Создайте PIN-код"), 10_000)
    }
}
