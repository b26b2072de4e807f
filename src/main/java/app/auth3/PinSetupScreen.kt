package app.auth3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.biometric.BiometricOffer
import app.bridge.ActionRouter
import app.ui.components.NumericKeypad
import app.ui.components.PinDotsRow
import kotlinx.coroutines.CoroutineScope

/** Настройка PIN-кода после первого входа: ввод, повтор и предложение биометрии; затем [onDone]. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PinSetupScreen(
    onDone: () -> Unit,
    viewModel: PinSetupViewModel = hiltViewModel(),
) {
    val uiState = viewModel.state.collectAsState()
    LaunchedEffect(uiState.value.done, block = FlagCheckAction(onDone, uiState, null) as suspend CoroutineScope.() -> Unit)
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The biometric offer replaces the keypad; it appears only at the BIOMETRIC step.
        if (uiState.value.step == HomeViewModel.BIOMETRIC) {
            BiometricOffer(onEnable = PinToggleAction(viewModel, 0)::invoke, onSkip = PinToggleAction(viewModel, 1)::invoke)
        } else {
            Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(16.dp))
            Text(
                if (uiState.value.step == HomeViewModel.ENTER) "Создайте PIN-код" else "Повторите PIN-код",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                "Он понадобится для входа в приложение",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(32.dp))
            PinDotsRow(uiState.value.input.length, 4)
            val error = uiState.value.error
            if (error != null) {
                Spacer(Modifier.height(16.dp))
                Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(40.dp))
            NumericKeypad(onDigit = ActionRouter(1, viewModel, PinSetupViewModel::class.java, "onDigit", "onDigit(C)V", 0, 29) as (Char) -> Unit, onBackspace = { viewModel.onBackspace() })
        }
    }
}
