package login

// The sign-in screen names its view model and state by these names.
typealias LoginViewModel = app.auth.ui.AuthViewModel
typealias LoginUiState = app.auth.ui.AuthUiState
