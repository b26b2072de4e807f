/*
 * Holds two composable lambdas created once when the class initializes, each under its own fixed
 * key, around the biometric-login content of AuthScreenContent and the text-button content of
 * PinButtonContent.
 */
package app.auth3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AuthComposables {
    public static final ComposableLambda authPrimary;
    public static final ComposableLambda authSecondary;

    static {
        authPrimary = new ComposableLambdaImpl(1686404511, false, AuthScreenContent.BIOMETRIC_LOGIN);
        authSecondary = new ComposableLambdaImpl(1654239021, false, PinButtonContent.TEXT_BUTTON);
    }
}
