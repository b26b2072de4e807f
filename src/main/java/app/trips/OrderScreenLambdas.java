/*
 * Holds thirty preset instances of one Function2 class, each fixed to an index from 0 to 29, and
 * one invoke method that switches on that index to run exactly one branch. Every branch casts its
 * first argument to a Compose Composer, tests the low two bits of its second argument together
 * with composer.getSkipping(), and either calls skipToGroupEnd() or passes fixed arguments, mostly
 * a Russian string, to a single helper call with that composer. Branch 12 also builds an
 * ImageVector on first use and keeps it in a static field for later calls. Whichever branch runs,
 * invoke returns the same object read from a6.z_2.a.
 */
package app.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda bodies; the instance's index selects which text or icon is drawn.
 */
public final class OrderScreenLambdas implements Function2<Object, Object, Object> {

    /**
     * Each shared instance is created once during static initialisation, and the instances differ
     * only in their index. Invoking one runs the switch case with that number, whatever the field
     * name suggests. For example, backLabelOrders carries 1, so it runs case 1, and
     * manageOrdersTitle carries 0.
     */
    public static final OrderScreenLambdas manageOrdersTitle   = new OrderScreenLambdas(0);
    public static final OrderScreenLambdas backLabelOrders     = new OrderScreenLambdas(1);
    public static final OrderScreenLambdas ordersTitle         = new OrderScreenLambdas(2);
    public static final OrderScreenLambdas tripsTitle          = new OrderScreenLambdas(3);
    public static final OrderScreenLambdas allTitle            = new OrderScreenLambdas(4);
    public static final OrderScreenLambdas confirmStatusTitle  = new OrderScreenLambdas(5);
    public static final OrderScreenLambdas deliveredEditWarning = new OrderScreenLambdas(6);
    public static final OrderScreenLambdas statisticsTitle     = new OrderScreenLambdas(7);
    public static final OrderScreenLambdas backLabelStats      = new OrderScreenLambdas(8);
    public static final OrderScreenLambdas deleteFileTitle     = new OrderScreenLambdas(9);
    public static final OrderScreenLambdas deliveryServiceTitle    = new OrderScreenLambdas(10);
    public static final OrderScreenLambdas trackNumberLabel        = new OrderScreenLambdas(11);
    public static final OrderScreenLambdas qrScannerIcon           = new OrderScreenLambdas(12);
    public static final OrderScreenLambdas trackingLinkTitle       = new OrderScreenLambdas(13);
    public static final OrderScreenLambdas httpsLink               = new OrderScreenLambdas(14);
    public static final OrderScreenLambdas commentLabel            = new OrderScreenLambdas(15);
    public static final OrderScreenLambdas deleteFileButton        = new OrderScreenLambdas(16);
    public static final OrderScreenLambdas deleteDispatchTitle     = new OrderScreenLambdas(17);
    public static final OrderScreenLambdas positionsWarning        = new OrderScreenLambdas(18);
    /**
     * fuelTitle carries 19, so it runs case 19, the branch that passes q6.a_2.n() and "Назад". The
     * string "Топливо" sits in case 20, which is reached by deleteBackLabel on the next line.
     */
    public static final OrderScreenLambdas fuelTitle               = new OrderScreenLambdas(19);
    public static final OrderScreenLambdas deleteBackLabel         = new OrderScreenLambdas(20);
    public static final OrderScreenLambdas costTitle               = new OrderScreenLambdas(21);
    public static final OrderScreenLambdas addDeliveryRequest      = new OrderScreenLambdas(22);
    /**
     * deleteTripTitle carries 23, so invoking it runs case 23, which passes Z6.l.q() and
     * "Удалить". It does not run a text-only branch.
     */
    public static final OrderScreenLambdas deleteTripTitle         = new OrderScreenLambdas(23);
    public static final OrderScreenLambdas categoryLabel           = new OrderScreenLambdas(24);
    public static final OrderScreenLambdas sumTitle                = new OrderScreenLambdas(25);
    public static final OrderScreenLambdas deleteTripButton        = new OrderScreenLambdas(26);
    public static final OrderScreenLambdas noteLabel               = new OrderScreenLambdas(27);
    public static final OrderScreenLambdas addExpense              = new OrderScreenLambdas(28);
    /**
     * Index 29 shares its body with the default branch, so this instance and any out-of-range
     * instance produce the same call.
     */
    public static final OrderScreenLambdas deleteDefaultLabel      = new OrderScreenLambdas(29);

