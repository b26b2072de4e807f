/*
 * Renders one of seven screen sections from a single composable function object that holds three
 * captured values, one State and an integer kind. Each call to invoke switches on kind and casts
 * the captured values and the argument to the types that body needs. Kind 0 draws bottom
 * navigation items, 1 draws contact menu items, 2 draws a receipt preview, 3 draws trip details, 4
 * draws the cart, 5 draws the delivery window menu, and any other value draws the home list.
 * Captured values that do not match the casts for the given kind throw ClassCastException on the
 * first composition.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.cart.CartComposables
import app.cart.CartState
import app.cart.CartViewModel
import app.checkout.CheckoutComposables
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import app.home.HomeAction
import app.home.HomeUiState
import app.home.HomeViewModel
import app.trips.homeListContent
import app.trips.TripActionsSection
import app.trips.TripCompletedBanner
import app.trips.ViewModelAction
import app.trips.TripDetailComposables
import app.trips.TripDetailUiState
import app.trips.TripDetailViewModel
import app.trips.TripExpensesSection
import app.trips.TripFuelSection
import app.trips.TripHeaderSection
import app.trips.TripInfoCard
import app.trips.TripProgressSection
import app.trips.TripReceiptsSection
import app.ui.actions.DeferredAction
import app.ui.actions.TripActionRunnable
import app.catalog.ui.RemoteImage as FileImage
import app.catalog.ui.liquidGlass as elevatedSurface
import app.ui.components.ContactActionCallback
import app.ui.components.ContactDetails
import app.ui.components.ContactMenuLabels
import app.ui.components.SearchEmptyState as EmptyState
import app.ui.components.ErrorMessage as ErrorState
import app.ui.components.LoadingIndicator as LoadingState
import app.ui.lists.CartListContent
import app.ui.compose2.StateUpdater
import app.ui.theme.CornerRadius
import app.ui.theme.Primary
import app.ui.theme.PrimaryLight
import app.ui.theme.Spacing
import com.ixvelor.plants.domain.model.DeliveryWindow
import com.ixvelor.plants.domain.model.TripReceipt
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Section lambda used by the screen composition; the kind selects the body.
 */
