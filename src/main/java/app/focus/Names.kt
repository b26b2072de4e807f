package app.focus

import androidx.compose.ui.focus.FocusDirection

typealias FocusMove = FocusDirection

/** FocusDirection's private value: the hash of an Int value class is that Int. */
val FocusDirection.value: Int get() = hashCode()

/** FocusDirection.equals-impl0 */
fun FocusDirection.Companion.isSame(a: Int, b: Int): Boolean = a == b
