package app.ui.theme;

/**
 * Every step is a multiple of 8: 8, 16, 24, 32.
 */
public abstract class Spacing {
    public static final float extraLargeSpacing = 32;
    public static final float largeSpacing = 24;
    public static final float mediumSpacing = 16;
    public static final float smallSpacing = 8;
}
