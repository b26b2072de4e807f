/*
 * Draws the customer's order list and one order's detail page, each a Scaffold whose body is
 * chosen from a view model's state. Both screens turn a StateFlow into Compose state and test it
 * in the same order: loading, then an error with a retry, then missing data, then the content. In
 * the list, LazyItemsContent builds the rows, and its callback turns the chosen order into its id
 * for onOpenOrder. OrderRow is a card that passes its whole Order to onOpen. On the detail page,
 * OrderDetailsContent draws the items and casts its callback argument to Int for onReview.
 */
package app.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.ContentLambda
import app.trips.LazyItemsContent
import details.OrderDetailsContent
import app.trips.ScreenContent2
import app.ui.components.ErrorMessage
import app.ui.components.LoadingIndicator
import app.ui.components.SearchEmptyState
import app.ui.components.formatIsoDate
import app.ui.theme.AppColors
import com.ixvelor.plants.domain.model.Order

/** "Мои заказы": the customer's orders, newest first as the server sends them; a row opens the order. */
@Composable
fun OrdersScreen(onBack: () -> Unit, onOpenOrder: (Int) -> Unit, viewModel: OrdersViewModel = hiltViewModel()) {
    // collectAsState recomposes the screen on each new emission of the view model's state.
    val state = viewModel.state.collectAsState()
    // The bar is ContentLambda with onBack and kind 19, invoked directly with the current composer
    // and no changed flags.
    Scaffold(topBar = { ContentLambda(onBack, 19).invoke(currentComposer, 0) }) { padding ->
        val current = state.value
        // Loading comes first, so a stale error or list stays hidden while isLoading is true.
        if (current.isLoading) {
            LoadingIndicator(Modifier.padding(padding))
        } else if (current.error != null) {
            // The retry reloads the whole list through viewModel.load().
            ErrorMessage(current.error, { viewModel.load() }, Modifier.padding(padding))
        } else if (current.orders.isEmpty()) {
            // An empty list with no error shows the empty-state text instead of an empty
            // LazyColumn.
            SearchEmptyState("У вас пока нет заказов", Modifier.padding(padding))
        } else {
            // LazyItemsContent reads the orders from state itself, and the callback casts its
            // argument to Order, so it must only ever receive Order items.
            LazyColumn(
                Modifier.padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = LazyItemsContent(1, state) { order -> onOpenOrder((order as Order).id) },
            )
        }
    }
}

/** One order of the list: number and date, status, item count and sum. */
@Composable
fun OrderRow(order: Order, onOpen: (Any?) -> Unit) {
    // The whole card is clickable and hands over the Order itself, not its id.
    Card(Modifier.fillMaxWidth().clickable { onOpen(order) }) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) takes the spare width, which pushes the date to the row's right end.
                Text("Заказ #${order.id}", Modifier.weight(1f), fontWeight = FontWeight.Bold)
                // take(10) keeps the first ten characters, the yyyy-MM-dd part of an ISO
                // timestamp, and a shorter string passes through whole.
                Text(formatIsoDate(order.created.take(10)), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Text(order.statusDisplay, color = AppColors.accent, style = MaterialTheme.typography.bodyMedium)
            // The count sums quantities, not lines: two lines with quantities 2 and 3 show "5
            // товаров".
            Text("${order.items.sumOf { it.quantity }} товаров · ${order.totalCost} ₽", style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * One order: header, delivery card with the shipments (carrier, track number, items and tracking link),
 * the items with "Оставить отзыв" where a review can be written, and the total.
 */
@Composable
fun OrderDetailScreen(onBack: () -> Unit, onReview: (Int) -> Unit, viewModel: ReviewViewModel = hiltViewModel()) {
    // The State object itself, not just its value, goes to the bar and to OrderDetailsContent so
    // they can read it on their own.
    val detail = viewModel.state.collectAsState()
    val state = detail.value
    val order = state.order
    // ScreenContent2 gets the detail state, onBack and kind 1 to build the order's bar.
    Scaffold(topBar = { ScreenContent2(detail, onBack, 1).invoke(currentComposer, 0) }) { padding ->
        if (state.isLoading) {
            // Same order as the list: loading hides both the error and the order.
            LoadingIndicator(Modifier.padding(padding))
        } else if (state.error != null) {
            // The retry calls loadOrder(), not load().
            ErrorMessage(state.error, { viewModel.loadOrder() }, Modifier.padding(padding))
        } else if (order != null) {
            // If loading has finished with no error and order is still null, this branch is
            // skipped and the body stays empty.
            LazyColumn(
                Modifier.padding(padding).fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                // Header, delivery card with the shipments, "Товары", the items (a tap or "Оставить отзыв" opens the review) and total.
                content = OrderDetailsContent(order, { onReview(it as Int) }, detail),
            )
        }
    }
}
