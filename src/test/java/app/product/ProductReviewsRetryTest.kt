/*
 * Hosts the product page's action section alone in a plain ComponentActivity. Its ReviewsViewModel
 * is wired to a Backend whose server is stopped before the first load, so the reviews error and
 * its retry button appear. The test then starts a new server and points the ixvelor.apiBaseUrl
 * property at it. It taps retry and expects the seeded review to load.
 */
package app.product

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.auth2.ReviewRepository
import app.reviews.ReviewsViewModel
import app.ui.characteristics.ProductSectionsKt
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import testhost.Backend
import testhost.HostActivityRule

/** The product page's reviews when their load fails: the error with "Повторить", which loads them again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductReviewsRetryTest {
    @get:Rule(order = 0) val host = HostActivityRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    private val b = Backend()

    @After
    fun close() = b.close()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun failedReviewsLoadAgainOnRetry() {
        // The server stops before the view model and its content exist, so the first reviews
        // request fails.
        b.server.stop()
        val vm = ReviewsViewModel(SavedStateHandle(mapOf("productId" to 4)), ReviewRepository(b.api, b.context))
        compose.setContent { ProductSectionsKt.ProductActions({}, {}, Modifier, vm) }
        compose.waitUntilAtLeastOneExists(hasText("Повторить"), 10_000)
        // The stand-in back at a new address; the app finds it when a request to the old one fails.
        val back = StubServer.start()
        // The property is set only after the error shows, so the first load cannot reach the new
        // server.
        System.setProperty("ixvelor.apiBaseUrl", back.apiUrl)
        try {
            compose.onNodeWithText("Повторить").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Светлана"), 10_000)
        } finally {
            back.stop()
        }
    }
}
