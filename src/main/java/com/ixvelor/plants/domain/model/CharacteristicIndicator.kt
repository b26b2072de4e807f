package com.ixvelor.plants.domain.model

/**
 * Visual indicator for a [CharacteristicItem], modelled as a closed family so the renderer can
 * `when` over it. [None] is an item with no visual indicator (just the value text).
 */
sealed interface CharacteristicIndicator {
    /** A level of [level] out of [max]. */
    data class Level(val level: Int, val max: Int) : CharacteristicIndicator

    /** A yes/no flag. */
    data class Flag(val value: Boolean) : CharacteristicIndicator

    /** A row of color swatches. */
    data class Colors(val swatches: List<ColorSwatch>) : CharacteristicIndicator

    /** Frost zones: [zones] is the plant's fill, [map] is the full zone map the fill sits on. */
    data class FrostZones(val zones: List<FrostZone>, val map: FrostZoneMap) : CharacteristicIndicator

    /**
     * A field-less singleton; as a data object its equals and toString are generated, so items
     * holding None still compare and print by value.
     */
    data object None : CharacteristicIndicator
}
