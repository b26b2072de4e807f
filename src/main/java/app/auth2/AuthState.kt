package app.auth2

/** Итог входа: вход выполнен ([SignedIn]) или нужно согласие с документами ([ConsentRequired]). */
sealed interface AuthState
