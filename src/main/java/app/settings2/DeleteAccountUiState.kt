/*
 * Immutable account-deletion screen state, replaced by copy in DeleteAccountViewModel and
 * DispatchingAction.
 */
package app.settings2

data class DeleteAccountUiState(
    val reason: String,
    val comment: String,
    val password: String,
    val hasPassword: Boolean,
    val confirmation: String,
    val isLoading: Boolean,
    val error: String?,
    val deleted: Boolean
)
