@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Z

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

// merged actions
typealias d_2 = MutableVector<Modifier.Node>

/** MutableVector(content, 0) */
fun d_2(content: Array<Modifier.Node?>): d_2 = MutableVector(content, 0)
/** size */
val <T> MutableVector<T>.c: Int get() = size
/** add */
fun <T> MutableVector<T>.c(element: T): Boolean = add(element)
/** isNotEmpty */
fun <T> MutableVector<T>.m(): Boolean = isNotEmpty()
/** removeAt */
fun <T> MutableVector<T>.o(index: Int): T = removeAt(index)
