/*
 * Holds one order: contact details, optional comment and preferred delivery, payment flag, status
 * with display text, items, total cost, and shipments that default to an empty list.
 */
package com.ixvelor.plants.domain.model

data class Order(
    val id: Int,
    val name: String,
    val email: String,
    val phone: String,
    val address: String,
    val comment: String?,
    val preferredDelivery: String?,
    val paid: Boolean,
    val status: String,
    val statusDisplay: String,
    val created: String,
    val items: List<OrderItem>,
    val totalCost: Int,
    val shipments: List<Shipment> = emptyList(),
)
