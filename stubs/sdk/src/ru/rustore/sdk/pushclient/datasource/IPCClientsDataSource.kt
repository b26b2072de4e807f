// Stand-ins for the push client's IPC clients: the data they share, and the source that makes a
// client for the RuStore host app. The call does not suspend: there is no host to wait for.
package ru.rustore.sdk.pushclient.datasource

import com.vk.push.core.ipc.RuStore
import ru.rustore.sdk.pushclient.client.PushClient
import ru.rustore.sdk.pushclient.companion.PushConfig
import ru.rustore.sdk.pushclient.factory.PushClientFactory
import java.util.concurrent.TimeUnit

class PushDataSource(val config: PushConfig)

class IPCClientsDataSource(private val factory: PushClientFactory, private val pushDataSource: PushDataSource) {
    companion object {
        @JvmStatic
        suspend fun createIPCClients(source: IPCClientsDataSource): List<PushClient> =
            listOf(source.factory.invoke(RuStore.appInfo, TimeUnit.SECONDS.toMillis(10), source.pushDataSource))
    }
}
