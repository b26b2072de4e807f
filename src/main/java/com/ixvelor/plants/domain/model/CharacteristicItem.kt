package com.ixvelor.plants.domain.model

/**
 * One characteristic card: a key, a title, a small icon, the value text and an [indicator].
 */
data class CharacteristicItem(
    val key: String,
    val label: String,
    /** The icon's file name, shown beside [label]. */
    val icon: String,
    val value: String,
    val indicator: CharacteristicIndicator
)
