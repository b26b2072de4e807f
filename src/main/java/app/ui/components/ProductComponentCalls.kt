package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import X.invokeComposable

/**
 * The shared widgets under the names compiled screens call them by, each with the composer handed
 * in: LoadingIndicator, ErrorMessage, SearchEmptyState, PriceBlock (PriceLabel), WholesaleBadge and QuantitySelector
 * (QuantityStepper). A null modifier or a 0 limit stands for the widget's default.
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
}
