package com.ixvelor.plants.domain.model

/**
 * A full-width text characteristic block: a title and its text.
 */
data class CharacteristicText(val key: String, val title: String, val text: String)
