/*
 * Rewrites HTTPS requests for known services onto an ordered list of hosts, and remembers for each
 * service which host to use next. getFirstRequestAttempt builds the first attempt from the stored
 * host index. When isFallbackError accepts an error, onRetryableFailure returns the next attempt,
 * or null once every host has been tried. onSuccess persists the index that worked. Each attempt
 * keeps the untouched source request, so every rewrite starts from the original URL. Storage read
 * or write errors only log and fall back to index 0, so they never fail a request.
 */
package com.vk.push.core.network.http.networkpolicy

import android.content.Context
import com.vk.push.common.Logger
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.network.exception.VkpnsRequestWithErrorBodyException
import com.vk.push.core.network.http.HttpRequest
import java.io.IOException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLException

internal class NetworkPolicyRouter(
    context: Context,
    logger: Logger,
    private val routeIndexStorage: RouteIndexStorage = FileRouteIndexStorage(context),
) {

    private val logger = logger.createLogger("NetworkPolicyRouter")

    /**
     * Returns null when the URL matches no route. Otherwise, for example, a stored index of 1 for
     * PUSH_API sends the request to the second host with attempts set to 1.
     */
    internal suspend fun getFirstRequestAttempt(request: HttpRequest): RequestAttempt? {
        val route = routeFor(request.url) ?: return null
        val routeIndex = currentIndex(route)
        return RequestAttempt(
            sourceRequest = request,
            request = transform(request, route, routeIndex),
            route = route,
            index = routeIndex,
            attempts = 1,
        )
    }

    /**
     * SSL or unknown-host errors anywhere in the cause chain, any IOException, and HTTP 500 to 599
     * from either request exception type return true. 4xx codes and other errors return false.
     */
    internal fun isFallbackError(throwable: Throwable): Boolean {
        if (isImmediateFallbackError(throwable)) {
            return true
        }

        if (throwable is IOException) {
            return true
        }

        return when (throwable) {
            is VkpnsRequestWithErrorBodyException -> throwable.code in 500..599
            is VkpnsRequestException -> throwable.httpStatusCode in 500..599
            else -> false
        }
    }

    /**
     * An IOException whose cause is an SSLException also matches, because the whole chain is
     * checked.
     */
    internal fun isImmediateFallbackError(throwable: Throwable): Boolean {
        // Walk the whole cause chain, starting from the error itself.
        return generateSequence(throwable) { it.cause }.any { throwable ->
            throwable is SSLException ||
                throwable is UnknownHostException
        }
    }

    internal suspend fun onSuccess(attempt: RequestAttempt) {
        saveIndex(attempt.route, attempt.index, "success")
    }

    internal suspend fun onRetryableFailure(
        attempt: RequestAttempt,
        throwable: Throwable,
    ): RequestAttempt? {
        // Each host is tried at most once per request. With two hosts, starting on index 1, the
        // retry goes to index 0 with attempts 2, and the next failure returns null.
        if (attempt.attempts == attempt.route.hosts.size) {
            return null
        }

        // Wraps from the last host back to BASE_INDEX. For example, index 1 of 2 hosts moves to 0.
        val nextIndex = if (attempt.index + 1 == attempt.route.hosts.size) {
            BASE_INDEX
        } else {
            attempt.index + 1
        }
        logger.warn(
            "service=${attempt.route.serviceId}, level=${attempt.route.level(attempt.index)}, " +
                "host=${attempt.route.hosts[attempt.index]}, routeIndex=${attempt.index}, " +
                "error=${throwable.javaClass.simpleName}, switchingTo=$nextIndex",
        )
        // The next index is saved before it is tried, so later requests start there even if this
        // one also fails.
        saveIndex(attempt.route, nextIndex, "failure")
        return RequestAttempt(
            sourceRequest = attempt.sourceRequest,
            request = transform(attempt.sourceRequest, attempt.route, nextIndex),
            route = attempt.route,
            index = nextIndex,
            attempts = attempt.attempts + 1,
        )
    }

    /**
     * Stored values outside hosts.indices (for example 3 for a two-host route) and any storage
     * exception both yield BASE_INDEX.
     */
    private suspend fun currentIndex(route: Route): Int {
        return try {
            val storedIndex = routeIndexStorage.read(route.preferenceKey)
            if (storedIndex != null && storedIndex in route.hosts.indices) {
                storedIndex
            } else {
                BASE_INDEX
            }
        } catch (error: Exception) {
            logger.warn("service=${route.serviceId}, routeIndex=$BASE_INDEX, persistence=readFailed", error)
            BASE_INDEX
        }
    }

    private suspend fun saveIndex(route: Route, index: Int, reason: String) {
        // Out-of-range indexes are clamped, so the log's hosts[safeIndex] cannot throw and storage
        // never receives an invalid index.
        val safeIndex = if (index in route.hosts.indices) index else BASE_INDEX
        try {
            // Both a false result and an exception are only logged, so persistence problems never
            // fail the request.
            val isPersisted = routeIndexStorage.write(route.preferenceKey, safeIndex)
            if (isPersisted) {
                logger.info(
                    "service=${route.serviceId}, level=${route.level(safeIndex)}, " +
                        "host=${route.hosts[safeIndex]}, routeIndex=$safeIndex, saved=$reason",
                )
            } else {
                logger.warn("service=${route.serviceId}, routeIndex=$safeIndex, persistence=writeFailed")
            }
        } catch (error: Exception) {
            logger.warn("service=${route.serviceId}, routeIndex=$safeIndex, persistence=writeFailed", error)
        }
    }

    private fun transform(
        request: HttpRequest,
        route: Route,
        index: Int,
    ): HttpRequest {
        // index must be within route.hosts. Callers pass values that currentIndex or the
        // wraparound have already bounded.
        val targetHost = route.hosts[index]
        val currentUrl = URL(request.url)
        val transformedUrl = buildString {
            append(currentUrl.protocol)
            append("://")
            append(targetHost)
            append(currentUrl.file)
            currentUrl.ref?.let { ref -> append('#').append(ref) }
        }

        // Rebuilds the same request type so that a POST keeps its body.
        return when (request) {
            is HttpRequest.Get -> HttpRequest.Get(transformedUrl)
            is HttpRequest.Post -> HttpRequest.Post(
                url = transformedUrl,
                body = request.body,
            )
        }
    }

    /**
     * Accepts only https URLs on port 443 or with no port. The lower-cased host is matched against
     * every route's hosts, so both base and fallback hosts map back to the same route. A malformed
     * URL gives null.
     */
    internal fun routeFor(url: String): Route? {
        val parsedUrl = runCatching { URL(url) }.getOrNull() ?: return null
        if (!parsedUrl.protocol.equals(HTTPS, ignoreCase = true)) {
            return null
        }

        if (parsedUrl.port != DEFAULT_HTTPS_PORT && parsedUrl.port != URL_PORT_NOT_SPECIFIED) {
            return null
        }

        val host = parsedUrl.host?.lowercase() ?: return null
        return routes.firstOrNull { route ->
            host in route.hosts
        }
    }

    /**
     * request is the copy rewritten for hosts[index]. attempts counts tries so far, starting at 1.
     */
    internal class RequestAttempt(
        internal val sourceRequest: HttpRequest,
        internal val request: HttpRequest,
        internal val route: Route,
        internal val index: Int,
        internal val attempts: Int,
    )

    internal enum class ServiceId {
        PUSH_API,
        TOPICS_API,
        AUTH_API,
        UNIVERSAL_API,
        OMICRON_CONFIG,
    }

    /**
     * The order of hosts is the priority: index 0 is the base host, and later entries are
     * fallbacks tried in turn.
     */
    internal data class Route(
        val serviceId: ServiceId,
        val hosts: List<String>,
    ) {
        /**
         * Derived from the enum name, for example route_index_PUSH_API.
         */
        val preferenceKey: String
            get() = "route_index_$serviceId"

        fun level(index: Int): String {
            return if (index == BASE_INDEX) {
                "BASE"
            } else {
                "FALLBACK"
            }
        }
    }

    private companion object {

        const val BASE_INDEX = 0

        const val HTTPS = "https"
        const val URL_PORT_NOT_SPECIFIED = -1
        const val DEFAULT_HTTPS_PORT = 443

        /**
         * routeFor takes the first route containing a host. A single-host route makes
         * onRetryableFailure return null after the first try, because attempts already equals the
         * host count.
         */
        val routes = listOf(
            Route(
                serviceId = ServiceId.PUSH_API,
                hosts = listOf("vkpns.rustore.ru", "vkpns-dg.rustore.ru"),
            ),
            Route(
                serviceId = ServiceId.TOPICS_API,
                hosts = listOf("vkpns-topics.rustore.ru", "vkpns-topics-dg.rustore.ru"),
            ),
            Route(
                serviceId = ServiceId.AUTH_API,
                hosts = listOf("auth.vkpns.rustore.ru", "auth-dg.vkpns.rustore.ru"),
            ),
            Route(
                serviceId = ServiceId.UNIVERSAL_API,
                hosts = listOf("vkpns-universal.rustore.ru", "vkpns-universal-dg.rustore.ru"),
            ),
            Route(
                serviceId = ServiceId.OMICRON_CONFIG,
                hosts = listOf("e.mail.ru"),
            ),
        )
    }
}
