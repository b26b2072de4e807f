// Stand-in for the VK push SDK's description of the RuStore host app, which the push client
// talks to on a device.
package com.vk.push.core.ipc

import com.vk.push.common.AppInfo

object RuStore {
    val appInfo: AppInfo = AppInfo("ru.vk.store")
}
