package q6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.ui.graphics.vector.ImageVector

// The material icons that compiled code reads through their cached getters.
// checkout
object a_2 {
    /** Icons.AutoMirrored.Filled.ArrowBack */
    @JvmStatic fun n(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    // settings
    /** Icons.Filled.LocalShipping */
    @JvmStatic fun p(): ImageVector = Icons.Filled.LocalShipping
    // trips
    /** Icons.Filled.QrCodeScanner once built (QrCodeScannerKt._qrCodeScanner) */
    @JvmField var k_3: ImageVector? = null
}
