// Stand-in for the push client's click tracking: a click on a push notification is recorded by
// the running client as a push-clicked event (without waiting for it).
package ru.rustore.sdk.pushclient.usecase

import com.vk.push.common.messaging.NotificationAnalyticsPayload
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.companion.VkpnsClientSdk

class RegisterPushClickActivityCallbackUseCase {
    companion object {
        @JvmStatic
        suspend fun sendPushClickEvent(owner: RegisterPushClickActivityCallbackUseCase, payload: NotificationAnalyticsPayload?, pushToken: String?) {
            val messageId = payload?.messageId ?: return
            VkpnsClientSdk.scope.launch { VkpnsClientSdk.getInstance().sendPushClicked(messageId, "") }
        }
    }
}
