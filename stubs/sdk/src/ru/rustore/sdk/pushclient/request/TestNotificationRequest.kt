// Stand-in for the RuStore push SDK's test notification request.
package ru.rustore.sdk.pushclient.request

data class TestNotificationRequest(
    val title: String,
    val body: String,
    val imgUrl: String?,
    val data: Map<String, String>,
)
