package app.auth3

/** Шаги смены PIN-кода: текущий PIN, новый, повтор нового. */
internal enum class PinChangeStep { OLD, NEW_ENTER, NEW_CONFIRM }
