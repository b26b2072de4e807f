/*
 * Routes one call, made through a bound function reference, to one of many handlers chosen by id.
 * Each handler casts the bound receiver to the type its id expects: a host view, a text key
 * handler, or one of several view models. Most handlers copy a state holder's value with one field
 * changed, while a few launch coroutines in the receiver's viewModelScope. The focus-move and
 * key-event handlers return a Boolean result; every other handler returns Unit. The receiver and
 * id never change after construction, so each instance always takes the same branch.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.bridge

import android.view.FocusFinder
import android.view.KeyCharacterMap
import androidx.lifecycle.viewModelScope
import app.auth.ui.RecoveryViewModel
import app.auth3.ChangePinViewModel
import app.auth3.PinChangeStep
import app.auth3.PinSetupViewModel
import app.editing.CommitText
import app.focus.FocusConversions
import app.focus.FocusMove
import app.focus.isSame
import app.focus.value
import app.graphics.GeometryConversions
import app.input.KeyInput
import app.input.KeyInputs
import app.input.nativeEvent
import app.keys.KeyTypes
import app.platform.ComposeHostView
import app.platform.focusedBounds
import app.platform.pendingCallbacks
import app.reviews.WriteReviewViewModel
import app.selection.PreparedSelection
import app.selection.selection
import app.selection.text
import app.text.KeyCommandAction
import app.text.KeyInputHandler
import app.text.applyCommands
import app.text.cachedX
import app.text.commandFor
import app.text.currentLayout
import app.text.deadChar
import app.text.deadKeys
import app.text.editable
import app.text.fieldState
import app.text.keyMapping
import app.text.offsetMapping
import app.text.onValueChange
import app.text.selectionState
import app.text.snapshotPending
import app.text.undoHistory
import app.text.value
import app.trips.AdminStatsViewModel
import app.trips.AdminViewModel
import app.trips.DownloadFileCoroutine
import app.trips.TripDetailViewModel
import app.trips.TripsViewModel
import app.trips.ViewModelAction
import app.trips.shipmentDelete
import app.trips.shipmentFileDelete
import com.ixvelor.plants.domain.model.Shipment
import com.ixvelor.plants.domain.model.ShipmentFile
import kotlin.jvm.internal.FunctionReferenceImpl as j_2
import kotlin.jvm.internal.Ref.BooleanRef as t_2
import kotlinx.coroutines.launch

/**
 * Bound function reference that forwards its single argument to one of several targets,
 * chosen by [id].
 */
