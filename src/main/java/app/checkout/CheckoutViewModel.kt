/*
 * Keeps the checkout form as a CheckoutUiState in a StateFlow and turns user actions into an order
 * request. At construction the login flag comes from the token store, and a signed-in instance
 * also launches LoadCheckoutCoroutine; delivery windows are loaded in every case. Setters and
 * selectAddress edit the state, and selectAddress starts a cancellable address lookup. submit
 * validates, then launches either order placement or an address-flag check. placeOrder sends the
 * guest cart with the current idempotency key.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SecureTokenStore
import app.auth2.AddressRepository
import app.auth2.AuthRepository
import app.auth2.CartRepository
import app.auth2.OrderRepository
import app.cart.CartCountHolder
import app.settings.AppSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Members marked internal are reachable by the Coroutine classes and CheckoutFieldUpdater, each of
 * which is handed this instance.
 */
class CheckoutViewModel(
    internal val orderRepository: OrderRepository,
    private val authRepository: app.auth2.AuthRepository,
    private val addressRepository: app.auth2.AddressRepository,
    private val cartRepository: CartRepository,
    private val cartCountProvider: CartCountHolder,
    internal val settingsRepository: AppSettings,
    private val tokenManager: SecureTokenStore,
) : ViewModel() {

    /**
     * isLoggedIn is set once from the token store; no method in this class changes it, so submit
     * branches on the token present at construction.
     */
    internal val _uiState = MutableStateFlow(
        CheckoutUiState(
            isLoggedIn = tokenManager.hasAccessToken(),
        )
    )
    val uiState: StateFlow<CheckoutUiState> = _uiState

    /** Reused for retries until an order is created, then replaced. */
    internal var idempotencyKey = UUID.randomUUID().toString()

    /**
     * The address lookup in flight, kept so lookupAddress can cancel it before starting another.
     */
    private var lookupJob: Job? = null

    init {
        // The profile and saved addresses are fetched only when a token exists, the addresses
        // after the profile, so a default saved address wins over the profile's.
        if (_uiState.value.isLoggedIn) {
            viewModelScope.launch {
                LoadCheckoutCoroutine(this@CheckoutViewModel).invoke(this)
            }
        }
        viewModelScope.launch { LoadDeliveryWindowsCoroutine(this@CheckoutViewModel).invoke(this) }
    }

    // ─── Private ──────────────────────────────────────────────────────────────

    internal suspend fun loadProfile() {

        // Nothing is done here when the fetch fails; the state keeps its earlier fields and no
        // error is set.
        authRepository.fetchProfile().onSuccess { user ->

            val fullName =
                "${user.firstName} ${user.lastName}"
                    .trim()

            _uiState.value =
                _uiState.value.copy(

                    name =
                        fullName.ifBlank {
                            user.username
                        },

                    email = user.email,

                    phone =
                        user.profile?.phone.orEmpty(),

                    address =
                        user.profile?.geo.orEmpty()
                )

            if (_uiState.value.address.isNotBlank()) {

                lookupAddress(_uiState.value.address)
            }
        }
    }
    internal suspend fun loadAddresses() {
        addressRepository.getAddresses().onSuccess { list ->
            _uiState.value = _uiState.value.copy(savedAddresses = list)
            // Only the first default entry is selected, which also replaces the address field and
            // starts its lookup; with no default, the address stays as it was.
            list.find { it.isDefault }?.let { selectAddress(it.text) }
        }
    }

    // ─── Public: order / reset ────────────────────────────────────────────────

    fun placeOrder() {
        viewModelScope.launch {
            val state = _uiState.value
            // The snapshot taken before this copy is what gets sent, so fields edited while the
            // request runs are not included.
            _uiState.value = state.copy(isLoading = true, error = null)

                val items = cartRepository.guestCartStore.getItems()
                // An empty cart ends the attempt with an error and leaves idempotencyKey
                // unchanged.
                if (items.isEmpty()) {
                    _uiState.value = _uiState.value.copy(isLoading = false, error = "Корзина пуста")
                    return@launch
                }
            // A failure keeps idempotencyKey, so a retry sends the same key; only success replaces
            // it, then saves the guest cart and sets the cart count to 0. A failure without a
            // message falls back to fixed text.
            orderRepository.createGuestOrder(
                idempotencyKey = idempotencyKey,
                items = items,
                name = state.name.trim(),
                email = state.email.trim(),
                phone = state.phone.trim(),
                address = state.address.trim(),
                comment = state.comment.trim(),
                extraEmail = state.extraEmail.trim(),
                deliveryDate = state.selectedDeliveryWindow
            ).fold(
                onSuccess = { order ->
                    idempotencyKey = UUID.randomUUID().toString()
                    cartRepository.saveGuestCart()
                    cartCountProvider.setCount(0)
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        order     = order,
                    )
                },
                onFailure = { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error     = e.message ?: "Ошибка создания заказа",
                    )
                },
            )
        }
    }

    /**
     * Only hides the guest notice; fields, error and any order stay as they are.
     */
    fun resetState() {
        _uiState.value = _uiState.value.copy(showGuestNotice = false)
    }

    /**
     * The order button: an account orders at once; a guest first sees the guest-order notice
     * unless it was turned off.
     */
    fun submit() {
        // A required field left empty, or a malformed e-mail, shows its error and places nothing.
        val error = validate(_uiState.value)
        if (error != null) {
            _uiState.value = _uiState.value.copy(error = error)
            return
        }
        if (_uiState.value.isLoggedIn) {
            // The coroutine gets the state as it stood just after validation passed.
            viewModelScope.launch { PlaceOrderCoroutine(this@CheckoutViewModel, _uiState.value).invoke(this) }
        } else {
            viewModelScope.launch { CheckAddressFlagCoroutine(this@CheckoutViewModel).invoke(this) }
        }
    }

    private fun lookupAddress(address: String) {


        // Cancelling first means a blank address also stops a pending check, and an older check is
        // stopped before a newer one starts.
        lookupJob?.cancel()

        if (address.isBlank()) {

            _uiState.value =
                _uiState.value.copy(

                    addressCheck = null,

                    isCheckingAddress = false
                )

            return
        }

        lookupJob =
            viewModelScope.launch {
                ValidateAddressCoroutine(this@CheckoutViewModel, address).invoke(this)
            }
    }

    fun selectAddress(value: String) {

        // addressCheck is cleared at once, so the previous address's result is not shown against
        // the new text while the lookup runs.
        _uiState.value =
            _uiState.value.copy(address = value, addressCheck = null)

        lookupAddress(value)
    }

    fun setLabel(label: String) {
        _uiState.value =
            _uiState.value.copy(selectedDeliveryWindow = label)
    }

    /**
     * Each setter builds a CheckoutFieldUpdater with its own code, 1 to 5 in the order name,
     * phone, e-mail, extra e-mail, comment, and calls it with the value.
     */
    fun setName(value: String) = CheckoutFieldUpdater(1, this)(value)
    fun setPhone(value: String) = CheckoutFieldUpdater(2, this)(value)
    fun setEmail(value: String) = CheckoutFieldUpdater(3, this)(value)
    fun setExtraEmail(value: String) = CheckoutFieldUpdater(4, this)(value)
    fun setComment(value: String) = CheckoutFieldUpdater(5, this)(value)

    /** The first problem of the form, in the order of its fields, or null when it can be sent. */
    private fun validate(state: CheckoutUiState): String? = when {
        state.name.isBlank() -> "Укажите Ф.И.О."
        state.phone.isBlank() -> "Укажите телефон"
        // E-mail is required and is trimmed before matching; extra e-mail is checked only when it
        // is not blank.
        !EMAIL_REGEX.matches(state.email.trim()) -> "Укажите корректный email"
        state.extraEmail.isNotBlank() && !EMAIL_REGEX.matches(state.extraEmail.trim()) -> "Проверьте доп. email"
        state.address.isBlank() -> "Укажите адрес доставки"
        else -> null
    }

    companion object {
        val EMAIL_REGEX = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]{2,}$")
    }
}
