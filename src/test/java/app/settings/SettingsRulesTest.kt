/*
 * Plain JUnit test, with no Robolectric runner, of deleteConfirmationError. An account with a
 * password is confirmed by entering that password, and one without a password by typing the
 * confirmation word.
 */
package app.settings

import app.settings2.DeleteAccountUiState
import app.settings2.deleteConfirmationError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SettingsRulesTest {
    /**
     * Builds deletion states that differ only in the password flag, the password and the
     * confirmation text.
     */
    private fun deletion(hasPassword: Boolean, password: String = "", confirmation: String = "") = DeleteAccountUiState(
        reason = "other", comment = "", password = password, hasPassword = hasPassword, confirmation = confirmation,
        isLoading = false, error = null, deleted = false,
    )

    @Test
    fun deletionIsConfirmedByThePasswordOrTheWord() {
        // A single space counts as no password entered.
        assertEquals("Введите пароль для подтверждения", deleteConfirmationError(deletion(true, password = " ")))
        assertNull(deleteConfirmationError(deletion(true, password = "plants2024")))
        assertEquals("Введите слово УДАЛИТЬ для подтверждения", deleteConfirmationError(deletion(false, confirmation = "удали")))
        // Surrounding spaces and lower case are accepted for the word, while a shortened form is
        // refused.
        assertNull(deleteConfirmationError(deletion(false, confirmation = " удалить ")))
    }
}
