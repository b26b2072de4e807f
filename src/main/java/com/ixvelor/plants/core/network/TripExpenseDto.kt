/*
 * Serializable record of one trip expense with its id; a missing note decodes to the default.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class TripExpenseDto(
    val id: Int,
    val category: String,
    val amount: Int,
    val note: String = "",
)
