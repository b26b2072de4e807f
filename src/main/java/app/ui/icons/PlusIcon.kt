package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The plus of the quantity stepper and the add-to-cart button (material's Filled.Add). */
fun plusIcon(): ImageVector = Icons.Filled.Add
