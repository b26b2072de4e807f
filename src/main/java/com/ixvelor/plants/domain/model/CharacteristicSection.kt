package com.ixvelor.plants.domain.model

/** A grouped set of characteristics, shown as one block. */
data class CharacteristicSection(
    val id: String,
    val title: String,
    /** The section header icon's file name. */
    val icon: String,
    /** Whether the section starts expanded. */
    val expandedByDefault: Boolean,
    val items: List<CharacteristicItem>,
    /** Full-width text blocks of this section, in order. */
    val texts: List<CharacteristicText>
)
