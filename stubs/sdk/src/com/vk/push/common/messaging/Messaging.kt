// Stand-ins for the VK push SDK's click-action kind and the analytics payload put on a
// notification's click intent.
package com.vk.push.common.messaging

enum class ClickActionType { DEFAULT, DEEP_LINK }

class NotificationAnalyticsPayload private constructor(val pushTokenPart: String, val messageId: String) {
    companion object {
        /** Null when either part is blank, so a broken payload never reaches the analytics. */
        fun createSafe(pushTokenPart: String, messageId: String): NotificationAnalyticsPayload? =
            if (pushTokenPart.isBlank() || messageId.isBlank()) null
            else NotificationAnalyticsPayload(pushTokenPart, messageId)
    }
}
