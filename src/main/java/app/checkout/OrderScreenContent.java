package app.checkout;

import U.U1_2;

/**
 * Composable content of the order screen; the index picks which piece is drawn.
 */
public final class OrderScreenContent implements o6.e_2 {
    /**
     * The number passed here must match a case label in invoke, or the constant draws the wrong
     * piece. Number 16 has no case of its own and is drawn by the default branch.
     */
    public static final OrderScreenContent checkoutTitle = new OrderScreenContent(0);
    public static final OrderScreenContent extraEmailLabel = new OrderScreenContent(1);
    public static final OrderScreenContent optionalHint = new OrderScreenContent(2);
    public static final OrderScreenContent extraEmailPrompt = new OrderScreenContent(3);
    public static final OrderScreenContent commentLabel = new OrderScreenContent(4);
    public static final OrderScreenContent addressLabel = new OrderScreenContent(5);
    public static final OrderScreenContent preferredDeliveryLabel = new OrderScreenContent(6);
    public static final OrderScreenContent anyDeliveryOption = new OrderScreenContent(7);
    public static final OrderScreenContent backIcon = new OrderScreenContent(8);
    public static final OrderScreenContent guestCheckoutTitle = new OrderScreenContent(9);
    public static final OrderScreenContent fullNameLabel = new OrderScreenContent(10);
    public static final OrderScreenContent phoneLabel = new OrderScreenContent(11);
    public static final OrderScreenContent emailLabel = new OrderScreenContent(12);
    public static final OrderScreenContent accountIcon = new OrderScreenContent(13);
    public static final OrderScreenContent accountEmailHint = new OrderScreenContent(14);
    public static final OrderScreenContent requiredEmailLabel = new OrderScreenContent(15);
    public static final OrderScreenContent emailCopyHint = new OrderScreenContent(16);
    /**
     * Set once at construction. Invoke only reads it, so one instance always draws the same piece.
     */
    public final int index;

    /**
     * Any int is accepted. Every value outside 0–15 draws the same text as emailCopyHint, through
     * the default branch.
     */
    public OrderScreenContent(int i) {
        this.index = i;
    }

        /**
         * obj must be an X.m_2 and obj2 a Number, or the casts throw before anything is drawn.
         * Every path returns a6.z_2.a.
         */
        @Override
        public final Object invoke(Object obj, Object obj2) {
        // In every branch: when nothing changed and the composer may skip, skip to the group end.
        switch (this.index) {
            case 0:
                X.m_2 composer = (X.m_2) obj;
                // Only the two lowest bits of obj2 are tested. 6 gives 6 & 3 = 2 and may skip; 7
                // gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    // This narrower cast runs only when the bits equal 2. A composer that is not
                    // an X.r_2 fails here only on that path.
                    X.r_2 composerImpl = (X.r_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.L();
                        return a6.z_2.a;
                    }
                }
                // Only this branch and case 9 pass W0.z_2.h. Their two int arguments also differ
                // from the plain labels: 196614 and 131038 instead of 6 and 131070. Keep the three
                // together when turning a label into a title or back.
                U.P4_2.b("Оформление заказа", null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                return a6.z_2.a;
            case 1:
                X.m_2 composer2 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl2 = (X.r_2) composer2;
                    if (composerImpl2.y()) {
                        composerImpl2.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Доп. email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                return a6.z_2.a;
            case 2:
                X.m_2 composer3 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl3 = (X.r_2) composer3;
                    if (composerImpl3.y()) {
                        composerImpl3.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("необязательно", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                return a6.z_2.a;
            case 3:
                X.m_2 composer4 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl4 = (X.r_2) composer4;
                    if (composerImpl4.y()) {
                        composerImpl4.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Куда ещё отправить копию заказа", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                return a6.z_2.a;
            case 4:
                X.m_2 composer5 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl5 = (X.r_2) composer5;
                    if (composerImpl5.y()) {
                        composerImpl5.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Комментарий к заказу", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                return a6.z_2.a;
            case 5:
                X.m_2 composer6 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl6 = (X.r_2) composer6;
                    if (composerImpl6.y()) {
                        composerImpl6.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Адрес доставки *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                return a6.z_2.a;
            case 6:
                X.m_2 composer7 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl7 = (X.r_2) composer7;
                    if (composerImpl7.y()) {
                        composerImpl7.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Предпочтительная доставка", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                return a6.z_2.a;
            case 7:
                X.m_2 composer8 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl8 = (X.r_2) composer8;
                    if (composerImpl8.y()) {
                        composerImpl8.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Не важно / уточню в комментарии", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                return a6.z_2.a;
            case 8:
                X.m_2 composer9 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl9 = (X.r_2) composer9;
                    if (composerImpl9.y()) {
                        composerImpl9.L();
                        return a6.z_2.a;
                    }
                }
                // This branch passes a text "Назад" with the q6.a_2.n() value instead of calling
                // P4_2.b like the other branches.
                U1_2.b(q6.a_2.n(), "Назад", null, 0L, composer9, 48, 12);
                return a6.z_2.a;
            case 9:
                X.m_2 composer10 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl10 = (X.r_2) composer10;
                    if (composerImpl10.y()) {
                        composerImpl10.L();
                        return a6.z_2.a;
                    }
                }
                // Same argument set as case 0; only the text differs.
                U.P4_2.b("Заказ без входа в аккаунт", null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 196614, 0, 131038);
                return a6.z_2.a;
            case 10:
                X.m_2 composer11 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl11 = (X.r_2) composer11;
                    if (composerImpl11.y()) {
                        composerImpl11.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Ф.И.О.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                return a6.z_2.a;
            case 11:
                X.m_2 composer12 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl12 = (X.r_2) composer12;
                    if (composerImpl12.y()) {
                        composerImpl12.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Телефон", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                return a6.z_2.a;
            case 12:
                X.m_2 composer13 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl13 = (X.r_2) composer13;
                    if (composerImpl13.y()) {
                        composerImpl13.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                return a6.z_2.a;
            case 13:
                X.m_2 composer14 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl14 = (X.r_2) composer14;
                    if (composerImpl14.y()) {
                        composerImpl14.L();
                        return a6.z_2.a;
                    }
                }
                // Same U1_2.b as case 8, here with a size of 18 and a value looked up through the
                // composer.
                w0.f_2 icon = Z6.d_2.Z();
                j0.q_2 modifier = j0.n_2.b;
                // This cast to X.r_2 runs on every draw of this branch, not only when the skip
                // bits match.
                U.U1_2.b(icon, "Из аккаунта", androidx.compose.foundation.layout.c_2.l(modifier, 18), ((U.Z_2) ((X.r_2) composer14).l(U.b0_2.a)).s, composer14, 432, 0);
                return a6.z_2.a;
            case 14:
                X.m_2 composer15 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl15 = (X.r_2) composer15;
                    if (composerImpl15.y()) {
                        composerImpl15.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Из аккаунта — как на сайте, не меняется здесь", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                return a6.z_2.a;
            case 15:
                X.m_2 composer16 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl16 = (X.r_2) composer16;
                    if (composerImpl16.y()) {
                        composerImpl16.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Email *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                return a6.z_2.a;
            // Reached for index 16 and for any value outside 0–15, so it must stay the last
            // branch.
            default:
                X.m_2 composer17 = (X.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    X.r_2 composerImpl17 = (X.r_2) composer17;
                    if (composerImpl17.y()) {
                        composerImpl17.L();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("На него придёт копия заказа", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                return a6.z_2.a;
        }
    }
}
