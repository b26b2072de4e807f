/*
 * Write-review form state; the defaults describe an empty form with no rating, photos or consent,
 * not yet submitted.
 */
package app.reviews

data class WriteReviewUiState(
    val productName: String = "",
    val rating: Int = 0,
    val text: String = "",
    val photos: List<String> = emptyList(),
    val publishConsent: Boolean = false,
    val isSubmitting: Boolean = false,
    val error: String? = null,
    val submitted: Boolean = false,
)
