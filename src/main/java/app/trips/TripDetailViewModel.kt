/*
 * Holds the screen state of one trip and turns user actions into repository calls. Every change
 * replaces mutableState with a copy of the current TripDetailUiState, and screens read it through
 * state. Form setters only edit fields and clear errors. Actions check a snapshot of the state,
 * then launch a coroutine in viewModelScope, mostly a helper class that receives this model.
 * Deleting an expense or fuel entry reloads the whole trip afterwards.
 */
package app.trips

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import app.auth2.AdminRepository
import app.auth2.TripMapper
import com.ixvelor.plants.MainActivity
import com.ixvelor.plants.domain.model.TripExpense
import com.ixvelor.plants.domain.model.TripFuelEntry
import com.ixvelor.plants.domain.model.TripOrderBrief
import com.ixvelor.plants.domain.model.TripReceipt
import app.auth2.TripRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class TripDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val tripRepository: TripRepository,
    val adminRepository: AdminRepository,
    val biometricAuthManager: BiometricAuthenticator,
    val tokenManager: SecureTokenStore,
) : ViewModel() {
    /**
     * The id comes from the saved arguments and falls back to 0 when absent.
     */
    val tripId: Int = savedStateHandle["tripId"] ?: 0
    /**
     * The completion date defaults to today's ISO date, fixed when the model is created.
     */
    @JvmField val mutableState = MutableStateFlow(TripDetailUiState(completeDate = LocalDate.now().toString()))
    /**
     * Read-only view for the screen; SaveDetailsCoroutine and SaveNotesCoroutine write to
     * mutableState directly.
     */
    val state: StateFlow<TripDetailUiState> = mutableState

    init { loadTrip() }

    /**
     * Also used as the refresh after deletions; each call starts a new LoadTripJob without
     * cancelling earlier ones.
     */
    fun loadTrip() {
        viewModelScope.launch {
            LoadTripJob(this@TripDetailViewModel).invoke()
        }
    }

    // Returns null when the repository lookup fails.
    suspend fun fetchTrip(id: Int) = tripRepository.getTripDetail(id).getOrNull()

    /**
     * Set arithmetic makes a second tap unselect: {3} toggled with 3 becomes {}, and toggled with
     * 5 becomes {3, 5}.
     */
    fun toggleSelectedId(id: Int) {
        val selected = mutableState.value.selectedOrderIdsToAdd
        mutableState.value = mutableState.value.copy(selectedOrderIdsToAdd = if (selected.contains(id)) selected - id else selected + id)
    }

    /**
     * Editing category, amount, fuel type or cost clears mutationError so a stale message
     * disappears; the receipt note setter leaves it as is.
     */
    fun updateNewExpenseCategory(value: String) { mutableState.value = mutableState.value.copy(newExpenseCategory = value, mutationError = null) }
    fun updateNewExpenseAmount(value: String) { mutableState.value = mutableState.value.copy(newExpenseAmount = value, mutationError = null) }
    fun updateNewFuelType(value: String) { mutableState.value = mutableState.value.copy(newFuelType = value, mutationError = null) }
    fun updateNewFuelCost(value: String) { mutableState.value = mutableState.value.copy(newFuelCost = value, mutationError = null) }
    fun updateNewReceiptNote(value: String) { mutableState.value = mutableState.value.copy(newReceiptNote = value) }

    /** Adds the expense when the category is filled and the amount is a whole number above zero. */
    fun addExpense() {
        val state = mutableState.value
        // Trimming lets " 150 " parse as 150; "12.5" or "abc" give null and are rejected below, as
        // is 0.
        val amount = state.newExpenseAmount.trim().toIntOrNull()
        if (state.newExpenseCategory.isBlank() || amount == null || amount <= 0) {
            mutableState.value = state.copy(mutationError = "Укажите категорию и сумму расхода")
        } else {
            viewModelScope.launch { CompleteTripCoroutine(this@TripDetailViewModel, state, amount).invoke() }
        }
    }

    /** Adds the fuel entry when its cost is a whole number above zero. */
    fun addFuel() {
        val state = mutableState.value
        // Unlike expenses, no text field is checked here; only the cost must be a positive whole
        // number.
        val cost = state.newFuelCost.trim().toIntOrNull()
        if (cost == null || cost <= 0) {
            mutableState.value = state.copy(mutationError = "Укажите стоимость заправки")
        } else {
            viewModelScope.launch { UpdateStatusCoroutine(this@TripDetailViewModel, state, cost).invoke() }
        }
    }

    fun deleteExpense(expense: TripExpense) {
        viewModelScope.launch {
            // A failure only records its message; the reload below runs either way.
            tripRepository.deleteExpense(tripId, expense.id).onFailure { mutableState.value = mutableState.value.copy(mutationError = it.message) }
            // loadTrip launches its own coroutine, so this returns without waiting for the reload.
            loadTrip()
        }
    }

    fun deleteFuel(entry: TripFuelEntry) {
        viewModelScope.launch {
            tripRepository.deleteFuelEntry(tripId, entry.id).onFailure { mutableState.value = mutableState.value.copy(mutationError = it.message) }
            loadTrip()
        }
    }

    /** A completed trip keeps only its notes; any other needs its date before its details are saved. */
    fun saveInfo() {
        val state = mutableState.value
        // Comparing with true sends a missing trip (null) down the non-completed path, where the
        // date is required.
        if (state.trip?.isCompleted == true) {
            viewModelScope.launch { SaveNotesCoroutine(this@TripDetailViewModel, state).label() }
        } else if (state.editDate.isBlank()) {
            mutableState.value = state.copy(infoMessage = "Укажите дату поездки")
        } else {
            viewModelScope.launch { SaveDetailsCoroutine(this@TripDetailViewModel, state).label() }
        }
    }

    fun removeOrder(order: TripOrderBrief) {
        viewModelScope.launch { RemoveOrderJob(this@TripDetailViewModel, order.id).invoke() }
    }

    /** The sheet of shipped orders not yet in a trip. */
    fun openAddOrdersSheet() {
        viewModelScope.launch { FilterShippedOrdersJob(this@TripDetailViewModel).invoke() }
    }

    fun closeAddOrdersSheet() {
        // The picks are cleared too, so the next opening starts with none selected.
        mutableState.value = mutableState.value.copy(showAddOrdersSheet = false, selectedOrderIdsToAdd = emptySet())
    }

    /** Adds the picked orders to the trip's own. */
    fun confirmAddOrders() {
        val state = mutableState.value
        // Existing order ids come first, then the picks: orders 1 and 2 plus picks {7, 9} give [1,
        // 2, 7, 9].
        val ids = ArrayList(state.trip?.orders.orEmpty().map { it.id } + state.selectedOrderIdsToAdd)
        // The sheet closes once the trip comes back with them.
        viewModelScope.launch { CreateTripCoroutine(this@TripDetailViewModel, state, ids).invoke() }
    }

    fun completeOrder(orderId: Int) {
        viewModelScope.launch { CompleteOrderJob(this@TripDetailViewModel, orderId).invoke() }
    }

    fun deleteTrip() {
        viewModelScope.launch { LoadTripJobFailure(this@TripDetailViewModel).invoke() }
    }

    /** The receipt's photo, saved in the cache for the viewer; null when it cannot be had. */
    suspend fun receiptFile(receiptId: Int): File? = withContext(Dispatchers.IO) {
        // Any network or file error becomes null for the caller; the work runs on the IO
        // dispatcher.
        runCatching {
            // A response without a body makes the whole block yield null.
            val body = tripRepository.apiService.downloadTripReceipt(receiptId).body() ?: return@runCatching null
            // The name depends only on receiptId, so opening the same receipt again overwrites the
            // cached copy.
            File(tripRepository.context.cacheDir, "receipt_$receiptId.jpg").also { file -> body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
        }.getOrNull()
    }

    fun deleteReceipt(receipt: TripReceipt) {
        viewModelScope.launch { ReloadItemCoroutine(this@TripDetailViewModel, receipt.id).invoke() }
    }

    /** "Завершить поездку": asks for the PIN (biometrics where enabled) before completing. */
    fun requestComplete(activity: MainActivity) {
        if (mutableState.value.completeDate.isBlank()) {
            mutableState.value = mutableState.value.copy(completeError = "Укажите дату поездки")
        } else if (biometricAuthManager.canAuthenticate() && biometricAuthManager.isBiometricEnabled()) {
            // The success callback runs ViewModelAction for this model, the failure callback
            // stores its text in completeError, and the last callback is empty.
            BiometricAuthenticator.authenticate(activity, { ViewModelAction(this, 2).invoke() }, { mutableState.value = mutableState.value.copy(completeError = it) }, {})
        } else {
            // Clearing pinInput and pinError starts each PIN prompt fresh.
            mutableState.value = mutableState.value.copy(awaitingPin = true, pinInput = "", pinError = null)
        }
    }
}
