package app.reviews

data class WriteReviewUiState(
    val productName: String,
    val rating: Int,
    val text: String,
    val photos: List<String>,
    val publishConsent: Boolean,
    val isSubmitting: Boolean,
    val error: String?,
    val submitted: Boolean,
)
