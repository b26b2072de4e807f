package app.trips

import com.ixvelor.plants.domain.model.Product

/**
 * A card's new cart quantity, reported with the product's id and cart line ([kind] 5, the
 * product row's stepper).
 */
internal class ActionCallback(
    private val onQuantityChange: (Int, Int?, Int) -> Unit,
    private val kind: Int,
    private val product: Product,
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        onQuantityChange(product.id, product.cartItemId, quantity)
    }
}
