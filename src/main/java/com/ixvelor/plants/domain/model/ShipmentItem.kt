package com.ixvelor.plants.domain.model

/** Позиция отправления: позиция заказа и количество в этом отправлении. */
data class ShipmentItem(val orderItemId: Int, val productName: String, val quantity: Int)
