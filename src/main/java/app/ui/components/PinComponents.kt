/*
 * Draws PIN entry without holding any state: a row of dots shows how many digits are entered, and
 * a circular keypad reports digits and backspace through callbacks. The caller keeps the entered
 * PIN and passes its length in as filled.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [length] точек PIN-кода, из них [filled] закрашены. */
@Composable
fun PinDotsRow(filled: Int, length: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // A dot whose index is below filled takes the primary colour. For example, filled 2 and
        // length 4 give two primary dots, then two outlined. A filled larger than length just
        // fills every dot.
        repeat(length) { index ->
            val color = if (index < filled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
            Box(Modifier.size(16.dp).background(color, CircleShape))
        }
    }
}

/** Цифровая клавиатура PIN-кода: цифры 0–9 и стирание. */
@Composable
fun NumericKeypad(onDigit: (Char) -> Unit, onBackspace: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Each string is one keypad row, and its characters serve as both the key labels and the
        // digits passed to onDigit.
        listOf("123", "456", "789").forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                row.forEach { key -> KeypadKey(key.toString()) { onDigit(key) } }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // A blank spacer of key size left of 0 keeps the bottom row's 0 under the middle
            // column, beneath 8.
            Spacer(Modifier.size(72.dp))
            KeypadKey("0") { onDigit('0') }
            // Backspace goes to onBackspace instead of onDigit, so onDigit only ever receives '0'
            // to '9'.
            KeypadKey("⌫", onBackspace)
        }
    }
}

/**
 * A single circular 72 dp key, the same size as the spacer in the bottom row.
 */
@Composable
private fun KeypadKey(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.size(72.dp), shape = CircleShape) {
        Text(label, style = MaterialTheme.typography.headlineMedium)
    }
}
