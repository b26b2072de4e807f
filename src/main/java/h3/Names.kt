package h3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

// The icon that material-icons keeps in a private field once its getter has built it.
object g_2 {
    /** Icons.Filled.Add */
    @JvmStatic fun q(): ImageVector = Icons.Filled.Add

    /** Icons.Filled.Warning once built (WarningKt._warning) */
    @JvmField var l_2: ImageVector? = null

    // settings
    /** Icons.Filled.LocalOffer once built (LocalOfferKt._localOffer) */
    @JvmField var g: ImageVector? = null
    /** Icons.Filled.NewReleases once built (NewReleasesKt._newReleases) */
    @JvmField var h: ImageVector? = null
}
