package com.ixvelor.plants.core.network

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Определяет базовый URL API и кэширует его на процесс.
 */
class ServerUrlResolver {

    /**
     * Volatile so the unlocked read in resolveBaseUrl sees a value written inside the lock.
     */
    @Volatile
    private var cachedBaseUrl: String? = null

    /**
     * Возвращает базовый URL API с суффиксом `/api/`. Без [forceRefresh]
     * отдаёт закэшированное значение; иначе берёт результат [probeCandidates]
     * или адрес по умолчанию и кэширует его.
     */
    fun resolveBaseUrl(forceRefresh: Boolean = false): String {
        if (!forceRefresh) {
            cachedBaseUrl?.let { return it }
        }
        // Re-checked under the lock so threads that waited reuse the first thread's result instead
        // of probing again.
        synchronized(this) {
            if (!forceRefresh) {
                cachedBaseUrl?.let { return it }
            }
            // The default is cached too, so later calls skip probing until forceRefresh is passed.
            val resolved = probeCandidates() ?: "https://backend.example/api/"
            cachedBaseUrl = resolved
            return resolved
        }
    }

    /** Корень сервера базового URL API — `scheme://host:port/`. */
    fun resolveServerRoot(forceRefresh: Boolean = false): String {
        val url = resolveBaseUrl(forceRefresh).toHttpUrl()
        return "${url.scheme}://${url.host}:${url.port}/"
    }

    /**
     * Адрес из системного свойства `ixvelor.apiBaseUrl` (запуски и тесты на этой машине);
     * без него `null`, и используется адрес по умолчанию.
     */
    private fun probeCandidates(): String? = System.getProperty("ixvelor.apiBaseUrl")

    private val probeClient: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(PROBE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(PROBE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .build()

    /**
     * Проверяет, отвечает ли `GET /api/` на порту 8000 с HTTP-кодом `<500`;
     * [IOException] считается недоступностью.
     */
    private fun isReachable(origin: String): Boolean {
        val probeUrl = "http://$origin:8000/api/"
        val request = Request.Builder()
            .url(probeUrl)
            .get()
            .build()
        return try {
            // Any code under 500, including 404, counts as reachable.
            probeClient.newCall(request).execute().use { it.code < HttpURLConnection.HTTP_INTERNAL_ERROR }
        } catch (e: IOException) {
            false
        }
    }

    private companion object {
        const val PROBE_TIMEOUT_MS = 1500L
    }
}
