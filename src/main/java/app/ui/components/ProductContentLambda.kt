/*
 * Provides content for the product page's round gallery button as a lambda object called with a
 * composer. Each call draws a heart whose shape, spoken label and tint all follow
 * product.isFavorited.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import app.ui.theme.AppColors
import com.ixvelor.plants.domain.model.Product
import X.invokeComposable

/** Content of the product page's round buttons; [kind] 1 is the heart over the gallery, filled for a favourite. */
class ProductContentLambda(private val kind: Int, private val product: Product) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable {
        // A favourite gets a filled heart in the discount colour and a remove label. Any other
        // product gets an outlined heart in onSurface and an add label.
        Icon(
            if (product.isFavorited) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            if (product.isFavorited) "Убрать из избранного" else "В избранное",
            tint = if (product.isFavorited) AppColors.DiscountBackground else MaterialTheme.colorScheme.onSurface,
        )
    }
}
