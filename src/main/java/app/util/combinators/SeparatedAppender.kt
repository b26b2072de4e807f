/*
 * A fold step that joins element strings with a comma and a space: from "", A then B give "A, B".
 */
package app.util.combinators

object SeparatedAppender : (String, Element) -> String {
    override fun invoke(
        acc: String,
        element: Element
    ): String {
        return if (acc.isEmpty()) {
            element.toString()
        } else {
            "$acc, $element"
        }
    }
}
