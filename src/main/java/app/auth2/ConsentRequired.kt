package app.auth2

/** Требуется согласие. */
data class ConsentRequired(val pending: String) : AuthState
