/*
 * Holds two composable lambdas created once when the class initializes, each under its own fixed
 * key, around AuthScreenContent's change-PIN and back content.
 */
package app.auth3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PinComposables {
    public static final ComposableLambda pinPrimary;
    public static final ComposableLambda pinSecondary;

    static {
        pinPrimary = new ComposableLambdaImpl(-526049996, false, AuthScreenContent.CHANGE_PIN);
        pinSecondary = new ComposableLambdaImpl(-619058477, false, AuthScreenContent.BACK);
    }
}
