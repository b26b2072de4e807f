/*
 * Acts as one callback whose behaviour is fixed by mode. Mode 0 takes a scan result, extracts a
 * track number and optional carrier, and writes them into the shared MutableState holders. The
 * other modes store a string in messageState. Each branch then hands four holders to
 * TripScreens.updateTrackingUrl, each in its own order. o must be a ScanEvent in mode 0 and a
 * String otherwise, else a ClassCastException is thrown.
 */
package app.trips

import androidx.compose.runtime.MutableState
import parcel.tracking.Carriers
import parcel.tracking.ParcelScan
import parcel.tracking.TrackNumberParser
import scan.ScanEvent
import java.net.URI
import java.net.URLDecoder

internal class SmsCodeHandler(
    val messageState: MutableState<String?>,
    val codeState: MutableState<String?>,
    val phoneState: MutableState<String?>,
    val inputState: MutableState<String?>,
    val errorState: MutableState<String?>,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (mode) {

            // Result of scanning a code: either a bare track number or a tracking link
            0 -> {
                // A null scan value returns with no state touched; text that is blank after trim
                // leads to the manual-entry message.
                val raw = (o as ScanEvent).value ?: return
                val scan = raw.trim().takeIf { it.isNotEmpty() }?.let { text ->
                    if (text.startsWith("http://", ignoreCase = true) ||
                        text.startsWith("https://", ignoreCase = true)
                    ) {
                        parseUrl(text)
                    } else {
                        TrackNumberParser.parse(text)
                    }
                }
                if (scan == null) {
                    messageState.value = "В коде нет номера отправления — введите его вручную"
                } else {
                    val number = scan.trackNumber
                    val carrier = scan.carrier
                    codeState.value = number

                    // The scanned carrier replaces phoneState only when that holds null or a name
                    // Carriers.findByName does not recognise, so an already valid carrier name
                    // survives a rescan.
                    if (carrier != null && phoneState.value?.let { Carriers.findByName(it) } == null) {
                        phoneState.value = carrier.name
                    }
                    TripScreens.updateTrackingUrl(
                        inputState,
                        phoneState,
                        codeState,
                        errorState
                    )

                    val suffix = carrier?.let { " · ${it.name}" }.orEmpty()
                    messageState.value = "Считано: $number$suffix"
                }
            }

            1 -> {
                val s = o as String
                messageState.value = s
                codeState.value = null
                TripScreens.updateTrackingUrl(
                    phoneState,
                    messageState,
                    inputState,
                    errorState
                )
            }

            else -> {
                val s = o as String
                messageState.value = s
                TripScreens.updateTrackingUrl(
                    codeState,
                    phoneState,
                    messageState,
                    inputState
                )
                // Cleared after updateTrackingUrl runs, so errorState ends null whatever that call
                // wrote.
                errorState.value = null
            }
        }
    }

    private fun parseUrl(text: String): ParcelScan? {
        val uri = try {
            URI(text)
        } catch (_: Exception) {
            return null
        }

        val host = uri.host?.lowercase().orEmpty()

        // The first hint whose key occurs anywhere in the lowercased host wins, so the order of
        // CARRIER_HINTS matters.
        var carrier = TrackNumberParser.CARRIER_HINTS.firstOrNull { host.contains(it.first) }?.second

        val params = HashMap<String, String>()
        // A missing query splits into one empty part, which the eq > 0 check skips, as it does
        // parts with an empty key; a repeated key keeps its last value.
        for (part in (uri.rawQuery ?: "").split('&')) {
            val eq = part.indexOf('=')
            if (eq > 0) {
                val key = part.substring(0, eq).lowercase()
                // A malformed percent escape makes URLDecoder throw IllegalArgumentException,
                // which is not caught here since only the URI constructor is guarded.
                val value = URLDecoder.decode(part.substring(eq + 1), "UTF-8")
                params[key] = value
            }
        }

        // Query parameters first, then the fragment, then the last path segment
        val candidates = buildList {
            for (key in TrackNumberParser.TRACK_KEYS) params[key]?.let { add(it) }
            add(uri.fragment)

            // Example: path /track/AB123/ trims to /track/AB123 and yields AB123.
            add(uri.path?.trimEnd('/')?.substringAfterLast('/'))
        }

        // Candidates lose all whitespace and must match GENERIC_PATTERN and contain a digit;
        // matching runs before uppercasing, and a carrier found from the host wins over one parsed
        // from the number.
        val match = candidates
            .filterNotNull()
            .map { it.filterNot { ch -> ch.isWhitespace() } }
            .firstOrNull { it.matches(TrackNumberParser.GENERIC_PATTERN) && it.any { ch -> ch.isDigit() } }
            ?: return null
        val number = match.uppercase()

        if (carrier == null) carrier = TrackNumberParser.parse(match)?.carrier
        return ParcelScan(trackNumber = number, carrier = carrier)
    }
}
