package app.catalog

import com.ixvelor.plants.domain.model.Product

/** Actions that the catalog's chips and cards send to the view model. */
sealed class CatalogAction {
    data class CategorySelected(val id: Int) : CatalogAction()
    data class SortSelected(val id: Int) : CatalogAction()
    data class AddToCart(val product: Product) : CatalogAction()
    data class ToggleFavorite(val product: Product) : CatalogAction()
}
