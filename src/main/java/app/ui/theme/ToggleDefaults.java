/*
 * Wraps content in a theme built from ColorPalette schemes, a Shapes set and a Typography scaled
 * by FontVariations. ToggleContent picks checkedColors when darkTheme is true and uncheckedColors
 * otherwise. It skips the ToggleTheme.apply call when Compose reports nothing changed.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.ColorScheme;
import app.ui.material.Repository;
import androidx.compose.material3.Shapes;
import app.ui.material.ToggleTheme;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.shape.CornerShapes;
import app.ui.tokens.ColorTokens;

public abstract class ToggleDefaults {
    /**
     * A Shapes value with five rounded corner sizes, the last fixed at 28.
     */
    public static final Shapes iconColors;

    /**
     * Selected when darkTheme is true.
     */
    public static final ColorScheme checkedColors = Repository.scheme(ColorPalette.secondaryColor, ColorPalette.mutedToneColor, ColorPalette.surfaceColor, ColorPalette.errorColor, ColorTokens.inversePrimary, ColorPalette.secondaryColor, ColorPalette.mutedToneColor, ColorPalette.surfaceColor, ColorPalette.errorColor, ColorPalette.inverseSurfaceColor, ColorPalette.mutedToneColor, ColorPalette.onInverseSurfaceColor, ColorTokens.onTertiaryContainer, ColorPalette.darkToneColor, ColorPalette.softToneColor, ColorPalette.deepToneColor, ColorPalette.softToneColor, ColorPalette.surfaceVariantColor, ColorPalette.highlightToneColor, ColorPalette.secondaryColor, ColorTokens.inverseSurface, ColorTokens.inverseOnSurface, ColorPalette.inverseSurfaceColor, ColorPalette.mutedToneColor, ColorTokens.errorContainer, ColorTokens.onErrorContainer, ColorPalette.outlineColor, ColorTokens.outlineVariant, ColorTokens.scrim, ColorTokens.surfaceBright, ColorTokens.surfaceContainer, ColorTokens.surfaceContainerHigh, ColorTokens.surfaceContainerHighest, ColorTokens.surfaceContainerLow, ColorTokens.surfaceContainerLowest, ColorTokens.surfaceDim);

    public static final ColorScheme uncheckedColors = Repository.build(ColorPalette.primaryColor, ColorPalette.pureWhiteColor, ColorPalette.errorColor, ColorPalette.tertiaryColor, ColorPalette.secondaryColor, ColorPalette.mutedToneColor, ColorPalette.errorColor, ColorPalette.tertiaryColor, ColorPalette.inverseSurfaceColor, ColorPalette.pureWhiteColor, ColorPalette.onInverseSurfaceColor, ColorPalette.brightToneColor, ColorPalette.mutedToneColor, ColorPalette.pureWhiteColor, ColorPalette.mutedToneColor, ColorPalette.onSurfaceColor, ColorPalette.vividToneColor, ColorPalette.inverseSurfaceColor, ColorPalette.pureWhiteColor, ColorPalette.backgroundColor, -80211952);

    static {
        iconColors = new Shapes(CornerShapes.rounded(Sizes.extraSmall), CornerShapes.rounded(Sizes.small), CornerShapes.rounded(Sizes.medium), CornerShapes.rounded(Sizes.large), CornerShapes.rounded(28));
    }

    public static final void ToggleContent(boolean darkTheme, float fontScale, ComposableLambda composableLambda, Composer composer, int changed) {
        int flags;
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(33832344);
        // Each parameter owns a bit pair in changed. When the caller left a pair at 0, the
        // composer is asked and writes 4 for changed or 2 for unchanged; fontScale uses 32/16 and
        // the lambda 256/128.
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            dirty = flags | (composerImpl.changed(fontScale) ? 32 : 16);
        } else {
            dirty = flags;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(composableLambda) ? 256 : 128;
        }
        // 147 masks bit 0 and the three "unchanged" bits (2, 16, 128). 146 means all three
        // parameters reported unchanged with bit 0 clear. Only then, and only if the composer is
        // skipping, is the body skipped.
        if ((dirty & 147) != 146 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // Bit 0, set by the restart lambda, skips the defaults group when defaults are still
            // valid.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // Shifting dirty left by 3 and masking with 7168 moves the lambda's slot bits (128,
            // 256, 512) to 1024, 2048 and 4096, the fourth argument's slot. Adding 48 sets bits 16
            // and 32 for the second argument.
            ToggleTheme.apply(darkTheme ? checkedColors : uncheckedColors, iconColors, FontVariations.scaleTypography(fontScale), composableLambda, composerImpl, (dirty << 3) & 7168 | 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda captures the caller's changed value, not dirty, so a restart asks the
            // composer again about any pair left at 0.
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ToggleComposable(darkTheme, fontScale, composableLambda, changed));
        }
    }
}
