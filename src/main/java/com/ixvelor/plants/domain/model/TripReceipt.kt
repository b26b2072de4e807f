package com.ixvelor.plants.domain.model

/** Чек поездки: картинка на сервере и заметка. */
data class TripReceipt(
    val id: Int,
    val image: String?,
    val note: String,
)
