// DelegatingNode.delegate is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package I0

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode

// merged actions
typealias n_2 = DelegatingNode

/** delegate */
val n_2.t: Modifier.Node? get() = delegate

/** DelegatableNodeKt: b addLayoutNodeChildren, f pop; both private, so called by their JVM names. */
object f_2 {
    private val owner = Class.forName("androidx.compose.ui.node.DelegatableNodeKt")
    private val addLayoutNodeChildren = owner.getDeclaredMethod(
        "addLayoutNodeChildren", MutableVector::class.java, Modifier.Node::class.java
    ).apply { isAccessible = true }
    private val pop = owner.getDeclaredMethod("pop", MutableVector::class.java).apply { isAccessible = true }

    @JvmStatic fun b(branches: MutableVector<Modifier.Node>, node: Modifier.Node) {
        addLayoutNodeChildren.invoke(null, branches, node)
    }
    @JvmStatic fun f(pending: MutableVector<Modifier.Node>?): Modifier.Node? = pop.invoke(null, pending) as Modifier.Node?
}
