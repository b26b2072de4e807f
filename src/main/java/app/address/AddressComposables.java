/*
 * Holds nine shared composable lambdas, all built once in the static initializer, for the
 * delivery-address screen. Six wrap the AddressLabels singletons and three wrap AddressContent
 * values, each as a ComposableLambdaImpl. Callers such as ContentLambda read these fields rather
 * than build new lambdas, so every use gets the same instance.
 */
package app.address;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AddressComposables {
    public static final ComposableLambda addAddressContent;
    public static final ComposableLambda addressStarContent;
    public static final ComposableLambda backContent;
    public static final ComposableLambda deliveryTitleContent;
    public static final ComposableLambda homeWorkContent;
    public static final ComposableLambda nameLabelContent;
    public static final ComposableLambda primaryContent;
    public static final ComposableLambda secondaryContent;
    public static final ComposableLambda tertiaryContent;
    
    static {
        // All nine pass false as the second argument, so none of these wrappers is tracked. Each
        // gets its own fixed integer key, and its block is a singleton that is never reassigned
        // after this initializer runs.
        deliveryTitleContent = new ComposableLambdaImpl(-1303797406, false, AddressLabels.deliveryAddressTitle);
        backContent = new ComposableLambdaImpl(-107622365, false, AddressLabels.backLabel);
        addAddressContent = new ComposableLambdaImpl(-1009254361, false, AddressLabels.addAddressLabel);
        primaryContent = new ComposableLambdaImpl(1697881399, false, AddressContent.primary);
        secondaryContent = new ComposableLambdaImpl(-749832100, false, AddressContent.secondary);
        nameLabelContent = new ComposableLambdaImpl(276370132, false, AddressLabels.nameOptionalLabel);
        homeWorkContent = new ComposableLambdaImpl(-2139070541, false, AddressLabels.homeWorkLabel);
        addressStarContent = new ComposableLambdaImpl(-971537973, false, AddressLabels.addressRequiredLabel);
        tertiaryContent = new ComposableLambdaImpl(-998446064, false, AddressContent.tertiary);
    }
}
