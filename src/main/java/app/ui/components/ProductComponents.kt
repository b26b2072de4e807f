/*
 * Shared Compose building blocks for the product catalog screens: empty, error and loading states,
 * filter chips, a price label, a product card, a cart quantity stepper, a top bar, a section
 * header and a wholesale badge. ProductCard puts several of these together: it shows PriceLabel,
 * WholesaleBadge and QuantityStepper, and passes its onQuantityChange through to the stepper. The
 * stepper keeps its typed text locally and commits it through clampQuantityInput when focus leaves
 * or Done is pressed. Every value passed to onQuantityChange is the new absolute cart quantity,
 * not a delta, and 0 means remove the item. OnResumeEffect ties a callback to the lifecycle
 * ON_RESUME event.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.RemoveShoppingCart
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixvelor.plants.domain.model.Product
import app.catalog.ui.RemoteImage
import app.catalog.ui.ErrorOutline
import app.catalog.ui.liquidGlass
import app.ui.glyphs.minusIcon
import app.ui.icons.plusIcon
import app.ui.theme.ColorPalette
import app.ui.theme.Corners
import app.ui.theme.Spacing

/**
 * Fill colour of every WholesaleBadge.
 */
val WholesaleBadgeColor = Color(0xFFCD1DC6)

/**
 * Centered glass card with a search-off icon in a glass disk above the title; the outer Box fills
 * all the space it is given, so the card sits in the middle of it.
 */
@Composable
fun SearchEmptyState(title: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize().padding(horizontal = Spacing.extraLargeSpacing.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .liquidGlass(RoundedCornerShape(Corners.card))
                .padding(Spacing.largeSpacing.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.size(96.dp).liquidGlass(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Outlined.SearchOff,
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = Color(ColorPalette.accent.toULong())
                )
            }
            Spacer(modifier = Modifier.height(Spacing.mediumSpacing.dp))
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Same card layout as SearchEmptyState, with the alert-coloured error icon and a retry button
 * under the message; modifier has no default, so every caller must pass one.
 */
@Composable
fun ErrorMessage(message: String, onRetry: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxSize().padding(horizontal = Spacing.extraLargeSpacing.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .liquidGlass(RoundedCornerShape(Corners.card))
                .padding(Spacing.largeSpacing.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.size(96.dp).liquidGlass(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = ErrorOutline,
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = Color(ColorPalette.alert.toULong())
                )
            }
            Spacer(modifier = Modifier.height(Spacing.mediumSpacing.dp))
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(Spacing.mediumSpacing.dp))
            Button(
                onClick = onRetry,
                shape = RoundedCornerShape(Corners.button),
                colors = ButtonDefaults.buttonColors(containerColor = Color(ColorPalette.accent.toULong()))
            ) {
                // Retry label.
                Text(text = "Повторить")
            }
        }
    }
}

/**
 * FilterChip with fixed colours: translucent surface when unselected, accent fill with white text
 * when selected; the white border is dropped (made transparent) once the chip is selected.
 */
@Composable
fun SelectableChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = label) },
        modifier = modifier,
        leadingIcon = leadingIcon,
        shape = RoundedCornerShape(Corners.chip),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.85f),
            labelColor = MaterialTheme.colorScheme.onSurface,
            selectedContainerColor = Color(ColorPalette.accent.toULong()),
            selectedLabelColor = Color.White
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = Color.White.copy(alpha = 0.4f),
            selectedBorderColor = Color.Transparent
        )
    )
}

/**
 * Accent spinner centered in all the space it is given.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color(ColorPalette.accent.toULong()))
    }
}

/**
 * Whether a discount applies depends only on discountDisplay being non-empty, not on the two
 * prices differing. For example, price 500, finalPrice 400 and discountDisplay "-20%" show 500
 * struck through above a bold 400. If discountDisplay is empty, only finalPrice is shown, even
 * when it differs from price.
 */
