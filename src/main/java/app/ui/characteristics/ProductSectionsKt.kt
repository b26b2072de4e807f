package app.ui.characteristics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.reviews.ReviewButtonContent
import app.reviews.ReviewsViewModel
import app.ui.actions2.ActionInvoker
import app.ui.components.RatingBar
import app.ui.components.RatingLabel
import X.invokeComposable

/** The sections below the product page's characteristics. */
object ProductSectionsKt {
    /** ProductActions with the composer handed in; a null [viewModel] takes the page's own. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @JvmName("ProductActionsWithComposer") // the composable below compiles to the plain name with these parameters
    fun ProductActions(onWriteReview: () -> Any?, onMessage: Function1<*, *>, modifier: Modifier, viewModel: ReviewsViewModel?, composer: Composer, changed: Int) =
        composer.invokeComposable {
            ProductActions({ onWriteReview() }, onMessage as (String) -> Any?, modifier, viewModel ?: hiltViewModel())
        }

    /**
     * The product's reviews: the average, each review (one's own with "Удалить отзыв"), "Показать ещё"
     * while pages remain, and "Написать отзыв"; the reviews' messages go to [onMessage].
     */
    @Composable
    fun ProductActions(onWriteReview: () -> Unit, onMessage: (String) -> Any?, modifier: Modifier, viewModel: ReviewsViewModel) {
        LaunchedEffect(viewModel) { viewModel.loadReviews() }
        val state = viewModel.uiState.collectAsState().value
        LaunchedEffect(state.message) { state.message?.let { onMessage(it) } }
        Column(modifier) {
            Text("Отзывы", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            RatingLabel(state.data?.summary?.average ?: 0.0, state.data?.total ?: 0)
            Spacer(Modifier.height(8.dp))
            if (state.error != null) {
                Text(state.error, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = { viewModel.loadReviews() }) { ReviewButtonContent.RETRY(this, currentComposer, 0) }
            } else if (!state.isLoading && state.reviews.isEmpty()) {
                Text("Отзывов пока нет", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            for (review in state.reviews) {
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(review.authorName, Modifier.weight(1f), fontWeight = FontWeight.Medium)
                    RatingBar(review.rating.toDouble())
                }
                if (review.text.isNotEmpty()) Text(review.text, style = MaterialTheme.typography.bodyMedium)
                if (review.id == state.data?.myReview?.id) {
                    TextButton(
                        onClick = { ActionInvoker(0, viewModel, ReviewsViewModel::class.java, "deleteMyReview", "deleteMyReview()V", 0, 17).invoke() },
                        enabled = !state.isDeleting,
                    ) { Text("Удалить отзыв") }
                }
            }
            val nextPage = state.data?.nextPage
            if (nextPage != null) {
                TextButton(
                    onClick = { ActionInvoker(0, viewModel, ReviewsViewModel::class.java, "loadMore", "loadMore()V", 0, 18).invoke() },
                    enabled = !state.isLoadingMore,
                ) { Text("Показать ещё") }
            }
            if (state.data?.canReview == true) {
                Spacer(Modifier.height(8.dp))
                OutlinedButton(onClick = onWriteReview, modifier = Modifier.fillMaxWidth()) {
                    ReviewButtonContent.WRITE_REVIEW(this, currentComposer, 0)
                }
            }
        }
    }
}
