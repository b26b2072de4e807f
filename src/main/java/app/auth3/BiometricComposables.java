/*
 * Holds two composable lambdas created once when the class initializes, each under its own fixed
 * key, around PinButtonContent's BUTTON and OUTLINED_BUTTON content.
 */
package app.auth3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BiometricComposables {
    public static final ComposableLambda biometricPrimary;
    public static final ComposableLambda biometricSecondary;

    static {
        biometricPrimary = new ComposableLambdaImpl(-762184758, false, PinButtonContent.BUTTON);
        biometricSecondary = new ComposableLambdaImpl(500669900, false, PinButtonContent.OUTLINED_BUTTON);
    }
}
