package app.address;

import f0.ComposableLambda;

/**
 * Composable wrappers created once at class initialisation around shared label and content
 * instances. Each has its own fixed key and passes false.
 */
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
        // Reading AddressLabels fields here runs its initialiser, which never refers back to this
        // class, so those bodies are non-null when these wrappers are built.
        deliveryTitleContent = new ComposableLambda(-1303797406, AddressLabels.deliveryAddressTitle, false);
        backContent = new ComposableLambda(-107622365, AddressLabels.backLabel, false);
        addAddressContent = new ComposableLambda(-1009254361, AddressLabels.addAddressLabel, false);
        primaryContent = new ComposableLambda(1697881399, AddressContent.primary, false);
        secondaryContent = new ComposableLambda(-749832100, AddressContent.secondary, false);
        nameLabelContent = new ComposableLambda(276370132, AddressLabels.nameOptionalLabel, false);
        homeWorkContent = new ComposableLambda(-2139070541, AddressLabels.homeWorkLabel, false);
        addressStarContent = new ComposableLambda(-971537973, AddressLabels.addressRequiredLabel, false);
        tertiaryContent = new ComposableLambda(-998446064, AddressContent.tertiary, false);
    }
}
