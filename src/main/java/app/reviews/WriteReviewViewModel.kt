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
    fun setRating(rating: Int) { uiState.value = uiState.value.copy(rating = rating, error = null) }

    /** The text keeps at most 2000 characters. */
    fun setText(text: String) { uiState.value = uiState.value.copy(text = text.take(2000), error = null) }

    fun setPublishConsent(consent: Boolean) { uiState.value = uiState.value.copy(publishConsent = consent, error = null) }

    /** Up to five photos, each once. */
    fun addPhoto(uri: String) {
        val photos = uiState.value.photos
        if (photos.size < 5 && uri !in photos) uiState.value = uiState.value.copy(photos = photos + uri)
    }

    fun removePhoto(uri: String) { uiState.value = uiState.value.copy(photos = uiState.value.photos - uri) }

    fun submit() {
        val state = uiState.value
        // A rating of 1 to 5 and some text are asked for before anything is sent.
        if (state.rating !in 1..5) {
            uiState.value = state.copy(error = "Поставьте оценку от 1 до 5")
            return
        }
        if (state.text.isBlank()) {
            uiState.value = state.copy(error = "Напишите текст отзыва")
            return
        }
        uiState.value = state.copy(isSubmitting = true, error = null)
        viewModelScope.launch {
            reviewRepository.submitReview(productId, state.rating, state.text, state.photos.map(Uri::parse), state.publishConsent)
                .onSuccess { uiState.value = uiState.value.copy(isSubmitting = false, submitted = true) }
                .onFailure { uiState.value = uiState.value.copy(isSubmitting = false, error = it.message) }
        }
    }
}
