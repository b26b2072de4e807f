/*
 * Draws the registration and password recovery screens in Compose. RegisterScreen collects
 * AuthViewModel state, calls onDone once a user appears, and adds DocumentDialog, which reads the
 * same view model and shows a bottom sheet only while showDialog is set. ForgotPasswordScreen
 * reads RecoveryViewModel's stateFlow and picks one of three step bodies by step. Fields push each
 * edit to the view model, and the step buttons start requestCode, which moves the step to CODE on
 * success, or submit. Every step ends with ForgotPasswordStepButton, which puts the step's error
 * above a full-width button.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.ContentLambda
import app.ui.actions2.ActionInvoker
import app.bridge.ActionRouter

/** Регистрация в два шага: данные и согласия, затем код из письма. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterScreen(
    onBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    // The State object is kept alongside its delegated value because AuthSheetLambda is handed the
    // State itself rather than a snapshot.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    // Keyed on user, so the effect restarts whenever the user changes; onDone runs only for a
    // non-null user, and at once if one is already there on first composition.
    LaunchedEffect(state.user) {
        if (state.user != null) onDone()
    }
    Scaffold(
        topBar = {
            ContentLambda(onBack, 12).invoke(currentComposer, 0)
        },
    ) { padding ->
        AuthSheetLambda(viewModel, uiState, 1).invoke(padding, currentComposer, 0)
    }
    // Placed outside the Scaffold; it draws nothing unless showDialog is set.
    DocumentDialog(viewModel)
}

/** Текст документа (соглашение, политика), открытый из формы, в нижнем листе. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DocumentDialog(viewModel: AuthViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    // Returning early leaves no sheet in the composition while showDialog is false.
    if (!uiState.value.showDialog) return
    // Dismissing calls clearError; the sheet goes away only once a later state has showDialog
    // false.
    ModalBottomSheet(onDismissRequest = { viewModel.clearError() }) {
        AuthSheetLambda(viewModel, uiState, 0).invoke(this, currentComposer, 0)
    }
}

/** Восстановление пароля: email, затем код из письма и новый пароль. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForgotPasswordScreen(
    onBack: () -> Unit,
    viewModel: RecoveryViewModel = hiltViewModel(),
) {
    val state by viewModel.stateFlow.collectAsState()
    Scaffold(
        topBar = {
            ContentLambda(onBack, 8).invoke(currentComposer, 0)
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each step value has its own body; moving between steps is up to the view model, not
            // this screen.
            when (state.step) {
                ForgotPasswordStep.EMAIL -> ForgotPasswordEmailStep(state, viewModel)
                ForgotPasswordStep.CODE -> ForgotPasswordCodeStep(state, viewModel)
                // The done step gets only the error and onBack, so its button leads back out of
                // recovery.
                ForgotPasswordStep.DONE -> ForgotPasswordDoneStep(state.error, onBack)
            }
        }
    }
}

/** Шаг 1 восстановления: email и «получить код». */
@Composable
fun ForgotPasswordEmailStep(state: ForgotPasswordUiState, viewModel: RecoveryViewModel) {
    Text("Укажите email аккаунта — мы отправим на него код")
    // The field shows state.email and hands every change to the ActionRouter built for setEmail,
    // cast to the (String) -> Unit that OutlinedTextField expects.
    OutlinedTextField(state.email, ActionRouter(1, viewModel, RecoveryViewModel::class.java, "setEmail", "setEmail(Ljava/lang/String;)V", 0, 24) as (String) -> Unit, Modifier.fillMaxWidth(),
        label = { Text("Email") }, singleLine = true)
    // Disabled while isLoading is set, so a second tap cannot start another requestCode during the
    // request.
    ForgotPasswordStepButton(state.error, !state.isLoading, ForgotPasswordButtonContent(1, state)) {
        ActionInvoker(0, viewModel, RecoveryViewModel::class.java, "requestCode", "requestCode()V", 0, 14).invoke()
    }
}

/** Шаг 2 восстановления: код из письма и новый пароль. */
@Composable
fun ForgotPasswordCodeStep(state: ForgotPasswordUiState, viewModel: RecoveryViewModel) {
    // info is filled by requestCode's success with a line naming the email; while null no text is
    // drawn.
    state.info?.let { Text(it) }
    OutlinedTextField(state.code, ActionRouter(1, viewModel, RecoveryViewModel::class.java, "setCode", "setCode(Ljava/lang/String;)V", 0, 21) as (String) -> Unit, Modifier.fillMaxWidth(),
        label = { Text("Код из письма") }, singleLine = true)
    OutlinedTextField(state.newPassword, ActionRouter(1, viewModel, RecoveryViewModel::class.java, "setNewPassword", "setNewPassword(Ljava/lang/String;)V", 0, 22) as (String) -> Unit, Modifier.fillMaxWidth(),
        label = { Text("Новый пароль") }, singleLine = true, visualTransformation = PasswordVisualTransformation())
    OutlinedTextField(state.confirmPassword, ActionRouter(1, viewModel, RecoveryViewModel::class.java, "setConfirmPassword", "setConfirmPassword(Ljava/lang/String;)V", 0, 23) as (String) -> Unit, Modifier.fillMaxWidth(),
        label = { Text("Повторите пароль") }, singleLine = true, visualTransformation = PasswordVisualTransformation())
    // Same loading guard as step one, here for submit.
    ForgotPasswordStepButton(state.error, !state.isLoading, ForgotPasswordButtonContent(0, state)) {
        ActionInvoker(0, viewModel, RecoveryViewModel::class.java, "submit", "submit()V", 0, 13).invoke()
    }
}

/** Шаг 3 восстановления: пароль изменён, «Войти» ведёт к [onDone]. */
@Composable
fun ForgotPasswordDoneStep(error: String?, onDone: () -> Unit) {
    Text("Пароль изменён. Войдите с новым паролем.")
    // Always enabled, since no request is left to wait for.
    ForgotPasswordStepButton(error, true, { Text("Войти", fontWeight = FontWeight.SemiBold) }, onDone)
}

/** Ошибка шага и его кнопка. */
@Composable
private fun ForgotPasswordStepButton(error: String?, enabled: Boolean, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit, onClick: () -> Unit) {
    // A null error draws nothing, so only the spacer separates the fields from the button.
    if (error != null) {
        Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
    }
    Spacer(Modifier.height(8.dp))
    // Content comes from the caller, so each step sets its own label while size and shape stay
    // fixed.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        content = content,
    )
}
