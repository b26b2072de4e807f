/*
 * Routes one incoming value into the auth view model, picking the target by the kind number fixed
 * at construction. Each branch casts the value to String, so a non-string value throws. Kinds 1,
 * 2, 3 and any unlisted kind go through setEmail or setPassword, and kinds 2 and 3 behave the
 * same. The other kinds copy `_uiState` with one field changed.
 */
package app.auth.ui

class AuthInputHandler(
    private val viewModel: AuthViewModel,
    private val kind: Int 
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val str = value as String
                viewModel._uiState.value = viewModel._uiState.value.copy(error = str)
            }
            1 -> {
                val str = value as String
                viewModel.setEmail(str)
            }
            2 -> {
                val str = value as String
                viewModel.setPassword(str)
            }
            3 -> {
                val str = value as String
                viewModel.setPassword(str)
            }
            4 -> {
                val str = value as String
                viewModel._uiState.value = viewModel._uiState.value.copy(confirmPassword = str)
            }
            5 -> {
                val str = value as String
                // Only accept up to 6 digits as the confirmation code
                if (str.length > 6) return
                // Any non-digit drops the whole input and keeps the previous code, so "12a" is
                // ignored. An empty string passes both checks.
                if (!str.all { it.isDigit() }) return
                // An accepted code also clears any shown error.
                viewModel._uiState.value = viewModel._uiState.value.copy(error = null, code = str)
            }
            6 -> {
                val str = value as String
                viewModel._uiState.value = viewModel._uiState.value.copy(username = str)
            }
            else -> {
                val str = value as String
                viewModel.setEmail(str)
            }
        }
    }
}
