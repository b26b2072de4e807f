package app.auth3

/** Шаги настройки PIN-кода (имя дано по ошибке декомпилятора, это PinSetupStep). */
internal enum class HomeViewModel { ENTER, CONFIRM, BIOMETRIC }
