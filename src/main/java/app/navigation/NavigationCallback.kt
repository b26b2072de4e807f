package app.navigation

import com.ixvelor.plants.domain.model.Product

/** Navigation with an argument; [kind] 26 hands the product's id to [navigate] (the review form). */
class NavigationCallback(private val navigate: Function1<*, *>, private val kind: Int, private val product: Product) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (navigate as (Int) -> Any?)(product.id)
    }
}
