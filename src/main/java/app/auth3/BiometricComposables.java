package app.auth3;

/**
 * Holds the button and outlined-button variants of PinButtonContent.
 */
public abstract class BiometricComposables {
    public static final f0.b_2 biometricPrimary;
    public static final f0.b_2 biometricSecondary;

    static {
        biometricPrimary = new f0.b_2(-762184758, PinButtonContent.BUTTON, false);
        biometricSecondary = new f0.b_2(500669900, PinButtonContent.OUTLINED_BUTTON, false);
    }
}
