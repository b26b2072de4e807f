package app.settings2

/** Шаги смены пароля: новый пароль, код из письма, готово. */
enum class PasswordChangeStep { ENTER_PASSWORD, ENTER_CODE, DONE }
