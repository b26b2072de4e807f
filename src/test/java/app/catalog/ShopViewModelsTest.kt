/*
 * Drives the shop's view models under Robolectric against a local backend, building each view
 * model from the repositories and count holders declared as fields. A test calls an action, then
 * polls the exposed state on the main looper with untilMain until the asynchronous result lands,
 * and only then asserts, because asserting straight after the call would race the load. The cart
 * and favourite count holders are shared by every view model in a test, so a change made through
 * one view model shows in the count another one reads. JUnit makes a new instance for each test,
 * so every test gets its own backend, which close releases afterwards.
 */
package app.catalog

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.auth2.CartRepository
import app.auth2.FavoriteRepository
import app.auth2.PlantRepository
import app.auth2.ReviewRepository
import app.bridge.LoginPromptBus
import app.cart.CartCountHolder
import app.favorites.FavoriteCountProvider
import app.favorites.FavoritesViewModel
import app.home.HomeViewModel
import app.reviews.DeleteReviewAction
import app.reviews.ReviewsViewModel
import app.ui.characteristics.ProductDetailViewModel
import app.ui.characteristics.refreshFavoriteState
import com.ixvelor.plants.domain.model.ProductFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend
import testhost.untilMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopViewModelsTest {
    /**
     * Built anew for each test, and every repository below reads from its api, database, token
     * store and guest cart.
     */
    private val b = Backend()
    private val plants = PlantRepository(b.api, b.db.productDao(), b.db.cacheDao(), b.json, b.tokens, b.guestCart)
    private val cart = CartRepository(b.api, b.db.cacheDao(), b.json, b.tokens, b.guestCart)
    private val favorites = FavoriteRepository(b.api, b.db.favoriteDaoHolder(), b.tokens, LoginPromptBus())
    /**
     * Passed to several view models in one test, so these holders carry the counts that the
     * asserts read after an action.
     */
    private val cartCount = CartCountHolder(cart)
    private val favCount = FavoriteCountProvider(favorites)

    @After
    fun close() = b.close()

    @Test
    fun homeSectionsLoadAndAddToCartShowsTheMessage() {
        val vm = HomeViewModel(plants, cart, favorites, cartCount, favCount)
        // The sections load after construction, and the !! on the next line relies on this wait
        // having seen them.
        untilMain { vm.uiState.value.sections != null }
        val rose = vm.uiState.value.sections!!.roses.first { it.stock > 0 }
        vm.setQuantity(rose.id, null, 1)
        untilMain { vm.uiState.value.addedToCartMessage != null }
        // One call moved the shared count from 0 to 1 and gave the rose card a cart quantity of 1,
        // so both the count and the section list are updated by the same action.
        assertEquals(1, cartCount.count.value)
        assertEquals(1, vm.uiState.value.sections!!.roses.first { it.id == rose.id }.cartQuantity)
        // A silent reload that fails keeps the sections; a visible one shows the error.
        b.server.stop()
        // With the server stopped, switching loading on and then off leads to a reload that fails,
        // and the asserts below expect the error set and the sections dropped to null.
        vm.setLoading(true)
        vm.setLoading(false)
        untilMain { vm.uiState.value.error != null }
        assertEquals(null, vm.uiState.value.sections)
    }

    @Test
    fun catalogWithFacetFilterAndSearch() {
        val vm = ProductCatalogViewModel(plants, cart, favorites, cartCount, favCount)
        untilMain { !vm.state.value.isLoading && vm.state.value.categories.isNotEmpty() }
        // Equal sizes mean the first load already holds the whole catalog, which is why the next
        // loadMore has nothing to fetch.
        assertEquals(vm.state.value.totalCount, vm.state.value.products.size)
        vm.loadMore() // everything is loaded: no request
        assertTrue(!vm.state.value.isLoadingMore)
        // Facets are read straight from the repository with no category and no search, so the
        // chosen option's count is the number of products the filtered list should hold.
        val facet = runBlocking { plants.loadProductFilters(null, null).getOrThrow() }.facets.first()
        val option = facet.options.first { it.count > 0 }
        vm.setFilter(ProductFilter().withValue(facet.key, option.value, true))
        // The load starts after the call returns, so wait for its result rather than for idle.
        untilMain { !vm.state.value.isLoading && vm.state.value.products.size == option.count }
        // Clearing the facet first keeps the search results from being narrowed by it.
        vm.setFilter(ProductFilter())
        vm.updateSearchQuery("Яблоня")
        // The predicate also requires a non-empty list, because all on an empty list is true and
        // would pass before the search finished.
        untilMain { !vm.state.value.isLoading && vm.state.value.products.let { p -> p.isNotEmpty() && p.all { "Яблоня" in it.name } } }
        // The first tap adds a cart line, the next one raises that line by one.
        val id = vm.state.value.products.first { it.stock > 2 }.id
        // Looks the product up in the latest state on every call, so the waits below see new
        // quantities rather than an old snapshot.
        fun qty() = vm.state.value.products.first { it.id == id }.cartQuantity
        vm.dispatch(CatalogAction.AddToCart(vm.state.value.products.first { it.id == id }))
        untilMain { qty() == 1 }
        vm.dispatch(CatalogAction.AddToCart(vm.state.value.products.first { it.id == id }))
        untilMain { qty() == 2 }
        // A single cart line of quantity 2 gives a count of 2, so the holder counts units here,
        // not lines.
        assertEquals(2, cartCount.count.value)
    }

    @Test
    fun reviewsLoadAndMyReviewIsDeleted() {
        b.signIn("maria@example.com", "plants2024")
        val reviews = ReviewRepository(b.api, b.context)
        // Signing in first lets getReviewsToWrite supply a product that this account can still
        // review.
        val productId = runBlocking { reviews.getReviewsToWrite().getOrThrow().first().productId }
        // A five-star review is submitted before the view model exists, so loading reviews finds
        // one of this account's own as myReview.
        runBlocking { reviews.submitReview(productId, 5, "Прижилась", emptyList(), true).getOrThrow() }
        val vm = ReviewsViewModel(SavedStateHandle(mapOf("productId" to productId)), reviews)
        vm.loadReviews()
        untilMain { vm.uiState.value.data != null }
        // The action runs to completion inside runBlocking, so the message is already set on the
        // next line, while the removal from data is waited for separately.
        runBlocking { DeleteReviewAction(vm, vm.uiState.value.data!!.myReview!!).invoke() }
        assertEquals("Отзыв удалён", vm.uiState.value.message)
        untilMain { vm.uiState.value.data!!.myReview == null }
    }

    @Test
    fun productDetailWithCharacteristicsAndFavouriteInTheList() {
        b.signIn("maria@example.com", "plants2024")
        // Product id 1 reaches the view model as its SavedStateHandle argument, the same way a
        // screen argument would.
        val detail = ProductDetailViewModel(SavedStateHandle(mapOf("productId" to 1)), plants, cart, favorites, favCount, cartCount)
        untilMain { detail.uiState.value.product != null }
        assertTrue(detail.uiState.value.product!!.characteristics.isNotEmpty())
        val list = FavoritesViewModel(favorites, cart, favCount, cartCount, b.tokens)
        untilMain { !list.uiState.value.isLoading }
        val before = favCount.count.value
        // Per the asserts below, the refresh marks product 1 as favourited and raises the shared
        // count by exactly one.
        runBlocking { detail.refreshFavoriteState() }
        assertTrue(detail.uiState.value.product!!.isFavorited)
        assertEquals(before + 1, favCount.count.value)
        list.loadFavorites(silent = false)
        untilMain { !list.uiState.value.isLoading }
        assertTrue(list.uiState.value.favorites.any { it.product.id == 1 })
        // Toggling product 1 from the list removes it, and the shared count falls back to its
        // value from before the favourite was added.
        list.favoriteCheck(1)
        untilMain { list.uiState.value.favorites.none { it.product.id == 1 } && !list.uiState.value.isLoading }
        assertEquals(before, favCount.count.value)
    }

    @Test
    fun rulesWithoutAProductOrAnAccount() {
        // An empty SavedStateHandle gives no productId, and the error text reports the id as 0.
        val detail = ProductDetailViewModel(SavedStateHandle(), plants, cart, favorites, favCount, cartCount)
        assertEquals("Товар не найден (id=0)", detail.uiState.value.error)
        // A non-zero count is set first so the last assert shows that opening the list without an
        // account resets it to 0.
        favCount.changeCount(3)
        val list = FavoritesViewModel(favorites, cart, favCount, cartCount, b.tokens)
        assertTrue(list.uiState.value.requiresLogin)
        assertEquals(0, favCount.count.value)
    }
}
