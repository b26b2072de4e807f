package parcel.tracking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Carrier detection from a scanned or typed track number, and the tracking link each carrier builds. */
class TrackingRulesTest {
    @Test
    fun carrierIsDetectedFromTheTrackNumberAlone() {
        assertSame(Carriers.RUSSIAN_POST, TrackNumberParser.parse("RA 123 456 789 RU")!!.carrier)
        assertEquals("RA123456789RU", TrackNumberParser.parse("ra123456789ru")!!.trackNumber)
        assertSame(Carriers.RUSSIAN_POST, TrackNumberParser.parse("12345678901234")!!.carrier)
        // Foreign international numbers and other formats give the number without a carrier.
        assertNull(TrackNumberParser.parse("LB123456789CN")!!.carrier)
        assertNull(TrackNumberParser.parse("1234567890")!!.carrier)
        // Words around the number, or too short a text, are no track number.
        assertNull(TrackNumberParser.parse("трек 1234567890"))
        assertNull(TrackNumberParser.parse("12"))
    }

    @Test
    fun carriersAreFoundByNameOrAliasAndBuildTheirLinks() {
        assertSame(Carriers.CDEK, Carriers.findByName(" cdek "))
        assertNull(Carriers.findByName(""))
        val cdek = Carriers.CDEK.buildTracking("AB 12")
        assertEquals(Carriers.CDEK.trackingTemplate!!.replace("{track}", "AB+12"), cdek.url)
        assertNull(cdek.appName)
        // A blank number opens the carrier's general page.
        assertEquals(Carriers.CDEK.trackingPage, Carriers.CDEK.buildTracking("  ").url)
        // A carrier without any link names its app instead.
        val appOnly = Carriers.ALL.first { it.trackingTemplate == null && it.trackingPage == null && it.appName != null }
        assertEquals(Tracking(null, appOnly.appName), appOnly.buildTracking("123"))
    }
}
