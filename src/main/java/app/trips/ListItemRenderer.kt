/*
 * Renders one list row or navigation entry by casting three untyped constructor values to the
 * types that the integer kind calls for. The primary constructor stores items, handler and owner
 * as Any, so each branch of renderItem casts them itself, and a kind that does not match its
 * arguments fails with a ClassCastException during composition. renderItem also takes scope and
 * index as Any. For list kinds, index is a position in items. For kind 3 it is a back-stack entry,
 * and only kind 3 reads scope.
 */
package app.trips

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.cart.CartScreenCallback
import app.cart.ui.CartItemRow
import app.ui.components.ProductCard
import app.favorites.FavoritesViewModel
import com.ixvelor.plants.domain.model.CartItem
import com.ixvelor.plants.domain.model.Favorite
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.OrderItem
import com.ixvelor.plants.domain.model.Product

/**
 * Item content selected by [kind]: list rows for the admin, cart and favorites screens,
 * and (kind 3) the content of a navigation host entry.
 */
class ListItemRenderer(
    private val items: Any,
    private val handler: Any,
    private val owner: Any,
    private val kind: Int,
) {
    /**
     * The arguments are passed through as items = holder, handler = visibleEntries and owner =
     * inPredictiveBack, which are the casts branch 3 applies, so swapping them breaks that branch
     * at runtime.
     */
    constructor(
        saveableStateHolder: SaveableStateHolder,
        inPredictiveBack: MutableState<Boolean>,
        visibleEntries: State<List<NavBackStackEntry>>,
    ) : this(saveableStateHolder, visibleEntries, inPredictiveBack, 3)

    @Composable
    fun renderItem(
        scope: Any,
        index: Any,
    ) {
        // Kinds 0 through 5 have their own branches. Every other value, negative ones included,
        // falls to the order-item branch at the end.
        when (kind) {
            0 -> {
                // items holds pairs of a filter key and its label. Only the key is compared with
                // statusFilter and passed to setStatusFilter, and the label is only displayed.
                val entry = (items as List<*>)[index as Int] as Pair<*, *>
                val name = entry.first as String
                val title = entry.second as String
                // Reading owner's value here, during composition, recomposes the chip when the
                // admin state changes. Only the chip whose key equals statusFilter is selected.
                val selected = (owner as State<*>).value.let { state ->
                    (state as AdminOrdersUiState).statusFilter == name
                }
                val viewModel = handler as AdminViewModel

                FilterChip(
                    selected = selected,
                    onClick = { viewModel.setStatusFilter(name) },
                    label = { Text(title) },
                )
            }

            1 -> {
                // Here owner is a plain TripDetailUiState snapshot, not a State, so the checkbox
                // reflects whatever state was passed when this renderer was built.
                val order = (items as List<*>)[index as Int] as Order
                val viewModel = handler as TripDetailViewModel

                // The row click and the checkbox both call toggleSelectedId with the same order
                // id, so either one flips the order in or out of selectedOrderIdsToAdd.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { viewModel.toggleSelectedId(order.id) })
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(
                        checked = (owner as TripDetailUiState).selectedOrderIdsToAdd.contains(order.id),
                        onCheckedChange = { viewModel.toggleSelectedId(order.id) },
                    )
                    Column {
                        Text(
                            "#${order.id} — ${order.name}",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Text(
                            order.address,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            2 -> {
                val order = (items as List<*>)[index as Int] as Order
                // Unlike kind 1, handler here is the UI state and owner is the view model. The
                // card is selected only when its order id is in selectedOrderIds.
                val contains = (handler as TripsListUiState)
                    .selectedOrderIds
                    .contains(order.id)
                val action = owner as TripsViewModel

                AdminOrdersScreenOrderCard(
                    order = order,
                    selected = contains,
                    onSelectionChange = { action.toggle(order.id) },
                )
            }

            3 -> {
                val animatedScope = scope as AnimatedContentScope
                // In this branch index carries the back-stack entry to show, not a list position.
                val entry = index as NavBackStackEntry
                // Outside a predictive back gesture, show the last visible entry equal to the target.
                val current = if ((owner as State<*>).value as Boolean) {
                    entry
                } else {
                    ((handler as State<*>).value as List<*>)
                        .lastOrNull { entry == it } as NavBackStackEntry?
                }
                // When no predictive back gesture is active and the entry is not among the visible
                // entries, current is null and nothing is composed for it.
                if (current != null) {
                    // The saveable state holder lets the entry's saved UI state survive while
                    // other entries are shown.
                    current.LocalOwnersProvider(items as SaveableStateHolder) {
                        DestinationContent.of(current.destination as ComposeNavigator.Destination)(animatedScope, current, currentComposer, 0)
                    }
                }
            }

            4 -> {
                // The callback is invoked directly with product id and new count to change
                // quantity. Its remove handles deletion, and owner opens the product by id.
                val item = (items as List<*>)[index as Int] as CartItem
                val onAction = handler as CartScreenCallback
                val onProductClick = owner as (Int) -> Unit
                CartItemRow(
                    item,
                    { count -> onAction(item.product.id, count) },
                    { onAction.remove(item.product.id) },
                    { onProductClick(item.product.id) },
                )
            }

            5 -> {
                val favorite = (items as List<*>)[index as Int] as Favorite
                val product = favorite.product
                // The product click receives the whole Product. The favorite and cart callbacks
                // work by id.
                val onProductClick = handler as (Product) -> Unit
                val viewModel = owner as FavoritesViewModel

                ProductCard(
                    product,
                    { onProductClick(favorite.product) },
                    { viewModel.favoriteCheck(favorite.product.id) },
                    { quantity -> viewModel.cartSync(favorite.product.cartItemId, quantity, favorite.product.id) },
                )
            }

            else -> {
                val item = (items as List<*>)[index as Int] as OrderItem
                // Only positive product ids make the card clickable. An item with productId 0, for
                // example, renders the same card but ignores taps.
                val clickable = item.productId > 0
                val onProductClick = handler as (Int) -> Unit
                val state = owner as State<*>

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = clickable, onClick = { onProductClick(item.productId) }),
                    shape = RoundedCornerShape(8.dp),
                ) {
                    // The click callback and owner's state are also passed into the card content,
                    // so it can react to them on its own.
                    OrderItemContent(item, onProductClick, state)
                }
            }
        }
    }
}
