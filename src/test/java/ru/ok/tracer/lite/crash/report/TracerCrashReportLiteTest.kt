/*
 * Runs a non-fatal report against a local HTTP server and checks the multipart upload.
 * CrashEndpoint queues each upload it receives. The tracer is pointed at it through a system
 * property that is set before each test and cleared after. The helpers cut one part out of the
 * body by name and gunzip the stack and log parts. The assertions can then read the stack trace,
 * the logged lines and the upload bean as the server receives them.
 */
package ru.ok.tracer.lite.crash.report

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reporting.Severity
import ru.ok.tracer.lite.LibraryInfo
import ru.ok.tracer.lite.TracerConfiguration
import ru.ok.tracer.lite.TracerLite
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

/** The crash endpoint's stand-in: answers each upload and keeps its query and body. */
private class CrashEndpoint {
    class Upload(val query: String, val contentType: String, val body: ByteArray)

    val uploads = LinkedBlockingQueue<Upload>()
    /**
     * Port 0 lets the system pick a free port, and url reads the real one back from the bound
     * address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/crash/upload") { exchange ->
            uploads += Upload(exchange.requestURI.rawQuery, exchange.requestHeaders.getFirst("Content-Type"), exchange.requestBody.readBytes())
            val answer = """{"status":"ok"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }
    val url = "http://${server.address.hostString}:${server.address.port}/"

    fun stop() = server.stop(0)
}

/** The part [name] of a multipart body, as bytes. */
private fun CrashEndpoint.Upload.part(name: String): ByteArray {
    val boundary = contentType.substringAfter("boundary=")
    // Latin-1 maps each byte to one char and back, so gzip parts pass through the string search
    // unchanged. A part starts after the blank line that ends its headers and stops before the
    // next boundary line.
    val text = String(body, Charsets.ISO_8859_1)
    val start = text.indexOf("\r\n\r\n", text.indexOf("name=\"$name\"")) + 4
    return text.substring(start, text.indexOf("\r\n--$boundary", start)).toByteArray(Charsets.ISO_8859_1)
}

private fun ByteArray.gunzip() = GZIPInputStream(inputStream()).readBytes().decodeToString()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TracerCrashReportLiteTest {
    // Each test gets a new endpoint, because JUnit makes one instance per test method; stop() in
    // @After frees it.
    private val endpoint = CrashEndpoint()

    @Before
    fun pointAtEndpoint() {
        System.setProperty(TracerConfiguration.API_URL_PROPERTY, endpoint.url)
    }

    @After
    fun stop() {
        System.clearProperty(TracerConfiguration.API_URL_PROPERTY)
        endpoint.stop()
    }

    @Test
    fun reportUploadsTheStackWithTheLoggedLines() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tracer = TracerLite(app, LibraryInfo("ru.rustore.sdk.pushclient", "7.5.0"), libToken = "lib-token")
        val reporter = TracerCrashReportLite(tracer)
        reporter.log("каталог открыт")
        reporter.report(Severity.WARNING, IllegalStateException("корзина пуста", RuntimeException("нет сети")), "  cart  ")

        // Waits up to 10 s for the upload; a timeout gives null and fails at the !!.
        val upload = endpoint.uploads.poll(10, TimeUnit.SECONDS)!!
        assertEquals("crashToken=lib-token", upload.query)
        assertEquals("NON_FATAL", upload.part("type").decodeToString())
        assertEquals("WARNING", upload.part("severity").decodeToString())
        val stack = upload.part("stackTrace").gunzip()
        assertTrue(stack, stack.startsWith("java.lang.IllegalStateException: корзина пуста\n\tat "))
        assertTrue(stack, "Caused by: java.lang.RuntimeException: нет сети" in stack)
        // The one logged line shows as index #0, then a timestamp ending in a UTC offset, then the
        // message.
        assertTrue(upload.part("logs").gunzip().matches(Regex("""#0 \S+[+-]\d\d:\d\d \| каталог открыт\n""")))
        // The format passed as "  cart  " arrives trimmed in the bean's format field.
        assertEquals("cart", org.json.JSONObject(upload.part("uploadBean").decodeToString()).getString("format"))
    }
}
