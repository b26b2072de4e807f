package com.ixvelor.plants.domain.model

/**
 * A saved delivery address; label/text are the display strings, isDefault marks the default one.
 */
data class DeliveryAddress(val id: Int, val label: String, val text: String, val isDefault: Boolean)
