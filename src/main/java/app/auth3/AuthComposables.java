package app.auth3;

/**
 * Pairs the biometric login entry with the text-button variant of PinButtonContent.
 */
public abstract class AuthComposables {
    public static final f0.b_2 authPrimary;
    public static final f0.b_2 authSecondary;

    static {
        authPrimary = new f0.b_2(1686404511, AuthScreenContent.BIOMETRIC_LOGIN, false);
        authSecondary = new f0.b_2(1654239021, PinButtonContent.TEXT_BUTTON, false);
    }
}
