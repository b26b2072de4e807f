package app.ui.characteristics

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.reviews.ReviewButtonContent
import app.reviews.ReviewsViewModel
import app.ui.actions2.ActionInvoker
import app.ui.components.ErrorMessage
import app.ui.components.LoadingIndicator
import app.ui.components.PriceLabel
import app.ui.components.QuantityStepper
import app.ui.components.RatingBar
import app.ui.components.RatingLabel
import app.ui.components.BackTopBar
import app.ui.components.WholesaleBadge
import app.ui.theme.AppColors
import com.ixvelor.plants.domain.model.Product
import kotlinx.coroutines.launch

/**
 * The product page: gallery with the discount badge and the heart, name, category and sort,
 * description, price and wholesale badge, the quantity with "В корзину" (or the cart stepper once
 * the product is in the cart), "Перейти в корзину", the characteristics and the reviews.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ProductDetailScreen(
    onBack: () -> Unit,
    onCart: () -> Unit,
    onWriteReview: (Int) -> Unit,
    viewModel: ProductDetailViewModel = hiltViewModel(),
    reviewsViewModel: ReviewsViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    val snackbarHost = remember { SnackbarHostState() }
    // Each add to cart sets addedToCart; the message shows once per change of the flag.
    LaunchedEffect(state.value.addedToCart, state.value.product?.cartQuantity) {
        snackbarHost.showAddedToCartMessage(state)
    }
    Scaffold(
        topBar = {
            BackTopBar(state.value.product?.name ?: "", onBack)
        },
        snackbarHost = { SnackbarHost(snackbarHost) },
    ) { padding ->
        val current = state.value
        val product = current.product
        if (current.isLoading) {
            LoadingIndicator(Modifier.padding(padding))
        } else if (current.error != null) {
            ErrorMessage(current.error, remember(viewModel) { ProductDetailAction(viewModel, 0) }, Modifier.padding(padding))
        } else if (product != null) {
            Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
                Box(
                    Modifier.fillMaxWidth().aspectRatio(1.2f).padding(12.dp).clip(RoundedCornerShape(20.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                ) {
                    // Without a list of photos the single picture stands for the gallery.
                    val images = product.images.ifEmpty { listOfNotNull(product.imageUrl) }
                    val pager = rememberPagerState { images.size }
                    HorizontalPager(pager, Modifier.fillMaxSize(), pageContent = photoPageContent(images, product.name))
                    if (images.size > 1) {
                        Text(
                            "${pager.currentPage + 1} из ${images.size}",
                            Modifier.align(Alignment.BottomCenter).padding(8.dp)
                                .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(10.dp))
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            color = Color.White,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    if (product.discountDisplay.isNotEmpty()) {
                        Text(
                            product.discountDisplay,
                            Modifier.padding(16.dp).background(AppColors.DiscountBackground, RoundedCornerShape(10.dp))
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    IconButton(
                        onClick = remember(viewModel) { ProductDetailAction(viewModel, 1) },
                        modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).size(44.dp)
                            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.85f), CircleShape),
                    ) {
                        Icon(
                            if (product.isFavorited) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            if (product.isFavorited) "Убрать из избранного" else "В избранное",
                            tint = if (product.isFavorited) AppColors.DiscountBackground else MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
                ProductInfo(product, current.quantity, viewModel, onCart)
                if (product.characteristics.isNotEmpty()) {
                    Spacer(Modifier.height(12.dp))
                    SectionList(product.characteristics, Modifier.padding(horizontal = 12.dp))
                }
                Spacer(Modifier.height(16.dp))
                ProductReviews(product, reviewsViewModel, onWriteReview, snackbarHost)
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

@Composable
private fun ProductInfo(product: Product, quantity: Int, viewModel: ProductDetailViewModel, onCart: () -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(product.name, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        if (product.categoryName.isNotEmpty()) {
            Text(product.categoryName, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
        if (product.sortName.isNotEmpty()) {
            Text(product.sortName, color = AppColors.Accent, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(8.dp))
        if (product.description.isNotEmpty()) {
            Text("Описание", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(8.dp))
            Text(product.description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(16.dp))
        }
        PriceLabel(product.price, product.finalPrice, product.discountDisplay)
        if (product.wholesaleBadgeText.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            WholesaleBadge(product.wholesaleBadgeText)
        }
        Spacer(Modifier.height(16.dp))
        if (product.cartQuantity <= 0) {
            // Not in the cart yet: the chosen quantity, then one button adds it.
            Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
                OutlinedButton(onClick = remember(viewModel) { ProductDetailAction(viewModel, 2) }) { Text("−") }
                Text("$quantity", Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Button(
                    onClick = remember(viewModel) { ProductDetailAction(viewModel, 3) },
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
                ) { Text("+") }
            }
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = remember(viewModel) { ProductDetailAction(viewModel, 4) },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
            ) { Text("В корзину") }
        } else {
            // In the cart: the stepper changes the cart line itself.
            Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
                QuantityStepper(product.cartQuantity, { newQty ->
                    viewModel.viewModelScope.launch { viewModel.updateCartQuantity(product, newQty) }
                })
            }
        }
        Spacer(Modifier.height(16.dp))
        OutlinedButton(onClick = onCart, modifier = Modifier.fillMaxWidth().height(48.dp), shape = RoundedCornerShape(14.dp)) {
            CartButtonContent(this)
        }
    }
}

/**
 * The product's reviews: the average, each review (one's own with "Удалить отзыв"), "Показать ещё"
 * while pages remain, and "Написать отзыв"; the reviews' messages show in the page's snackbar.
 */
@Composable
private fun ProductReviews(product: Product, viewModel: ReviewsViewModel, onWriteReview: (Int) -> Unit, snackbarHost: SnackbarHostState) {
    LaunchedEffect(viewModel) { viewModel.loadReviews() }
    val state = viewModel.uiState.collectAsState().value
    LaunchedEffect(state.message) { state.message?.let { snackbarHost.showSnackbarMessage(it) } }
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text("Отзывы", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        RatingLabel(product.ratingAvg, state.data?.total ?: product.reviewsCount)
        Spacer(Modifier.height(8.dp))
        if (state.error != null) {
            Text(state.error, color = MaterialTheme.colorScheme.error)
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
            OutlinedButton(onClick = { onWriteReview(product.id) }, modifier = Modifier.fillMaxWidth()) {
                ReviewButtonContent.WRITE_REVIEW(this, currentComposer, 0)
            }
        }
    }
}
