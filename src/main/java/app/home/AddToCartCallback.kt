package app.home

import com.ixvelor.plants.domain.model.Product

/**
 * The heart on a home card: toggles the product's favourite. [section] is the home section
 * (0 bestsellers, 1 roses, 2 seedlings); every section does the same.
 */
internal class AddToCartCallback(
    private val viewModel: HomeViewModel,
    private val section: Int,
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        viewModel.toggleWishlist(product.id)
    }
}
