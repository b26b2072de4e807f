/*
 * Renders the form for a new address, backed by two MutableState holders that the caller owns for
 * the name and the address text. Typing writes straight into those holders, and the confirm button
 * passes their current values to onConfirm without trimming them. An optional error message marks
 * the address field as invalid and is shown below it. When isEnabled is true, the confirm button
 * is disabled and shows a spinner instead of its text.
 */
package app.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class AddressFormSheet(

    private val error: String?,

    private val nameState: MutableState<String>,

    private val addressState: MutableState<String>,

    private val onBack: () -> Unit,

    private val onConfirm: (String, String) -> Unit,

    private val isEnabled: Boolean

) {
    @Composable
    operator fun invoke(
    ) {
        Column(Modifier.padding(24.dp)) {
            Text(
                text = "Новый адрес",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(16.dp))
            // Reading value here subscribes this composition to the holder, so each keystroke that
            // onValueChange stores redraws the field.
            val name = nameState.value
            OutlinedTextField(
                value = name,
                onValueChange = { nameState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Название") },
                placeholder = { Text("Дом / Работа") },
                singleLine = true
            )
            Spacer(Modifier.height(12.dp))
            val address = addressState.value
            // Only the address field reflects the error; the name field never shows an error
            // state.
            val hasError = error != null
            OutlinedTextField(
                value = address,
                onValueChange = { addressState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Адрес *") },
                isError = hasError
            )
            // The spacer sits inside let, so no gap is left when there is no error.
            error?.let {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.height(24.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Weights 1 and 2 give the confirm button two thirds of the row width left over
                // after the 12dp gap.
                OutlinedButton(
                    onClick = onBack,
                    modifier = Modifier.weight(1f)
                ) {
                    Text("Отмена")
                }
                // The holders are read when the button is clicked, not through the name and
                // address locals captured during composition.
                Button(
                    onClick = { onConfirm(nameState.value, addressState.value) },
                    modifier = Modifier.weight(2f),
                    enabled = !isEnabled
                ) {
                    if (isEnabled) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text("Сохранить")
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}
