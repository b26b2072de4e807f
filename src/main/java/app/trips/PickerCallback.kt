package app.trips

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PickerCallback(
    private val target: TripDetailViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A null Uri, as from a cancelled pick, is ignored. The state passed to loadFile is
            // read before launch.
            0 -> (value as Uri?)?.let { uri ->
                val state = target.state.value
                target.viewModelScope.launch { target.loadFile(uri, state) }
            }

            else -> target.state.value =
                target.state.value.copy(pickFailed = true)
        }
    }
}
