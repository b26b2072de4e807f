/*
 * Holds one labelled integer value with its display color.
 */
package app.trips

import androidx.compose.ui.graphics.Color

data class PieSlice(val label: String, val value: Int, val color: Color)
