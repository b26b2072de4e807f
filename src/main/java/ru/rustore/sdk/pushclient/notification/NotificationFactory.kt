/*
 * Builds the system notification for an incoming push message, with a tap action that opens an
 * activity in this app. Title, text, icons and color go straight onto the builder. The tap target
 * is picked from the click action and its type, tagged with the click marker and analytics extras,
 * and wrapped in a PendingIntent. The style then depends on message length and whether an icon was
 * given.
 */
package ru.rustore.sdk.pushclient.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat

import com.vk.push.common.messaging.ClickActionType
import com.vk.push.common.messaging.NotificationAnalyticsPayload

internal class NotificationFactory(
    private val context: Context
) : PushNotificationFactory {

    override fun build(
        title: String,
        message: String?,
        icon: Bitmap?,
        smallIcon: Int,
        @ColorInt color: Int?,
        clickAction: String,
        clickActionType: ClickActionType?,
        channelId: String,
        clickEventMarker: Int,
        analyticsPayload: NotificationAnalyticsPayload?,
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .apply {
                // Auto-cancel removes the notification as soon as the user taps it.
                setAutoCancel(true)
                setContentTitle(title)
                setContentText(message)

                // A deep link with a non-empty click action opens that URI with ACTION_VIEW. A
                // deep link with an empty action falls through to the later branches.
                val clickIntent = when {
                    (clickActionType == ClickActionType.DEEP_LINK)
                            && clickAction.isNotEmpty() -> Intent(Intent.ACTION_VIEW, Uri.parse(clickAction))

                    // ACTION_MAIN is resolved to this package's launch activity. If the package
                    // manager finds none, it falls back to a bare Intent with that action.
                    clickAction == Intent.ACTION_MAIN -> context.packageManager.getLaunchIntentForPackage(context.packageName)
                        ?: Intent(clickAction)

                    else -> Intent(clickAction)
                }

                val clickIntent2 = clickIntent.apply {
                    // Only the presence of this key marks the intent as a notification click. The
                    // request-code extra carries the marker's number.
                    putExtra("vkpns.click_event_marker", "") // click with marker
                    putExtra("vkpns.click_event_marker.request_code", clickEventMarker)
                    if (analyticsPayload != null) {
                        putExtra("vkpns.analytics_payload.push_token_part", analyticsPayload.pushTokenPart)
                        putExtra("vkpns.analytics_payload.message_id", analyticsPayload.messageId)
                    }
                    // Limiting the intent to this package keeps the tap inside this app's own
                    // activities.
                    setPackage(context.packageName)
                    // Assigning the flags replaces any flags already on the launch intent rather
                    // than adding to them.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

                // The click marker is also the request code. Notifications with different markers
                // get separate PendingIntents, while a repeated marker reuses one, and
                // FLAG_UPDATE_CURRENT swaps in the newest extras.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    clickEventMarker,
                    clickIntent2,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setContentIntent(pendingIntent)

                setSmallIcon(smallIcon)

                if (color != null) {
                    setColor(color)
                }

                if (icon != null) {
                    setLargeIcon(icon)
                }

                // Long messages get an expandable text style; otherwise the icon is shown as a big picture
                if (message == null || message.length < 35) {
                    // A 34-character message with an icon gets the big-picture style, while a
                    // 35-character one gets big text. A short message without an icon gets no
                    // style at all.
                    if (icon != null) {
                        val bigPicture = NotificationCompat.BigPictureStyle()
                            .bigPicture(icon)
                            .bigLargeIcon(null as Bitmap?)
                        setStyle(bigPicture)
                    }
                } else {
                    val bigText = NotificationCompat.BigTextStyle()
                        .bigText(message)
                    setStyle(bigText)
                }
            }

        return builder.build()
    }
}
