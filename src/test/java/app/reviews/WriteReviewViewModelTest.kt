/*
 * Tests WriteReviewViewModel directly against a signed-in Backend, with the review and plant
 * repositories it takes. Each test asks the repository which products await a review and builds
 * the view model for the first one through a SavedStateHandle. It fills the form by assigning a
 * copied uiState, calls submit, and waits on the resulting state.
 */
package app.reviews

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.auth2.PlantRepository
import app.auth2.ReviewRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend
import testhost.untilMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WriteReviewViewModelTest {
    private val backend = Backend().apply { signIn("maria@example.com", "plants2024") }
    private val reviews = ReviewRepository(backend.api, backend.context)
    private val plants = PlantRepository(backend.api, backend.db.productDao(), backend.db.cacheDao(), backend.json, backend.tokens, backend.guestCart)

    @After
    fun close() = backend.close()

    private fun viewModelFor(productId: Int) =
        WriteReviewViewModel(SavedStateHandle(mapOf("productId" to productId)), reviews, plants)

    @Test
    fun reviewOfAReceivedProductIsSubmitted() {
        // runBlocking makes the repository call synchronous; getOrThrow and first fail the test if
        // the call errors or no product awaits a review.
        val candidate = runBlocking { reviews.getReviewsToWrite().getOrThrow().first() }
        val vm = viewModelFor(candidate.productId)
        // The product name fills in asynchronously after construction, so it is waited for before
        // the comparison.
        untilMain { vm.uiState.value.productName.isNotEmpty() }
        assertEquals(candidate.productName, vm.uiState.value.productName)

        vm.uiState.value = vm.uiState.value.copy(rating = 4, text = "Хорошо перезимовала", publishConsent = true)
        vm.submit()
        untilMain { vm.uiState.value.submitted }
        assertEquals(vm.uiState.value.error, null)
    }

    @Test
    fun reviewWithoutConsentIsRefused() {
        val vm = viewModelFor(runBlocking { reviews.getReviewsToWrite().getOrThrow().first().productId })
        vm.uiState.value = vm.uiState.value.copy(rating = 5, text = "Без согласия", publishConsent = false)
        vm.submit()
        // The wait needs both the submission finished and an error set, so a state caught
        // mid-submit cannot end it early.
        untilMain { !vm.uiState.value.isSubmitting && vm.uiState.value.error != null }
        assertFalse(vm.uiState.value.submitted)
    }
}
