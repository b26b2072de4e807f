// Stand-in for the push client's token storage: the token is kept in a file store.
package ru.rustore.sdk.pushclient.storage

import com.vk.push.core.filedatastore.FileDataStore
import com.vk.push.core.filedatastore.JsonDeserializer
import com.vk.push.core.filedatastore.JsonSerializer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import ru.rustore.sdk.pushclient.model.PushToken

class StoredToken(val token: String) : JsonSerializer {
    override fun toJson(): JSONObject = JSONObject().put("token", token)

    companion object : JsonDeserializer<StoredToken> {
        override fun JSONObject.fromJson() = StoredToken(getString("token"))
    }
}

/** Called on an IO thread by the token repository, hence blocking. */
class TokenStorage(private val store: FileDataStore<StoredToken>) {
    fun save(token: String) { runBlocking { store.write(StoredToken(token)) } }
    fun get(): PushToken = PushToken(runBlocking { store.read() }?.token)
    fun clear() { runBlocking { store.clear() } }
}
