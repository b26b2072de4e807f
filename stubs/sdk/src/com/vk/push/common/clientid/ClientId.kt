// Stand-in for the VK push SDK's client id and the callback the app may pass to supply one.
package com.vk.push.common.clientid

data class ClientId(val id: String, val type: String)

fun interface ClientIdCallback {
    fun getClientId(): ClientId?
}
