/*
 * Gives names to Compose foundation's internal TextFieldPreparedSelection, which the file-level
 * suppressions make reachable. PreparedSelection builds one from the field value, offset mapping,
 * an optional layout and the selection state. The two properties read selection and text through
 * the base class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.selection

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

// TextFieldPreparedSelection (foundation 1.7) is internal in Kotlin; these forwards name it.

/** new TextFieldPreparedSelection(value, offsetMapping, layout, state) */
internal fun PreparedSelection(
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
    layout: TextLayoutResultProxy?,
    state: TextPreparedSelectionState,
): TextFieldPreparedSelection = TextFieldPreparedSelection(value, offsetMapping, layout, state)

/**
 * The selection range is read through the cast to BaseTextPreparedSelection.
 */
internal val TextFieldPreparedSelection.selection: TextRange get() = (this as BaseTextPreparedSelection<*>).selection

/**
 * The text is read the same way, through the base class.
 */
internal val TextFieldPreparedSelection.text: String get() = (this as BaseTextPreparedSelection<*>).text
