/*
 * Draws the profile tab and the profile edit page. The tab picks one of three views from
 * LoginViewModel's state: a guest with a login button, a signed-in user not loaded yet (error text
 * or spinner), or the loaded user with links, where staff get two extra ones. The edit page keeps
 * a snackbar host across recompositions, starts a notification effect keyed on the saved flag, and
 * leaves its body to ComposableLambda kind 11.
 */
package app.profile

import app.ui.ScreenContentRenderer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.ComposableLambda
import app.address.ContentLambda
import app.ui.components.LoadingIndicator

/** Вкладка профиля: пользователь, его разделы и выход; гостю — вход. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    onOrders: () -> Unit,
    onSettings: () -> Unit,
    onLogin: () -> Unit,
    onAdminOrders: () -> Unit,
    onAdminStats: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // Each new uiState emission recomposes the tab.
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(topBar = { TopAppBar(title = { Text("Профиль") }) }) { padding ->
        val state = uiState.value
        val user = state.user
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // isLoggedIn is checked before user, so the guest view wins even if a user object is
            // still present.
            if (!state.isLoggedIn) {
                Text("Войдите, чтобы видеть заказы и избранное на всех устройствах", color = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.height(16.dp))
                // The content lambda is LoginButtonContent rather than an inline Text.
                Button(onClick = onLogin, modifier = Modifier.fillMaxWidth().height(52.dp), shape = RoundedCornerShape(12.dp), content = LoginButtonContent)
            } else if (user == null) {
                // Copying error into a local val lets it smart-cast to non-null for Text.
                val error = state.error
                // With no user and no error the tab shows a full-width spinner.
                if (error != null) Text(error, color = MaterialTheme.colorScheme.error) else LoadingIndicator(Modifier.fillMaxWidth())
            } else {
                // The header: icon, name, e-mail and phone.
                ScreenContentRenderer(6, user).invoke(null)
                // The links start 16dp below the header that ScreenContentRenderer kind 6 draws
                // from user.
                Spacer(Modifier.height(16.dp))
                TextButton(onClick = onOrders) { Text("Мои заказы") }
                TextButton(onClick = onSettings) { Text("Настройки") }
                // Only when isStaff is true are the two store admin links added.
                if (user.isStaff) {
                    TextButton(onClick = onAdminOrders) { Text("Заказы магазина") }
                    TextButton(onClick = onAdminStats) { Text("Статистика продаж") }
                }
                Spacer(Modifier.height(24.dp))
                // Logout only calls the view model and does not navigate; what is shown next
                // follows from uiState.
                OutlinedButton(onClick = { viewModel.logout() }, modifier = Modifier.fillMaxWidth().height(52.dp),
                    shape = RoundedCornerShape(12.dp), content = LogoutButtonContent)
            }
        }
    }
}

/** Редактирование профиля: телефон и адрес; после сохранения — «Изменения сохранены». */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileEditScreen(
    onBack: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // The state is collected once here, and the same State is handed to the effect and to the body
    // lambda.
    val uiState = viewModel.uiState.collectAsState()
    // remember keeps one SnackbarHostState across recompositions; a new one each time would drop a
    // snackbar that is showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // The effect restarts whenever saved changes and also runs once when the screen first appears,
    // so ShowSavedNotification must decide for itself what to do when saved is false.
    LaunchedEffect(uiState.value.saved) { ShowSavedNotification(snackbarHostState, uiState) }
    // The body is remembered per uiState and viewModel pair and then called with the Scaffold's
    // padding.
    Scaffold(
        topBar = {
            ContentLambda(onBack, 22).invoke(currentComposer, 0)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        // The read-only name and e-mail, phone, address, the error and "Сохранить": ComposableLambda's profile kind.
        remember(uiState, viewModel) { ComposableLambda(uiState, viewModel, 11) }(padding)
    }
}
