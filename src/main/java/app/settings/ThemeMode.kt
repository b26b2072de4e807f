package app.settings

/**
 * Stored by name under "theme_mode". The order matters: the theme reads SYSTEM, LIGHT and DARK by
 * position.
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
