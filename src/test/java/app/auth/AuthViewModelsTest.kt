/*
 * Drives AuthViewModel and RecoveryViewModel against a test Backend, whose auth service, token
 * store and server the view models share. Each test calls a view-model action and waits with
 * untilMain until the state it expects appears. It then checks that state and, where it matters,
 * the backend's stored tokens or the code the server recorded for an email. Registration and
 * password reset read that recorded code to finish their second step, so the request step must
 * complete first.
 */
package app.auth

import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.test.core.app.ApplicationProvider
import app.auth.ui.AuthStep
import app.auth.ui.AuthViewModel
import app.auth.ui.ForgotPasswordStep
import app.auth.ui.RecoveryViewModel
import app.ui.actions2.ActionInvoker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.Config
import testhost.Backend
import testhost.untilMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthViewModelsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One Backend per test instance; stop closes it after each test.
     */
    private val backend = Backend()

    @After
    fun stop() = backend.close()

    /**
     * Built fresh on each call, with the biometric helper and the view model sharing the backend's
     * token store.
     */
    private fun authViewModel() =
        AuthViewModel(backend.auth, BiometricAuthenticator(app, backend.tokens), backend.tokens, app)

    @Test
    fun loginWithPasswordAsksForPinSetup() {
        val vm = authViewModel()
        vm.setEmail("maria@example.com")
        vm.setPassword("wrong-password")
        vm.login()
        // Waits for loading to end as well as for an error, so the error is read only after the
        // request has finished.
        untilMain { !vm.uiState.value.isLoading && vm.uiState.value.error != null }
        assertEquals("Неверный email или пароль", vm.uiState.value.error)
        assertNull(vm.uiState.value.user)

        // The same view model is reused, which also shows that a failed attempt leaves it able to
        // sign in.
        vm.setPassword("plants2024")
        vm.login()
        untilMain { vm.uiState.value.user != null }
        assertEquals("maria@example.com", vm.uiState.value.user!!.email)
        assertTrue(vm.uiState.value.requiresPinSetup)
        assertTrue(backend.tokens.hasAccessToken())
    }

    @Test
    fun registrationConfirmedWithTheMailedCode() {
        val vm = authViewModel()
        // The form fields, including both consents, are set in one copy of the state instead of
        // through setters.
        vm.mutableUiState.value = vm.uiState.value.copy(
            email = "new@example.com", username = "newbie", password = "secret123", confirmPassword = "secret123",
            termsAccepted = true, personalDataAccepted = true,
        )
        vm.register()
        untilMain { vm.uiState.value.authStep == AuthStep.ENTER_CODE }
        // The code exists only once the ENTER_CODE step is reached, when the server has recorded a
        // code for this address.
        val code = backend.server.lastCode("new@example.com")
        assertNotNull(code)

        // Picks a code sure to differ from the mailed one: 000000, or 111111 if the mailed code
        // happens to be 000000.
        vm.mutableUiState.value = vm.uiState.value.copy(code = "000000".takeIf { it != code } ?: "111111")
        vm.confirmCode()
        untilMain { !vm.uiState.value.isLoading && vm.uiState.value.error != null }
        assertEquals("Неверный или просроченный код", vm.uiState.value.error)

        vm.mutableUiState.value = vm.uiState.value.copy(code = code!!)
        vm.confirmCode()
        untilMain { vm.uiState.value.user != null }
        assertEquals("newbie", vm.uiState.value.user!!.username)
    }

    @Test
    fun agreementsAreReadFromTheAssets() {
        val vm = authViewModel()
        vm.showPrivacyPolicy()
        assertTrue(vm.uiState.value.showDialog)
        assertTrue(vm.uiState.value.dialogText.startsWith("Политика конфиденциальности"))
        vm.showUserAgreement()
        assertTrue(vm.uiState.value.dialogText.startsWith("Пользовательское соглашение"))
    }

    @Test
    fun biometricsOfferedOnlyWhenTheDeviceHasThem() {
        val shadow = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        shadow.setCanAuthenticate(false)
        // A new view model is built after each toggle, and the flag is read right after
        // construction with no wait.
        assertFalse(authViewModel().uiState.value.biometricAvailable)
        shadow.setCanAuthenticate(true)
        assertTrue(authViewModel().uiState.value.biometricAvailable)
    }

    @Test
    fun passwordResetByCode() {
        val vm = RecoveryViewModel(backend.auth)
        vm.setEmail("maria@example.com")
        vm.requestCode()
        untilMain { vm.stateFlow.value.step == ForgotPasswordStep.CODE }
        vm.setCode(backend.server.lastCode("maria@example.com")!!)
        vm.setNewPassword("newplants2025")
        vm.setConfirmPassword("newplants2025")
        // Submits the reset through ActionInvoker, naming RecoveryViewModel's submit.
        ActionInvoker(0, vm, RecoveryViewModel::class.java, "submit", "submit()V", 0, 13).invoke()
        untilMain { vm.stateFlow.value.step == ForgotPasswordStep.DONE }
        // Signing in with the new password checks that the reset reached the server.
        backend.signIn("maria@example.com", "newplants2025")
    }
}
