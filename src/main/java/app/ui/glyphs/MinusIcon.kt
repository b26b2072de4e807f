package app.ui.glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.ui.graphics.vector.ImageVector

/** The minus of the quantity stepper (material's Filled.Remove). */
fun minusIcon(): ImageVector = Icons.Filled.Remove
