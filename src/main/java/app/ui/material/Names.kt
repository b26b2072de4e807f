/*
 * Bridges packed Long colour values to material3 colour schemes and runs MaterialTheme with a
 * composer passed in. Repository.build sets the light scheme's 20 named colours and leaves the
 * rest to lightColorScheme. Repository.scheme passes all 36 colours positionally to the
 * ColorScheme constructor. ToggleTheme wraps the resulting scheme, shapes and typography around
 * content that arrives untyped.
 */
@file:Suppress("unused")

package app.ui.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import X.invokeComposable

/**
 * Reinterprets the Long's bits as the packed ULong that Compose's Color stores, so a value taken
 * from Color.value round-trips unchanged; it is not an ARGB int conversion.
 */
private fun Long.color() = Color(toULong())

/**
 * Static entry points that turn packed colour longs into a ColorScheme, with each argument passing
 * through color() first.
 */
object Repository {
    /**
     * lightColorScheme with the 20 colours whose bits are clear in `default` (-80211952 at the call
     * site: primary … onSecondaryContainer, tertiary … tertiaryContainer, background … onSurfaceVariant,
     * error, onError, outline); the other 16 take the library's defaults.
     */
    @JvmStatic fun build(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
        error: Long, onError: Long, outline: Long, default: Int,
    ): ColorScheme {
        // Only the one mask whose clear bits match the 20 named parameters is accepted. Any other
        // mask fails fast with IllegalStateException, instead of building a scheme with a
        // different set of defaults.
        check(default == -80211952) { "unmapped colour mask $default" }
        // Named arguments keep the mapping independent of lightColorScheme's parameter order; the
        // omitted colours, such as inversePrimary or scrim, take the library's light defaults.
        return lightColorScheme(
            primary = primary.color(), onPrimary = onPrimary.color(), primaryContainer = primaryContainer.color(),
            onPrimaryContainer = onPrimaryContainer.color(), secondary = secondary.color(), onSecondary = onSecondary.color(),
            secondaryContainer = secondaryContainer.color(), onSecondaryContainer = onSecondaryContainer.color(),
            tertiary = tertiary.color(), onTertiary = onTertiary.color(), tertiaryContainer = tertiaryContainer.color(),
            background = background.color(), onBackground = onBackground.color(), surface = surface.color(),
            onSurface = onSurface.color(), surfaceVariant = surfaceVariant.color(), onSurfaceVariant = onSurfaceVariant.color(),
            error = error.color(), onError = onError.color(), outline = outline.color(),
        )
    }

    /** The ColorScheme constructor, all 36 colours in its declaration order. */
    @JvmStatic fun scheme(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
        surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long,
        errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long,
        surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long,
        surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long,
    ): ColorScheme = ColorScheme(
        primary.color(), onPrimary.color(), primaryContainer.color(), onPrimaryContainer.color(), inversePrimary.color(),
        secondary.color(), onSecondary.color(), secondaryContainer.color(), onSecondaryContainer.color(),
        tertiary.color(), onTertiary.color(), tertiaryContainer.color(), onTertiaryContainer.color(),
        background.color(), onBackground.color(), surface.color(), onSurface.color(), surfaceVariant.color(),
        onSurfaceVariant.color(), surfaceTint.color(), inverseSurface.color(), inverseOnSurface.color(),
        error.color(), onError.color(), errorContainer.color(), onErrorContainer.color(), outline.color(),
        outlineVariant.color(), scrim.color(), surfaceBright.color(), surfaceContainer.color(),
        surfaceContainerHigh.color(), surfaceContainerHighest.color(), surfaceContainerLow.color(),
        surfaceContainerLowest.color(), surfaceDim.color(),
    )
}

/** MaterialTheme(colorScheme, shapes, typography, content), run in the given composer. */
object ToggleTheme {
    /**
     * The content is cast to a composable lambda when the block runs, so a value of any other type
     * fails there with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun apply(colorScheme: ColorScheme, shapes: Shapes, typography: Typography, content: Any, composer: Composer, changed: Int) =
        composer.invokeComposable { MaterialTheme(colorScheme, shapes, typography, content as @Composable () -> Unit) }
}
