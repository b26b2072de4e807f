/*
 * Draws numeric count badges in BadgeColor inside a Box. CountBadge shows any value, zero and
 * negatives included, while PositiveCountBadge draws nothing for counts that are not positive.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.BadgeColor

/** Badge showing [count]. */
@Composable
internal fun BoxScope.CountBadge(count: Int) {
    Badge(containerColor = BadgeColor) {
        Text(text = count.toString())
    }
}

/** Badge showing [count]; nothing is shown unless [count] is positive. */
@Composable
internal fun BoxScope.PositiveCountBadge(count: Int) {
    // A count of 0 or -3 skips the Badge call entirely, so no empty badge appears.
    if (count > 0) {
        Badge(containerColor = BadgeColor, contentColor = Color(q0.t_2.d.toULong())) {
            Text(text = count.toString())
        }
    }
}
