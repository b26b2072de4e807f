package Z6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.ui.graphics.vector.ImageVector

// The material icons that compiled code reads through their cached getters.
// checkout
object d_2 {
    /** Icons.Filled.AccountCircle */
    @JvmStatic fun Z(): ImageVector = Icons.Filled.AccountCircle
}
