package ru.rustore.sdk.pushclient.companion

import com.vk.push.common.AppInfo

/**
 * Equal app info triggers no sync, so repeated identical updates do nothing.
 */
internal suspend fun VkpnsClientSdk.onUpdate(info: AppInfo) {
    // Syncs only when the stored app info differs from the new one
    appInfoStorage.value.getAppInfo().let { state ->
        if (info != state) pendingHolder.value.sync()
    }
}
