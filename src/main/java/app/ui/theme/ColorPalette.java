/*
 * Holds the app's colour constants as longs, each computed once in the static initializer by
 * passing a long literal to ImageExport.color. ToggleDefaults builds its two ColorSchemes from
 * them. Some fields share a literal, and four fields are aliases of other fields rather than
 * separate literals.
 */
package app.ui.theme;

import app.graphics.ImageExport;

public abstract class ColorPalette {

    /**
     * All fields are final and set only in the static block below.
     */
    public static final long backgroundColor;

    public static final long brightToneColor;

    public static final long darkToneColor;

    public static final long deepToneColor;

    public static final long errorColor;

    public static final long highlightToneColor;
    public static final long inverseSurfaceColor;

    public static final long mutedToneColor;

    public static final long onInverseSurfaceColor;
    public static final long onSurfaceColor;
    public static final long outlineColor;

    public static final long primaryColor;

    public static final long pureWhiteColor;

    public static final long secondaryColor;

    public static final long softToneColor;

    public static final long surfaceColor;
    public static final long surfaceVariantColor;

    public static final long tertiaryColor;

    public static final long vividToneColor;

    // The product cards' accent, alert and image-backdrop names, given here the palette colours
    // that the rest of the app uses for them: the primary green, the orange of destructive
    // actions, and a plain surface-variant fill behind images (no gradient of its own survives).
    public static final long accent;
    public static final long alert;
    public static final long gradientStart;
    public static final long gradientEnd;

    static {
        // Three pairs are built from the same literal: onSurfaceColor and brightToneColor,
        // outlineColor and vividToneColor, and backgroundColor and highlightToneColor. Changing
        // one literal leaves its twin unchanged.
        primaryColor = ImageExport.color(4283079263L);
        secondaryColor = ImageExport.color(4287351680L);
        tertiaryColor = ImageExport.color(4282220366L);
        errorColor = ImageExport.color(4292932576L);
        surfaceColor = ImageExport.color(4280234788L);
        outlineColor = ImageExport.color(4285231744L);
        backgroundColor = ImageExport.color(4288455599L);
        onSurfaceColor = ImageExport.color(4294507255L);
        surfaceVariantColor = ImageExport.color(4280954668L);
        inverseSurfaceColor = ImageExport.color(4292443461L);
        onInverseSurfaceColor = ImageExport.color(4294304723L);
        ImageExport.color(4283079263L);
        ImageExport.color(4292443461L);
        pureWhiteColor = ImageExport.color(4294967295L);
        deepToneColor = ImageExport.color(4279967516L);
        brightToneColor = ImageExport.color(4294507255L);
        darkToneColor = ImageExport.color(4279309327L);
        mutedToneColor = ImageExport.color(4280232247L);
        softToneColor = ImageExport.color(4293717996L);
        vividToneColor = ImageExport.color(4285231744L);
        highlightToneColor = ImageExport.color(4288455599L);
        // These reads must follow the assignments above, because Java rejects reading a blank
        // static final before it is assigned. accent copies primaryColor and alert copies
        // inverseSurfaceColor. gradientStart and gradientEnd are equal, so any gradient between
        // them is a single solid colour.
        accent = primaryColor;
        alert = inverseSurfaceColor;
        gradientStart = surfaceVariantColor;
        gradientEnd = surfaceVariantColor;
        ImageExport.color(4294967295L);
        ImageExport.color(4280494115L);
        ImageExport.color(4294967295L);
        ImageExport.color(4294967295L);
        ImageExport.color(4280954668L);
        ImageExport.color(4294967295L);
    }
}
