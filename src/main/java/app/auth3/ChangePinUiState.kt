/*
 * State of the PIN-change screen, replaced whole on each change.
 */
package app.auth3

internal data class ChangePinUiState(
    val step: PinChangeStep,
    val input: String,
    val newFirstPin: String,
    val error: String?,
    val done: Boolean
)
