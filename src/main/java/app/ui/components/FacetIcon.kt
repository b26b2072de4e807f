/*
 * Resolves a facet's icon name to a drawable at runtime and draws it tinted with the accent
 * colour; when no such drawable exists it leaves a blank spacer of the same size, so facet rows
 * stay aligned.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.ui.theme.AccentColor

/** A filter facet's icon: the `ic_spec_<icon>` drawable, or empty space of the same size. */
@Composable
fun FacetIcon(icon: String, size: Dp) {
    val context = LocalContext.current
    // The lookup is keyed on icon, so it reruns only when the name changes; getIdentifier returns
    // 0 when no drawable has that name.
    val resId = remember(icon) { context.resources.getIdentifier("ic_spec_$icon", "drawable", context.packageName) }
    if (resId != 0) {
        Icon(painterResource(resId), contentDescription = null, modifier = Modifier.size(size), tint = AccentColor)
    } else {
        Spacer(Modifier.size(size))
    }
}
