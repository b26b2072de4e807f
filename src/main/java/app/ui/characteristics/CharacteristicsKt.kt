/*
 * Draws characteristic sections as cards that open and close, each with its own item rows whose
 * visual depends on the item's indicator type. SectionList makes one SectionHeader per section.
 * The header keeps the only saved state, an expanded flag per section id, and while open it hands
 * its body to ScreenContentRenderer. ItemRow chooses a colour-swatch row, yes/no badge, segmented
 * bar or frost-zone map by CharacteristicIndicator subtype, and always shows the value text. Icons
 * come from drawables by name through SpecIcon, so a missing icon leaves blank space rather than
 * failing.
 */
package app.ui.characteristics

import app.ui.ScreenContentRenderer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.cardSurface
import app.ui.theme.Accent
import app.ui.theme.AccentContainer
import app.ui.theme.BadgeRadius
import app.ui.theme.CardRadius
import app.ui.theme.MapRadius
import app.ui.theme.Muted
import com.ixvelor.plants.domain.model.CharacteristicIndicator
import com.ixvelor.plants.domain.model.CharacteristicItem
import com.ixvelor.plants.domain.model.CharacteristicSection
import com.ixvelor.plants.domain.model.FrostZone
import com.ixvelor.plants.domain.model.FrostZoneMap

/**
 * Renders the characteristic sections as collapsible cards with their item rows.
 */
@Composable
fun SectionList(sections: List<CharacteristicSection>, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Each section gets one SectionHeader in list order, spaced 10dp apart by the enclosing
        // column.
        sections.forEach { SectionHeader(it) }
    }
}

/** Icon from the `ic_spec_<name>` drawable; empty space of the same size when there is none. */
@Composable
fun SpecIcon(name: String, sizeDp: Int, modifier: Modifier = Modifier) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // The lookup is cached per name and runs again only when the name changes. Android's
    // getIdentifier returns 0 when no drawable matches, for example a name with no ic_spec_
    // resource.
    val resId = remember(name) {
        context.resources.getIdentifier("ic_spec_$name", "drawable", context.packageName)
    }
    // The blank spacer has the same size as the icon, so text next to a missing icon stays aligned
    // with text in rows that have one.
    if (resId != 0) {
        Icon(
            painter = androidx.compose.ui.res.painterResource(resId),
            contentDescription = null,
            modifier = modifier.size(sizeDp.dp),
            tint = Accent,
        )
    } else {
        Spacer(modifier.size(sizeDp.dp))
    }
}

@Composable
private fun SectionHeader(section: CharacteristicSection) {
    // Saved per section.id, so the state survives configuration changes and does not carry over to
    // a different section. Sections start open or closed as the server marks them.
    var expanded by rememberSaveable(section.id) { mutableStateOf(section.expandedByDefault) }
    // The arrow turns 180 degrees while open and back to 0 when closed, with the change animated
    // rather than instant.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f, label = "chevron")
    // animateContentSize makes the card's height change smoothly as the body below the header row
    // appears or disappears.
    Column(
        Modifier
            .fillMaxWidth()
            .cardSurface(RoundedCornerShape(CardRadius))
            .animateContentSize(),
    ) {
        // clickable comes before padding, so the whole padded header row is the tap target, not
        // just its content.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .semantics {
                    // The title becomes the row's spoken description, and the toggle is also
                    // exposed as accessibility actions.
                    contentDescription = section.title
                    // Only the action that fits the current state is exposed, collapse while open
                    // and expand while closed. Each sets the flag the same way a tap does and
                    // returns true to report the action as handled.
                    if (expanded) {
                        collapse { expanded = false; true }
                    } else {
                        expand { expanded = true; true }
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SpecIcon(section.icon, 26)
            Spacer(Modifier.width(12.dp))
            Text(
                section.title,
                Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The count badge shows only when the section has items, so 3 items shows "3" and an
            // empty section shows none. Its trailing spacer sits inside the same branch, so no gap
            // is left before the arrow when the badge is absent.
            if (section.items.isNotEmpty()) {
                Text(
                    section.items.size.toString(),
                    Modifier
                        .background(AccentContainer.copy(alpha = 0.6f), RoundedCornerShape(BadgeRadius))
                        .padding(horizontal = 9.dp, vertical = 2.dp),
                    color = Accent,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.width(8.dp))
            }
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The body is composed only while expanded, with an animated enter and exit.
        AnimatedVisibility(visible = expanded) {
            // The body is drawn by calling ScreenContentRenderer with 4 and this section, then
            // invoking it with null.
            ScreenContentRenderer(4, section).invoke(null)
        }
    }
}

@Composable
fun ItemRow(item: CharacteristicItem) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 10.dp),
    ) {
        // The 1dp top offset lowers the icon slightly against the label beside it.
        SpecIcon(item.icon, 22, Modifier.padding(top = 1.dp))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                item.label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.height(3.dp))
            // Colors and Flag put the visual beside the value on one line, and the value takes the
            // remaining width. Level and FrostZones stack the value above a wider visual. None
            // shows only the text.
            when (val ind = item.indicator) {
                is CharacteristicIndicator.Colors -> Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ColorSwatchRow(ind)
                    Spacer(Modifier.width(10.dp))
                    ValueText(item.value, Modifier.weight(1f))
                }
                is CharacteristicIndicator.Flag -> Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    YesNoValue(ind.value)
                    Spacer(Modifier.width(10.dp))
                    ValueText(item.value, Modifier.weight(1f))
                }

                is CharacteristicIndicator.Level -> {
                    ValueText(item.value)
                    Spacer(Modifier.height(6.dp))
                    LevelBar(ind.level, ind.max)
                }
                is CharacteristicIndicator.FrostZones -> {
                    ValueText(item.value)
                    Spacer(Modifier.height(8.dp))
                    FrostZoneMapView(ind.map, ind.zones)
                }
                CharacteristicIndicator.None -> ValueText(item.value)
            }
        }
    }
}