class ActionRouter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : j_2(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Both the argument and the receiver are cast without checks, so an argument of the wrong type
     * for this id fails with ClassCastException before any state changes.
     */
    override fun invoke(o: Any?): Any? {
        when (id) {
            // Passes the Throwable to the receiver's onFailure and reports no result of its own.
            0 -> {
                val e = o as Throwable
                (this.receiver as FailureListener).onFailure(e)
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = o as () -> Unit
                // The callback is added only if contains does not already find it, so scheduling
                // the same callback twice before the list is drained queues it once.
                val pending = (this.receiver as ComposeHostView).pendingCallbacks
                if (!pending.contains(callback)) {
                    pending.add(callback)
                }
                return Unit
            }
            2 -> {
                val direction = (o as FocusMove).value
                val receiver = this.receiver as ComposeHostView
                var moved = false
                // Directions 7 and 8 skip the search entirely, and the method returns false for
                // them.
                if (!FocusMove.isSame(direction, 7) && !FocusMove.isSame(direction, 8)) {
                    // Any other direction must map to a view direction; if it has no mapping, the
                    // method throws instead of returning false.
                    val number = FocusConversions.toViewDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val intValue = number.toInt()
                    // When the host reports focused bounds, the search starts from that rectangle;
                    // otherwise it starts from whichever view currently holds focus inside the
                    // receiver.
                    val bounds = receiver.focusedBounds()
                    val rect = if (bounds != null) {
                        GeometryConversions.toRect(bounds)
                    } else {
                        null
                    }
                    val finder = FocusFinder.getInstance()
                    val view = if (rect == null) {
                        finder.findNextFocus(receiver, receiver.findFocus(), intValue)
                    } else {
                        finder.findNextFocusFromRect(receiver, rect, intValue)
                    }
                    if (view != null) {
                        // moved becomes true only if a next view was found and it accepted the
                        // focus request; the rectangle, or null, is passed along with the
                        // direction.
                        moved = FocusConversions.requestFocus(view, intValue, rect)
                    }
                }
                // The result is false for skipped directions, for a search that finds no view, and
                // for a refused request.
                return moved
            }
            3 -> {
                val event = (o as KeyInput).nativeEvent
                val receiver = this.receiver as KeyInputHandler
                val action = event.action
                // handled starts true and becomes false only when a typed character reaches a
                // field that is not editable.
                var handled = true
                val commit: CommitText?
                if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeys = receiver.deadKeys
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    // A dead key only stores its accent; the next key is combined with it.
                    if ((Int.MIN_VALUE and unicodeChar) != 0) {
                        // The high bit marks a dead key. Masking it off keeps the accent, which
                        // waits in deadKeys for the next key, and this key types nothing.
                        deadKeys.deadChar = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pending = deadKeys.deadChar
                        if (pending != null) {
                            deadKeys.deadChar = null
                            // getDeadChar returns 0 when the accent cannot combine with this key.
                            // In that case the plain key is typed and the stored accent is
                            // dropped, because it was already cleared.
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            codePoint = if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commit = if (codePoint != null) {
                        // The code point goes through a StringBuilder so that a supplementary
                        // character becomes the two-char string it needs.
                        val s1 = StringBuilder().appendCodePoint(codePoint).toString()
                        CommitText(s1, 1)
                    } else {
                        null
                    }
                } else {
                    commit = null
                }
                val selectionState = receiver.selectionState
                val editable = receiver.editable
                var consumed = false
                // A typed character is applied only to an editable field, and cachedX is then
                // reset. A read-only field reports the key as not consumed.
                if (commit != null) {
                    if (editable) {
                        receiver.applyCommands(listOf(commit))
                        selectionState.cachedX = null
                    } else {
                        handled = false
                    }
                    consumed = handled
                } else if (KeyTypes.isSame(KeyInputs.typeOf(event), 2)) {
                    val command = receiver.keyMapping.commandFor(event)
                    if (command != 0) {
                        // Commands that change the text run only when the field is editable.
                        val changesText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Read-only fields still run commands in 1..17 and 26..43, but ignore
                        // those in 18..25 and 44..48. Any other nonzero command throws.
                        if (!changesText || editable) {
                            // The mutable flag starts true and is handed to KeyCommandAction;
                            // consumed later reports whatever value it holds once the action has
                            // run.
                            val consumedFlag = t_2()
                            consumedFlag.element = true
                            val commandAction = KeyCommandAction(command, receiver, consumedFlag)
                            val layout = receiver.fieldState.currentLayout()
                            val value = receiver.value
                            val offsetMapping = receiver.offsetMapping
                            // The action works on a PreparedSelection built from the current
                            // value, offset mapping, layout and selection state, and leaves the
                            // field value itself untouched.
                            val prepared = PreparedSelection(value, offsetMapping, layout, selectionState)
                            commandAction.invoke(prepared)
                            // onValueChange fires only if the action changed the selection or the
                            // text; a command with no effect sends no new value.
                            if (prepared.selection != value.selection || prepared.text != value.text) {
                                val selection = prepared.selection
                                val newValue = value.copy(prepared.text, selection)
                                receiver.onValueChange.invoke(newValue)
                            }
                            val undoHistory = receiver.undoHistory
                            if (undoHistory != null) {
                                // A pending undo snapshot is requested after every command that
                                // runs, even one that changed nothing.
                                undoHistory.snapshotPending = true
                            }
                            consumed = consumedFlag.element
                        }
                    }
                }
                return consumed
            }
            4 -> {
                val charValue = o as Char
                val receiver = this.receiver as AdminViewModel
                val state = receiver.uiState
                val value = state.value
                // Input is ignored once pinInput already holds four characters. For example, "12"
                // plus '3' stores "123" and clears the error, while "123" plus '4' goes straight
                // to verification and is never stored as pinInput.
                if (value.pinInput.length < 4) {
                    val s1 = value.pinInput + charValue
                    if (s1.length < 4) {
                        state.value = value.copy(pinInput = s1, pinError = null)
                    } else if (receiver.tokenManager.verifyPin(s1)) {
                        // The PIN dialog state is hidden and cleared before submitOrder runs.
                        state.value = value.copy(awaitingPin = false, pinInput = "")
                        receiver.submitOrder()
                    } else {
                        // A wrong four-character PIN clears pinInput so that typing starts over,
                        // and sets the error message.
                        state.value = value.copy(
                            pinInput = "",
                            pinError = "\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 PIN-\u043a\u043e\u0434",
                        )
                    }
                }
                return Unit
            }
            5 -> {
                val shipment = o as Shipment
                val receiver = this.receiver as AdminViewModel
                // The deletion runs in viewModelScope, so this call returns at once and the work
                // is cancelled together with the view model.
                receiver.viewModelScope.launch { shipmentDelete(receiver, shipment) }
                return Unit
            }
            6 -> {
                val file = o as ShipmentFile
                val receiver = this.receiver as AdminViewModel
                receiver.viewModelScope.launch { shipmentFileDelete(receiver, file) }
                return Unit
            }
            7 -> {
                val file = o as ShipmentFile
                val receiver = this.receiver as AdminViewModel
                // The download runs in a new coroutine in viewModelScope, like the deletions
                // above, so the caller is never blocked.
                receiver.viewModelScope.launch { DownloadFileCoroutine(receiver, file)() }
                return Unit
            }
            8 -> {
                val s1 = o as String
                val receiver = this.receiver as TripsViewModel
                val state = receiver._uiState
                // The query is stored exactly as given, with no trimming or validation.
                state.value = state.value.copy(searchQuery = s1)
                return Unit
            }
            9 -> {
                val s1 = o as String
                val receiver = this.receiver as TripDetailViewModel
                val state = receiver.mutableState
                // Editing the completion date also clears any completion error.
                state.value = state.value.copy(completeDate = s1, completeError = null)
                return Unit
            }
            10 -> {
                val s1 = o as String
                val receiver = this.receiver as TripDetailViewModel
                val state = receiver.mutableState
                state.value = state.value.copy(expenseTitle = s1)
                return Unit
            }
            11 -> {
                val s1 = o as String
                val receiver = this.receiver as TripDetailViewModel
                // Only digits are accepted.
                if (s1.all { Character.isDigit(it) }) {
                    val state = receiver.mutableState
                    state.value = state.value.copy(newExpenseAmount = s1)
                }
                return Unit
            }
            12 -> {
                val s1 = o as String
                val receiver = this.receiver as TripDetailViewModel
                val state = receiver.mutableState
                state.value = state.value.copy(newExpenseNote = s1)
                return Unit
            }
            13 -> {
                val s1 = o as String
                val receiver = this.receiver as TripDetailViewModel
                // Only digits are accepted.
                if (s1.all { Character.isDigit(it) }) {
                    val state = receiver.mutableState
                    // The same digit-only rule applies here, and the empty string is allowed as
                    // well.
                    state.value = state.value.copy(mileage = s1)
                }
                return Unit
            }
            14 -> {
                val s1 = o as String
                val receiver = this.receiver as TripDetailViewModel
                val state = receiver.mutableState
                // Each edit field clears infoMessage as the user types.
                state.value = state.value.copy(editTitle = s1, infoMessage = null)
                return Unit
            }
            15 -> {
                val s1 = o as String
                val receiver = this.receiver as TripDetailViewModel
                val state = receiver.mutableState
                // Like editTitle above, this uses the same copy-and-clear pattern.
                state.value = state.value.copy(editDate = s1, infoMessage = null)
                return Unit
            }
            16 -> {
                val s1 = o as String
                val receiver = this.receiver as TripDetailViewModel
                val state = receiver.mutableState
                state.value = state.value.copy(editNotes = s1, infoMessage = null)
                return Unit
            }
            17 -> {
                val s1 = o as String
                val receiver = this.receiver as TripDetailViewModel
                val state = receiver.mutableState
                state.value = state.value.copy(newExpenseCategory = s1)
                return Unit
            }
            18 -> {
                val charValue = o as Char
                val receiver = this.receiver as TripDetailViewModel
                val state = receiver.mutableState
                val value = state.value
                // This follows the same four-character PIN flow as the admin case, but a correct
                // PIN runs ViewModelAction(receiver, 2) instead of submitOrder.
                if (value.pinInput.length < 4) {
                    val s1 = value.pinInput + charValue
                    if (s1.length < 4) {
                        state.value = value.copy(pinInput = s1, pinError = null)
                    } else if (receiver.tokenManager.verifyPin(s1)) {
                        state.value = value.copy(awaitingPin = false, pinInput = "")
                        // This runs after the dialog is hidden, so the completion reads the
                        // updated state.
                        ViewModelAction(receiver, 2).invoke()
                    } else {
                        state.value = value.copy(
                            pinInput = "",
                            pinError = "\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 PIN-\u043a\u043e\u0434",
                        )
                    }
                }
                return Unit
            }
            19 -> {
                val s1 = o as String
                val receiver = this.receiver as AdminStatsViewModel
                val state = receiver.mutableState
                // The dates are stored as raw strings, and no format or range check is done here.
                state.value = state.value.copy(dateFrom = s1)
                return Unit
            }
            20 -> {
                val s1 = o as String
                val receiver = this.receiver as AdminStatsViewModel
                val state = receiver.mutableState
                state.value = state.value.copy(dateTo = s1)
                return Unit
            }
            21 -> {
                val s1 = o as String
                val receiver = this.receiver as RecoveryViewModel
                // The code is at most six digits.
                if (s1.length <= 6 && s1.all { Character.isDigit(it) }) {
                    val state = receiver.uiState
                    state.value = state.value.copy(code = s1, error = null)
                }
                return Unit
            }
            22 -> {
                val s1 = o as String
                val receiver = this.receiver as RecoveryViewModel
                val state = receiver.uiState
                // Each of the three password-recovery text fields clears the shared error whenever
                // it changes.
                state.value = state.value.copy(newPassword = s1, error = null)
                return Unit
            }
            23 -> {
                val s1 = o as String
                val receiver = this.receiver as RecoveryViewModel
                val state = receiver.uiState
                state.value = state.value.copy(confirmPassword = s1, error = null)
                return Unit
            }
            24 -> {
                val s1 = o as String
                val receiver = this.receiver as RecoveryViewModel
                val state = receiver.uiState
                state.value = state.value.copy(email = s1, error = null)
                return Unit
            }
            25 -> {
                // Any Number is accepted and truncated by toInt, so 4.7 would become a rating of
                // 4; there is no range check here.
                val intValue = (o as Number).toInt()
                val state = (this.receiver as WriteReviewViewModel).uiState
                state.value = state.value.copy(rating = intValue, error = null)
                return Unit
            }
            26 -> {
                val s1 = o as String
                val receiver = this.receiver as WriteReviewViewModel
                val state = receiver.uiState
                // Text longer than 2000 characters is cut to its first 2000 characters, and
                // shorter text is stored unchanged.
                state.value = state.value.copy(text = s1.take(2000), error = null)
                return Unit
            }
            27 -> {
                val booleanValue = o as Boolean
                val state = (this.receiver as WriteReviewViewModel).uiState
                // Toggling consent also clears the error.
                state.value = state.value.copy(publishConsent = booleanValue, error = null)
                return Unit
            }
            28 -> {
                val charValue = o as Char
                val receiver = this.receiver as ChangePinViewModel
                val state = receiver.uiState
                val value = state.value
                // The new character is stored before the step logic runs, so the fourth digit is
                // briefly visible in input even when the step then clears it.
                if (value.input.length < 4) {
                    val s1 = value.input + charValue
                    state.value = value.copy(input = s1, error = null)
                    if (s1.length == 4) {
                        // current is read back after the write, so it already holds the four-digit
                        // input and the cleared error.
                        val current = state.value
                        val pinStore = receiver.pinStore
                        // Steps: check the current PIN, enter a new one, confirm it.
                        when (current.step.ordinal) {
                            // Step 0 accepts the current PIN only if pinStore verifies it; a wrong
                            // entry stays on step 0, with input cleared and an error message set.
                            0 -> if (!pinStore.verifyPin(s1)) {
                                state.value = current.copy(
                                    input = "",
                                    error = "\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u0442\u0435\u043a\u0443\u0449\u0438\u0439 PIN-\u043a\u043e\u0434",
                                )
                            } else {
                                state.value = current.copy(step = PinChangeStep.NEW_ENTER, input = "")
                            }
                            // The first entry is kept in newFirstPin so step 2 can compare against
                            // it. For example, 1234 then 1234 saves, and 1234 then 1243 goes back
                            // to step 1.
                            1 -> state.value = current.copy(step = PinChangeStep.NEW_CONFIRM, input = "", newFirstPin = s1)
                            // The confirmation is compared as a string with the first entry saved
                            // in newFirstPin.
                            2 -> if (s1 != current.newFirstPin) {
                                // A mismatch clears newFirstPin, so both new entries must be typed
                                // again.
                                state.value = current.copy(
                                    step = PinChangeStep.NEW_ENTER,
                                    input = "",
                                    newFirstPin = "",
                                    error = "PIN-\u043a\u043e\u0434\u044b \u043d\u0435 \u0441\u043e\u0432\u043f\u0430\u0434\u0430\u044e\u0442, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0435\u0449\u0451 \u0440\u0430\u0437",
                                )
                            } else {
                                // The PIN is saved before done is set. Anything watching
                                // done therefore sees the new PIN already stored.
                                pinStore.savePin(s1)
                                state.value = current.copy(input = "", done = true)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Every id not listed above, including any negative id, lands here and is treated
                // as PIN setup.
                val charValue = o as Char
                val receiver = this.receiver as PinSetupViewModel
                val state = receiver.mutableState
                val value = state.value
                // Characters are appended only while input is shorter than four.
                if (value.input.length < 4) {
                    val s1 = value.input + charValue
                    state.value = value.copy(input = s1, error = null)
                    // When the fourth character arrives, submitPin is launched in viewModelScope
                    // with the full PIN. input is not cleared here, so later characters are
                    // ignored until something else shortens it.
                    if (s1.length == 4) {
                        receiver.viewModelScope.launch { receiver.submitPin(s1) }
                    }
                }
                return Unit
            }
        }
    }
}
