// Stand-in of the shop's REST backend for runs and tests: the JDK's HTTP server, data in memory.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val J = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true }

/** A reply: status, body bytes, content type and extra headers. */
class Reply(val status: Int, val bytes: ByteArray = ByteArray(0), val type: String = "application/json; charset=utf-8",
            val headers: Map<String, String> = emptyMap())

/** Thrown by a handler to answer with an error status and a JSON body. */
class HttpError(val status: Int, val body: JsonElement) : RuntimeException(body.toString())

fun detail(status: Int, text: String): Nothing = throw HttpError(status, buildJsonObject { put("detail", text) })
fun fieldError(field: String, text: String): Nothing =
    throw HttpError(400, JsonObject(mapOf(field to JsonArray(listOf(JsonPrimitive(text))))))
fun notFound(): Nothing = detail(404, "Не найдено.")

inline fun <reified T> ok(value: T, status: Int = 200) = Reply(status, J.encodeToString(value).toByteArray())
fun noContent() = Reply(204)
fun message(text: String, status: Int = 200) = Reply(status, buildJsonObject { put("detail", text) }.toString().toByteArray())

/** One uploaded part of a multipart body. */
class Part(val name: String, val filename: String?, val type: String?, val bytes: ByteArray) {
    val text get() = String(bytes, Charsets.UTF_8)
}

/** One request as the handlers see it: path ids, query, body, and the signed-in account. */
class Call(val ex: HttpExchange, val ids: List<Int>, val store: Store, private val open: Boolean) {
    val method: String = ex.requestMethod
    val query: Map<String, List<String>> = parseQuery(ex.requestURI.rawQuery)
    val bytes: ByteArray by lazy { ex.requestBody.readBytes() }
    fun q(name: String): String? = query[name]?.lastOrNull()?.takeIf { it.isNotEmpty() }
    fun qs(name: String): List<String> = query[name].orEmpty().filter { it.isNotEmpty() }
    fun qInt(name: String): Int? = q(name)?.let { it.toIntOrNull() ?: fieldError(name, "Введите целое число.") }
    fun id(i: Int = 0) = ids[i]
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    inline fun <reified T> body(): T = try {
        J.decodeFromString<T>(String(bytes, Charsets.UTF_8).ifBlank { "{}" })
    } catch (e: MissingFieldException) {
        throw HttpError(400, JsonObject(e.missingFields.associateWith { JsonArray(listOf(JsonPrimitive("Обязательное поле."))) }))
    } catch (e: SerializationException) {
        detail(400, "Неверный JSON: ${e.message?.lineSequence()?.firstOrNull()}")
    } catch (e: IllegalArgumentException) {
        detail(400, "Неверный JSON: ${e.message?.lineSequence()?.firstOrNull()}")
    }

    val parts: List<Part> by lazy { parseMultipart(header("Content-Type") ?: "", bytes) }

    /** The account of the Bearer token; a token that is unknown or expired answers 401 so the app refreshes. */
    val user: User? by lazy {
        val auth = header("Authorization") ?: return@lazy null
        if (open) return@lazy null
        val token = auth.removePrefix("Bearer").trim()
        store.userForAccess(token)
            ?: throw HttpError(401, buildJsonObject { put("detail", "Токен недействителен или просрочен"); put("code", "token_not_valid") })
    }
    fun requireUser(): User = user ?: detail(401, "Учётные данные не были предоставлены.")
    fun requireStaff(): User = requireUser().also { if (!it.isStaff) detail(403, "У вас недостаточно прав для выполнения данного действия.") }

    /** A page of [items] in the PagedResponse shape; next and previous are full links, as the backend gives them. */
    fun <T> page(items: List<T>, size: Int = store.pageSize): com.ixvelor.plants.core.network.PagedResponse<T> {
        val n = qInt("page") ?: 1
        val per = qInt("page_size")?.coerceIn(1, 100) ?: size
        if (n < 1 || (n > 1 && (n - 1) * per >= items.size)) detail(404, "Неверная страница.")
        fun link(p: Int): String {
            val qs = (query - "page").flatMap { (k, vs) -> vs.map { "${enc(k)}=${enc(it)}" } } + "page=$p"
            return store.baseUrl + ex.requestURI.rawPath.removePrefix("/") + "?" + qs.joinToString("&")
        }
        return com.ixvelor.plants.core.network.PagedResponse(
            count = items.size,
            next = if (n * per < items.size) link(n + 1) else null,
            previous = if (n > 1) link(n - 1) else null,
            results = items.drop((n - 1) * per).take(per),
        )
    }
}

fun enc(s: String): String = URLEncoder.encode(s, Charsets.UTF_8)

fun parseQuery(raw: String?): Map<String, List<String>> =
    (raw ?: "").split('&').filter { it.isNotEmpty() }.map {
        val k = it.substringBefore('='); val v = it.substringAfter('=', "")
        URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
    }.groupBy({ it.first }, { it.second })

