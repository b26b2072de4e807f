/*
 * Joins two combinators so that first is visited before second. Fold threads the accumulator
 * through both in that order, and matches needs both to match. Equality, hashing and the bracketed
 * text all come from the pair.
 */
package app.util.combinators

class PairedCombinator(private val first: Combinator, private val second: Combinator) : Combinator {
    override fun <R> fold(initial: R, operation: (acc: R, Element) -> R): R {
        val afterFirst = first.fold(initial, operation)
        return second.fold(afterFirst, operation)
    }

    override fun matches(predicate: (Element) -> Boolean): Boolean {
        return first.matches(predicate) && second.matches(predicate)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PairedCombinator) {
            return false
        }
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result += 31 * second.hashCode()
        return result
    }

    override fun toString(): String {
        // Starting from an empty string means SeparatedAppender adds no leading comma, giving for
        // example "[A, B]".
        val folded = fold("", SeparatedAppender)
        return "[$folded]"
    }
}
