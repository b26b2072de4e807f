package Z6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

// The material icons that compiled code reads through their cached getters.
// checkout
object d_2 {
    /** Icons.Filled.AccountCircle */
    @JvmStatic fun Z(): ImageVector = Icons.Filled.AccountCircle
}

// checkout form
/** Icons.Filled.CheckCircle */
fun d_2.U(): ImageVector = Icons.Filled.CheckCircle

// trips
/** Icons.Filled.Delete */
object l {
    @JvmStatic fun q(): ImageVector = Icons.Filled.Delete
}
