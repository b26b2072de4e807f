package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// --- Sorts ---
@Serializable
data class SortDto(
    val id: Int,
    @SerialName("sorts_name") val sortsName: String,
    @SerialName("sorts_position") val sortsPosition: Int = 0,
    @SerialName("sorts_category") val sortsCategory: Int,
    @SerialName("category_name") val categoryName: String = "",
)
