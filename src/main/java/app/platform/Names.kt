@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.platform

import android.view.ViewGroup
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView

/** AndroidComposeView (Compose UI 1.7, internal in Kotlin), named by its public base class. */
typealias ComposeHostView = ViewGroup

/** AndroidComposeView's private endApplyChangesListeners, reached by its name */
@Suppress("UNCHECKED_CAST")
val ViewGroup.pendingCallbacks: MutableVector<() -> Unit>
    get() = AndroidComposeView::class.java.getDeclaredField("endApplyChangesListeners")
        .apply { isAccessible = true }.get(this) as MutableVector<() -> Unit>

/** AndroidComposeView.onFetchFocusRect: focusOwner.getFocusRect() */
fun ViewGroup.focusedBounds(): Rect? = (this as AndroidComposeView).focusOwner.getFocusRect()
