/*
 * Draws the PIN unlock screen and its keypad. UnlockScreen collects UnlockViewModel state, runs
 * effects keyed on unlocked and loggedOut with the callers' callbacks, and starts a biometric
 * prompt once on entry. Key presses go through Keypad to onDigit and onBackspace on the view
 * model, and PinDots shows how many digits are typed. A fingerprint button appears only when
 * biometrics are both available and enabled.
 */
package app.auth3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.BiometricAuthenticator
import com.ixvelor.plants.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Разблокировка приложения PIN-кодом; после входа или выхода из аккаунта — [onUnlocked] / [onLoggedOut]. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun UnlockScreen(
    onUnlocked: () -> Unit,
    onLoggedOut: () -> Unit,
    viewModel: UnlockViewModel = hiltViewModel(),
) {
    val uiState = viewModel.state.collectAsState()
    // Keyed on the flag, so the block restarts whenever unlocked changes; the cast lets an action
    // object serve as the effect's suspend block.
    LaunchedEffect(uiState.value.unlocked, block = BiometricStateAction(onUnlocked, uiState, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(uiState.value.loggedOut, block = BiometricFlagAction(onLoggedOut, uiState, null) as suspend CoroutineScope.() -> Unit)
    // The screen must be hosted in MainActivity; any other context fails this cast with
    // ClassCastException.
    val activity = LocalContext.current as MainActivity
    // С включённой биометрией запрос открывается сразу, PIN-код остаётся запасным путём.
    LaunchedEffect(Unit, block = BiometricPromptLauncher(uiState, activity, viewModel, null) as suspend CoroutineScope.() -> Unit)

    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(16.dp))
        Text("Введите PIN-код", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(32.dp))
        // Four dots: with two digits typed the first two are filled, and input longer than four
        // fills all four.
        PinDots(uiState.value.input.length, 4)
        val error = uiState.value.error
        if (error != null) {
            Spacer(Modifier.height(16.dp))
            Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(40.dp))
        // The key value arrives as Any? and is cast to Char; a non-Char value would throw here.
        Keypad(onDigit = { viewModel.onDigit(it as Char) }, onBackspace = { viewModel.onBackspace() })
        // Both flags must hold, so a device with biometrics available but not enabled shows no
        // fingerprint button.
        if (uiState.value.biometricAvailable && uiState.value.biometricEnabled) {
            Spacer(Modifier.height(24.dp))
            // The prompt uses the same activity as the automatic launch above; the last two
            // callbacks are empty lambdas.
            IconButton(onClick = { BiometricAuthenticator.authenticate(activity, StateUpdateAction(viewModel, 1)::invoke, {}, {}) }) {
                AuthComposables.authPrimary.invoke(currentComposer, 0)
            }
        }
        Spacer(Modifier.height(24.dp))
        TextButton(onClick = { StateUpdateAction(viewModel, 0).invoke() }) { AuthComposables.authSecondary.invoke(this, currentComposer, 0) }
    }
}

/** [length] точек, из них [filled] закрашены. */
@Composable
internal fun PinDots(filled: Int, length: Int) {
    // filled is compared by index, so a value above length fills every dot and zero leaves all
    // outlined.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        repeat(length) { index ->
            val color = if (index < filled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
            Box(Modifier.size(16.dp).background(color, CircleShape))
        }
    }
}

/** Цифровая клавиатура: каждая клавиша передаёт свой символ через [CharKeyAction]. */
@Composable
internal fun Keypad(onDigit: (Any?) -> Any?, onBackspace: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Each row string is walked char by char, giving one key per digit in phone order.
        listOf("123", "456", "789").forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                row.forEach { key -> KeypadKey(key.toString(), CharKeyAction(onDigit, key)) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // An empty 72 dp slot, the same size as a key, keeps 0 under 8 and backspace under 9.
            Spacer(Modifier.size(72.dp))
            KeypadKey("0", CharKeyAction(onDigit, '0'))
            // Backspace takes onBackspace directly instead of a CharKeyAction.
            KeypadKey("⌫", onBackspace)
        }
    }
}

@Composable
private fun KeypadKey(label: String, onClick: () -> Any?) {
    // The click lambda drops onClick's result, since TextButton needs a () -> Unit.
    TextButton(onClick = { onClick() }, modifier = Modifier.size(72.dp), shape = CircleShape) {
        Text(label, style = MaterialTheme.typography.headlineMedium)
    }
}
