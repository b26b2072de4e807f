/*
 * Draws the biometric login offer: a fingerprint icon, a title, a short explanation and two
 * full-width 52 dp buttons. The filled button calls onEnable and the outlined one onSkip; what
 * either does is left to the caller. Button labels come from BiometricComposables.
 */
package app.biometric

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth3.BiometricComposables

/** Предложение входить по биометрии после настройки PIN-кода. */
@Composable
internal fun BiometricOffer(onEnable: () -> Unit, onSkip: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Default.Fingerprint, contentDescription = null, modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.primary)
        // Spacing runs 16 dp under the icon, 8 under the title and 32 before the buttons.
        Spacer(Modifier.height(16.dp))
        Text("Вход по биометрии", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        // Centred so the wrapped explanation lines up under the icon and title.
        Text(
            "Входите в приложение по отпечатку пальца или лицу вместо PIN-кода",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))
        // Same width and height as the skip button below; only the filled style sets this one
        // apart.
        Button(onClick = onEnable, modifier = Modifier.fillMaxWidth().height(52.dp), content = { BiometricComposables.biometricPrimary.invoke(this, currentComposer, 0) })
        Spacer(Modifier.height(8.dp))
        OutlinedButton(onClick = onSkip, modifier = Modifier.fillMaxWidth().height(52.dp), content = { BiometricComposables.biometricSecondary.invoke(this, currentComposer, 0) })
    }
}
