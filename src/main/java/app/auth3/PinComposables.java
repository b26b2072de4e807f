package app.auth3;

/**
 * Pairs the change-PIN title with the back element for the PIN screen.
 */
public abstract class PinComposables {
    public static final f0.b_2 pinPrimary;
    public static final f0.b_2 pinSecondary;

    static {
        pinPrimary = new f0.b_2(-526049996, AuthScreenContent.CHANGE_PIN, false);
        pinSecondary = new f0.b_2(-619058477, AuthScreenContent.BACK, false);
    }
}
