/*
 * Drives PinSetupViewModel digit by digit through its steps: enter a PIN, confirm it, then a
 * biometric step only when the device reports biometrics. A confirmation that differs sends the
 * flow back to entry with an error and saves nothing. setup installs the test keystore and sets
 * the biometric shadow before it builds the store and the view model.
 */
package app.auth3

import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.test.core.app.ApplicationProvider
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import testhost.TestKeyStore
import testhost.untilMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinSetupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun setup(biometrics: Boolean): PinSetupViewModel {
        TestKeyStore.install()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(biometrics)
        val store = SecureTokenStore(app)
        return PinSetupViewModel(store, BiometricAuthenticator(app, store))
    }

    /**
     * Types every digit, then waits until the expected step is reached or setup has finished,
     * since a flow that ends never moves to that step.
     */
    private fun PinSetupViewModel.type(pin: String, step: PinSetupStep) {
        pin.forEach { onDigit(it) }
        untilMain { state.value.step == step || state.value.done }
    }

    @Test
    fun mismatchStartsOverThenPinUnlocksAndBiometricsAreOffered() {
        val vm = setup(biometrics = true)
        vm.type("1234", PinSetupStep.CONFIRM)
        vm.type("4321", PinSetupStep.ENTER)
        assertEquals("PIN-коды не совпадают, попробуйте ещё раз", vm.state.value.error)
        // The mismatched PIN must not have been saved.
        assertFalse(vm.tokenManager.verifyPin("1234"))

        vm.type("2580", PinSetupStep.CONFIRM)
        vm.type("2580", PinSetupStep.BIOMETRIC)
        assertTrue(vm.tokenManager.verifyPin("2580"))
        // A different PIN made of the same digits is rejected.
        assertFalse(vm.tokenManager.verifyPin("0852"))
        vm.enableBiometric()
        assertTrue(vm.state.value.done)
        // Turning biometrics on finishes setup and records the choice in the store's preferences.
        assertTrue(vm.tokenManager.prefs.getBoolean("biometric_enabled", false))
    }

    @Test
    fun withoutBiometricsSetupEndsAfterConfirmation() {
        val vm = setup(biometrics = false)
        vm.type("1111", PinSetupStep.CONFIRM)
        vm.type("1111", PinSetupStep.BIOMETRIC)
        assertTrue(vm.state.value.done)
        // With no biometrics, the flow is done while the step is still CONFIRM; the wait in type
        // returned on done.
        assertEquals(PinSetupStep.CONFIRM, vm.state.value.step)
    }
}
