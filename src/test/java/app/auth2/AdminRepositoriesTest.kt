/*
 * Runs the admin and trip repositories against the test Backend, signed in as the admin account
 * when the test instance is built, so every call carries that session. Each call returns a Result,
 * and getOrThrow makes any failure end the test.
 */
package app.auth2

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminRepositoriesTest {
    private val backend = Backend().apply { signIn("admin@example.com", "admin12345") }

    @After
    fun close() = backend.close()

    @Test
    fun statusChangeOfAnOrder() = runBlocking {
        val admin = AdminRepository(backend.api, backend.context)
        // Needs at least one order in the "new" status on the server; first throws otherwise.
        val order = admin.getAdminOrders("new").getOrThrow().first()
        assertEquals("paid", admin.updateAdminOrderStatus(order.id, "paid").getOrThrow().status)
        // The changed order must now be listed under its new status.
        assertTrue(admin.getAdminOrders("paid").getOrThrow().any { it.id == order.id })
    }

    @Test
    fun tripWithAFuelEntry() = runBlocking {
        val trips = TripRepository(backend.api, backend.context)
        val trip = trips.createTrip("Развоз", "2026-12-20", emptyList()).getOrThrow()
        trips.addFuelEntry(trip.id, "ai95", 1800).getOrThrow()
        val detail = trips.getTripDetail(trip.id).getOrThrow()
        // single also proves that exactly one fuel entry was stored for the trip.
        assertEquals(1800, detail.fuelEntries.single().cost)
        assertEquals("Развоз", detail.title)
    }
}
