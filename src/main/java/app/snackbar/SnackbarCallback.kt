package app.snackbar

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows a message in [host] from [scope]; [kind] 8 is the product page's reviews. */
class SnackbarCallback(private val scope: CoroutineScope, private val kind: Int, private val host: SnackbarHostState) : (String) -> Unit {
    override fun invoke(message: String) {
        scope.launch { host.showSnackbar(message) }
    }
}
