package app.auth.ui

/** Шаг регистрации: ввод данных, затем ввод кода из письма. */
enum class AuthStep { FORM, ENTER_CODE }
