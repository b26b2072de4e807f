package app.catalog

import com.ixvelor.plants.domain.model.Product

/**
 * Hands one card's [product] to a row-wide callback ([kind] 1: open the product, 2: toggle the
 * favourite). Both kinds do the same; the kind only tells the call sites apart.
 */
internal class ProductFavoriteAction(
    private val action: (Product) -> Unit,
    private val product: Product,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        action(product)
    }
}
