/*
 * Bundles a list of labels with six integer series, one list per metric, as read-only data.
 */
package com.ixvelor.plants.domain.model

data class StatsSeries(
    val labels: List<String>,
    val cost: List<Int>,
    val orders: List<Int>,
    val delivered: List<Int>,
    val unpaid: List<Int>,
    val deliveryCost: List<Int>,
    val prevCost: List<Int>,
)
