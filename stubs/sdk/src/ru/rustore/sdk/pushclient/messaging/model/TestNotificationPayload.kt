// Stand-in for the RuStore push SDK's test notification payload.
package ru.rustore.sdk.pushclient.messaging.model

data class TestNotificationPayload(
    val title: String,
    val body: String,
    val imgUrl: String? = null,
    val data: Map<String, String> = emptyMap(),
)
