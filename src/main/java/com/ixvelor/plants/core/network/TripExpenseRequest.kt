/*
 * Outgoing expense body: the fields of TripExpenseDto without the id.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class TripExpenseRequest(
    val category: String,
    val amount: Int,
    val note: String = "",
)
