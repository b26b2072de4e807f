/*
 * State of the PIN setup screen, replaced whole on each change.
 */
package app.auth3

internal data class PinSetupUiState(
    val step: PinSetupStep,
    val firstPin: String,
    val input: String,
    val error: String?,
    val biometricAvailable: Boolean,
    val done: Boolean
)
