@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.text

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref

// TextFieldKeyInput and its parts (foundation 1.7) are internal in Kotlin; the members go
// through TextInputNames, since an extension here would shadow the member it forwards to.

internal typealias KeyInputHandler = TextFieldKeyInput

internal val TextFieldKeyInput.deadKeys: DeadKeyCombiner get() = TextInputNames.keyCombiner(this)
internal val TextFieldKeyInput.selectionState: TextPreparedSelectionState get() = TextInputNames.preparedSelectionState(this)
internal val TextFieldKeyInput.editable: Boolean get() = TextInputNames.editable(this)
internal val TextFieldKeyInput.keyMapping: KeyMapping get() = TextInputNames.keyMapping(this)
internal val TextFieldKeyInput.fieldState: LegacyTextFieldState get() = TextInputNames.state(this)
internal val TextFieldKeyInput.value: TextFieldValue get() = TextInputNames.value(this)
internal val TextFieldKeyInput.offsetMapping: OffsetMapping get() = TextInputNames.offsetMapping(this)
internal val TextFieldKeyInput.onValueChange: (TextFieldValue) -> Unit get() = TextInputNames.onValueChange(this)
internal val TextFieldKeyInput.undoHistory: UndoManager? get() = TextInputNames.undoManager(this)

/** TextFieldKeyInput.apply(commands) */
internal fun TextFieldKeyInput.applyCommands(commands: List<EditCommand>) = TextInputNames.apply(this, commands)

/** DeadKeyCombiner.deadKeyCode */
internal var DeadKeyCombiner.deadChar: Int?
    get() = TextInputNames.deadKeyCode(this)
    set(code) = TextInputNames.setDeadKeyCode(this, code)

/** TextPreparedSelectionState.cachedX */
internal var TextPreparedSelectionState.cachedX: Float?
    get() = TextInputNames.cachedX(this)
    set(x) = TextInputNames.setCachedX(this, x)

/** UndoManager.forceNextSnapshot */
internal var UndoManager.snapshotPending: Boolean
    get() = TextInputNames.forceNextSnapshot(this)
    set(pending) = TextInputNames.setForceNextSnapshot(this, pending)

/** KeyMapping.map(event): the KeyCommand's ordinal plus one, or 0 without one */
internal fun KeyMapping.commandFor(event: android.view.KeyEvent): Int = map(KeyEvent(event))?.let { it.ordinal + 1 } ?: 0

/** LegacyTextFieldState.layoutResult */
internal fun LegacyTextFieldState.currentLayout(): TextLayoutResultProxy? = layoutResult

/** the command body of TextFieldKeyInput.process, for the command numbered as commandFor gives it */
internal fun KeyCommandAction(
    command: Int,
    input: TextFieldKeyInput,
    consumed: Ref.BooleanRef,
): (TextFieldPreparedSelection) -> Unit = TextInputNames.commandAction(command, input, consumed)
