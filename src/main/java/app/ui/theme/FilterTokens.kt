package app.ui.theme

import androidx.compose.ui.unit.dp

/** The filter sheet's chip and field corners and the gap around its hints. */
val ChipCornerRadius = Corners.chip
val FieldCornerRadius = CornerRadius.medium
val SectionSpacing = Spacing.mediumSpacing.dp
