package app.auth.ui

/** Шаги восстановления пароля: email, затем код и новый пароль, затем готово. */
enum class ForgotPasswordStep { EMAIL, CODE, DONE }
