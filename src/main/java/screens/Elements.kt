package screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.catalog.ui.FilterOptionChip
import app.catalog.ui.liquidGlass
import com.ixvelor.plants.domain.model.FilterOption
import X.invokeComposable

/** The filter sheet's option chip and the glass panel behind a notice, with the composer handed in. */
object Elements {
    @JvmStatic
    fun FilterOptionChip(option: FilterOption, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable { FilterOptionChip(option, selected, onClick) }

    /**
     * liquidGlass(shape, tint, alpha, borderAlpha, glowAlpha) on [modifier]; a set bit of `default` takes
     * liquidGlass's default for that parameter (bit 1 tint, 2 alpha, 3 borderAlpha, 5 glowAlpha).
     */
    @JvmStatic
    fun surfaceBackground(
        modifier: Modifier, shape: RoundedCornerShape, tint: Long, alpha: Float, borderAlpha: Float, glowAlpha: Float,
        composer: Composer, default: Int,
    ): Modifier = composer.invokeComposable {
        val surface = androidx.compose.material3.MaterialTheme.colorScheme.surface
        modifier.liquidGlass(
            shape,
            tint = if (default and 2 != 0) surface else Color(tint.toULong()),
            alpha = if (default and 4 != 0) 0.85f else alpha,
            borderAlpha = if (default and 8 != 0) 0.4f else borderAlpha,
            glowAlpha = if (default and 32 != 0) 0.2f else glowAlpha,
        )
    }
}
