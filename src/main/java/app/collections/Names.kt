/*
 * Spreads an array into kotlin's listOf, giving a read-only list.
 */
@file:Suppress("unused")

package app.collections

/** listOf(vararg elements). */
object ArrayUtils {
    @JvmStatic fun <T> listOf(elements: Array<T>): List<T> = kotlin.collections.listOf(*elements)
}
