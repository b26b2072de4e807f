package app.auth3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.ComposableLambda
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
    // The keypad with its title and dots, or the biometric offer: ComposableLambda's PIN setup kind.
    remember(uiState, viewModel) { ComposableLambda(uiState, viewModel, 13) }(PaddingValues(0.dp))
}
