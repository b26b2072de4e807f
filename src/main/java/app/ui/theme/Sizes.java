package app.ui.theme;

/**
 * Corner sizes in dp of material3's default shapes, which ToggleDefaults rounds its own shapes with.
 */
public final class Sizes {
    public static final float extraSmall = 4.0f;
    public static final float small = 8.0f;
    public static final float medium = 12.0f;
    public static final float large = 16.0f;

    private Sizes() {
    }
}
