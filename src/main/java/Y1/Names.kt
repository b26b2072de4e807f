package Y1

import androidx.lifecycle.viewmodel.CreationExtras

// lifecycle-viewmodel 2.8.7 under shortened names.

/** CreationExtras.Empty, as b. */
object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
