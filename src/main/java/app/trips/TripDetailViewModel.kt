package app.trips

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import app.auth2.AdminRepository
import app.auth2.TripMapper
import app.auth2.TripRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TripDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val tripRepository: TripRepository,
    val adminRepository: AdminRepository,
    val biometricAuthManager: BiometricAuthenticator,
    val tokenManager: SecureTokenStore,
) : ViewModel() {
    /**
     * A missing "tripId" argument falls back to 0.
     */
    val tripId: Int = savedStateHandle["tripId"] ?: 0
    /**
     * Defaults to the first municipality (throws if the list is empty) and today's ISO date, fixed
     * when the model is created.
     */
    val mutableState = MutableStateFlow(TripDetailUiState(newOrderMunicipality = TripMapper.municipalities.first().first, newOrderDate = LocalDate.now().toString()))
    val state: StateFlow<TripDetailUiState> = mutableState

    init { loadTrip() }

    fun loadTrip() {
        viewModelScope.launch {
            LoadTripJob(this@TripDetailViewModel).run()
        }
    }

    // Returns null when the repository lookup fails.
    suspend fun fetchTrip(id: Int) = tripRepository.getTrip(id).getOrNull()

    /**
     * Toggles membership: with {1, 2}, id 2 gives {1} and id 3 gives {1, 2, 3}.
     */
    fun toggleSelectedId(id: Int) {
        val selected = mutableState.value.selectedOrderIdsToAdd
        mutableState.value = mutableState.value.copy(selectedOrderIdsToAdd = if (selected.contains(id)) selected - id else selected + id)
    }
}
