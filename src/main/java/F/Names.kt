@file:Suppress("unused")

package F

// foundation lazy grids 1.7.6 under shortened names.

// trips lambda
typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells.Fixed
