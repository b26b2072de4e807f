/*
 * A modifier that gives a panel a glowing shadow, a translucent tint and a thin white outline, all
 * in one rounded shape.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentColor

/**
 * Shadow comes before clip so the clip does not cut it off; clip comes before background so the
 * tint stays inside the corners; the border is drawn last, on top. Both shadow colours use
 * glowAlpha.
 */
@Composable
fun Modifier.liquidGlass(
  shape: RoundedCornerShape,
  tint: Color = MaterialTheme.colorScheme.surface,
  alpha: Float = 0.85f,
  borderAlpha: Float = 0.4f,
  glowColor: Color = AccentColor,
  glowAlpha: Float = 0.2f,
  elevation: Dp = 16.dp
): Modifier = this
    .shadow(
        elevation = elevation,
        shape = shape,
        ambientColor = glowColor.copy(alpha = glowAlpha),
        spotColor = glowColor.copy(alpha = glowAlpha)
    )
    .clip(shape)
    .background(tint.copy(alpha = alpha))
    .border(1.dp, Color.White.copy(alpha = borderAlpha), shape)
