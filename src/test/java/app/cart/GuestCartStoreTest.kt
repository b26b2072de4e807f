/*
 * Tests GuestCartStore, which keeps the guest cart as one JSON entry in the cache table under the
 * key guest_cart. A new store over the same DAO reads what an earlier one wrote.
 */
package app.cart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.database.entity.CacheEntry
import app.database.openAppDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestCartStoreTest {
    private val cacheDao = openAppDatabase(ApplicationProvider.getApplicationContext()).cacheDao()

    @Test
    fun guestCartIsKeptForANewStore() = runBlocking {
        GuestCartStore(cacheDao, Json).apply {
            addItem(1, 1)
            addItem(2, 3)
            // Adding a product already present adds to its quantity, 1 + 2 = 3, and the line keeps
            // its first position.
            addItem(1, 2)
        }
        val store = GuestCartStore(cacheDao, Json)
        assertEquals(listOf(GuestCartItem(1, 3), GuestCartItem(2, 3)), store.getItems())
        // A quantity of 0 removes the line, and the call returns the remaining items.
        assertEquals(listOf(GuestCartItem(2, 3)), store.updateQuantity(1, 0))
        assertEquals("[{\"productId\":2,\"quantity\":3}]", cacheDao.get("guest_cart")!!.value)
        store.clear()
        assertEquals(emptyList<GuestCartItem>(), store.getItems())
    }

    @Test
    fun storedLineWithoutQuantityReadsAsEmptyCart() = runBlocking {
        cacheDao.insert(CacheEntry("guest_cart", "[{\"productId\":2}]"))
        // A stored line with no quantity makes the whole entry read as an empty cart rather than
        // fail.
        assertEquals(emptyList<GuestCartItem>(), GuestCartStore(cacheDao, Json).getItems())
    }
}
