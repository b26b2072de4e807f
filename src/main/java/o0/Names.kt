// The focus classes are internal to compose-ui; their private fields are read by their JVM names.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package o0

import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes

// merged actions
typealias e_2 = FocusInvalidationManager
/**
 * Short aliases for internal compose-ui focus types. The extension properties and functions below
 * hang off these names.
 */
typealias r_2 = FocusTargetNode
typealias c_2 = FocusEventModifierNode
typealias q_2 = FocusStateImpl

/**
 * Reads a private field of the manager by reflection and makes it accessible on each call. Nothing
 * is cached, so every property read repeats the lookup. A wrong name throws NoSuchFieldException.
 * Because T is erased, a wrong type fails only where the returned value is used, not here.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> FocusInvalidationManager.field(name: String): T =
    FocusInvalidationManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** focusTargetNodes */
val e_2.c: MutableScatterSet<FocusTargetNode> get() = field("focusTargetNodes")
/** focusEventNodes */
val e_2.d: MutableScatterSet<FocusEventModifierNode> get() = field("focusEventNodes")
/** focusPropertiesNodes */
val e_2.e: MutableScatterSet<FocusPropertiesModifierNode> get() = field("focusPropertiesNodes")
/** focusTargetsWithInvalidatedFocusEvents */
val e_2.f: MutableScatterSet<FocusTargetNode> get() = field("focusTargetsWithInvalidatedFocusEvents")
/** invalidateOwnerFocusState */
val e_2.b: () -> Unit get() = field("invalidateOwnerFocusState")

/** focusState */
fun r_2.I0(): FocusStateImpl = focusState
/** invalidateFocus */
fun r_2.L0() = invalidateFocus()
/** onFocusEvent */
fun c_2.l(state: FocusState) = onFocusEvent(state)

/** FocusEventModifierNodeKt: o getFocusState, A refreshFocusEventNodes */
object d_2 {
    // Forwards to the library's getFocusState for the event node.
    @JvmStatic fun o(node: FocusEventModifierNode): FocusState = node.getFocusState()
    // Forwards to refreshFocusEventNodes for the target node.
    @JvmStatic fun A(node: FocusTargetNode) = node.refreshFocusEventNodes()
}
