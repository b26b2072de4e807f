@file:Suppress("unused")

package app.ui.tokens

/**
 * material3's ColorDarkTokens, read packed. The object is internal in Kotlin and its getters carry a
 * '-' in their JVM names (getInversePrimary-0d7_KjU), so they are reached by reflection on those names.
 */
object ColorTokens {
    private val tokens = Class.forName("androidx.compose.material3.tokens.ColorDarkTokens")
    private val instance = tokens.getField("INSTANCE").get(null)
    private fun token(name: String): Long = tokens.getMethod("get$name-0d7_KjU").invoke(instance) as Long

    @JvmField val inversePrimary = token("InversePrimary")
    @JvmField val onTertiaryContainer = token("OnTertiaryContainer")
    @JvmField val inverseSurface = token("InverseSurface")
    @JvmField val inverseOnSurface = token("InverseOnSurface")
    @JvmField val errorContainer = token("ErrorContainer")
    @JvmField val onErrorContainer = token("OnErrorContainer")
    @JvmField val outlineVariant = token("OutlineVariant")
    @JvmField val scrim = token("Scrim")
    @JvmField val surfaceBright = token("SurfaceBright")
    @JvmField val surfaceContainer = token("SurfaceContainer")
    @JvmField val surfaceContainerHigh = token("SurfaceContainerHigh")
    @JvmField val surfaceContainerHighest = token("SurfaceContainerHighest")
    @JvmField val surfaceContainerLow = token("SurfaceContainerLow")
    @JvmField val surfaceContainerLowest = token("SurfaceContainerLowest")
    @JvmField val surfaceDim = token("SurfaceDim")
}
