/*
 * Category id and name, the name read from category_name; neither has a default, so decoding fails
 * if either is absent.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryDto(
    val id: Int,
    @SerialName("category_name") val categoryName: String,
)
