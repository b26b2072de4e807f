// Stand-in for the push client's token API and the repository interface the fragment implements.
// The real API asks the push server; this one is a registry in the process: it issues a random
// token per (project, client) and forgets revoked ones.
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.clientid.ClientId
import ru.rustore.sdk.pushclient.model.PushToken
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

interface PushTokenRepository {
    suspend fun getNewPushToken(clientToken: String, applicationId: ClientId): Result<String>
    suspend fun storePushToken(newToken: String)
    suspend fun getCurrentPushToken(): PushToken
    suspend fun deletePushToken(pushToken: String): Result<*>
    suspend fun deleteLocalPushToken()
}

class PushApi {
    private val issued = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    fun getNewPushToken(clientToken: String, applicationId: ClientId): Result<String> = runCatching {
        require(clientToken.isNotBlank()) { "projectId is blank" }
        val bytes = ByteArray(24).also(random::nextBytes)
        val token = bytes.joinToString("") { "%02x".format(it) }
        issued[token] = "$clientToken/${applicationId.type}:${applicationId.id}"
        token
    }

    fun deletePushToken(pushToken: String): Result<Unit> = runCatching {
        check(issued.remove(pushToken) != null) { "unknown push token" }
    }

    fun isIssued(token: String) = issued.containsKey(token)
}
