package app.reviews

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.PlantRepository
import app.auth2.ReviewRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Отзыв о товаре: оценка, текст, фото и согласие на публикацию. */
class WriteReviewViewModel(
    savedStateHandle: SavedStateHandle,
    val reviewRepository: ReviewRepository,
    val productRepository: PlantRepository,
) : ViewModel() {

    val productId: Int = savedStateHandle.get<Int>("productId") ?: 0

    val uiState = MutableStateFlow(WriteReviewUiState())

    init {
        viewModelScope.launch { LoadProductAction(productRepository, this@WriteReviewViewModel).invoke() }
    }

    /** Sends the form; success marks it submitted, a failure shows the server's message. */
    fun submit() {
        val state = uiState.value
        uiState.value = state.copy(isSubmitting = true, error = null)
        viewModelScope.launch {
            reviewRepository.submitReview(productId, state.rating, state.text, state.photos.map(Uri::parse), state.publishConsent)
                .onSuccess { uiState.value = uiState.value.copy(isSubmitting = false, submitted = true) }
                .onFailure { uiState.value = uiState.value.copy(isSubmitting = false, error = it.message) }
        }
    }
}
