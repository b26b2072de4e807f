package com.ixvelor.plants.domain.model

/** Прикреплённый к отправлению файл. */
data class ShipmentFile(val id: Int, val name: String, val size: Long)
