package com.ixvelor.plants.domain.model

/** Отправление: трек-номер, перевозчик и что в нём. */
data class Shipment(
    val id: Int,
    val carrier: String,
    val trackingNumber: String,
    val trackingUrl: String,
    val comment: String,
    val createdAt: String,
    val items: List<ShipmentItem>,
    val files: List<ShipmentFile>,
)
