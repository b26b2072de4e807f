/*
 * Compares two key event type codes by plain integer equality.
 */
package app.keys

object KeyTypes {
    /** KeyEventType.equals-impl0 */
    fun isSame(a: Int, b: Int): Boolean = a == b
}
