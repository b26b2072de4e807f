// AndroidComposeView is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package J0

import androidx.compose.ui.platform.AndroidComposeView

// merged actions
typealias u_2 = AndroidComposeView

/** onFetchFocusRect, private: called by its JVM name */
fun u_2.w(): Any? =
    AndroidComposeView::class.java.getDeclaredMethod("onFetchFocusRect").apply { isAccessible = true }.invoke(this)
