package com.ixvelor.plants.domain.model

/**
 * One swatch of a colors indicator. [isLight] marks light shades.
 */
data class ColorSwatch(val argb: Long, val isLight: Boolean)
