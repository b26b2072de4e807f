/*
 * Builds the two registration steps in Compose: the account form with three consent checkboxes,
 * then the e-mail code confirmation. Each edit copies the view model's current uiState with one
 * field changed and the error cleared, then writes the copy to mutableUiState. The fields display
 * the state passed in. Both steps share the error line and a full-width primary button, which is
 * disabled while loading. The public entry points take the composer explicitly and run their step
 * inside invokeComposable.
 */
package registration

import X.invokeComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth.ui.AuthScreen
import app.auth.ui.AuthUiState
import app.auth.ui.AuthViewModel

/** Первый шаг регистрации: данные аккаунта и согласия, затем «Зарегистрироваться». */
fun RegistrationFirstStep(state: AuthUiState, viewModel: AuthViewModel, composer: Composer, changed: Int) =
    composer.invokeComposable { FirstStep(state, viewModel) }

/** Второй шаг: код из письма, его повторная отправка и «Подтвердить». */
fun RegistrationSecondStep(state: AuthUiState, viewModel: AuthViewModel, composer: Composer, changed: Int) =
    composer.invokeComposable { SecondStep(state, viewModel) }

@Composable
private fun FirstStep(state: AuthUiState, viewModel: AuthViewModel) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each change copies viewModel.uiState.value, not the state captured for this composition,
        // so edits made since then are kept. Clearing error on every edit hides the previous
        // message as soon as the user types.
        val update = { next: AuthUiState -> viewModel.mutableUiState.value = next.copy(error = null) }
        OutlinedTextField(state.email, { update(viewModel.uiState.value.copy(email = it)) },
            Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true)
        OutlinedTextField(state.username, { update(viewModel.uiState.value.copy(username = it)) },
            Modifier.fillMaxWidth(), label = { Text("Имя пользователя") }, singleLine = true)
        // PasswordVisualTransformation only masks what is drawn. The state still holds the
        // password as typed.
        OutlinedTextField(state.password, { update(viewModel.uiState.value.copy(password = it)) },
            Modifier.fillMaxWidth(), label = { Text("Пароль") }, singleLine = true,
            visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(state.confirmPassword, { update(viewModel.uiState.value.copy(confirmPassword = it)) },
            Modifier.fillMaxWidth(), label = { Text("Повторите пароль") }, singleLine = true,
            visualTransformation = PasswordVisualTransformation())
        // The first two consents pass "Читать" with an action that shows the matching document.
        // The marketing consent passes null and an empty action, and its text marks it optional.
        AuthScreen("Я принимаю пользовательское соглашение", "Читать", { viewModel.showUserAgreement() },
            { update(viewModel.uiState.value.copy(termsAccepted = it)) }, state.termsAccepted)
        AuthScreen("Даю согласие на обработку моих персональных данных на условиях политики конфиденциальности",
            "Читать", { viewModel.showPrivacyPolicy() },
            { update(viewModel.uiState.value.copy(personalDataAccepted = it)) }, state.personalDataAccepted)
        AuthScreen("Даю согласие на получение рекламных и персональных рассылок посредством электронной почты (необязательно)",
            null, {}, { update(viewModel.uiState.value.copy(emailMarketingAccepted = it)) }, state.emailMarketingAccepted)
        // Placed between the checkboxes and the button, so a failed register() shows its message
        // above the button.
        StepError(state)
        // While state.isLoading is true, the button is disabled, so further taps do not call
        // register.
        StepButton("Зарегистрироваться", state) { viewModel.register() }
    }
}

@Composable
private fun SecondStep(state: AuthUiState, viewModel: AuthViewModel) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // successMessage, when set, replaces the default notice about the sent code.
        Text(state.successMessage ?: "Код подтверждения отправлен на вашу почту")
        // This writes the copy directly instead of going through a helper, clearing error the same
        // way. KeyboardType.Number only asks for a numeric keyboard; it does not filter what ends
        // up in code.
        OutlinedTextField(state.code, { viewModel.mutableUiState.value = viewModel.uiState.value.copy(code = it, error = null) },
            Modifier.fillMaxWidth(), label = { Text("Код из письма") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        StepError(state)
        StepButton("Подтвердить", state) { viewModel.confirmCode() }
        // Resend has no enabled condition, so it stays tappable while the primary button is
        // disabled by isLoading.
        TextButton(onClick = { viewModel.resendCode() }) { Text("Отправить код ещё раз") }
    }
}

@Composable
private fun StepError(state: AuthUiState) {
    // A null error returns before anything is drawn.
    val error = state.error ?: return
    Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
}

@Composable
private fun StepButton(label: String, state: AuthUiState, onClick: () -> Unit) {
    // This spacer is a child of the caller's Column, so together with the two 8.dp gaps of
    // spacedBy it puts 24.dp between the button and the element above.
    Spacer(Modifier.height(8.dp))
    // Height 52.dp and fillMaxWidth give both steps the same button size, whatever the label
    // length.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = !state.isLoading,
        shape = RoundedCornerShape(12.dp),
    ) {
        Text(label, fontWeight = FontWeight.SemiBold)
    }
}
