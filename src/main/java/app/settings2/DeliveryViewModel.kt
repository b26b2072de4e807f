/*
 * Keeps delivery windows from OrderRepository in one StateFlow and starts a load as soon as the
 * view model is built, then again on each later load call.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.OrderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads delivery windows when the view model is created; load() loads them again.
 */
class DeliveryViewModel(private val orderRepository: OrderRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(DeliveryInfoUiState(isLoading = true))
    val uiState: StateFlow<DeliveryInfoUiState> = _uiState

    init {
        load()
    }

    /** Also the retry of the error state. */
    fun load() {
        viewModelScope.launch {
            val current = _uiState.value
            // Keeps the windows already shown while reloading, so a retry does not blank a list
            // that loaded before.
            _uiState.value = DeliveryInfoUiState(error = null, isLoading = true, windows = current.windows)
            orderRepository.getDeliveryWindows()
                .onSuccess { windows ->
                    _uiState.value = DeliveryInfoUiState(error = null, isLoading = false, windows = windows)
                }
                .onFailure { error ->
                    _uiState.value = DeliveryInfoUiState(
                        error = error.message ?: "Не удалось загрузить периоды доставки",
                        isLoading = false
                    )
                }
        }
    }
}
