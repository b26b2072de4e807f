/*
 * Shows a date as a read-only outlined text field and lets the user pick a new one in a Material
 * date dialog. Dates come in and go out as ISO year-month-day strings but are displayed as
 * day.month.year. Picked dates are passed to onDateSelected, which must update isoDate for the
 * field to change. Conversions between LocalDate and picker milliseconds use UTC both ways, so a
 * chosen day does not shift with the device time zone. formatIsoDate applies the same display
 * format to arbitrary strings.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import androidx.compose.material3.DatePicker as MaterialDatePicker

/**
 * Shared display pattern: two-digit day and month, four-digit year, separated by dots;
 * formatIsoDate uses it too.
 */
internal val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePicker(
    label: String,
    isoDate: String,
    onDateSelected: (String) -> Unit,
    modifier: Modifier,
    maxDate: String? = null
) {
    var showDialog by remember { mutableStateOf(false) }
    // A missing or unparsable isoDate falls back to today for display and for the dialog's first
    // selection, but nothing is reported until the user confirms.
    val currentDate = runCatching { LocalDate.parse(isoDate) }.getOrDefault(LocalDate.now())

    Box(modifier = modifier) {
        // Disabling the field stops keyboard input; the disabled colours are overridden so it
        // still looks like an active field.
        OutlinedTextField(
            value = currentDate.format(dateFormatter),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(label) },
            trailingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
            colors = OutlinedTextFieldDefaults.colors(
                disabledTextColor = MaterialTheme.colorScheme.onSurface,
                disabledBorderColor = MaterialTheme.colorScheme.outline,
                disabledLeadingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )
        // The disabled text field does not react to clicks, so an overlay opens the dialog
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { showDialog = true }
                )
        )
    }

    if (showDialog) {
        // An invalid or absent maxDate gives null, which the selectable-dates rule below treats as
        // no upper limit.
        val maxDateMillis = maxDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            ?.atStartOfDay(ZoneOffset.UTC)
            ?.toInstant()
            ?.toEpochMilli()

        // This state sits inside the showDialog branch, so it leaves composition when the dialog
        // closes. Each reopening starts again from the current isoDate.
        val state = rememberDatePickerState(
            initialSelectedDateMillis = currentDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    // The comparison is inclusive, and both sides are UTC midnights, so maxDate
                    // itself can still be picked.
                    return maxDateMillis == null || utcTimeMillis <= maxDateMillis
                }
            }
        )

        DatePickerDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val selectedMillis = state.selectedDateMillis
                        if (selectedMillis != null) {
                            // Decoding with UTC matches the UTC midnight used for encoding; a
                            // local zone could move the result to the neighbouring day.
                            val selectedDate = Instant.ofEpochMilli(selectedMillis)
                                .atZone(ZoneOffset.UTC)
                                .toLocalDate()
                            // LocalDate.toString yields the same ISO form that isoDate is parsed
                            // from, so the caller can store it and pass it straight back. When
                            // nothing is selected, confirming just closes the dialog.
                            onDateSelected(selectedDate.toString())
                        }
                        showDialog = false
                    }
                ) { Text("ОК") }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) { Text("Отмена") }
            }
        ) {
            MaterialDatePicker(state = state)
        }
    }
}

fun formatIsoDate(s: String?): String {
    if (s.isNullOrBlank()) return ""
    // Blank or null input gives an empty string. Input that is not an ISO date is returned
    // unchanged rather than failing.
    return runCatching { LocalDate.parse(s).format(dateFormatter) }.getOrDefault(s)
}