/** Reads a multipart/form-data body into its parts. */
fun parseMultipart(contentType: String, body: ByteArray): List<Part> {
    if (!contentType.startsWith("multipart/", ignoreCase = true)) detail(400, "Ожидается multipart/form-data.")
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
        ?: detail(400, "Нет границы multipart.")
    val all = String(body, Charsets.ISO_8859_1)
    return all.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { seg ->
        val s = seg.removePrefix("\r\n")
        val end = s.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val head = String(s.substring(0, end).toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        val content = s.substring(end + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val disp = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
        val name = Regex("\\bname=\"([^\"]*)\"").find(disp)?.groupValues?.get(1) ?: return@mapNotNull null
        val filename = Regex("filename=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
        val type = head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
        Part(name, filename, type, content)
    }
}

/** A route: method, a path under /api/ with {id} holes, its handler, and whether it ignores the Bearer token. */
class Route(val method: String, path: String, val open: Boolean = false, val handler: (Call) -> Reply) {
    val regex = Regex("^" + path.replace(Regex("\\{\\w+}"), "(\\\\d+)") + "$")
}

/** The running stand-in: start it with [StubServer.start], read its [baseUrl], stop it with [stop]. */
class StubServer private constructor(val store: Store, private val http: HttpServer, private val pool: ExecutorService) {
    val port: Int get() = http.address.port
    /** The server root, `http://127.0.0.1:<port>/`; static files live here. */
    val baseUrl: String get() = store.baseUrl
    /** The REST API's base, the root plus `api/`. */
    val apiUrl: String get() = baseUrl + "api/"

    /** Lifetime of access tokens issued from now on, in seconds (system property stub.server.accessTtl, default 900). */
    var accessTtlSeconds: Long
        get() = store.accessTtlSeconds
        set(value) { store.accessTtlSeconds = value }

    /** Makes every access token issued so far expire, so the next call gets 401 and the app refreshes. */
    fun expireAccessTokens() = synchronized(store) { store.expireAccessTokens() }

    /** The last e-mail code written to the log for [email], or null. */
    fun lastCode(email: String): String? = synchronized(store) { store.lastCodes[email.lowercase()] }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    companion object {
        private val routes: List<Route> = authRoutes() + catalogRoutes() + shopRoutes() + adminRoutes()

        /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50)
            val store = Store.load("http://127.0.0.1:${http.address.port}/")
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.executor = pool
            http.createContext("/") { ex -> try { serve(ex, store) } finally { ex.close() } }
            http.start()
            return StubServer(store, http, pool)
        }

        private fun serve(ex: HttpExchange, store: Store) {
            val path = ex.requestURI.rawPath
            val reply = try {
                when {
                    path.startsWith("/api/") -> dispatch(ex, store, path.removePrefix("/api/").let { if (it.endsWith("/")) it else "$it/" })
                    ex.requestMethod == "GET" || ex.requestMethod == "HEAD" ->
                        synchronized(store) { store.files[path] }?.let { Reply(200, it.bytes, it.type) } ?: detail(404, "Файл не найден.")
                    else -> notFound()
                }
            } catch (e: HttpError) {
                Reply(e.status, e.body.toString().toByteArray())
            } catch (e: Exception) {
                store.log("error on ${ex.requestMethod} $path: $e")
                Reply(500, buildJsonObject { put("detail", "Ошибка сервера.") }.toString().toByteArray())
            }
            if (store.verbose) store.log("${ex.requestMethod} ${ex.requestURI} -> ${reply.status}")
            reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            if (reply.bytes.isNotEmpty() || reply.status != 204) ex.responseHeaders.add("Content-Type", reply.type)
            val noBody = reply.status == 204 || ex.requestMethod == "HEAD"
            ex.sendResponseHeaders(reply.status, if (noBody) -1 else reply.bytes.size.toLong())
            if (!noBody) ex.responseBody.use { it.write(reply.bytes) }
        }

        private fun dispatch(ex: HttpExchange, store: Store, path: String): Reply {
            val matching = routes.mapNotNull { r -> r.regex.find(path)?.let { r to it } }
            if (matching.isEmpty()) notFound()
            val (route, m) = matching.firstOrNull { it.first.method == ex.requestMethod }
                ?: detail(405, "Метод \"${ex.requestMethod}\" не разрешён.")
            val call = Call(ex, m.groupValues.drop(1).map { it.toInt() }, store, route.open)
            call.bytes
            // A Bearer token that is no longer valid answers 401 on every route that reads tokens, as the backend does.
            return synchronized(store) { call.user; route.handler(call) }
        }
    }
}

/** Starts the stand-in alone: `[port]` as the only argument, 0 or none for a free one. */
fun main(args: Array<String>) {
    System.setProperty("stub.server.verbose", System.getProperty("stub.server.verbose") ?: "true")
    val server = StubServer.start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println("[stub-server] listening on ${server.baseUrl} (API ${server.apiUrl}); e-mail codes are printed here")
    System.out.flush()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    CountDownLatch(1).await()
}
