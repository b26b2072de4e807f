// Stand-in for the push client's configuration, built by RuStorePushClient.init.
package ru.rustore.sdk.pushclient.companion

import android.app.Application
import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import com.vk.push.common.clientid.ClientIdCallback
import java.io.File

data class PushConfig(
    val context: Context,
    val projectId: String,
    val clientIdCallback: ClientIdCallback?,
    @JvmField val logger: Logger,
    val revokeTokenFeeds: List<AppInfo>,
    val topics: List<String>,
    val publicKey: String?,
    val privateKey: String?,
    val appInfo: AppInfo,
    val feeds: List<AppInfo>,
    val reinitialize: Boolean,
    val sdkType: String,
    val options: Map<String, Any> = emptyMap(),
) {
    val application: Application get() = context.applicationContext as Application
    val storage: File get() = File(context.applicationContext.filesDir, "rustore_push_$projectId")
    val isAnalyticsEnabled: Boolean get() = options["analytics"] != false
}
