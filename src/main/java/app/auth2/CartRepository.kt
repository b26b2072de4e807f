/*
 * Keeps the shopping cart in one of two modes, chosen on each call by whether SecureTokenStore
 * holds an access token. Guests keep items in GuestCartStore and have them priced by the server's
 * guest-cart endpoint. Signed-in users work directly against the account cart API. The latest
 * result is cached in CacheDao under "cart" or "guest_cart_view" so getCart can answer without the
 * network. Before account fetches and adds, any leftover guest items are first pushed into the
 * account by transferGuestCart.
 */
package app.auth2

import app.auth.SecureTokenStore
import app.cart.GuestCartItem
import app.cart.GuestCartStore
import app.catalog.ui.toCart
import app.database.internal.CacheDao
import app.database.internal.CacheEntry
import com.ixvelor.plants.core.network.AddCartRequest
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.CartDto
import com.ixvelor.plants.core.network.GuestCartItemRequest
import com.ixvelor.plants.core.network.GuestCartRequest
import com.ixvelor.plants.core.network.UpdateQuantityRequest
import com.ixvelor.plants.domain.model.Cart
import kotlinx.serialization.json.Json

class CartRepository(
    private val apiService: ApiService,
    private val localDao: CacheDao,
    private val json: Json,
    private val tokenManager: SecureTokenStore,
    internal val guestCartStore: GuestCartStore
) {

    suspend fun getCart(): Cart? {
        return try {
            // The cache key follows the current mode, so after signing in this reads the account
            // copy and ignores the guest view.
            val key = if (tokenManager.hasAccessToken()) "cart" else "guest_cart_view"
            localDao.get(key)?.let {
                // Reads only the cache; a missing entry and a JSON decode failure both end as
                // null.
                json.decodeFromString(CartDto.serializer(), it.value).toCart()
            }

        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchCart(): Result<Cart> {
        if (!tokenManager.hasAccessToken()) {
            val items = guestCartStore.getItems()
            // The guest path never calls the account API; it re-prices the locally stored items
            // instead.
            return fetchGuestCartFromItems(items, "Ошибка загрузки корзины")
        }
        return try {
            // Runs first so the server cart it then reads already holds the guest items. If it
            // throws, the exception is caught below and getCart is never called.
            transferGuestCart()
            val response = apiService.getCart()
            if (response.isSuccessful) {
                val cart = response.body()!!
                // Only the successful account fetch refreshes the "cart" cache; addToCart,
                // removeFromCart and updateQuantity return the new cart without caching it.
                localDao.insert(
                    CacheEntry(
                        key = "cart",
                        value = json.encodeToString(CartDto.serializer(), cart)
                    )
                )
                Result.success(cart.toCart())
            } else {
                Result.failure(Exception("Ошибка загрузки корзины"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun addToCart(productId: Int, quantity: Int): Result<Cart> {
        if (!tokenManager.hasAccessToken()) {
            val items = guestCartStore.addItem(productId, quantity)
            return fetchGuestCartFromItems(items, "Ошибка добавления")
        }
        return try {
            // The guest items are added first, then the requested item.
            transferGuestCart()
            val response = apiService.addToCart(AddCartRequest(productId, quantity))
            if (response.isSuccessful) {
                Result.success(response.body()!!.toCart())
            } else {
                Result.failure(Exception("Ошибка добавления"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun removeFromCart(productId: Int): Result<Cart> {
        if (!tokenManager.hasAccessToken()) {
            val items = guestCartStore.removeItem(productId)
            return fetchGuestCartFromItems(items, "Ошибка удаления")
        }
        return try {
            // Unlike fetchCart and addToCart, this path does not call transferGuestCart, so
            // leftover guest items wait for the next fetch or add.
            val response = apiService.removeCartItem(productId)
            if (response.isSuccessful) {
                Result.success(response.body()!!.toCart())
            } else {
                Result.failure(Exception("Ошибка удаления"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun updateQuantity(productId: Int, quantity: Int): Result<Cart> {
        if (!tokenManager.hasAccessToken()) {
            val items = guestCartStore.updateQuantity(productId, quantity)
            return fetchGuestCartFromItems(items, "Ошибка обновления")
        }
        return try {
            val response = apiService.updateCartItem(productId, UpdateQuantityRequest(quantity))
            if (response.isSuccessful) {
                Result.success(response.body()!!.toCart())
            } else {
                Result.failure(Exception("Ошибка обновления"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun saveGuestCart() {
        // Empties the local guest list and overwrites the guest view with CartDto(0), the same
        // value written when the guest list is empty.
        guestCartStore.clear()
        localDao.insert(
            CacheEntry(
                key = "guest_cart_view",
                value = json.encodeToString(CartDto.serializer(), CartDto(0))
            )
        )

    }

    private suspend fun fetchGuestCartFromItems(
        items: List<GuestCartItem>,
        errorMessage: String
    ): Result<Cart> {
        // Empty list: no network call is made, and the guest view is reset to CartDto(0).
        if (items.isEmpty()) {
            val cart = CartDto(0)
            localDao.insert(
                CacheEntry(
                    key = "guest_cart_view",
                    value = json.encodeToString(CartDto.serializer(), cart)
                )
            )
            return Result.success(cart.toCart())
        }

        return try {
            val response = apiService.getGuestCart(
                GuestCartRequest(items.map { GuestCartItemRequest(it.productId, it.quantity) })
            )
            if (response.isSuccessful) {
                val cart = response.body()!!
                // The store is replaced with what the server returned. For example, stored items
                // 5×2 and 9×1 with a response listing only product 5 at quantity 2 leave the store
                // as [5×2].
                guestCartStore.replaceAll(cart.items.map { GuestCartItem(it.product.id, it.quantity) })
                localDao.insert(
                    CacheEntry(
                        key = "guest_cart_view",
                        value = json.encodeToString(CartDto.serializer(), cart)
                    )
                )
                Result.success(cart.toCart())
            } else {
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Moves the guest cart into the account cart; items the server answers with 404 are dropped.
    private suspend fun transferGuestCart() {
        val items = guestCartStore.getItems()
        // Returns before touching the cache, so an existing guest view is left as it is.
        if (items.isEmpty()) return
        items.forEach { item ->
            val response = apiService.addToCart(AddCartRequest(item.productId, item.quantity))
            // Any other failure stops the loop by throwing, which callers turn into
            // Result.failure.
            if (!response.isSuccessful && response.code() != 404) {
                throw Exception("Не удалось перенести корзину в аккаунт")
            }
            // Each item is removed once its own request is done, so after a mid-loop failure a
            // retry only sends the items still left.
            guestCartStore.removeItem(item.productId)
        }
        localDao.insert(
            CacheEntry(
                key = "guest_cart_view",
                value = json.encodeToString(CartDto.serializer(), CartDto(0))
            )
        )
    }
}
