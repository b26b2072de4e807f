package j0

import androidx.compose.ui.Modifier

typealias q_2 = Modifier

object n_2 {
    /** Modifier (the companion, the empty modifier) */
    @JvmField val b: Modifier = Modifier
}

/** Alignment.Companion, fields in declaration order: a TopStart, c TopEnd, e Center, h BottomCenter, j Top, k CenterVertically, m Start, n CenterHorizontally. */
object b_2 {
    @JvmField val a: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val c: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopEnd
    @JvmField val e: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val h: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.BottomCenter
    @JvmField val j: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val k: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val m: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val n: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

// sign-in and PIN pieces
/** Modifier.then */
fun Modifier.j(other: Modifier): Modifier = then(other)
