@file:Suppress("unused")

package E

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import X.invokeComposable

// foundation lazy lists 1.7.6 under shortened names.

// trips lambda
/** rememberLazyListState(firstVisibleItemIndex); bit 1 of `default` takes the default index 0. */
object G_2 {
    @JvmStatic
    fun a(firstVisibleItemIndex: Int, composer: Composer, default: Int): LazyListState =
        composer.invokeComposable { rememberLazyListState(if (default and 1 != 0) 0 else firstVisibleItemIndex) }
}
