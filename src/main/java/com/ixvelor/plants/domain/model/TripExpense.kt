/*
 * Holds one trip expense as plain data: id, category, integer amount and note.
 */
package com.ixvelor.plants.domain.model

data class TripExpense(
    val id: Int,
    val category: String,
    val amount: Int,
    val note: String,
)
