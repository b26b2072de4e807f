// Stand-ins for the push client's handlers of what the RuStore host sends over IPC: deleted
// messages go to the app's messaging service; pushes never arrive, as there is no host here.
// Neither call suspends.
package ru.rustore.sdk.pushclient.incoming

import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService

class ClientServiceInteractorImpl(private val service: RuStoreMessagingService) {
    companion object {
        @JvmStatic
        suspend fun callOnDeleteMessages(owner: ClientServiceInteractorImpl) = owner.service.onDeletedMessages()
    }
}

class MessagesIPCInteractorImpl {
    companion object {
        /** The host's pushes for [request]; none here. */
        @JvmStatic
        suspend fun receiveSendPushesResult(owner: MessagesIPCInteractorImpl, request: Any?): List<Any> = emptyList()
    }
}
