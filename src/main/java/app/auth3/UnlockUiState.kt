/*
 * State of the unlock screen, replaced whole on each change.
 */
package app.auth3

internal data class UnlockUiState(
    val input: String,
    val error: String?,
    val biometricEnabled: Boolean,
    val biometricAvailable: Boolean,
    val unlocked: Boolean,
    val loggedOut: Boolean
)
