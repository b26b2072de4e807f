package app.cart

import app.database.entity.CacheEntry
import app.database.internal.CacheDao
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The guest's cart, kept on the device as a JSON list under "guest_cart" in the cache table until
 * the guest orders or signs in. Every change returns the cart as it now stands.
 */
class GuestCartStore(
    private val cacheDao: CacheDao,
    private val json: Json
) {
    private val lines = ListSerializer(GuestCartItem.serializer())

    // One change at a time, so two quick taps do not both start from the same old cart.
    private val mutex = Mutex()

    suspend fun getItems(): List<GuestCartItem> = mutex.withLock { read() }

    /**
     * Adding a product that is already in the cart adds to its quantity.
     */
    suspend fun addItem(productId: Int, quantity: Int): List<GuestCartItem> = change { items ->
        if (items.none { it.productId == productId }) items + GuestCartItem(productId, quantity)
        else items.map { if (it.productId == productId) it.copy(quantity = it.quantity + quantity) else it }
    }

    suspend fun removeItem(productId: Int): List<GuestCartItem> =
        change { items -> items.filter { it.productId != productId } }

    /**
     * A quantity of zero or less takes the product out of the cart.
     */
    suspend fun updateQuantity(productId: Int, quantity: Int): List<GuestCartItem> = change { items ->
        if (quantity <= 0) items.filter { it.productId != productId }
        else items.map { if (it.productId == productId) it.copy(quantity = quantity) else it }
    }

    suspend fun clear() {
        change { emptyList() }
    }

    suspend fun replaceAll(items: List<GuestCartItem>) {
        change { items }
    }

    /**
     * Product id to favorite id. A guest cannot add favorites (FavoriteRepository asks them to
     * sign in first), so the device holds none.
     */
    fun getFavoriteIds(): Map<Int, Int> = emptyMap()

    // A stored cart that no longer decodes counts as empty, so the guest can start again.
    private suspend fun read(): List<GuestCartItem> =
        cacheDao.getEntry(KEY)?.let { runCatching { json.decodeFromString(lines, it.value) }.getOrNull() }
            ?: emptyList()

    private suspend fun change(update: (List<GuestCartItem>) -> List<GuestCartItem>) = mutex.withLock {
        update(read()).also { cacheDao.insert(CacheEntry(KEY, json.encodeToString(lines, it))) }
    }

    private companion object {
        const val KEY = "guest_cart"
    }
}
