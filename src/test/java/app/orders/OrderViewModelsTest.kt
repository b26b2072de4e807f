/*
 * Drives the order view models directly against a backend signed in as a customer. The list view
 * model loads the orders, and the first delivered order's id is passed through a SavedStateHandle
 * to the review view model. untilMain waits for each asynchronous load to show in the state flows,
 * so the assertions read finished state.
 */
package app.orders

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.auth2.OrderRepository
import app.auth2.ReviewRepository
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
class OrderViewModelsTest {
    /**
     * Each test instance gets its own signed-in backend, which close() shuts after the test.
     */
    private val backend = Backend().apply { signIn("maria@example.com", "plants2024") }
    private val orders = OrderRepository(backend.api)

    @After
    fun close() = backend.close()

    @Test
    fun ordersListThenDeliveredOrderOffersItsReviews() {
        val list = OrdersViewModel(orders)
        untilMain { !list.state.value.isLoading }
        // first throws if the list has no delivered order, which fails the test before the review
        // view model is built.
        val delivered = list.state.value.orders.first { it.status == "delivered" }

        val detail = ReviewViewModel(SavedStateHandle(mapOf("orderId" to delivered.id)), orders, ReviewRepository(backend.api, backend.context))
        untilMain { detail.state.value.reviewableProductIds.isNotEmpty() }
        assertEquals(delivered.id, detail.state.value.order!!.id)
        val ids = detail.state.value.reviewableProductIds
        assertTrue(ids.isNotEmpty() && ids.all { id -> delivered.items.any { it.productId == id } })
    }
}
