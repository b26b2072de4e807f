/*
 * Runs the catalog, cart, order and review repositories against the test Backend. The catalog and
 * cart repositories share the backend's API, cache table, token store and guest cart. Without a
 * sign-in the cart works on the guest cart; after backend.signIn, the next cart fetch moves those
 * lines into the account, so the order of calls in each test matters. Products are picked from the
 * first catalog page by their stock.
 */
package app.auth2

import android.app.Application
import android.net.Uri
import com.ixvelor.plants.domain.model.ProductFilter
import java.io.File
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
class ShopRepositoriesTest {
    private val backend = Backend()
    private val plants = PlantRepository(backend.api, backend.db.productDao(), backend.db.cacheDao(), backend.json, backend.tokens, backend.guestCart)
    private val cart = CartRepository(backend.api, backend.db.cacheDao(), backend.json, backend.tokens, backend.guestCart)

    @After
    fun close() = backend.close()

    @Test
    fun catalogPageWithFacetFilter() = runBlocking {
        // Takes the first facet and its first option that has matching products.
        val facet = plants.loadProductFilters(null, null).getOrThrow().facets.first()
        val option = facet.options.first { it.count > 0 }
        val filter = ProductFilter().withValue(facet.key, option.value, true)
        val (products, count) = plants.searchProducts(1, null, null, null, filter).getOrThrow()
        // The count reported for the option must equal the search total, and the page must hold
        // every match, which assumes all of them fit on page 1.
        assertEquals(option.count, count)
        assertEquals(count, products.size)
    }

    @Test
    fun firstPageReplacesTheCacheAndAPageTooFarFails() = runBlocking {
        val (first, count) = plants.loadProductPage(1, cache = true).getOrThrow()
        // Loading page 1 a second time must replace the cached rows, so the cache still equals one
        // page, with no duplicates.
        plants.loadProductPage(1, cache = true).getOrThrow()
        assertEquals(count, first.size)
        assertEquals(first.map { it.id }, plants.loadCachedProducts().map { it.id })
        // Page 1 already holds all count products, so page 2 is out of range and fails.
        assertTrue(plants.loadProductPage(2, cache = true).isFailure)
    }

    @Test
    fun guestCartCarriedIntoTheAccount() = runBlocking {
        // A stock above 2 lets the quantity be raised to 2.
        val product = plants.loadProductPage(1, cache = false).getOrThrow().first.first { it.stock > 2 }
        cart.addToCart(product.id, 1).getOrThrow()
        val guest = cart.updateQuantity(product.id, 2).getOrThrow()
        assertEquals(2, guest.items.single().quantity)
        // For example, a finalPrice of 690 gives a totalCost of 1380.
        assertEquals(2 * product.finalPrice, guest.totalCost)

        backend.signIn("maria@example.com", "plants2024")
        val account = cart.fetchCart().getOrThrow()
        // At least 2, since the account may already have held the product before the guest lines
        // were added.
        assertTrue(account.items.any { it.product.id == product.id && it.quantity >= 2 })
        // The guest cart is emptied once its lines are carried over.
        assertTrue(backend.guestCart.getItems().isEmpty())
    }

    @Test
    fun orderPlacedOnceForOneIdempotencyKey() = runBlocking {
        backend.signIn("maria@example.com", "plants2024")
        val product = plants.loadProductPage(1, cache = false).getOrThrow().first.first { it.stock > 0 }
        cart.addToCart(product.id, 1).getOrThrow()
        val orders = OrderRepository(backend.api)
        val window = orders.getDeliveryWindows().getOrThrow().first { it.selectable }
        val first = orders.createOrder("key-1", "Москва, Тверская 1", "+79001234567", "", "Мария", "", window.season).getOrThrow()
        // The same idempotency key sent twice must return the same order, not a second one.
        val again = orders.createOrder("key-1", "Москва, Тверская 1", "+79001234567", "", "Мария", "", window.season).getOrThrow()
        assertEquals(first.id, again.id)
        assertTrue(first.items.any { it.productId == product.id })
    }

    @Test
    fun reviewWithAPhoto() = runBlocking {
        backend.signIn("maria@example.com", "plants2024")
        val reviews = ReviewRepository(backend.api, backend.context)
        val candidate = reviews.getReviewsToWrite().getOrThrow().first()
        // Three bytes written to the cache directory are enough to serve as the photo file.
        val photo = File(backend.context.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val review = reviews.submitReview(candidate.productId, 5, "Прижилась отлично", listOf(Uri.fromFile(photo)), true).getOrThrow()
        assertEquals(1, review.photos.size)
        // myReview in the product's reviews is the review just submitted.
        assertEquals(review.id, reviews.getReviews(candidate.productId, null).getOrThrow().myReview!!.id)
    }
}
