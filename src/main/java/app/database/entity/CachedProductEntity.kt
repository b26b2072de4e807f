package app.database.entity

/**
 * A row of cached_products, the cached catalog pages. [sortOrder] keeps the order in which the
 * pages listed the products.
 */
data class CachedProductEntity(
    val id: Int,
    val name: String,
    val description: String,
    val price: Int,
    val discount: Int,
    val finalPrice: Int,
    val imageUrl: String?,
    val categoryName: String,
    val sortName: String,
    val isFavorited: Boolean,
    val stock: Int,
    val sortOrder: Int
)
