package app.trips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AdminRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AdminStatsViewModel(val adminRepository: AdminRepository) : ViewModel() {
    val mutableState = MutableStateFlow(AdminStatsUiState())
    val state: StateFlow<AdminStatsUiState> = mutableState

    /**
     * Stats load on creation, and again through load(); the job is cancelled with viewModelScope
     * when the model is cleared.
     */
    init {
        load()
    }

    /** Also the retry of the error state. */
    fun load() {
        viewModelScope.launch {
            LoadAdminStatsJob(this@AdminStatsViewModel)()
        }
    }

    /** Shows the stats of another period; the loaded stats hold every period. */
    fun selectPeriod(key: String) {
        mutableState.value = mutableState.value.copy(selectedPeriod = key)
    }
}
