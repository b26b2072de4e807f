// Stand-in for the push client's notification factory interface.
package ru.rustore.sdk.pushclient.notification

import android.app.Notification
import android.graphics.Bitmap
import com.vk.push.common.messaging.ClickActionType
import com.vk.push.common.messaging.NotificationAnalyticsPayload

interface PushNotificationFactory {
    fun build(
        title: String,
        message: String?,
        icon: Bitmap?,
        smallIcon: Int,
        color: Int?,
        clickAction: String,
        clickActionType: ClickActionType?,
        channelId: String,
        clickEventMarker: Int,
        analyticsPayload: NotificationAnalyticsPayload?,
    ): Notification
}
