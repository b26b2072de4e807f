package app.auth3

/** Шаги настройки PIN-кода. */
internal enum class PinSetupStep { ENTER, CONFIRM, BIOMETRIC }
