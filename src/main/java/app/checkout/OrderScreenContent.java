/*
 * Supplies the pieces of the checkout form: fixed Russian strings handed to U.P4_2.b, plus two
 * icon cases handed to U.U1_2.b. Each of the 17 public constants carries an index, and invoke
 * switches on that index to choose which literal and call to use. Before emitting anything, every
 * branch lets the composer skip if the low two bits of the change value are 2 and getSkipping is
 * true. Each instance holds only its immutable index, so the shared constants can be wrapped once
 * in OrderItemStyles and reused.
 */
package app.checkout;

import U.U1_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Composable content of the order screen; the index picks which piece is drawn.
 */
public final class OrderScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Each constant's index must match the switch case that emits its content. Renumbering one
     * changes what its wrapper in OrderItemStyles shows, because those wrappers hold these very
     * instances.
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
    /**
     * emailCopyHint has no case of its own and is served by the default branch.
     */
    public static final OrderScreenContent emailCopyHint = new OrderScreenContent(16);
    /**
     * The index is set at construction and only read by the switch, and the constructor accepts
     * any int. For example, new OrderScreenContent(42) matches no case and emits the same text as
     * emailCopyHint.
     */
    public final int index;

    public OrderScreenContent(int i) {
        this.index = i;
    }

        /**
         * obj must be a Composer and obj2 a Number, or the casts throw before anything is drawn.
         * Every path returns a6.z_2.a.
         */
        @Override
        public final Object invoke(Object obj, Object obj2) {
        // In every branch: when nothing changed and the composer may skip, skip to the group end.
        switch (this.index) {
            // This is the checkout title, "Оформление заказа". Case 9 is the only other call that
            // uses this argument shape.
            case 0:
                Composer composer = (Composer) obj;
                // For example, obj2 = 6 gives 6 & 3 = 2, so a skipping composer ends the group
                // here. obj2 = 7 gives 3, and the title is emitted regardless. Taking a Number and
                // calling intValue lets any boxed numeric type through.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    // The composer is asked whether it may skip only when the bits equal 2.
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                // This call differs from the plain label cases in two ways. The sixth argument is
                // W0.z_2.h instead of null, and the trailing integers are 196614 and 131038
                // instead of 6 and 131070.
                U.P4_2.b("Оформление заказа", null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                return a6.z_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                // This argument list, with only the string literal changing, is shared by the text
                // cases 1 to 7, 10 to 12 and 14 to 16. A new label can copy one of them.
                U.P4_2.b("Доп. email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                return a6.z_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("необязательно", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                return a6.z_2.a;
            // The prompt reads "where else to send a copy of the order". It accompanies the extra
            // email label of case 1 and the "optional" hint of case 2.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Куда ещё отправить копию заказа", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                return a6.z_2.a;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl5 = composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Комментарий к заказу", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                return a6.z_2.a;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl6 = composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                // The trailing " *" is part of the literal itself, as in case 15. No marker is
                // added anywhere else in this class.
                U.P4_2.b("Адрес доставки *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                return a6.z_2.a;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl7 = composer7;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Предпочтительная доставка", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                return a6.z_2.a;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl8 = composer8;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Не важно / уточню в комментарии", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                return a6.z_2.a;
            // This is one of two branches that call U1_2.b instead of U.P4_2.b. The import makes
            // U1_2 the same class as U.U1_2 in case 13.
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl9 = composer9;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                // This call passes the result of q6.a_2.n() and the text "Назад" with null and 0L,
                // then trailing integers 48 and 12. Case 13 fills those two slots with a modifier
                // and a colour instead.
                U1_2.b(q6.a_2.n(), "Назад", null, 0L, composer9, 48, 12);
                return a6.z_2.a;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl10 = composer10;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                // This call has the same shape as case 0, with the title "order without signing in
                // to the account".
                U.P4_2.b("Заказ без входа в аккаунт", null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 196614, 0, 131038);
                return a6.z_2.a;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl11 = composer11;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Ф.И.О.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                return a6.z_2.a;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl12 = composer12;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Телефон", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                return a6.z_2.a;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl13 = composer13;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                return a6.z_2.a;
            // Beyond the skip check, this is the only branch that reads from the composer. The
            // value from consume(U.b0_2.a) must be a ColorScheme, or the cast throws during
            // composition.
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl14 = composer14;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                // The icon comes from a fresh call every time this branch emits, and the instance
                // keeps nothing between invocations.
                ImageVector icon = Z6.d_2.Z();
                // This modifier is passed through androidx.compose.foundation.layout.c_2.l
                // together with 18, and the result becomes the third argument of the icon call.
                Modifier modifier = j0.n_2.b;
                // The colour is looked up on every draw of this branch, not only when the skip
                // bits match.
                U.U1_2.b(icon, "Из аккаунта", androidx.compose.foundation.layout.c_2.l(modifier, 18), U.NamesKt.getS((ColorScheme) composer14.consume(U.b0_2.a)), composer14, 432, 0);
                // The return value is the same a6.z_2.a as in the text branches, so callers cannot
                // tell which kind of piece was emitted.
                return a6.z_2.a;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl15 = composer15;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                // The hint says the email comes from the account, as on the site, and is not
                // changed here. It is a fixed literal and reads no state.
                U.P4_2.b("Из аккаунта — как на сайте, не меняется здесь", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                return a6.z_2.a;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl16 = composer16;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                U.P4_2.b("Email *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                return a6.z_2.a;
            // This branch is reached for index 16 and also for any other unmatched index,
            // including negatives. An unknown index never raises an error.
            default:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl17 = composer17;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return a6.z_2.a;
                    }
                }
                // The text reads "a copy of the order will be sent to it".
                U.P4_2.b("На него придёт копия заказа", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                return a6.z_2.a;
        }
    }
}
