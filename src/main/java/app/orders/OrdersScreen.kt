package app.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.catalog.ui.RemoteImage
import app.trips.LazyItemsContent
import app.ui.components.ErrorMessage
import app.ui.components.LoadingIndicator
import app.ui.components.SearchEmptyState
import app.ui.components.BackTopBar
import app.ui.components.formatIsoDate
import app.ui.theme.AppColors
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.OrderItem
import com.ixvelor.plants.domain.model.Shipment
import parcel.tracking.Carriers

/** "Мои заказы": the customer's orders, newest first as the server sends them; a row opens the order. */
@Composable
fun OrdersScreen(onBack: () -> Unit, onOpenOrder: (Int) -> Unit, viewModel: OrdersViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    Scaffold(topBar = { BackTopBar("Мои заказы", onBack) }) { padding ->
        val current = state.value
        if (current.isLoading) {
            LoadingIndicator(Modifier.padding(padding))
        } else if (current.error != null) {
            ErrorMessage(current.error, { viewModel.load() }, Modifier.padding(padding))
        } else if (current.orders.isEmpty()) {
            SearchEmptyState("У вас пока нет заказов", Modifier.padding(padding))
        } else {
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
    Card(Modifier.fillMaxWidth().clickable { onOpen(order) }) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Заказ #${order.id}", Modifier.weight(1f), fontWeight = FontWeight.Bold)
                Text(formatIsoDate(order.created.take(10)), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Text(order.statusDisplay, color = AppColors.accent, style = MaterialTheme.typography.bodyMedium)
            Text("${order.items.sumOf { it.quantity }} товаров · ${order.totalCost} ₽", style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * One order: header, delivery card, shipments with carrier, track number, items and tracking link,
 * the items with "Оставить отзыв" where a review can be written, and the total.
 */
@Composable
fun OrderDetailScreen(onBack: () -> Unit, onReview: (Int) -> Unit, viewModel: ReviewViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState().value
    val order = state.order
    Scaffold(topBar = { BackTopBar(if (order != null) "Заказ #${order.id}" else "Заказ", onBack) }) { padding ->
        if (state.isLoading) {
            LoadingIndicator(Modifier.padding(padding))
        } else if (state.error != null) {
            ErrorMessage(state.error, { viewModel.loadReviewCandidates() }, Modifier.padding(padding))
        } else if (order != null) {
            LazyColumn(
                Modifier.padding(padding).fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item { OrderHeader(order) }
                item { DeliveryCard(order) }
                if (order.shipments.isNotEmpty()) {
                    item { Text("Отправки", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
                    order.shipments.forEach { shipment -> item(key = "s${shipment.id}") { ShipmentCard(shipment) } }
                }
                item { Text("Товары", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
                order.items.forEach { orderItem ->
                    item(key = "i${orderItem.id}") {
                        OrderItemRow(orderItem, orderItem.productId in state.reviewableProductIds) { onReview(orderItem.productId) }
                    }
                }
                item {
                    HorizontalDivider()
                    Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                        Text("Итого:", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                        Text("${order.totalCost} ₽", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}

@Composable
private fun OrderHeader(order: Order) {
    Column {
        Text("Заказ #${order.id}", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Text(order.statusDisplay, color = AppColors.accent)
        Text(formatIsoDate(order.created.take(10)), color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text("${order.items.sumOf { it.quantity }} товаров · ${order.totalCost} ₽")
    }
}

@Composable
private fun DeliveryCard(order: Order) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("Доставка", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text("Адрес: ${order.address}")
            Text("Телефон: ${order.phone}")
            if (!order.preferredDelivery.isNullOrBlank()) Text("Предпочтительная доставка: ${order.preferredDelivery}")
            if (!order.comment.isNullOrBlank()) Text("Комментарий: ${order.comment}")
        }
    }
}

/** A shipment: carrier and track number, its items, and the link to the carrier's tracking page or its app's name. */
@Composable
private fun ShipmentCard(shipment: Shipment) {
    val carrier = Carriers.findByName(shipment.carrier)
    val tracking = carrier?.buildTracking(shipment.trackingNumber)
    val url = shipment.trackingUrl.ifEmpty { tracking?.url.orEmpty() }
    val uriHandler = LocalUriHandler.current
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("${carrier?.name ?: shipment.carrier}, трек ${shipment.trackingNumber}", fontWeight = FontWeight.Medium)
            shipment.items.forEach { Text("${it.productName} × ${it.quantity}", style = MaterialTheme.typography.bodySmall) }
            if (shipment.comment.isNotEmpty()) Text(shipment.comment, style = MaterialTheme.typography.bodySmall)
            if (url.isNotEmpty()) {
                TextButton(onClick = { uriHandler.openUri(url) }) { Text("Отследить посылку") }
            } else if (tracking?.appName != null) {
                Text("Отслеживание — в приложении «${tracking.appName}»", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun OrderItemRow(item: OrderItem, reviewable: Boolean, onReview: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RemoteImage(item.productImage, item.productName, Modifier.size(60.dp).clip(RoundedCornerShape(8.dp)))
        Spacer(Modifier.size(12.dp))
        Column(Modifier.weight(1f)) {
            Text(item.productName, fontWeight = FontWeight.Medium)
            Text("${item.quantity} x ${item.price} ₽", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            if (reviewable) TextButton(onClick = onReview, contentPadding = PaddingValues(0.dp)) { Text("Оставить отзыв") }
        }
        Text("${item.quantity * item.price} ₽", fontWeight = FontWeight.Bold)
    }
    Spacer(Modifier.height(4.dp))
}
