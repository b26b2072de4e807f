/*
 * Holds one product decoded from JSON by kotlinx.serialization, with snake_case keys mapped onto
 * camelCase properties through @SerialName. It carries price, discount, wholesale, stock, cart,
 * favourite and rating values plus nested characteristic sections, and has no behaviour of its
 * own.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name must be present in the input. Every other property has a default, so a missing
 * key decodes to zero, an empty string or list, false, null, or "percent" for discountType.
 */
@Serializable
data class ProductDto(
    val id: Int,
    val name: String,
    val description: String = "",
    val price: Int = 0,
    val discount: Int = 0,
    @SerialName("discount_type") val discountType: String = "percent",
    @SerialName("discount_display") val discountDisplay: String = "",
    @SerialName("final_price") val finalPrice: Int = 0,
    @SerialName("wholesale_min_qty") val wholesaleMinQty: Int? = null,
    @SerialName("wholesale_unit_price") val wholesaleUnitPrice: Int = 0,
    @SerialName("wholesale_badge_text") val wholesaleBadgeText: String = "",
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("category_name") val categoryName: String = "",
    @SerialName("sort_name") val sortName: String = "",
    val kategory: Int? = null,
    val sort: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
    val archived: Boolean = false,
    @SerialName("is_favorited") val isFavorited: Boolean = false,
    val stock: Int = 0,
    @SerialName("cart_quantity") val cartQuantity: Int = 0,
    @SerialName("cart_item_id") val cartItemId: Int? = null,
    val images: List<String> = emptyList(),
    val characteristics: List<CharacteristicSectionDto> = emptyList(),
    @SerialName("rating_avg") val ratingAvg: Double = 0.0,
    @SerialName("reviews_count") val reviewsCount: Int = 0,
)
