package Z1

import X.invokeComposable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

// lifecycle-viewmodel-compose 2.8.7 under shortened names.

/** LocalViewModelStoreOwner: a its current owner, or null where none is provided. */
object b_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = composer.invokeComposable { LocalViewModelStoreOwner.current }
}
