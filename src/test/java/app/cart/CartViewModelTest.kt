/*
 * Tests CartViewModel, CartCountHolder and CartCountLoader over one CartRepository on the test
 * Backend. settle waits until loading has stopped and the given condition holds, so each change is
 * followed by a settle before its result is read. Products are taken from the server's store as
 * those not archived with stock above 3, leaving room to raise a quantity to 3.
 */
package app.cart

import android.app.Application
import app.auth2.CartRepository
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
class CartViewModelTest {
    private val b = Backend()
    private val cart = CartRepository(b.api, b.db.cacheDao(), b.json, b.tokens, b.guestCart)
    private val count = CartCountHolder(cart)
    /**
     * At least two such products are needed; the destructuring and indexing below throw otherwise.
     */
    private val inStock = b.server.store.products.values.filter { !it.archived && it.stock > 3 }.map { it.id }

    @After
    fun close() = b.close()

    private fun CartViewModel.settle(done: (CartState) -> Boolean) = untilMain { !state.value.isLoading && done(state.value) }
    /**
     * null when the product has no line in the shown cart.
     */
    private fun CartViewModel.qty(id: Int) = state.value.cart!!.items.firstOrNull { it.product.id == id }?.quantity

    @Test
    fun guestCartChangesThenMovesIntoTheAccountAtLogin() {
        val (a, c) = inStock
        runBlocking { cart.addToCart(a, 1).getOrThrow(); cart.addToCart(c, 2).getOrThrow() }
        val vm = CartViewModel(cart, count)
        // The cart was filled through the repository before the view model was built, so its first
        // load shows both lines.
        vm.settle { it.cart != null }
        assertEquals(2, vm.state.value.cart!!.items.size)

        vm.updateQuantity(a, 3)
        vm.settle { vm.qty(a) == 3 }
        vm.updateQuantity(a, 2)
        vm.settle { vm.qty(a) == 2 }
        vm.removeItem(c)
        vm.settle { vm.qty(c) == null }
        val shown = vm.state.value.cart!!
        assertEquals(shown.items.sumOf { it.totalPrice }, shown.totalCost)
        // After the removal only product a is left, at quantity 2, so the total count and the
        // badge are both 2.
        assertEquals(2, shown.totalCount)
        assertEquals(2, count.count.value)
        // The changes went to the local guest cart.
        assertEquals(listOf(GuestCartItem(a, 2)), runBlocking { b.guestCart.getItems() })

        // After login the next load carries the guest lines into the account cart.
        b.signIn("maria@example.com", "plants2024")
        vm.loadCart()
        vm.settle { vm.qty(a) != null }
        // At least 2, as the account may already have held the product.
        assertTrue(vm.qty(a)!! >= 2)
        assertEquals(vm.state.value.cart!!.totalCount, count.count.value)
        assertEquals(emptyList<GuestCartItem>(), runBlocking { b.guestCart.getItems() })
        // The server's account cart, keyed by product id, now holds the guest quantity.
        assertTrue(b.server.store.carts.values.any { (it[a] ?: 0) >= 2 })
    }

    @Test
    fun badgeLoadCountsTheGuestCartAndShowsZeroOnFailure() = runBlocking {
        cart.addToCart(inStock[0], 2).getOrThrow()
        cart.addToCart(inStock[1], 1).getOrThrow()
        CartCountLoader(count).load()
        // The badge sums the quantities: 2 + 1 = 3.
        assertEquals(3, count.count.value)
        b.server.stop()
        CartCountLoader(count).load()
        // With the server stopped, the load fails and the badge shows 0, even though the guest
        // cart still has lines.
        assertEquals(0, count.count.value)
    }

    @Test
    fun failedLoadKeepsTheCartAndSetsTheError() {
        runBlocking { cart.addToCart(inStock[0], 1).getOrThrow() }
        val vm = CartViewModel(cart, count)
        vm.settle { it.cart != null }
        b.server.stop()
        vm.updateQuantity(inStock[0], 2)
        vm.settle { it.error != null }
        // The failed update leaves the last loaded quantity, 1, in view.
        assertEquals(1, vm.qty(inStock[0]))
    }
}
