/*
 * Creates a fixed set of ComposableLambdaImpl wrappers for the checkout screen once, when the
 * class initialises, and keeps them in static final fields. Each wrapper pairs an integer key with
 * an OrderScreenContent or AuthButtonContent constant as its block, and has the second constructor
 * flag set to false. Every read of a field returns the same wrapper object, so no new lambda is
 * built per composition.
 */
package app.checkout;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The class is abstract and has only static members, so it works purely as a holder for these
 * fields.
 */
public abstract class OrderItemStyles {
   /**
    * The first read of any field runs OrderScreenContent's static initialisation, so its constants
    * exist before they are passed in. Field numbers do not follow content indices: item0 wraps
    * index 0, but item1 wraps backIcon, which is index 8.
    */
   public static final ComposableLambdaImpl item0 = new ComposableLambdaImpl(2122628300, false, OrderScreenContent.checkoutTitle);
   public static final ComposableLambdaImpl item1 = new ComposableLambdaImpl(591331597, false, OrderScreenContent.backIcon);
   public static final ComposableLambdaImpl item2 = new ComposableLambdaImpl(374894353, false, OrderScreenContent.fullNameLabel);
   public static final ComposableLambdaImpl item3 = new ComposableLambdaImpl(1438840776, false, OrderScreenContent.phoneLabel);
   public static final ComposableLambdaImpl item4 = new ComposableLambdaImpl(556431852, false, OrderScreenContent.emailLabel);
   public static final ComposableLambdaImpl item5 = new ComposableLambdaImpl(672598921, false, OrderScreenContent.accountIcon);
   public static final ComposableLambdaImpl item6 = new ComposableLambdaImpl(-322444999, false, OrderScreenContent.accountEmailHint);
   public static final ComposableLambdaImpl item7 = new ComposableLambdaImpl(35270069, false, OrderScreenContent.requiredEmailLabel);
   public static final ComposableLambdaImpl item8 = new ComposableLambdaImpl(-2003631038, false, OrderScreenContent.emailCopyHint);
   public static final ComposableLambdaImpl item9 = new ComposableLambdaImpl(1114832393, false, OrderScreenContent.extraEmailLabel);
   public static final ComposableLambdaImpl item10 = new ComposableLambdaImpl(-1948003608, false, OrderScreenContent.optionalHint);
   public static final ComposableLambdaImpl item11 = new ComposableLambdaImpl(1874788950, false, OrderScreenContent.extraEmailPrompt);
   public static final ComposableLambdaImpl item12 = new ComposableLambdaImpl(790824010, false, OrderScreenContent.commentLabel);
   public static final ComposableLambdaImpl item13 = new ComposableLambdaImpl(739261848, false, OrderScreenContent.addressLabel);
   public static final ComposableLambdaImpl item14 = new ComposableLambdaImpl(1589348290, false, OrderScreenContent.preferredDeliveryLabel);
   public static final ComposableLambdaImpl item15 = new ComposableLambdaImpl(-741982410, false, OrderScreenContent.anyDeliveryOption);
   /**
    * Across item0 to item21, each of the 17 OrderScreenContent constants is wrapped exactly once,
    * and the other five fields wrap AuthButtonContent constants. All 22 keys are distinct; keep
    * them distinct when adding a field.
    */
   public static final ComposableLambdaImpl item16 = new ComposableLambdaImpl(756982734, false, AuthButtonContent.POLICY_LINK_BUTTON);
   public static final ComposableLambdaImpl item17 = new ComposableLambdaImpl(-269398216, false, AuthButtonContent.GUEST_CHECKOUT_BUTTON);
   public static final ComposableLambdaImpl item18 = new ComposableLambdaImpl(-1630123961, false, AuthButtonContent.LOGIN_OR_REGISTER_BUTTON);
   /**
    * guestCheckoutTitle sits among the AuthButtonContent fields, so field order is not grouped by
    * source class.
    */
   public static final ComposableLambdaImpl item19 = new ComposableLambdaImpl(459851084, false, OrderScreenContent.guestCheckoutTitle);
   public static final ComposableLambdaImpl item20 = new ComposableLambdaImpl(-658124346, false, AuthButtonContent.CONTINUE_SHOPPING_BUTTON);
   public static final ComposableLambdaImpl item21 = new ComposableLambdaImpl(1222905491, false, AuthButtonContent.LOGIN_BUTTON);
}
