package Z6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

// The material icons that compiled code reads through their cached getters.
// checkout
object d_2 {
    /** Icons.Filled.AccountCircle */
    @JvmStatic fun Z(): ImageVector = Icons.Filled.AccountCircle

    // settings
    /** Icons.Filled.Fingerprint */
    @JvmStatic fun a0(): ImageVector = Icons.Filled.Fingerprint
    /** Icons.Filled.Email once built (EmailKt._email) */
    @JvmField var f: ImageVector? = null
    /** Icons.Filled.Recommend once built (RecommendKt._recommend) */
    @JvmField var j: ImageVector? = null
}

// checkout form
/** Icons.Filled.CheckCircle */
fun d_2.U(): ImageVector = Icons.Filled.CheckCircle

// settings, trips
object l {
    /** Icons.Filled.Notifications */
    @JvmStatic fun x(): ImageVector = Icons.Filled.Notifications
    /** Icons.Filled.Delete */
    @JvmStatic fun q(): ImageVector = Icons.Filled.Delete
    /** Icons.Filled.Person */
    @JvmStatic fun v(): ImageVector = Icons.Filled.Person
}
// merged actions
/** throwIllegalStateException */
fun d_2.j0(message: String): Nothing = throw IllegalStateException(message)
