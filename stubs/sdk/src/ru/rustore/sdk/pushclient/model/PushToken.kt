// Stand-in for the push client's stored token (null value: none yet).
package ru.rustore.sdk.pushclient.model

data class PushToken(val value: String?)
