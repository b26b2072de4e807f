/*
 * Two button bodies for the password-change form that swap their bold label for a 20 dp spinner,
 * tinted onPrimary, while uiState.isLoading is true.
 */
package app.settings2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ConfirmButtonContent(
    uiState: PasswordChangeUiState
) {
    // isLoading is the only field read; the AuthViewModel actions keep it true until their
    // repository call returns.
    if (uiState.isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary
        )
    } else {
        Text("Подтвердить", fontWeight = FontWeight.Bold)
    }
}

@Composable
fun SendCodeButtonContent(
    uiState: PasswordChangeUiState
) {
    if (uiState.isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary
        )
    } else {
        Text("Отправить код", fontWeight = FontWeight.Bold)
    }
}