    /**
     * Set once in the constructor and read only by invoke. Values outside 0 to 29 are accepted and
     * end up in the default branch.
     */
    public final int index;

    /**
     * Public, so callers can create instances beside the static ones. No range check is made: new
     * OrderScreenLambdas(42) and new OrderScreenLambdas(-1) both run the same code as index 29.
     */
    public OrderScreenLambdas(int index) {
        this.index = index;
    }

    /**
     * Draws this instance's single element through composerObj, or skips drawing, and returns the
     * shared unit value. composerObj must be a Composer. changedInt must be a
     * Number, or the casts throw.
     */
    @Override
    public final Object invoke(final Object composerObj, final Object changedInt) {
        // Read once before the switch and returned unchanged from every branch. The return value
        // therefore depends neither on the index nor on whether the group was skipped.
        Object unit = a6.z_2.a;

        // Each case ends in its own return, so control never falls from one case into the next.
        // The only shared body is case 29, which is deliberately paired with default.
        switch (this.index) {
            // ── Manage Orders title ──────────────────────────────────────────
            case 0: {
                // The Composer cast comes before the bit test. A first argument of another type
                // throws ClassCastException even when the group would otherwise have been skipped.
                final Composer composerImpl = (Composer) composerObj;
                // Skipping happens only when the low two bits of changedInt equal 2 and the
                // composer also reports getSkipping() as true. For example, changedInt 6 gives 6 &
                // 3 = 2, so the composer is asked; changedInt 7 gives 3, so the call below runs
                // without consulting getSkipping(). Because && short-circuits, getSkipping() is
                // never called when the bits differ.
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    // Moves the composer past the rest of the current group instead of issuing the
                    // call in the else branch. The same pattern is repeated verbatim in every
                    // case.
                    composerImpl.skipToGroupEnd();
                } else {
                    // This call and the one in case 7 differ from the plain string cases in two
                    // ways. They pass W0.z_2.h in the sixth position, and they end with 196614 and
                    // 131038 instead of 6 and 131070.
                    U.P4_2.b("Управление заказами", null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 196614, 0, 131038);
                }
                return unit;
            }

            // ── Back icon ────────────────────────────────────────────────────
            case 1: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Cases 8 and 19 repeat this call exactly, with the value from q6.a_2.n(), the
                    // string "Назад", and 48 and 12 as the last two ints. Changing one of these
                    // three branches does not change the others.
                    U.U1_2.b(q6.a_2.n(), "Назад", null, 0L, composerImpl, 48, 12);
                }
                return unit;
            }

            // ── Label: Заказы ────────────────────────────────────────────────
            case 2: {
                // Cases 2, 3 and 4 are reached by ordersTitle, tripsTitle and allTitle, whose
                // indices are 2, 3 and 4.
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Cases 2 to 6, 9 to 11, 13 to 15, 17, 18 and 24 use this exact argument list,
                    // differing only in the leading string, with 6, 0 and 131070 as the trailing
                    // ints.
                    U.P4_2.b("Заказы", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Label: Поездки ───────────────────────────────────────────────
            case 3: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    U.P4_2.b("Поездки", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Label: Все ───────────────────────────────────────────────────
            case 4: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    U.P4_2.b("Все", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Confirm status change title ──────────────────────────────────
            case 5: {
                // Reached by confirmStatusTitle (index 5). The longer text in the next case is
                // reached separately through deliveredEditWarning (index 6).
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    U.P4_2.b("Подтвердите смену статуса", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Delivered status warning ─────────────────────────────────────
            case 6: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The quotes around Доставлен are escaped, so the string itself contains
                    // literal double quotes.
                    U.P4_2.b("После перевода заказа в статус \"Доставлен\" изменить его статус будет нельзя. Продолжить?",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Statistics title ─────────────────────────────────────────────
            case 7: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by statisticsTitle (index 7). It uses the same argument shape as
                    // case 0, including W0.z_2.h and the 196614 and 131038 trailing values.
                    U.P4_2.b("Статистика", null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 196614, 0, 131038);
                }
                return unit;
            }

            // ── Back icon ────────────────────────────────────────────────────
            case 8: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // A duplicate of case 1, reached by backLabelStats (index 8).
                    U.U1_2.b(q6.a_2.n(), "Назад", null, 0L, composerImpl, 48, 12);
                }
                return unit;
            }

            // ── Delete file confirm title ────────────────────────────────────
            case 9: {
                // Reached by deleteFileTitle (index 9). The branch that pairs Z6.l.q() with
                // "Удалить файл" is case 16, reached by deleteFileButton.
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    U.P4_2.b("Удалить файл?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Delivery service title ───────────────────────────────────────
            case 10: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    U.P4_2.b("Служба доставки", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Track number label ───────────────────────────────────────────
            case 11: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by trackNumberLabel (index 11). Like case 15, the string ends with
                    // "(необязательно)".
                    U.P4_2.b("Трек-номер (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── QR scanner ImageVector ───────────────────────────────────────
            case 12: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // the icon is built on first use and cached
                    ImageVector qrCodeScannerIcon = q6.a_2.k_3;
                    // The null test is the only guard. The whole builder sequence below runs on
                    // the first invocation that reaches this branch, and it runs again whenever
                    // q6.a_2.k_3 is null at that moment.
                    if (qrCodeScannerIcon == null) {
                        // The builder obtained here is the same object that build() finishes
                        // further down, so the path must be added to this object and no other.
                        ImageVector.Builder builder = w0.e_2.INSTANCE.invoke("Filled.QrCodeScanner", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = w0.G_2.a;
                        // This SolidColor is the fill passed along with the path; nothing else in
                        // the branch uses it.
                        SolidColor fill = q0.NamesKt.T_2(q0.t_2.b);
                        // Every following call goes to this one object, in the order written. Its
                        // field a is read afterwards and handed to the builder, so all the calls
                        // must come before that point.
                        R6.q_2 path = new R6.q_2(4, false);
                        // The calls form fifteen runs, each closed by i(). The first three runs
                        // each contain two p calls, and the remaining twelve contain one.
                        path.p(9.5F, 6.5F);
                        path.u(3.0F);
                        path.m(-3.0F);
                        path.u(-3.0F);
                        path.l(9.5F);
                        path.p(11.0F, 5.0F);
                        path.l(5.0F);
                        path.u(6.0F);
                        path.m(6.0F);
                        path.t(5.0F);
                        path.n(11.0F, 5.0F);
                        path.i();
                        path.p(9.5F, 14.5F);
                        path.u(3.0F);
                        path.m(-3.0F);
                        path.u(-3.0F);
                        path.l(9.5F);
                        path.p(11.0F, 13.0F);
                        path.l(5.0F);
                        path.u(6.0F);
                        path.m(6.0F);
                        path.t(13.0F);
                        path.n(11.0F, 13.0F);
                        path.i();
                        path.p(17.5F, 6.5F);
                        path.u(3.0F);
                        path.m(-3.0F);
                        path.u(-3.0F);
                        path.l(17.5F);
                        path.p(19.0F, 5.0F);
                        path.m(-6.0F);
                        path.u(6.0F);
                        path.m(6.0F);
                        path.t(5.0F);
                        path.n(19.0F, 5.0F);
                        path.i();
                        path.p(13.0F, 13.0F);
                        path.m(1.5F);
                        path.u(1.5F);
                        path.l(13.0F);
                        path.t(13.0F);
                        path.i();
                        path.p(14.5F, 14.5F);
                        path.l(16.0F);
                        path.t(16.0F);
                        path.m(-1.5F);
                        path.t(14.5F);
                        path.i();
                        path.p(16.0F, 13.0F);
                        path.m(1.5F);
                        path.u(1.5F);
                        path.l(16.0F);
                        path.t(13.0F);
                        path.i();
                        path.p(13.0F, 16.0F);
                        path.m(1.5F);
                        path.u(1.5F);
                        path.l(13.0F);
                        path.t(16.0F);
                        path.i();
                        path.p(14.5F, 17.5F);
                        path.l(16.0F);
                        path.t(19.0F);
                        path.m(-1.5F);
                        path.t(17.5F);
                        path.i();
                        path.p(16.0F, 16.0F);
                        path.m(1.5F);
                        path.u(1.5F);
                        path.l(16.0F);
                        path.t(16.0F);
                        path.i();
                        path.p(17.5F, 14.5F);
                        path.l(19.0F);
                        path.t(16.0F);
                        path.m(-1.5F);
                        path.t(14.5F);
                        path.i();
                        path.p(17.5F, 17.5F);
                        path.l(19.0F);
                        path.t(19.0F);
                        path.m(-1.5F);
                        path.t(17.5F);
                        path.i();
                        // The last four runs each start from a different pair of p coordinates:
                        // (22, 7), (22, 22), (2, 22) and (2, 2).
                        path.p(22.0F, 7.0F);
                        path.m(-2.0F);
                        path.t(4.0F);
                        path.m(-3.0F);
                        path.t(2.0F);
                        path.m(5.0F);
                        path.t(7.0F);
                        path.i();
                        path.p(22.0F, 22.0F);
                        path.u(-5.0F);
                        path.m(-2.0F);
                        path.u(3.0F);
                        path.m(-3.0F);
                        path.u(2.0F);
                        path.l(22.0F);
                        path.i();
                        path.p(2.0F, 22.0F);
                        path.m(5.0F);
                        path.u(-2.0F);
                        path.l(4.0F);
                        path.u(-3.0F);
                        path.l(2.0F);
                        path.t(22.0F);
                        path.i();
                        path.p(2.0F, 2.0F);
                        path.u(5.0F);
                        path.m(2.0F);
                        path.t(4.0F);
                        path.m(3.0F);
                        path.t(2.0F);
                        path.l(2.0F);
                        path.i();
                        // Hands path.a and the fill to w0.e_2.a together with the builder. This
                        // has to happen before build(), because build() produces the ImageVector
                        // from whatever the builder holds at that moment.
                        w0.e_2.a(builder, path.a, fill);
                        qrCodeScannerIcon = builder.build();
                        // Storing the result makes the null check above false on later calls, so
                        // the sequence runs once rather than on every invocation of this branch.
                        q6.a_2.k_3 = qrCodeScannerIcon;
                    }
                    // Reached on both the first and later passes, with either the freshly built or
                    // the cached vector. The trailing 48 and 12 match the other icon branches that
                    // pass null as the third argument.
                    U.U1_2.b(qrCodeScannerIcon, "Сканировать QR-код или штрихкод", null, 0L, composerImpl, 48, 12);
                }
                return unit;
            }

            // ── Tracking link title ──────────────────────────────────────────
            case 13: {
                // Cases 13 and 14 are reached by trackingLinkTitle and httpsLink, whose indices
                // are 13 and 14.
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    U.P4_2.b("Ссылка для отслеживания", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── https placeholder ────────────────────────────────────────────
            case 14: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    U.P4_2.b("https://…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Comment label ────────────────────────────────────────────────
            case 15: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by commentLabel (index 15), with the same "(необязательно)" suffix
                    // as case 11.
                    U.P4_2.b("Комментарий (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Delete file icon ─────────────────────────────────────────────
            case 16: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Unlike the other icon branches, this one passes a non-null third argument
                    // built by androidx.compose.foundation.layout.c_2.l from j0.n_2.b and 18. It
                    // also uses 432 and 8 as its trailing ints instead of 48 and 12.
                    U.U1_2.b(Z6.l.q(), "Удалить файл",
                            androidx.compose.foundation.layout.c_2.l(j0.n_2.b, 18), 0L, composerImpl, 432, 8);
                }
                return unit;
            }

            // ── Delete dispatch confirm title ────────────────────────────────
            case 17: {
                // Reached by deleteDispatchTitle (index 17). The following case, reached by
                // positionsWarning (index 18), carries the longer text.
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    U.P4_2.b("Удалить отправку?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Dispatch positions warning ───────────────────────────────────
            case 18: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    U.P4_2.b("Позиции снова станут доступны для отправки, прикреплённые файлы будут удалены.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Back icon ────────────────────────────────────────────────────
            case 19: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The third copy of the back call from cases 1 and 8, reached by fuelTitle.
                    U.U1_2.b(q6.a_2.n(), "Назад", null, 0L, composerImpl, 48, 12);
                }
                return unit;
            }

            // ── Fuel label ───────────────────────────────────────────────────
            case 20: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Cases 20, 21, 25 and 27 share this variant. The values 2 and 1 take the
                    // twelfth and fourteenth positions where the plain string cases pass 0, and
                    // the trailing ints are 6, 3120 and 120830 rather than 6, 0 and 131070.
                    U.P4_2.b("Топливо", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composerImpl, 6, 3120, 120830);
                }
                return unit;
            }

            // ── Cost label ───────────────────────────────────────────────────
            case 21: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by costTitle (index 21). Apart from the string, it is the same as
                    // case 20.
                    U.P4_2.b("Стоимость", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composerImpl, 6, 3120, 120830);
                }
                return unit;
            }

            // ── Add refuelling icon ──────────────────────────────────────────
            case 22: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by addDeliveryRequest (index 22). It passes
                    // ColorPalette.primaryColor in the fourth position where the other icon
                    // branches pass 0L, and it ends with 3120 and 4. Case 28 repeats this with a
                    // different string.
                    U.U1_2.b(h3.g_2.q(), "Добавить заправку", null, app.ui.theme.ColorPalette.primaryColor,
                            composerImpl, 3120, 4);
                }
                return unit;
            }

            // ── Delete icon ──────────────────────────────────────────────────
            case 23: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // This call is identical to the case 29 and default branch, so indices 23 and
                    // 29 and any out-of-range index all lead to the same call.
                    U.U1_2.b(Z6.l.q(), "Удалить", null, 0L, composerImpl, 48, 12);
                }
                return unit;
            }

            // ── Category label ───────────────────────────────────────────────
            case 24: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by categoryLabel (index 24), using the plain string argument list.
                    U.P4_2.b("Категория (например, еда)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                }
                return unit;
            }

            // ── Sum label ────────────────────────────────────────────────────
            case 25: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by sumTitle (index 25), using the 2, 1, 3120 and 120830 variant
                    // shared with cases 20, 21 and 27.
                    U.P4_2.b("Сумма", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composerImpl, 6, 3120, 120830);
                }
                return unit;
            }

            // ── Delete trip button icon ──────────────────────────────────────
            case 26: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by deleteTripButton (index 26). It uses the same Z6.l.q() source as
                    // cases 16, 23 and 29, but with its own string.
                    U.U1_2.b(Z6.l.q(), "Удалить поездку", null, 0L, composerImpl, 48, 12);
                }
                return unit;
            }

            // ── Note label ───────────────────────────────────────────────────
            case 27: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by noteLabel (index 27), using the same variant as cases 20, 21 and
                    // 25.
                    U.P4_2.b("Примечание", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composerImpl, 6, 3120, 120830);
                }
                return unit;
            }

            // ── Add expense icon ─────────────────────────────────────────────
            case 28: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reached by addExpense (index 28). It mirrors case 22, including
                    // ColorPalette.primaryColor and the trailing 3120 and 4, with a different
                    // string.
                    U.U1_2.b(h3.g_2.q(), "Добавить расход", null, app.ui.theme.ColorPalette.primaryColor,
                            composerImpl, 3120, 4);
                }
                return unit;
            }

            // ── Delete icon ──────────────────────────────────────────────────
            case 29:
            // Every index not matched above, including negative values and anything from 30
            // upward, runs this branch. As a result, invoke always reaches a return and never
            // leaves the switch without one.
            default: {
                final Composer composerImpl = (Composer) composerObj;
                if (((((Number) changedInt).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The same call as case 23, so editing one of these two branches leaves the
                    // other unchanged.
                    U.U1_2.b(Z6.l.q(), "Удалить", null, 0L, composerImpl, 48, 12);
                }
                return unit;
            }
        }
    }
}
