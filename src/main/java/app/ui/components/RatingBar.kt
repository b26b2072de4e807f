/*
 * Draws star-based ratings: a read-only bar rounded to half stars, a tappable whole-star picker,
 * and a compact star plus score and count label. All three use one fixed star tint. The score text
 * comes from formatRating, which the accessibility description also uses.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarHalf
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.util.Locale

private val starColor = Color(0xFFF5A524)

@Composable
fun RatingBar(rating: Double, modifier: Modifier = Modifier, size: Float = 16f) {
    // Keyed on rating, so a new semantics block is built only when the value changes.
    val description = remember(rating) { RatingDescription(rating) }
    Row(
        modifier = modifier.semantics(mergeDescendants = false, properties = description),
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        for (i in 1..5) {
            // Each star rounds to the nearest half. For 3.3, stars 1–3 are full (3.3 ≥ 2.75), star
            // 4 is half (3.3 ≥ 3.25 but < 3.75), and star 5 is outlined.
            val icon = when {
                rating >= i - 0.25 -> Icons.Filled.Star
                rating >= i - 0.75 -> Icons.Filled.StarHalf
                else -> Icons.Outlined.Star
            }
            // Icons carry no description of their own, because the row's semantics speaks the
            // whole rating.
            Icon(icon, null, Modifier.size(size.dp), tint = starColor)
        }
    }
}

@Composable
fun RatingPicker(rating: Int, onValueChange: (Int) -> Unit, modifier: Modifier = Modifier, size: Float = 40f) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Tapping star i reports i, so the picker can only produce values 1 to 5, never 0.
        for (i in 1..5) {
            Icon(
                imageVector = if (i <= rating) Icons.Filled.Star else Icons.Outlined.Star,
                contentDescription = "Оценка $i",
                modifier = Modifier.size(size.dp).clickable { onValueChange(i) },
                tint = starColor
            )
        }
    }
}

@Composable
fun RatingLabel(rating: Double, count: Int, modifier: Modifier = Modifier) {
    // With no ratings the label renders nothing at all.
    if (count <= 0) return
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Star, null, Modifier.size(14.dp), tint = starColor)
        Text(
            " ${formatRating(rating)} (${count})",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Locale.US keeps a dot as the decimal separator whatever the device locale; 3.96 becomes "4.0".
 */
fun formatRating(rating: Double): String = java.lang.String.format(Locale.US, "%.1f", rating)
