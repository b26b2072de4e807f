/*
 * Checks the parser and carriers end to end. A scanned Russian Post number is upper-cased,
 * stripped of spaces, recognized and turned into its pochta.ru link. A foreign number gets no
 * carrier, and text around a number gets no parse at all. A carrier without a link gives its app
 * name, and a blank number gives CDEK's general tracking page.
 */
package parcel.tracking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TrackingTest {

    @Test
    fun scannedRussianPostNumberGivesCarrierAndLink() {
        val scan = TrackNumberParser.parse("ra 123 456 789 ru")!!
        assertEquals("RA123456789RU", scan.trackNumber)
        assertEquals(Carriers.RUSSIAN_POST, scan.carrier)
        val tracking = scan.carrier!!.buildTracking(scan.trackNumber)
        assertEquals("https://www.pochta.ru/tracking#RA123456789RU", tracking.url)
        assertNull(tracking.appName)
    }

    @Test
    fun unknownOrInvalidNumberGivesNoCarrier() {
        assertNull(TrackNumberParser.parse("LB123456789CN")!!.carrier)
        assertNull(TrackNumberParser.parse("track: RA123456789RU"))
    }

    @Test
    fun carrierWithoutLinkGivesItsAppName() {
        val tracking = Carriers.OZON.buildTracking("12345")
        assertNull(tracking.url)
        assertEquals("Ozon", tracking.appName)
        assertEquals("https://www.cdek.ru/ru/tracking", Carriers.CDEK.buildTracking("  ").url)
    }
}
