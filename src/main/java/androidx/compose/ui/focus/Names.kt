// FocusOwnerImpl is internal to compose-ui; its private fields are read by their JVM names.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.ui.focus

// merged actions
typealias b_2 = FocusOwnerImpl

@Suppress("UNCHECKED_CAST")
private fun <T> FocusOwnerImpl.field(name: String): T =
    FocusOwnerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** onClearFocusForOwner */
val b_2.c: () -> Unit get() = field("onClearFocusForOwner")
/** rootFocusNode */
val b_2.f: FocusTargetNode get() = field("rootFocusNode")
