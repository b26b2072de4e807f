/*
 * Tests CheckoutViewModel directly against a local backend: the form filled from the profile and
 * saved addresses, order submission that reuses its idempotency key, the guest notice, the delayed
 * address check and the checks on required fields. Each test gets its view model from checkout(),
 * built on fresh repositories over the same backend. The address check waits 600 ms on the main
 * looper's clock, so tests advance that clock with pastDebounce before they wait on state with
 * untilMain. Server-side effects are checked by counting the backend's orders under the store's
 * lock, which lets a test prove that a refused submit sent nothing.
 */
package app.checkout

import android.app.Application
import android.os.Looper
import app.auth2.AddressRepository
import app.auth2.CartRepository
import app.auth2.OrderRepository
import app.cart.CartCountHolder
import app.settings.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testhost.Backend
import testhost.untilMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {
    private val b = Backend()
    private val orders = OrderRepository(b.api)
    private val cart = CartRepository(b.api, b.db.cacheDao(), b.json, b.tokens, b.guestCart)
    private val count = CartCountHolder(cart)
    private val settings = AppSettings(b.context)
    /**
     * The first non-archived product with more than 3 in stock, so adding 1 or 2 of it stays
     * within stock.
     */
    private val product = b.server.store.products.values.first { !it.archived && it.stock > 3 }.id

    @After
    fun close() = b.close()

    /**
     * A new view model on each call, so a second one in a test starts from whatever the cart and
     * the settings hold by then.
     */
    private fun checkout() = CheckoutViewModel(orders, b.auth, AddressRepository(b.api), cart, count, settings, b.tokens)
    /**
     * Read under the store's lock, as the server adds orders to it while it handles requests.
     */
    private fun orderCount() = synchronized(b.server.store) { b.server.store.orders.size }

    /** Past the address check's 600 ms pause on the main looper's clock. */
    private fun pastDebounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    @Test
    fun accountOrderReusesTheKeyOnRetryAndTakesANewOneAfterSuccess() {
        b.signIn("maria@example.com", "plants2024")
        // The item goes into the account's cart before the view model exists, so checkout opens
        // with a non-empty cart.
        runBlocking { cart.addToCart(product, 2).getOrThrow() }
        val vm = checkout()
        // Profile first, then the default saved address over the profile's one.
        untilMain { vm.uiState.value.address == "Москва, ул. Садовая, д. 5, кв. 12" && vm.uiState.value.deliveryWindows.isNotEmpty() }
        assertEquals("Мария Соколова", vm.uiState.value.name)
        assertEquals("+7 900 123-45-67", vm.uiState.value.phone)
        // This account has two saved addresses: the default one and one more.
        assertEquals(2, vm.uiState.value.savedAddresses.size)

        val window = vm.uiState.value.deliveryWindows.first { it.selectable }
        vm.setLabel(window.label)

        // The first try reached the server but its answer was lost; the retry sends the same key.
        val key = vm.idempotencyKey
        val s = vm.uiState.value
        // Same key, form values and window as the view model will send, so the server can match
        // the later submit to this order.
        val first = runBlocking { orders.createOrder(key, s.address, s.phone, s.comment, s.name, s.extraEmail, s.selectedDeliveryWindow).getOrThrow() }
        val before = orderCount()
        vm.submit()
        untilMain { vm.uiState.value.order != null }
        // The submit comes back with the first order's id while the store size stays the same, so
        // the server answered the repeated key with the existing order.
        assertEquals(first.id, vm.uiState.value.order!!.id)
        assertEquals(window.label, b.server.store.orders[first.id]!!.dto.preferredDelivery)
        assertEquals(before, orderCount())
        // After a success the view model takes a new key, so the next submit counts as a new
        // order.
        assertNotEquals(key, vm.idempotencyKey)

        // The next order goes out under the new key: the cart is empty now, so the server refuses.
        vm.submit()
        untilMain { !vm.uiState.value.isLoading && vm.uiState.value.error != null }
        // This text ends with a full stop, unlike the empty-cart error the next test gets before
        // any request, which tells the server's refusal apart.
        assertEquals("Корзина пуста.", vm.uiState.value.error)
    }

    @Test
    fun guestOrderAfterTheNoticeThenEmptyCartWithoutARequest() {
        // The settings store lives for the whole test run, so the notice is turned on here.
        runBlocking { settings.updateFlagSetting(false); cart.addToCart(product, 1).getOrThrow() }
        // The count is set by hand to 1 so the later assert can show that a placed order resets it
        // to 0.
        count.setCount(1)
        val vm = checkout()
        assertFalse(vm.uiState.value.isLoggedIn)
        // Fields are filled through CheckoutFieldUpdater by index; the submit below passing
        // validation and the email on the stored order show these reach name, phone and email.
        CheckoutFieldUpdater(1, vm)("Олег Смирнов")
        CheckoutFieldUpdater(2, vm)("+7 900 555-44-33")
        CheckoutFieldUpdater(3, vm)("guest.buyer@example.com")
        vm.selectAddress("Тула, ул. Советская, д. 3")

        // The first submit only raises the guest notice, and no order with this email exists yet.
        vm.submit()
        untilMain { vm.uiState.value.showGuestNotice }
        assertEquals(0, b.server.store.orders.values.count { it.dto.email == "guest.buyer@example.com" })
        // "Don't ask again" checked: the notice is turned off and the order goes out.
        CheckoutFieldUpdater(0, vm)(true)
        untilMain { vm.uiState.value.order != null }
        val placed = b.server.store.orders[vm.uiState.value.order!!.id]!!.dto
        assertEquals("guest.buyer@example.com", placed.email)
        // The placed order holds just the one guest-cart line, and afterwards both the guest cart
        // and the count are empty.
        assertEquals(listOf(product to 1), placed.items.map { it.product to it.quantity })
        assertEquals(0, count.count.value)
        assertTrue(runBlocking { b.guestCart.getItems() }.isEmpty())
        assertTrue(runBlocking { settings.hideGuestOrderNotice.first() })

        // The notice stays off; an empty guest cart stops before any request.
        val before = orderCount()
        // A second view model after the successful order, whose guest cart is now empty, so submit
        // must fail locally with the notice staying hidden.
        val again = checkout()
        again.setName("Олег Смирнов")
        again.setPhone("+7 900 555-44-33")
        again.setEmail("guest.buyer@example.com")
        again.selectAddress("Тула, ул. Советская, д. 3")
        again.submit()
        untilMain { again.uiState.value.error != null }
        assertEquals("Корзина пуста", again.uiState.value.error)
        assertFalse(again.uiState.value.showGuestNotice)
        assertEquals(before, orderCount())
    }

    @Test
    fun addressCheckWaitsForTypingToSettleAndKeepsOnlyTheLastAddress() {
        val vm = checkout()
        // Two changes within one pause: only the last address gets checked, and no check is in
        // progress yet.
        vm.selectAddress("Москва, Тверская")
        vm.selectAddress("Москва, ул. Тверская, д. 7")
        assertFalse(vm.uiState.value.isCheckingAddress)
        // Moves the clock past the pause so the check starts, and the wait then covers its
        // request.
        pastDebounce()
        untilMain { !vm.uiState.value.isCheckingAddress && vm.uiState.value.addressCheck != null }
        assertTrue(vm.uiState.value.addressCheck!!.isOk)

        // Any change clears the previous result at once, before the new check has run.
        vm.selectAddress("Москва, Тверская")
        assertNull(vm.uiState.value.addressCheck)
        pastDebounce()
        untilMain { vm.uiState.value.addressCheck != null }
        // The short street form comes back approximate, while the full address above was exact and
        // "ab" is not found.
        assertTrue(vm.uiState.value.addressCheck!!.isApprox)

        vm.selectAddress("ab")
        pastDebounce()
        untilMain { vm.uiState.value.addressCheck != null }
        assertTrue(vm.uiState.value.addressCheck!!.isNotFound)

        // A blank address clears the check without a request.
        vm.selectAddress(" ")
        assertNull(vm.uiState.value.addressCheck)
        assertFalse(vm.uiState.value.isCheckingAddress)
    }

    @Test
    fun emptyRequiredFieldsGiveTheirErrorsAndPlaceNothing() {
        runBlocking { cart.addToCart(product, 1).getOrThrow() }
        val vm = checkout()
        val before = orderCount()
        // Submits and reads the error at once, with no wait, so every error here comes from a
        // check that runs before any request.
        fun submitted(): String? { vm.submit(); return vm.uiState.value.error }
        // No address is set, so each step shows the first rule still failing, in the order name,
        // phone, email, extra email, then address.
        assertEquals("Укажите Ф.И.О.", submitted())
        vm.setName("Олег Смирнов")
        assertEquals("Укажите телефон", submitted())
        vm.setPhone("+7 900 555-44-33")
        vm.setEmail("guest.buyer@")
        assertEquals("Укажите корректный email", submitted())
        vm.setEmail("guest.buyer@example.com")
        vm.setExtraEmail("copy@")
        assertEquals("Проверьте доп. email", submitted())
        // An empty extra email is accepted; only a malformed one gives an error.
        vm.setExtraEmail("")
        assertEquals("Укажите адрес доставки", submitted())
        assertFalse(vm.uiState.value.showGuestNotice)
        // Lets the delayed work due by then run before counting, so a late request would still
        // show up in the order count.
        pastDebounce()
        assertEquals(before, orderCount())
    }
}
