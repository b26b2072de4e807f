// Stand-in for the push client's connection to one app's push service over IPC.
package ru.rustore.sdk.pushclient.client

import com.vk.push.common.AppInfo
import ru.rustore.sdk.pushclient.datasource.PushDataSource

class PushClient(val appInfo: AppInfo, val timeoutMs: Long, val pushDataSource: PushDataSource)
