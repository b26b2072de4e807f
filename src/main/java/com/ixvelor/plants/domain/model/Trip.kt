/*
 * Describes one trip as plain data: its dates, completion flag, notes and driver, the orders, fuel
 * entries, expenses and receipts attached to it, and totals carried as given rather than computed
 * from those lists here.
 */
package com.ixvelor.plants.domain.model

data class Trip(
    val id: Int,
    val title: String,
    val date: String,
    val completedDate: String?,
    val isCompleted: Boolean,
    val notes: String,
    val driverUsername: String,
    val orders: List<TripOrderBrief>,
    val fuelEntries: List<TripFuelEntry>,
    val expenses: List<TripExpense>,
    val receipts: List<TripReceipt>,
    val totalFuelCost: Int,
    val totalExpensesCost: Int,
    val durationDays: Int?,
    val totalTimeDisplay: String,
    val ordersTotalCost: Int,
)
