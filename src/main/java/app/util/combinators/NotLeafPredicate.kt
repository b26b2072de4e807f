/*
 * A predicate that accepts every element except those of type Leaf.
 */
package app.util.combinators

object NotLeafPredicate : (Element) -> Boolean {
    override fun invoke(element: Element): Boolean {
        return element !is Leaf
    }
}
