package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import X.invokeComposable

/**
 * The shared widgets under the names compiled screens call them by, each with the composer handed
 * in: LoadingIndicator, ErrorMessage, SearchEmptyState, PriceBlock (PriceLabel), WholesaleBadge and QuantitySelector
 * (QuantityStepper), SectionContainer (TopBar). A null modifier or a 0 limit stands for the widget's default.
 */
object ProductComponents {
    @JvmStatic
    fun LoadingIndicator(changed: Int, default: Int, composer: Composer, modifier: Modifier?) =
        composer.invokeComposable { LoadingIndicator(modifier ?: Modifier) }

    @JvmStatic
    fun ErrorMessage(message: String, onRetry: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
        composer.invokeComposable { ErrorMessage(message, { onRetry() }, modifier) }

    @JvmStatic
    fun SearchEmptyState(title: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        composer.invokeComposable { SearchEmptyState(title, modifier ?: Modifier) }

    @JvmStatic
    fun PriceBlock(price: Int, finalPrice: Int, discountDisplay: String, composer: Composer, changed: Int) =
        composer.invokeComposable { PriceLabel(price, finalPrice, discountDisplay) }

    @JvmStatic
    fun WholesaleBadge(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.invokeComposable { WholesaleBadge(text, modifier ?: Modifier) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun QuantitySelector(quantity: Int, onQuantityChange: Function1<*, *>, modifier: Modifier?, maxQuantity: Int, composer: Composer, changed: Int) =
        composer.invokeComposable {
            QuantityStepper(quantity, { (onQuantityChange as (Int) -> Any?)(it) }, modifier ?: Modifier, if (maxQuantity > 0) maxQuantity else 9999)
        }

    /**
     * TopBar(title, modifier, navigationIcon, actions, backgroundAlpha); the slots come as composable lambdas, and a
     * set $default bit means TopBar's default for that parameter.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SectionContainer(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, backgroundAlpha: Float,
        composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        val noActions: @Composable RowScope.() -> Unit = {}
        TopBar(
            { (title as (Composer, Int) -> Unit)(currentComposer, 0) },
            if (default and 2 != 0) Modifier else modifier!!,
            navigationIcon?.let { f -> @Composable { (f as (Composer, Int) -> Unit)(currentComposer, 0) } },
            if (default and 8 != 0) noActions else actions as @Composable RowScope.() -> Unit,
            if (default and 16 != 0) 1f else backgroundAlpha,
        )
    }
}
