package app.runtime

import androidx.compose.runtime.Composer

// address bars
/** compose-runtime's Composer.Companion under a readable name. */
object ComposerCompanion {
    /** Composer.Empty, the value of a slot that holds nothing yet. */
    @JvmField val EMPTY: Any = Composer.Empty
}
