package app.push

import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.PushTokenRequest

/**
 * Токен push-уведомлений устройства и его регистрация на сервере. The token comes from the push
 * service (registerToken); a failed upload is kept for the next sync.
 */
class PushTokenRepository(private val apiService: ApiService) {

    @Volatile
    private var token: String? = null

    @Volatile
    private var uploaded = false

    /** Новый токен от push-сервиса: запомнить и отправить. */
    suspend fun registerToken(token: String) {
        this.token = token
        uploaded = false
        upload()
    }

    /** Отправить известный токен; без токена ничего не делает. Returns whether the server took it. */
    suspend fun upload(): Boolean {
        val current = token ?: return false
        uploaded = runCatching { apiService.registerPushToken(PushTokenRequest(current)).isSuccessful }.getOrDefault(false)
        return uploaded
    }

    /** Снова включить уведомления для этого устройства. */
    suspend fun register(): Boolean = upload()

    /** Отключить уведомления: сервер забывает токен устройства. */
    suspend fun unregister(): Boolean {
        uploaded = false
        return runCatching { apiService.unregisterPushToken().isSuccessful }.getOrDefault(false)
    }

    /** Отправить токен, если сервер его ещё не получил. */
    suspend fun sync(): Boolean = uploaded || upload()

    suspend fun syncPushToken(onComplete: () -> Unit) {
        sync()
        onComplete()
    }
}