@Composable
fun PriceLabel(price: Int, finalPrice: Int, discountDisplay: String) {
    Column {
        // The original price is only shown struck through when a discount applies
        if (discountDisplay.isNotEmpty()) {
            // Both prices are shown with a currency sign appended after a space.
            Text(
                text = "$price \u20bd",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textDecoration = TextDecoration.LineThrough,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Text(
            text = "$finalPrice \u20bd",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Product tile: a square image area with overlays, then name, sort, rating, optional wholesale
 * badge, and a price row with the cart stepper. The whole column calls onProductClick on tap; the
 * favourite button and stepper handle their own taps.
 */
@Composable
fun ProductCard(
    product: Product,
    onProductClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onQuantityChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .liquidGlass(RoundedCornerShape(Corners.card), elevation = 6.dp)
            .clickable { onProductClick() }
    ) {
        // aspectRatio(1f) makes the image area as tall as the card is wide; the top corners are
        // clipped to match the card, and the gradient is painted first, beneath the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(topStart = Corners.card, topEnd = Corners.card))
                .background(Brush.linearGradient(listOf(Color(ColorPalette.gradientStart.toULong()), Color(ColorPalette.gradientEnd.toULong()))))
        ) {
            // Box children draw in order, so the image is drawn first and the discount badge and
            // favourite button after it, on top.
            RemoteImage(product.imageUrl, product.name, Modifier.fillMaxSize())
            if (product.discountDisplay.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .padding(Spacing.smallSpacing.dp)
                        .align(Alignment.TopStart)
                        .background(Color(ColorPalette.alert.toULong()), RoundedCornerShape(Corners.chip))
                        .padding(horizontal = Spacing.smallSpacing.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = product.discountDisplay,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // The icon and its content description both follow isFavorited; the tap only reports
            // the click, and the new state comes back through product.
            IconButton(
                onClick = { onFavoriteClick() },
                modifier = Modifier
                    .padding(Spacing.smallSpacing.dp)
                    .align(Alignment.TopEnd)
                    .size(32.dp)
                    .liquidGlass(CircleShape, elevation = 4.dp)
            ) {
                Icon(
                    imageVector = if (product.isFavorited) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                    contentDescription = if (product.isFavorited) "Убрать из избранного" else "В избранное"
                )
            }
        }
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = product.name,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall
            )
            // Falls back to categoryName when sortName is empty; if both are empty, the accent
            // line is left out entirely.
            val sortName = product.sortName.ifEmpty { product.categoryName }
            if (sortName.isNotEmpty()) {
                Text(
                    text = sortName,
                    color = Color(ColorPalette.accent.toULong()),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            RatingLabel(rating = product.ratingAvg, count = product.reviewsCount)
            // The spacer sits inside the condition so no gap is left when there is no badge.
            if (product.wholesaleBadgeText.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                WholesaleBadge(product.wholesaleBadgeText)
            }
            Spacer(modifier = Modifier.height(Spacing.smallSpacing.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PriceLabel(product.price, product.finalPrice, product.discountDisplay)
                // The stepper receives the cart quantity from product, so its shown value changes
                // only when the caller passes an updated product.
                QuantityStepper(product.cartQuantity, onQuantityChange)
            }
        }
    }
}

/**
 * 26dp round tap target with a 14dp icon.
 */
@Composable
fun CircleIconButton(
    icon: ImageVector,
    contentDescription: String,
    backgroundColor: Color,
    tint: Color,
    onClick: () -> Unit
) {
    // clip comes before background and clickable, so the RectangleShape fill and the click ripple
    // are both cut to the circle.
    Box(
        modifier = Modifier
            .size(26.dp)
            .clip(CircleShape)
            .background(backgroundColor, RectangleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(14.dp),
            tint = tint
        )
    }
}

/**
 * With quantity <= 0 only a round add button is shown, and it sends 1. Otherwise it shows minus,
 * an editable number and plus. maxQuantity caps both the plus button and typed values.
 */
@Composable
fun QuantityStepper(
    quantity: Int,
    onQuantityChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    maxQuantity: Int = 9999
) {
    // Nothing in the cart yet: a single "add to cart" button
    if (quantity <= 0) {
        Box(
            modifier = modifier
                .size(34.dp)
                .liquidGlass(CircleShape, Color(ColorPalette.accent.toULong()), 1f, 0.35f, elevation = 6.dp)
                .clickable { onQuantityChange(1) },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = plusIcon(),
                contentDescription = "В корзину",
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
        // The early return means the text and committed states below are only remembered while the
        // item is in the cart.
        return
    }

    // Both states are keyed on quantity, so a new value from the caller resets them and throws
    // away any text that was typed but not committed.
    val textState = remember(quantity) { mutableStateOf(quantity.toString()) }
    // committed holds the last value sent through commitQuantity, and clampQuantityInput compares
    // against it. For example, with quantity 3 the user types 15 and presses Done: 15 is sent and
    // committed becomes 15. clearFocus then makes the field lose focus, which runs the clamp
    // again; it sees 15 == committed and sends nothing a second time.
    val committed = remember(quantity) { mutableStateOf(quantity) }
    val commitQuantity: (Int) -> Unit = { committed.value = it; onQuantityChange(it) }
    val focusManager = LocalFocusManager.current

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // At quantity 1 the minus button becomes a remove-from-cart icon. It sends 0, and the
        // caller's new quantity then switches the stepper back to the add button. The button works
        // from quantity, not from the typed text.
        CircleIconButton(
            icon = if (quantity == 1) Icons.Filled.RemoveShoppingCart else minusIcon(),
            contentDescription = if (quantity == 1) "Убрать из корзины" else "Уменьшить количество",
            backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            onClick = { onQuantityChange(quantity - 1) }
        )

        // onValueChange stores any text as typed, including non-digits, since KeyboardType.Number
        // is only a keyboard hint; checking the value is left to clampQuantityInput.
        BasicTextField(
            value = textState.value,
            onValueChange = { textState.value = it },
            modifier = Modifier
                .testTag("quantity_stepper_input")
                .widthIn(min = 20.dp)
                .padding(horizontal = 4.dp)
                .onFocusChanged {
                    // Runs on every unfocused callback; when the text still matches committed,
                    // nothing is sent.
                    if (!it.isFocused) clampQuantityInput(committed.value, commitQuantity, maxQuantity, textState)
                },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                clampQuantityInput(committed.value, commitQuantity, maxQuantity, textState)
                focusManager.clearFocus()
            }),
            singleLine = true,
            cursorBrush = SolidColor(Color(ColorPalette.accent.toULong()))
        )

        // At maxQuantity the tap does nothing; no value is sent.
        CircleIconButton(
            icon = plusIcon(),
            contentDescription = "Увеличить количество",
            backgroundColor = Color(ColorPalette.accent.toULong()),
            tint = Color.White,
            onClick = { if (quantity < maxQuantity) onQuantityChange(quantity + 1) }
        )
    }
}

// Applies the typed quantity: positive values are clamped to 1..maxQuantity, anything else removes the item
fun clampQuantityInput(
    quantity: Int,
    onQuantityChange: (Int) -> Unit,
    maxQuantity: Int,
    textState: MutableState<String>
) {
    // toIntOrNull gives null for empty text, non-digits, or numbers that do not fit in an Int, and
    // all of these count as a removal.
    val parsed = textState.value.toIntOrNull()
    if (parsed != null && parsed > 0) {
        // For example, with maxQuantity 9999, typing 12000 gives 9999. That value is sent only if
        // it differs from quantity, and the text is rewritten to "9999".
        val clamped = parsed.coerceIn(1, maxQuantity)
        if (clamped != quantity) {
            onQuantityChange(clamped)
        }
        // The text is rewritten even when nothing was sent, so input like "007" is normalised to
        // "7".
        textState.value = clamped.toString()
    } else if (quantity != 0) {
        onQuantityChange(0)
    }
}

/**
 * Calls onResume each time the current lifecycle owner gets ON_RESUME, for as long as this
 * composable stays in the composition.
 */
@Composable
fun OnResumeEffect(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer reads this updated state, so a new lambda from recomposition is used without
    // removing and re-adding the observer.
    val currentOnResume by rememberUpdatedState(onResume)
    // Keyed on the owner: a new owner disposes the old observer and registers on the new
    // lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        // The lifecycle library replays events up to the current state for a newly added observer,
        // so onResume also fires right away if the owner is already resumed.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Bar with an optional leading icon, a title that takes the remaining width, and trailing actions.
 * backgroundAlpha below 1 lets the content behind the surface colour show through.
 */
@Composable
fun TopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)?,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundAlpha: Float = 1f
) {
    // windowInsetsPadding comes before height, so the bar's 56dp starts below the status bar. The
    // rounded clip and background come after it, so they cover only the bar and not the inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .height(56.dp)
            .clip(RoundedCornerShape(bottomEnd = Corners.topBar, bottomStart = Corners.topBar))
            .background(MaterialTheme.colorScheme.surface.copy(alpha = backgroundAlpha), RectangleShape)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gives the navigation icon, title and actions the onSurface content colour by default.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
            navigationIcon?.invoke()
            // weight(1f) gives the title all the width left over, which pushes the actions to the
            // end of the row.
            Box(modifier = Modifier.weight(1f)) { title() }
            actions()
        }
    }
}

/**
 * Bold title inside a glass pill; the "see all" link is only added when onActionClick is not null.
 */
@Composable
fun SectionHeader(title: String, onActionClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    // The padding before liquidGlass spaces the pill from its surroundings, and the padding after
    // it insets the text inside the pill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.mediumSpacing.dp, vertical = Spacing.smallSpacing.dp)
            .liquidGlass(RoundedCornerShape(Corners.chip))
            .padding(horizontal = Spacing.mediumSpacing.dp, vertical = Spacing.smallSpacing.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        if (onActionClick != null) {
            Text(
                text = "Все",
                modifier = Modifier.clickable(onClick = onActionClick),
                color = Color(ColorPalette.accent.toULong()),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * White bold label on a rounded pill in WholesaleBadgeColor.
 */
@Composable
fun WholesaleBadge(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(WholesaleBadgeColor, RoundedCornerShape(Corners.chip))
            .padding(horizontal = Spacing.smallSpacing.dp, vertical = 4.dp)
    ) {
        Text(
            text = text,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
