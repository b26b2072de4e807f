package j0

import androidx.compose.ui.Modifier

typealias q_2 = Modifier

object n_2 {
    /** Modifier (the companion, the empty modifier) */
    @JvmField val b: Modifier = Modifier
}