class ScreenSectionLambda(
    val capturedA: Any?,
    val state: State<Any?>,
    val capturedB: Any?,
    val capturedC: Any?,
    val kind: Int,
) : @Composable (Any?) -> Unit {
    /**
     * Lets callers pass the State as the third argument; the values are reordered into the primary
     * constructor, so the fields match whichever constructor was used.
     */
    constructor(capturedA: Any?, capturedB: Any?, state: State<Any?>, capturedC: Any?, kind: Int) : this(capturedA, state, capturedB, capturedC, kind)
    /**
     * Same as the constructor above, but the State comes fourth; kind always stays last.
     */
    constructor(capturedA: Any?, capturedB: Any?, capturedC: Any?, state: State<Any?>, kind: Int) : this(capturedA, state, capturedB, capturedC, kind)

    /**
     * Reads state.value inside composition, so Compose tracks the read, and a new value recomposes
     * the body that depends on it.
     */
    @Composable
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // NavigationBarItem is a RowScope extension, so the received scope is kept and the
                // items are emitted inside with(scope) below.
                val scope = p1 as RowScope
                // Emits one NavigationBarItem per entry, in the order of BottomNavItems.items.
                for (item in BottomNavItems.items) {
                    // A null destination makes the safe-call chain yield null, and comparing null
                    // with true gives false, so no item is selected before the first navigation.
                    val currentDestination = capturedA as NavDestination?
                    // An item is selected when its route is anywhere in the current destination's hierarchy
                    val isSelected = currentDestination?.hierarchy?.any { it.route == item.route } == true
                    // The cart count comes from state and the favorites count from capturedC,
                    // itself a State; casting to Number accepts any numeric type, for example a
                    // Long 3 becomes 3. Every other route shows 0.
                    val badge = when (item.route) {
                        "cart" -> (state.value as Number).toInt()
                        "favorites" -> ((capturedC as State<*>).value as Number).toInt()
                        else -> 0
                    }
                    // The colors are recomputed for each item on every pass: selected items use
                    // Primary with a PrimaryLight indicator, and unselected items use the theme's
                    // onSurfaceVariant.
                    val colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = Primary,
                        selectedTextColor = Primary,
                        indicatorColor = PrimaryLight,
                        unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    val navController = capturedB as NavController
                    // The click object is keyed on navController and item, so recompositions reuse
                    // it until either one changes; kind 4 is passed through unchanged.
                    val onClick = remember(navController, item) { TripActionRunnable(navController, 4, item) }
                    with(scope) {
                        // The icon and label slots build helper lambdas and invoke them directly
                        // with the current composer and a 0 argument.
                        NavigationBarItem(
                            selected = isSelected,
                            onClick = onClick,
                            icon = { HeaderComposable(badge, isSelected, item).invoke(currentComposer, 0) },
                            label = { ScreenContentLambda(0, item).invoke(currentComposer, 0) },
                            colors = colors,
                        )
                    }
                }
            }
            1 -> {
                // For this kind, capturedA must be a Context, capturedB a ContactDetails and
                // capturedC a String.
                val context = capturedA as Context
                val contact = capturedB as ContactDetails
                val text = capturedC as String
                // Both menu items share the same context, contact, text and state in their
                // callbacks, and differ only in the trailing selector, 0 here and 1 below.
                DropdownMenuItem(
                    text = ContactMenuLabels.firstItemText,
                    onClick = remember(context, contact, text) { ContactActionCallback(context, contact, text, state, 0) },
                )
                DropdownMenuItem(
                    text = { ScreenContentLambda(2, contact).invoke(currentComposer, 0) },
                    onClick = remember(context, contact, text) { ContactActionCallback(context, contact, text, state, 1) },
                )
            }
            // For this kind, state must hold a File? for the photo, and capturedC is the close
            // callback.
            2 -> {
                val receipt = capturedA as TripReceipt
                val context = capturedB as Context
                val onClose = capturedC as () -> Unit
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("Чек", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        // The close button sits at the far end of the header row, because the row
                        // uses SpaceBetween.
                        IconButton(onClick = onClose, content = TripDetailComposables.iconButtonContent)
                    }
                    Spacer(Modifier.height(8.dp))
                    // The image box is always drawn, even when the file is null, at a
                    // width-to-height ratio of 0.8; for example, a 320dp width gives a 400dp
                    // height, and the photo is cropped to fill it.
                    FileImage(
                        state.value as File?,
                        "Чек",
                        Modifier.fillMaxWidth().aspectRatio(0.8f).clip(RoundedCornerShape(8.dp)),
                        ContentScale.Crop,
                    )
                    // The note and its spacer appear only when the note has a non-whitespace
                    // character, so a note of spaces adds nothing.
                    if (receipt.note.isNotBlank()) {
                        Spacer(Modifier.height(8.dp))
                        Text(receipt.note, style = MaterialTheme.typography.bodyMedium)
                    }
                    Spacer(Modifier.height(12.dp))
                    // The button is enabled only when a photo file is present; state is read again
                    // here so both uses see the same composition's value.
                    val hasPhoto = (state.value as File?) != null
                    // The click object is keyed on state and context, and uses action selector 17.
                    Button(
                        onClick = remember(state, context) { TripActionRunnable(state, 17, context) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = hasPhoto,
                        content = TripDetailComposables.buttonContent,
                    )
                }
            }
            // The branches run in a fixed order: loading, then error, then trip. When none
            // applies, the section emits nothing.
            3 -> {
                val r = p1 as PaddingValues
                val tripState = state.value as TripDetailUiState
                val viewModel = capturedA as TripDetailViewModel
                if (tripState.isLoading) {
                    // padding(r) is applied before fillMaxSize, so the indicator stays inside the
                    // Scaffold insets.
                    LoadingState(Modifier.padding(r).fillMaxSize())
                } else if (tripState.error != null) {
                    // The error is non-null in this branch; the retry callback is remembered per
                    // viewModel.
                    ErrorState(
                        tripState.error!!,
                        remember(viewModel) { ViewModelAction(viewModel, 1) as () -> Unit },
                        Modifier.padding(r).fillMaxSize(),
                    )
                } else if (tripState.trip != null) {
                    // Modifier order matters here: the insets are applied outside the scroll, and
                    // the 16dp padding is applied inside it, so that padding scrolls with the
                    // content.
                    Column(
                        modifier = Modifier.padding(r).fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                    ) {
                        // The completion banner and its spacer are shown only for a completed
                        // trip.
                        if (tripState.trip!!.isCompleted) {
                            TripCompletedBanner()
                            Spacer(Modifier.height(12.dp))
                        }
                        // The sections appear top to bottom in this fixed order, separated by 12dp
                        // spacers.
                        TripHeaderSection(tripState, viewModel)
                        Spacer(Modifier.height(12.dp))
                        TripInfoCard(tripState.trip!!)
                        Spacer(Modifier.height(12.dp))
                        TripProgressSection(tripState, viewModel)
                        Spacer(Modifier.height(12.dp))
                        TripExpensesSection(tripState, viewModel)
                        Spacer(Modifier.height(12.dp))
                        TripFuelSection(tripState, viewModel)
                        Spacer(Modifier.height(12.dp))
                        // The StateUpdater is remembered with no keys, so this call site keeps the
                        // first instance, built from capturedC as a MutableState, for its whole
                        // lifetime.
                        TripReceiptsSection(
                            tripState,
                            viewModel,
                            remember { StateUpdater(capturedC as androidx.compose.runtime.MutableState<Any?>, 6) },
                        )
                        Spacer(Modifier.height(12.dp))
                        // capturedB must be an Activity for this kind; the actions section
                        // receives it directly.
                        TripActionsSection(tripState, viewModel, capturedB as Activity)
                        // The pin error is drawn below the actions, in the theme's error color,
                        // only when it is set.
                        if (tripState.pinError != null) {
                            Spacer(Modifier.height(8.dp))
                            Text(
                                tripState.pinError!!,
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // Adds trailing space so the last section does not end flush with the
                        // bottom of the scroll area.
                        Spacer(Modifier.height(24.dp))
                    }
                }
            }
            // For this kind, state holds a CartState, capturedB is the per-item callback and
            // capturedC is the button action.
            4 -> {
                val r = p1 as PaddingValues
                val cs = state.value as CartState
                val viewModel = capturedA as CartViewModel
                // The checks run as loading, error, non-empty cart, and otherwise empty; a null
                // cart and a cart with no items both reach the empty state.
                if (cs.isLoading) {
                    LoadingState(Modifier.padding(r))
                } else if (cs.error != null) {
                    // The retry lambda calls viewModel.loadCart and is remembered per viewModel.
                    ErrorState(
                        cs.error!!,
                        remember(viewModel) { { viewModel.loadCart() } },
                        Modifier.padding(r),
                    )
                } else if (cs.cart != null && cs.cart!!.items.isNotEmpty()) {
                    val cart = cs.cart!!
                    val onItemAction = capturedB as (Any?) -> Unit
                    // The list takes weight 1f, so it fills the height left after the summary box,
                    // which stays pinned below it.
                    Column(modifier = Modifier.padding(r).fillMaxSize()) {
                        // The list content is rebuilt only when the cart, viewModel or item
                        // callback changes, and uses list mode 2.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            content = remember(cart, viewModel, onItemAction) { CartListContent(cart, viewModel, onItemAction, 2) },
                        )
                        // The summary box spans the full width and uses the themed spacing, with a
                        // card-radius surface.
                        Box(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = Spacing.horizontal, vertical = Spacing.vertical)
                                .elevatedSurface(RoundedCornerShape(CornerRadius.card)),
                        ) {
                            Column(modifier = Modifier.padding(20.dp)) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    // The label is built from totalCount; for example, 3 produces
                                    // "Итого (3 товаров):" whatever the count.
                                    Text(
                                        "Итого (" + cart.totalCount + " товаров):",
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                    // totalCost is interpolated directly before the ruble sign;
                                    // for example, 1500 shows "1500 ₽".
                                    Text(
                                        "${cart.totalCost} ₽",
                                        color = Primary,
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.titleLarge,
                                    )
                                }
                                Spacer(Modifier.height(16.dp))
                                // capturedC must be a () -> Unit; it is passed as the click
                                // handler unchanged.
                                Button(
                                    onClick = capturedC as () -> Unit,
                                    modifier = Modifier.fillMaxWidth().height(52.dp),
                                    shape = RoundedCornerShape(CornerRadius.button),
                                    colors = ButtonDefaults.buttonColors(containerColor = Primary),
                                    content = CartComposables.buttonContent,
                                )
                            }
                        }
                    }
                } else {
                    // Shown when not loading, with no error, and with no cart items.
                    EmptyState("Корзина пуста", Modifier.padding(r))
                }
            }
            // For this kind, capturedB must be a CheckoutUiState and capturedC an ObjectRef
            // holding a String?.
            5 -> {
                val viewModel = capturedA as CheckoutViewModel
                // The fixed first item is followed by the window items; its callback is keyed only
                // on viewModel and uses selector 24.
                DropdownMenuItem(
                    text = CheckoutComposables.firstItemText,
                    onClick = remember(viewModel) { TripActionRunnable(viewModel, 24, state) },
                )
                val uiState = capturedB as CheckoutUiState
                // Holds the season label of the previous window, so a divider separates seasons
                val previousSeasonLabel = capturedC as Ref.ObjectRef<String?>
                // Windows are emitted in list order. For labels A, A, B, with the ref starting at
                // a different value, a divider precedes the first A and the B, but not the second
                // A.
                for (window: DeliveryWindow in uiState.deliveryWindows) {
                    // The != check uses equals, so a null label matches a null element, and no
                    // divider is drawn between them.
                    if (window.seasonLabel != previousSeasonLabel.element) {
                        HorizontalDivider()
                        previousSeasonLabel.element = window.seasonLabel
                    }
                    // Windows that are not selectable are still listed but disabled; each callback
                    // is keyed on viewModel and window.
                    DropdownMenuItem(
                        text = { ScreenContentLambda(12, window).invoke(currentComposer, 0) },
                        onClick = remember(viewModel, window) { DeferredAction(viewModel, window, state, 7) },
                        enabled = window.selectable,
                    )
                }
            }
            else -> {
                // Any kind not listed above lands here, with state holding a HomeUiState and p1
                // the Scaffold padding.
                val r = p1 as PaddingValues
                val hs = state.value as HomeUiState
                val viewModel = capturedA as HomeViewModel
                // The checks run as loading, then error, then sections; when sections is null with
                // no error, nothing is drawn.
                if (hs.isLoading) {
                    LoadingState(Modifier.padding(r))
                } else if (hs.error != null) {
                    ErrorState(
                        hs.error!!,
                        remember(viewModel) { HomeAction(viewModel, 1) },
                        Modifier.padding(r),
                    )
                } else if (hs.sections != null) {
                    val sections = hs.sections!!
                    val onAction = capturedB as () -> Unit
                    val onItemSelected = capturedC as (Any?) -> Unit
                    // The list fills the screen inside the insets, with 16dp extra at the bottom;
                    // its content lambda is rebuilt only when one of its four inputs changes.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(r),
                        contentPadding = PaddingValues(bottom = 16.dp),
                        content = remember(sections, onAction, onItemSelected, viewModel) {
                            { homeListContent(sections, onAction, onItemSelected, viewModel) }
                        },
                    )
                }
            }
        }
    }
}
