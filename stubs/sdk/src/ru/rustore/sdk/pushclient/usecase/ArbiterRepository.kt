// Stand-in for the push client's arbiter, which on a device settles which app hosts push for the
// others. No other push clients run beside the app here, so it stays its own host: start only
// reports whether the client holds a token yet.
package ru.rustore.sdk.pushclient.usecase

import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.token.PushTokenRepository

class ArbiterRepository(private val pushTokenRepository: PushTokenRepository, private val logger: Logger) {
    suspend fun start(applicationScope: Boolean) {
        val hasToken = pushTokenRepository.getCurrentPushToken().value != null
        logger.info("Arbiter started (applicationScope=$applicationScope), token present: $hasToken")
    }
}
