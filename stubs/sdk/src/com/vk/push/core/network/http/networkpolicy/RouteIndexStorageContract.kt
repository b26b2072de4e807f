// Stand-in for the VK push SDK's store of the host index each route last worked with (the
// fragment's FileRouteIndexStorage implements it).
package com.vk.push.core.network.http.networkpolicy

internal interface RouteIndexStorage {
    suspend fun read(policyName: String): Int?
    suspend fun write(key: String, index: Int): Boolean
}
