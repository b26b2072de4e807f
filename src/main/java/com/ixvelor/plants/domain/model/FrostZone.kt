package com.ixvelor.plants.domain.model

/** One frost zone: its number, temperature range and colour. */
data class FrostZone(val zone: Int, val fromTemp: Int, val toTemp: Int, val argb: Long)
