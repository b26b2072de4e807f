package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Все nested-поля декларированы как ``List<...>`` с дефолтом ``emptyList()``,
 * чтобы ответ без этих полей не падал на парсе.
 */
@Serializable
data class TripDto(
    val id: Int,
    val title: String = "",
    val date: String,
    @SerialName("completed_date") val completedDate: String? = null,
    @SerialName("is_completed") val isCompleted: Boolean = false,
    val notes: String = "",
    @SerialName("driver_username") val driverUsername: String = "",
    val orders: List<TripOrderBriefDto> = emptyList(),
    @SerialName("fuel_entries") val fuelEntries: List<TripFuelEntryDto> = emptyList(),
    val expenses: List<TripExpenseDto> = emptyList(),
    val receipts: List<TripReceiptDto> = emptyList(),
    @SerialName("total_fuel_cost") val totalFuelCost: Int = 0,
    @SerialName("total_expenses_cost") val totalExpensesCost: Int = 0,
    @SerialName("duration_days") val durationDays: Int? = null,
    @SerialName("total_time_display") val totalTimeDisplay: String = "",
    @SerialName("orders_total_cost") val ordersTotalCost: Int = 0,
)
