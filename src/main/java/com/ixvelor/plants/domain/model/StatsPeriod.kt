/*
 * Carries one period's money totals, order counts, growth figures keyed by string with a label,
 * and a chart series.
 */
package com.ixvelor.plants.domain.model

data class StatsPeriod(
    val totalCost: Int,
    val deliveredSum: Int,
    val unpaidSum: Int,
    val deliveryCosts: Int,
    val netProfit: Int,
    val ordersTotal: Int,
    val ordersPaid: Int,
    val ordersNew: Int,
    val growth: Map<String, Int>,
    val growthLabel: String,
    val chart: StatsSeries,
)
