/*
 * Keeps the admin order screen's state in one AdminOrdersUiState flow and changes it only by
 * copying the current value. Orders load once at creation through refresh and again after each
 * filter change or successful status update. A status change runs through authenticate: when
 * biometrics are usable, a successful prompt calls submitOrder; otherwise awaitingPin is set.
 * submitOrder acts only while pendingStatus is set, and it sends either a bulk or a single-order
 * update.
 */
package app.trips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvelor.plants.MainActivity
import com.ixvelor.plants.domain.model.Order
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import app.auth2.AdminRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AdminViewModel(
    val adminRepository: AdminRepository,
    val biometricAuthManager: BiometricAuthenticator,
    val tokenManager: SecureTokenStore,
) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(AdminOrdersUiState(isLoading = true))
    /**
     * Read-only view of the same flow.
     */
    val uiStateFlow: StateFlow<AdminOrdersUiState> = uiState

    init {
        refresh()
    }

    /**
     * Suspends so callers can wait for the list; a failure leaves the state unchanged, and
     * isLoading is never touched here.
     */
    suspend fun loadOrders() {
        adminRepository.getAdminOrders(uiState.value.statusFilter)
            .onSuccess { orders ->
                uiState.value = uiState.value.copy(orders = orders)
            }
    }

    /**
     * isLoading is cleared once the load returns; a failed load shows its error with a retry.
     */
    fun refresh() {
        viewModelScope.launch {
            LoadOrdersCoroutine(this@AdminViewModel).invoke()
        }
    }

    // Drops the pending status change and resets the PIN prompt.
    fun clearError() {
        // Also clears isBulkPending and pendingDeliveredConfirm. With pendingStatus null, a later
        // submitOrder returns at once.
        uiState.value = uiState.value.copy(
            error = null,
            pendingStatus = null,
            isBulkPending = false,
            pendingDeliveredConfirm = false,
            awaitingPin = false,
            pinInput = "",
            pinError = null,
        )
    }

    fun authenticate(activity: MainActivity) {
        // Both checks must pass; otherwise the PIN path is used.
        if (biometricAuthManager.canAuthenticate() && biometricAuthManager.isBiometricEnabled()) {
            BiometricAuthenticator.authenticate(
                activity = activity,
                onSuccess = {
                    submitOrder()
                },
                onError = { error ->
                    uiState.value = uiState.value.copy(error = error)
                },
                onFailed = {
                }
            )
        } else {
            // Biometrics are unavailable or turned off, so the screen asks for a PIN.
            uiState.value = uiState.value.copy(awaitingPin = true)
        }
    }

    /**
     * The status is stored as statusFilter, so the reload fetches orders for it; null shows all.
     */
    fun setStatusFilter(status: String?) {
        uiState.value = uiState.value.copy(statusFilter = status)
        refresh()
    }

    fun selectOrder(order: Order?) {
        // pendingStatus is reset so a status picked for one order is not applied to another.
        uiState.value = uiState.value.copy(selectedOrder = order, pendingStatus = null)
    }

    fun submitOrder() {
        // No pending status means no request.
        val status = uiState.value.pendingStatus ?: return

        // isBulkPending chooses selectedOrderIds; otherwise only selectedOrder is updated.
        if (uiState.value.isBulkPending) {
            // The ids are copied before the launch, so selection changes made during the request
            // do not affect it.
            val ids = uiState.value.selectedOrderIds.toList()
            viewModelScope.launch {
                uiState.value = uiState.value.copy(isUpdating = true, error = null)
                adminRepository.bulkUpdateOrderStatus(ids, status)
                    .onSuccess {
                        uiState.value = uiState.value.copy(isUpdating = false)
                        // isUpdating is cleared first, and refresh then runs as its own
                        // coroutine with the loading flag.
                        refresh()
                    }.onFailure { error ->
                        uiState.value = uiState.value.copy(
                            isUpdating = false,
                            error = error.message
                        )
                    }
            }
        } else {
            val order = uiState.value.selectedOrder
            // With no selected order nothing is sent, and pendingStatus stays set.
            if (order != null) {
                viewModelScope.launch {
                    uiState.value = uiState.value.copy(isUpdating = true, error = null)
                    adminRepository.updateAdminOrderStatus(order.id, status)
                        .onSuccess {
                            // Clearing selectedOrder closes the single-order view; the bulk path
                            // leaves selectedOrderIds as they are.
                            uiState.value = uiState.value.copy(isUpdating = false, selectedOrder = null)
                            refresh()
                        }.onFailure { error ->
                            uiState.value = uiState.value.copy(
                                isUpdating = false,
                                error = error.message
                            )
                        }
                }
            }
        }
    }
}
