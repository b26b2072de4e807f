/*
 * Checks that UnlockViewModel checks the PIN once four digits are in, with no submit call. A wrong
 * PIN sets an error and clears the input, and the next digit clears the error. Backspace removes
 * the last digit, and the right PIN unlocks. Backend().use closes the backend when the test
 * returns.
 */
package app.auth3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.BiometricAuthenticator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnlockTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun wrongPinErrsAndClearsBackspaceEditsRightPinUnlocks() = Backend().use { backend ->
        backend.tokens.savePin("2580")
        val vm = UnlockViewModel(backend.tokens, BiometricAuthenticator(app, backend.tokens), backend.auth)
        "1111".forEach { vm.onDigit(it) }
        // The check runs on the fourth digit, with no separate submit.
        assertEquals("Неверный PIN-код", vm.state.value.error)
        assertEquals("", vm.state.value.input)
        assertFalse(vm.state.value.unlocked)

        "25".forEach { vm.onDigit(it) }
        // Typing again clears the earlier error.
        assertNull(vm.state.value.error)
        vm.onBackspace()
        assertEquals("2", vm.state.value.input)
        "580".forEach { vm.onDigit(it) }
        assertTrue(vm.state.value.unlocked)
        vm.onDigit('9')
        // Once unlocked, a further digit is not added to the input.
        assertEquals("2580", vm.state.value.input)
    }
}
