/*
 * Feeds scanned text to SmsCodeHandler, which writes into four Compose states owned by the test,
 * and reads them back as one list. Each scan builds a new handler over the same states, so
 * whatever one scan leaves behind is what the next scan sees.
 */
package app.trips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import scan.ScanEvent

/**
 * Reading a scanned waybill code into the shipment form: a bare number or a tracking link, the
 * carrier it names unless one is already chosen, the link built unless one was typed.
 */
class ShipmentScanRulesTest {
    private val note = mutableStateOf<String?>(null)
    private val number = mutableStateOf<String?>("")
    private val carrier = mutableStateOf<String?>("")
    private val link = mutableStateOf<String?>("")

    /**
     * The fifth state carries the linkTyped flag. It is created as Any? and cast to the declared
     * parameter type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun scan(text: String?, linkTyped: Boolean = false) =
        SmsCodeHandler(note, number, carrier, link, mutableStateOf<Any?>(linkTyped) as MutableState<String?>, 0)(ScanEvent(text))

    private fun form() = listOf(number.value, carrier.value, link.value, note.value)

    @Test
    fun aBareNumberOrALinkFillsNumberCarrierAndLink() {
        scan("RA 123 456 789 RU")
        assertEquals(listOf("RA123456789RU", "Почта России", "https://www.pochta.ru/tracking#RA123456789RU", "Считано: RA123456789RU · Почта России"), form())

        carrier.value = "СДЭК"
        // Worked example: id=AB+123456 yields AB123456 with the + dropped. The carrier chosen
        // beforehand, СДЭК, stays and decides the link, while the note still names Boxberry, read
        // from the code.
        scan("https://boxberry.ru/tracking-page?id=AB+123456")
        assertEquals(listOf("AB123456", "СДЭК", "https://www.cdek.ru/ru/tracking?order_id=AB123456", "Считано: AB123456 · Boxberry"), form())
    }

    @Test
    fun aCodeWithoutANumberOrATypedLinkLeavesTheFieldsAlone() {
        link.value = "https://example.org/parcel"
        scan("RA123456789RU", linkTyped = true)
        assertEquals(listOf("RA123456789RU", "Почта России", "https://example.org/parcel", "Считано: RA123456789RU · Почта России"), form())

        scan("накладная")
        assertEquals("В коде нет номера отправления — введите его вручную", note.value)
        assertEquals("RA123456789RU", number.value)
    }
}
