// Stand-in of the VK ID SDK (sign-in service, no served package): the OneTap button's layout
// callback that the app's StateUpdater kind 0 calls, written from that caller.
package com.vk.id.onetap.compose.button.auth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/** Keeps the placed button's width, in pixels, in [width]. */
fun c(width: MutableState<Any?>, coordinates: LayoutCoordinates) {
    width.value = coordinates.size.width
}
