package app.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.type

typealias KeyInput = KeyEvent

val KeyEvent.nativeEvent: android.view.KeyEvent get() = nativeKeyEvent

object KeyInputs {
    /** KeyEvent.type, as the Int inside KeyEventType (the hash of an Int value class is that Int) */
    fun typeOf(event: android.view.KeyEvent): Int = KeyEvent(event).type.hashCode()
}
