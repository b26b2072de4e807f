/*
 * Pins down how the order and trip mappers pick a message out of an error body, and the order of
 * the order statuses; none of it needs Android or a server. OrderMapper returns its second
 * argument when it finds no message, and TripMapper does the same for any key other than error.
 */
package app.auth2

import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorBodyRulesTest {

    @Test
    fun firstFieldMessageThenPlainValueThenFallback() {
        assertEquals("Enter a valid email.", OrderMapper.extractFirstValue("""{"email": ["Enter a valid email."]}""", "x"))
        assertEquals("Not found", OrderMapper.extractFirstValue("""{"detail": "Not found"}""", "x"))
        // A list under items gives no message, so the fallback is returned.
        assertEquals("x", OrderMapper.extractFirstValue("""{"items": ["a", "b"]}""", "x"))
        // A null body also gives the fallback.
        assertEquals("x", OrderMapper.extractFirstValue(null, "x"))
    }

    @Test
    fun tripErrorsReadOnlyTheErrorKey() {
        assertEquals("Bad token", TripMapper.parseErrorMessage("""{"error": "Bad token"}""", "fallback"))
        assertEquals("fallback", TripMapper.parseErrorMessage("""{"detail": "Bad token"}""", "fallback"))
    }

    @Test
    fun orderStatusesInTheirFixedOrder() {
        // Only the first element of each pair, the status key, is compared.
        assertEquals(listOf("new", "paid", "packed", "shipped", "in_transit", "delivered", "cancelled"), OrderMapper.ORDER_STATUSES.map { it.first })
    }
}
