package app.settings

/**
 * Stored by name under "text_size"; [scale] multiplies every text style of the theme.
 */
enum class TextSize(val scale: Float) {
    SMALL(0.9f),
    MEDIUM(1.0f),
    LARGE(1.15f)
}
