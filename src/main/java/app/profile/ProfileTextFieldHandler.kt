package app.profile

/** mode 0 меняет телефон, любой другой — гео; флаг saved сбрасывается. */
class ProfileTextFieldHandler(
    private val vm: ProfileViewModel,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Every edit clears saved, so the saved notice never describes unsaved changes.
        if (mode == 0) vm._uiState.value = vm._uiState.value.copy(phone = text, saved = false) else vm._uiState.value = vm._uiState.value.copy(geo = text, saved = false)
    }
}
