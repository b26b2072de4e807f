package j0

import androidx.compose.ui.Modifier

typealias q_2 = Modifier

object n_2 {
    /** Modifier (the companion, the empty modifier) */
    @JvmField val b: Modifier = Modifier
}

/** Alignment.Companion: m Start, k CenterVertically, n CenterHorizontally. */
object b_2 {
    @JvmField val k: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val m: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val n: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}
