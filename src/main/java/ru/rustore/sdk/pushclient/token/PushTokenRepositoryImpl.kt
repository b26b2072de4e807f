/*
 * Wraps the push API and local token storage behind one repository. Each call is moved onto
 * Dispatchers.IO, so callers may invoke it from any coroutine context.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.clientid.ClientId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.rustore.sdk.pushclient.model.PushToken
import ru.rustore.sdk.pushclient.storage.TokenStorage

internal class PushTokenRepositoryImpl(
    private val api: PushApi,
    private val pushStorage: TokenStorage
) : PushTokenRepository {

    private val dispatcher = Dispatchers.IO

    override suspend fun getNewPushToken(clientToken: String, applicationId: ClientId): Result<String> =
        withContext(dispatcher) { api.getNewPushToken(clientToken, applicationId) }

    override suspend fun storePushToken(newToken: String) =
        withContext(dispatcher) { pushStorage.save(newToken) }

    override suspend fun getCurrentPushToken(): PushToken =
        withContext(dispatcher) { pushStorage.get() }

    override suspend fun deletePushToken(pushToken: String) =
        withContext(dispatcher) { api.deletePushToken(pushToken).onSuccess { pushStorage.clear() } }

    /**
     * Clears only the stored token, without contacting the API.
     */
    override suspend fun deleteLocalPushToken()=
        withContext(dispatcher) { pushStorage.clear() }
}
