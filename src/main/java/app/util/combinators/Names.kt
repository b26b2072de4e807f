// Modifier.Node's kind sets and child are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.combinators

import androidx.compose.ui.Modifier

// merged actions
typealias p_2 = Modifier.Node

/** node */
val p_2.a: Modifier.Node get() = node
/** kindSet */
val p_2.c: Int get() = kindSet
/** aggregateChildKindSet */
val p_2.d: Int get() = aggregateChildKindSet
/** child */
val p_2.f: Modifier.Node? get() = child
/** isAttached */
val p_2.m: Boolean get() = isAttached