@Composable
private fun ColorSwatchRow(colors: CharacteristicIndicator.Colors) {
    // The theme outline colour is read once and used for the rim of every swatch.
    val rim = MaterialTheme.colorScheme.outline
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        colors.swatches.forEach { s ->
            Box(
                Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(Color(s.argb))
                    .border(BorderStroke(1.dp, rim.copy(alpha = if (s.isLight) 0.9f else 0.4f)), CircleShape),
            )
        }
    }
}

/** Circle with a yes/no icon. */
@Composable
private fun YesNoValue(value: Boolean) {
    // True gives an accent-container circle with an accent check mark. False gives a muted circle
    // at 0.18 alpha with a muted cross.
    val bg = if (value) AccentContainer
    else Muted.copy(alpha = 0.18f)
    val fg = if (value) Accent else Muted
    Box(
        Modifier.size(24.dp).background(bg, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = if (value) Icons.Default.Check else Icons.Default.Close,
            contentDescription = if (value) "Да" else "Нет",
            modifier = Modifier.size(14.dp),
            tint = fg,
        )
    }
}

/** Segmented bar: `level` of `max` segments filled. */
@Composable
private fun LevelBar(level: Int, max: Int) {
    val inactive = MaterialTheme.colorScheme.outlineVariant
    // The row's semantics come from LevelLabelSemantics built from the same level and max that
    // drive the segments.
    Row(
        Modifier.semantics(properties = LevelLabelSemantics(level, max)),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // max segments are drawn and index i is filled when i < level. For level 3 and max 5,
        // segments 0 to 2 use Accent and 3 to 4 stay inactive. If level is 0 or less, every
        // segment stays inactive, and if level is at least max, all are filled. If max is 0 or
        // less, nothing is drawn.
        repeat(max) { i ->
            Box(
                Modifier
                    .width(28.dp)
                    .height(8.dp)
                    .background(
                        if (i < level) Accent else inactive,
                        RoundedCornerShape(4.dp),
                    ),
            )
        }
    }
}

/**
 * The frost-resistance zone map: the base map with the zone overlays stacked on top,
 * the zone legend below it, and a note when the zone lies outside Russia.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FrostZoneMapView(map: FrostZoneMap, zones: List<FrostZone>) {
    Column(Modifier.fillMaxWidth()) {
        // The fixed aspect ratio with FillBounds on every layer stretches the base map and each
        // overlay to the same box, so their pixels line up whatever each image's own size is.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.643617f)
                .clip(RoundedCornerShape(MapRadius))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(MapRadius))
                .semantics { role = Role.Image },
        ) {
            // The base image is added first, so it lies under every overlay.
            AsyncImageView(
                url = map.baseUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // Box draws later children on top, so overlays stack in list order and the last URL is
            // drawn uppermost. An empty list shows only the base map.
            map.overlayUrls.forEach { url ->
                AsyncImageView(
                    url = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // FlowRow wraps legend entries onto new lines when they overflow the width, which is why
        // the experimental layout opt-in is needed.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The legend entries are produced by calling ScreenContentRenderer with 5 and the zone
            // list, then invoking it with null.
            ScreenContentRenderer(5, zones).invoke(null)
        }
        // The note and the spacer above it appear only when the map sets outsideRussia. Otherwise
        // nothing follows the legend.
        if (map.outsideRussia) {
            Spacer(Modifier.height(4.dp))
            Text(
                "Эта зона находится за пределами России (субтропики), на карте её нет.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun ValueText(value: String, modifier: Modifier = Modifier) {
    // Every value in ItemRow goes through here, so all values share the bodyMedium style and only
    // the width modifier differs.
    Text(value, modifier, style = MaterialTheme.typography.bodyMedium)
}
