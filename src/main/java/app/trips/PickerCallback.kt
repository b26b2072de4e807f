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
            // A null Uri, as from a cancelled pick, is ignored. The state passed to the upload is
            // read before launch.
            0 -> (value as Uri?)?.let { uri ->
                val state = target.state.value
                target.viewModelScope.launch { UploadDocumentCoroutine(target, state, uri).invoke() }
            }

            else -> target.mutableState.value =
                target.mutableState.value.copy(mutationError = "Не удалось открыть выбор фото")
        }
    }
}
