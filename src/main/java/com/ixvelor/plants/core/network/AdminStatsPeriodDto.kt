/*
 * Describes one statistics period as decoded from JSON: integer totals and order counts under
 * snake_case keys, a string-keyed growth map, a label and a chart series.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the payload decodes as zero, empty or a
 * default series.
 */
@Serializable
data class AdminStatsPeriodDto(
    @SerialName("total_cost") val totalCost: Int = 0,
    @SerialName("delivered_sum") val deliveredSum: Int = 0,
    @SerialName("unpaid_sum") val unpaidSum: Int = 0,
    @SerialName("delivery_costs") val deliveryCosts: Int = 0,
    @SerialName("net_profit") val netProfit: Int = 0,
    @SerialName("orders_total") val ordersTotal: Int = 0,
    @SerialName("orders_paid") val ordersPaid: Int = 0,
    @SerialName("orders_new") val ordersNew: Int = 0,
    val growth: Map<String, Int> = emptyMap(),
    @SerialName("growth_label") val growthLabel: String = "",
    val chart: AdminStatsSeriesDto = AdminStatsSeriesDto(),
)
