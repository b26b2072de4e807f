package app.checkout;

/**
 * Holds the wrappers as static fields only, and being abstract it is never created directly. Field
 * order does not follow the OrderScreenContent indices: item1 wraps backIcon (8) and item2 wraps
 * fullNameLabel (10).
 */
public abstract class OrderItemStyles {
   public static final f0.b_2 item0 = new f0.b_2(2122628300, OrderScreenContent.checkoutTitle, false);
   public static final f0.b_2 item1 = new f0.b_2(591331597, OrderScreenContent.backIcon, false);
   public static final f0.b_2 item2 = new f0.b_2(374894353, OrderScreenContent.fullNameLabel, false);
   public static final f0.b_2 item3 = new f0.b_2(1438840776, OrderScreenContent.phoneLabel, false);
   public static final f0.b_2 item4 = new f0.b_2(556431852, OrderScreenContent.emailLabel, false);
   public static final f0.b_2 item5 = new f0.b_2(672598921, OrderScreenContent.accountIcon, false);
   public static final f0.b_2 item6 = new f0.b_2(-322444999, OrderScreenContent.accountEmailHint, false);
   public static final f0.b_2 item7 = new f0.b_2(35270069, OrderScreenContent.requiredEmailLabel, false);
   public static final f0.b_2 item8 = new f0.b_2(-2003631038, OrderScreenContent.emailCopyHint, false);
   public static final f0.b_2 item9 = new f0.b_2(1114832393, OrderScreenContent.extraEmailLabel, false);
   public static final f0.b_2 item10 = new f0.b_2(-1948003608, OrderScreenContent.optionalHint, false);
   public static final f0.b_2 item11 = new f0.b_2(1874788950, OrderScreenContent.extraEmailPrompt, false);
   public static final f0.b_2 item12 = new f0.b_2(790824010, OrderScreenContent.commentLabel, false);
   public static final f0.b_2 item13 = new f0.b_2(739261848, OrderScreenContent.addressLabel, false);
   public static final f0.b_2 item14 = new f0.b_2(1589348290, OrderScreenContent.preferredDeliveryLabel, false);
   public static final f0.b_2 item15 = new f0.b_2(-741982410, OrderScreenContent.anyDeliveryOption, false);
   /**
    * Items 16–18, 20 and 21 wrap AuthButtonContent pieces, so this holder also covers content that
    * OrderScreenContent does not draw.
    */
   public static final f0.b_2 item16 = new f0.b_2(756982734, AuthButtonContent.item0, false);
   public static final f0.b_2 item17 = new f0.b_2(-269398216, AuthButtonContent.item11, false);
   public static final f0.b_2 item18 = new f0.b_2(-1630123961, AuthButtonContent.item12, false);
   public static final f0.b_2 item19 = new f0.b_2(459851084, OrderScreenContent.guestCheckoutTitle, false);
   public static final f0.b_2 item20 = new f0.b_2(-658124346, AuthButtonContent.item10, false);
   public static final f0.b_2 item21 = new f0.b_2(1222905491, AuthButtonContent.item13, false);
}
