package com.ixvelor.plants.domain.model

/**
 * Only id, name, description, price, discount, finalPrice, imageUrl, categoryName and sortName
 * must be passed; other fields default to zero, empty, null, false or "percent".
 */
data class Product(
    val id: Int,
    val name: String,
    val description: String,
    val price: Int,
    val discount: Int,
    val discountType: String = "percent",
    val discountDisplay: String = "",       // готовая строка для бейджа
    val finalPrice: Int,
    val wholesaleMinQty: Int? = null,       // минимальное количество для оптовой цены
    val wholesaleUnitPrice: Int = 0,        // цена за единицу при опте
    val wholesaleBadgeText: String = "",    // текст бейджа оптовой цены
    val imageUrl: String?,
    val categoryName: String,
    val sortName: String,
    val isFavorited: Boolean = false,
    val stock: Int = 0,
    val cartQuantity: Int = 0,
    val cartItemId: Int? = null,
    val images: List<String> = emptyList(),           // все фото товара
    val characteristics: List<CharacteristicSection> = emptyList(),  // секции характеристик
    val ratingAvg: Double = 0.0,
    val reviewsCount: Int = 0
)
