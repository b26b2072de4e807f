package com.ixvelor.plants.domain.model

/**
 * One delivery-window option for a product: its season, the season's display label, its own
 * display label, and whether it can be chosen.
 */
data class DeliveryWindow(val season: String, val seasonLabel: String, val label: String, val selectable: Boolean)
