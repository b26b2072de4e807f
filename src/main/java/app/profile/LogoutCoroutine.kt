/*
 * Logs out through the repository, then resets the state to logged out.
 */
package app.profile

suspend fun LogoutCoroutine(vm: LoginViewModel) {
    vm.authRepository.logout()
    vm._uiState.value = ProfileUiState(isLoggedIn = false)
}
