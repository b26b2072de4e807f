package app.database.entity

/**
 * A row of favorites. [id] is the product id; a row has no description.
 */
data class CachedFavoriteEntity(
    val id: Int,
    val name: String,
    val price: Int,
    val discount: Int,
    val finalPrice: Int,
    val imageUrl: String?,
    val categoryName: String,
    val sortName: String
)
