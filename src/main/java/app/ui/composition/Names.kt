@file:Suppress("unused")

package app.ui.composition

/** Kotlin's string concatenation as R8 outlines it: the prefix, then the value. */
object StringBuilders {
    @JvmStatic fun append(value: Int, prefix: String): StringBuilder = StringBuilder(prefix).append(value)
}
