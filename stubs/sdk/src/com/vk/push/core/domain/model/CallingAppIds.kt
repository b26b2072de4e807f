// Stand-in for the VK push SDK's ids of the app on the other side of a Binder call.
package com.vk.push.core.domain.model

data class CallingAppIds(val callingUid: Int, val callingPid: Int)
