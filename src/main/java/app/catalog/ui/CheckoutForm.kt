/*
 * Draws the checkout form's fields and notices, a login prompt and the guest's order confirmation.
 * The inputs are a CheckoutUiState, a CheckoutViewModel or plain callbacks. Every function casts
 * the composer to X.r_2 and calls c.T with its own key. It then folds changed and per-parameter
 * checks into a dirty mask. When that mask and c.y() allow, it calls c.L() and draws nothing new.
 * Values kept between calls are fetched with c.H(), compared with X.l.a, and replaced and passed
 * to c.b0 only when identical to it. Before leaving, each function stores in c.s()?.d a restart
 * object built from its own parameters and the original changed.
 */
package app.catalog.ui

import D.r0_2
import U.D1_2
import U.P4_2
import U.U1_2
import U.U4_2
import U.V4_2
import U.Z_2
import U.b0_2
import U.g2_2
import U.n3_2
import X.S
import X.Y_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import q0.T_2
import theme.AppColors
import theme.Dimens
import app.ui.theme.Spacing
import U.g
import U.j
import U.k
import U.l_2
import U.s
import U.w_3
import X.H
import X.L
import X.O
import X.P
import X.R
import X.T
import X.V
import X.b0
import X.e
import X.e0
import X.g
import X.h
import X.i
import X.l
import X.m
import X.n
import X.q
import X.s
import X.y
import X.d
import U.a
import U.b
import Z6.U
import a6.a
import a6.b
import a6.c
import q0.invoke
import w0.b

// The checkout form's pieces, moved here from CheckoutUtils.kt, whose other parts are library code.
object CheckoutForm {
        /**
         * Address input with a menu of state.savedAddresses. D1_2.a receives isExpanded, the
         * toggle, and a content lambda built by screens.z_2 from state, hasSuggestions, viewModel
         * and expanded.
         */
        @JvmStatic
        fun AddressField(state: CheckoutUiState, viewModel: CheckoutViewModel, composer: X.m_2, changed: Int) {
            val c = composer as X.r_2
            c.T(-1521449016)
            // Worked example: with changed = 0 the first slot is decided by c.i(state), giving 4
            // when it returns true and 2 otherwise. The viewModel slot adds 32 or 16. When c.i
            // returns false for both, dirty = 2 | 16 = 18.
            var dirty = if (changed and 6 == 0) (if (c.i(state)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.i(viewModel)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the low bit pair of each of the two slots (1 + 2 + 16). The
            // test passes only when both slots hold their 2 and 16 values and bit 0 is clear. For
            // example, dirty = 20 (state gave 4) gives 20 and 0x13 = 16, so the body runs.
            if (dirty and 0x13 == 18 && c.y()) {
                c.L()
            } else {
                c.R(-493907325)
                // The first time c.H() returns X.l.a, a holder made by X.d_2.L(false, S.f) is
                // stored with c.b0. Later calls get that same holder back, so the expanded flag
                // starts false once and then keeps whatever the menu set.
                var storedExpanded = c.H()
                val empty = X.l.a
                if (storedExpanded === empty) {
                    storedExpanded = X.d_2.L(false, S.f)
                    c.b0(storedExpanded)
                }
                val expanded = storedExpanded as Y_2<Any?>
                c.q(false)
                val noSuggestions = state.savedAddresses.isEmpty()
                val hasSuggestions = !noSuggestions
                // The menu is shown only while suggestions exist. A stored true left over from an
                // earlier list is ignored once the list becomes empty.
                val isExpanded = (expanded.value as Boolean) && !noSuggestions
                c.R(-493900954)
                // The toggle captures hasSuggestions, so it is rebuilt whenever that flag flips.
                val flagChanged = c.h(hasSuggestions)
                var storedToggle = c.H()
                if (flagChanged || storedToggle === empty) {
                    storedToggle = checkout.d_2(hasSuggestions, expanded)
                    c.b0(storedToggle)
                }
                val onExpandedChange = storedToggle as o6.c_2
                c.q(false)
                D1_2.a(
                    isExpanded, onExpandedChange, null,
                    f0.g_2.b(-1604094222, screens.z_2(state, hasSuggestions, viewModel, expanded, 2), c),
                    c, 3072, 4
                )
            }
            // The restart object gets the original changed, not dirty, plus 2. DeliveryDateField
            // builds the same kind of object with 0 on its early exit and 1 at its end.
            c.s()?.d = checkout.c_2(state, viewModel, changed, 2)
        }

        /**
         * Status line for the address check. It first chooses an icon, text and color triple, then
         * draws a row of a leading mark, a gap and the text. While checking, n3_2.a is the leading
         * mark and its fixed text is shown with no icon.
         */
        @JvmStatic
        fun AddressCheckStatus(state: CheckoutUiState, composer: X.m_2, changed: Int) {
            val c = composer as X.r_2
            c.T(1529768655)
            // With a single parameter, (bits and 3) == 2 means that slot reports "same" and bit 0
            // is clear.
            if (((if (changed and 6 == 0) (if (c.i(state)) 4 else 2) or changed else changed) and 3) == 2 && c.y()) {
                c.L()
            } else {
                // Checking takes priority. After that the order is isOk, isApprox, isNotFound. A
                // null check, or one with none of these set, gives null text.
                val status = if (state.isCheckingAddress) {
                    c.R(-789142996)
                    // The checking color is field s of the Z_2 read through b0_2.a. The idle
                    // branch uses the same s field, so both look alike apart from the text.
                    val color = (c.l(b0_2.a) as Z_2).s
                    val checking = a6.p_2(
                        null,
                        "\u041f\u0440\u043e\u0432\u0435\u0440\u044f\u0435\u043c \u0430\u0434\u0440\u0435\u0441\u2026",
                        q0.t_2(color)
                    )
                    c.q(false)
                    checking
                } else {
                    val check = state.addressCheck
                    // The flags are tried in order, so a check with both isOk and isApprox set
                    // shows the isOk text and icon.
                    if (check != null && check.isOk) {
                        c.R(-789138693)
                        c.q(false)
                        // Only this branch takes a fixed color, AppColors.success, instead of a
                        // field of the Z_2 value. The same Z6.d_2.U() icon appears on the guest
                        // success screen.
                        val icon = Z6.d_2.U()
                        val color = AppColors.success
                        a6.p_2(icon, "\u0410\u0434\u0440\u0435\u0441 \u043d\u0430\u0439\u0434\u0435\u043d", q0.t_2(color))
                    } else if (check != null && check.isApprox) {
                        c.R(-789134730)
                        // The icon is built once and kept in the static h3.g_2.l_2. Later calls
                        // reuse it.
                        var warning = h3.g_2.l_2
                        if (warning == null) {
                            // The builder is labeled Filled.Warning. Three groups of path calls,
                            // each ending in path.i(), are collected in path.a. They are added
                            // with the fill before builder.b() produces the icon.
                            val builder = w0.e_2("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = T_2(q0.t_2.b)
                            val path = q_2(4, false)
                            path.p(1.0f, 21.0f)
                            path.m(22.0f)
                            path.n(12.0f, 2.0f)
                            path.n(1.0f, 21.0f)
                            path.i()
                            path.p(13.0f, 18.0f)
                            path.m(-2.0f)
                            path.u(-2.0f)
                            path.m(2.0f)
                            path.u(2.0f)
                            path.i()
                            path.p(13.0f, 14.0f)
                            path.m(-2.0f)
                            path.u(-4.0f)
                            path.m(2.0f)
                            path.u(4.0f)
                            path.i()
                            w0.e_2.a(builder, path.a, fill)
                            warning = builder.b()
                            h3.g_2.l_2 = warning
                        }
                        // The approximate result uses field j of the Z_2 value, and not-found
                        // below uses w_3. Each of the four results thus has its own color source.
                        val color = (c.l(b0_2.a) as Z_2).j
                        val approximate = a6.p_2(
                            warning,
                            "\u0410\u0434\u0440\u0435\u0441 \u043d\u0430\u0439\u0434\u0435\u043d \u043f\u0440\u0438\u043c\u0435\u0440\u043d\u043e \u2014 \u0443\u0442\u043e\u0447\u043d\u0438\u043c \u0443 \u0432\u0430\u0441 \u043f\u043e\u0441\u043b\u0435 \u0437\u0430\u043a\u0430\u0437\u0430",
                            q0.t_2(color)
                        )
                        c.q(false)
                        approximate
                    } else if (check != null && check.isNotFound) {
                        c.R(-789128877)
                        val icon = x_2.D()
                        val color = (c.l(b0_2.a) as Z_2).w_3
                        val notFound = a6.p_2(
                            icon,
                            "\u0422\u0430\u043a\u043e\u0439 \u0430\u0434\u0440\u0435\u0441 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d \u2014 \u043f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043d\u0430\u043f\u0438\u0441\u0430\u043d\u0438\u0435",
                            q0.t_2(color)
                        )
                        c.q(false)
                        notFound
                    } else {
                        c.R(-789124706)
                        val color = (c.l(b0_2.a) as Z_2).s
                        // An empty triple with only a color. Its null text sends control to the
                        // early exit below, so a null check or one with no flag set draws nothing.
                        val none = a6.p_2(null, null, q0.t_2(color))
                        c.q(false)
                        none
                    }
                }
                // status is the value a6.p_2 returned. Its fields a, b and c are read back as
                // icon, text and Color. The tint is the Color's packed ULong value, and toLong()
                // keeps its bits unchanged.
                val icon = status.a as w0.f_2?
                val text = status.b as String?
                val tint = (status.c as androidx.compose.ui.graphics.Color).value.toLong()
                // Null text draws nothing. The restart lambda must still be set before returning,
                // as on every other exit.
                if (text == null) {
                    // This exit comes before c.V() and the row's node calls. It passes 0, where
                    // the normal end passes 1.
                    c.s()?.d = checkout.b_2(state, changed, 0)
                    return
                }
                val modifier = j0.n_2.b
                val gap = 4f
                // Only the first two gap arguments are 4f, with 0f for the others, so the row is
                // offset on two sides and flush on the rest.
                val padded = androidx.compose.foundation.layout.a_2.n(modifier, gap, gap, 0.0f, 0.0f, 12)
                val vertical = j0.b_2.k
                // The row's vertical alignment is j0.b_2.k, which differs from the j0.b_2.j used
                // by DeliveryCostNotice.
                val rowPolicy = r0_2.b(D.l.a, vertical, c, 48)
                val compositeKey = c.P
                val locals = c.n()
                val materialized = j0.a_2.d(c, padded)
                val factory = I0.j_2.b
                // When inserting (c.O), a new node is created from factory; otherwise the existing
                // node is reused. After that, policy, locals and modifier are written onto it.
                c.V()
                if (c.O) {
                    c.m(factory)
                } else {
                    c.e0()
                }
                X.d_2.T(c, rowPolicy, I0.j_2.f)
                X.d_2.T(c, locals, I0.j_2.e)
                val setKey = I0.j_2.g
                // The composite key is written only on insertion or when it differs from the
                // stored one.
                if (c.O || c.H() != compositeKey) {
                    w.a_2.i(compositeKey, c, compositeKey, setKey)
                }
                X.d_2.T(c, materialized, I0.j_2.d)
                // While checking, n3_2.a is drawn in place of any icon, tinted like the text.
                if (state.isCheckingAddress) {
                    c.R(-17014642)
                    n3_2.a(androidx.compose.foundation.layout.c_2.l(modifier, 12f), tint, 2f, 0L, 0, c, 390, 24)
                    c.q(false)
                } else if (icon != null) {
                    c.R(-16875049)
                    U1_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 14f), tint, c, 432, 0)
                    c.q(false)
                } else {
                    // The case with no mark still opens and closes its own c.R/c.q pair. Each of
                    // the three cases thus keeps a distinct key, whether it draws or not.
                    c.R(-16771261)
                    c.q(false)
                }
                // The Spacing.smallSpacing call separates the leading mark from the text. When
                // neither a spinner nor an icon is drawn, the gap is still added before the text.
                D.e_2.b(c, androidx.compose.foundation.layout.c_2.p(modifier, Spacing.smallSpacing))
                // The text takes the same tint as the icon or spinner, and the l_2 style read
                // through V4_2.a.
                P4_2.b(
                    text, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (c.l(V4_2.a) as U4_2).l_2, c, 0, 0, 65530
                )
                c.q(true)
            }
            // The normal end stores the restart object with 1.
            c.s()?.d = checkout.b_2(state, changed, 1)
        }

        /**
         * Fixed notice about delivery cost. It takes no parameters, so the only inputs are the
         * theme values read from the composer.
         */
        @JvmStatic
        fun DeliveryCostNotice(composer: X.m_2, changed: Int) {
            val c = composer as X.r_2
            c.T(871945012)
            // This function has no parameters, so skipping depends only on changed being 0 and
            // c.y().
            if (changed == 0 && c.y()) {
                c.L()
            } else {
                val modifier = j0.n_2.b
                // The chain passes 1.0f, then x_2.I with a shape from
                // K.e_2.a(Dimens.cornerRadius), then 12f. PrivacyConsentNotice builds its text
                // modifier with the same x_2.I and 12f calls.
                val padded = androidx.compose.foundation.layout.a_2.j(
                    x_2.I(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), K.e_2.a(Dimens.cornerRadius),
                        0L, 0.0f, 0.0f, 0.0f, c, 126
                    ),
                    12f
                )
                val vertical = j0.b_2.j
                val rowPolicy = r0_2.b(D.l.a, vertical, c, 48)
                val compositeKey = c.P
                val locals = c.n()
                val materialized = j0.a_2.d(c, padded)
                val factory = I0.j_2.b
                c.V()
                if (c.O) {
                    c.m(factory)
                } else {
                    c.e0()
                }
                X.d_2.T(c, rowPolicy, I0.j_2.f)
                X.d_2.T(c, locals, I0.j_2.e)
                val setKey = I0.j_2.g
                if (c.O || c.H() != compositeKey) {
                    w.a_2.i(compositeKey, c, compositeKey, setKey)
                }
                X.d_2.T(c, materialized, I0.j_2.d)
                // The info icon is built on first use and cached in the static k_2.a_5.
                var info = k_2.a_5
                if (info == null) {
                    // Labeled Outlined.Info. As with the warning icon, the path calls fill path.a
                    // before builder.b() produces the icon, which is then kept in k_2.a_5.
                    val builder = w0.e_2("Outlined.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = T_2(q0.t_2.b)
                    val path = q_2(4, false)
                    path.p(11.0f, 7.0f)
                    path.m(2.0f)
                    path.u(2.0f)
                    path.m(-2.0f)
                    path.i()
                    path.p(11.0f, 11.0f)
                    path.m(2.0f)
                    path.u(6.0f)
                    path.m(-2.0f)
                    path.i()
                    path.p(12.0f, 2.0f)
                    path.j(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.r(4.48f, 10.0f, 10.0f, 10.0f)
                    path.r(10.0f, -4.48f, 10.0f, -10.0f)
                    path.q(17.52f, 2.0f, 12.0f, 2.0f)
                    path.i()
                    path.p(12.0f, 20.0f)
                    path.k(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                    path.r(3.59f, -8.0f, 8.0f, -8.0f)
                    path.r(8.0f, 3.59f, 8.0f, 8.0f)
                    path.r(-3.59f, 8.0f, -8.0f, 8.0f)
                    path.i()
                    w0.e_2.a(builder, path.a, fill)
                    info = builder.b()
                    k_2.a_5 = info
                }
                // The icon uses 18f here, against 14f for the status icon in AddressCheckStatus.
                val iconModifier = androidx.compose.foundation.layout.c_2.l(modifier, 18f)
                val colors = b0_2.a
                // The icon and the text both use field s of the same Z_2 value, read through the
                // colors local.
                U1_2.b(info, null, iconModifier, (c.l(colors) as Z_2).s, c, 432, 0)
                D.e_2.b(c, androidx.compose.foundation.layout.c_2.p(modifier, Spacing.smallSpacing))
                val style = (c.l(V4_2.a) as U4_2).l_2
                P4_2.b(
                    "\u0421\u0442\u043e\u0438\u043c\u043e\u0441\u0442\u044c \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0438 \u043d\u0435 \u0432\u0445\u043e\u0434\u0438\u0442 \u0432 \u0446\u0435\u043d\u0443 \u0442\u043e\u0432\u0430\u0440\u0430. \u041e\u043d\u0430 \u0440\u0430\u0441\u0441\u0447\u0438\u0442\u044b\u0432\u0430\u0435\u0442\u0441\u044f \u043e\u0442\u0434\u0435\u043b\u044c\u043d\u043e, \u0432 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u0438 \u043e\u0442 \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0433\u043e \u0441\u043f\u043e\u0441\u043e\u0431\u0430 \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0438 \u0438 \u043b\u043e\u0433\u0438\u0441\u0442\u0438\u043a\u0438, \u0438 \u0431\u0443\u0434\u0435\u0442 \u0443\u0442\u043e\u0447\u043d\u0435\u043d\u0430 \u041f\u0440\u043e\u0434\u0430\u0432\u0446\u043e\u043c \u043f\u0440\u0438 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0438 \u0437\u0430\u043a\u0430\u0437\u0430.",
                    null, (c.l(colors) as Z_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, c, 6, 0, 65530
                )
                c.q(true)
            }
            // PrivacyConsentNotice builds its restart object with handlers.k_2 as well. The second
            // argument, 2 here and 3 there, is the only difference between the two calls.
            c.s()?.d = handlers.k_2(changed, 2)
        }

        /**
         * Delivery date picker drawn from state.deliveryWindows and state.selectedDeliveryWindow,
         * followed by a fixed hint text. The whole field is skipped when there are no windows.
         */
        @JvmStatic
        fun DeliveryDateField(state: CheckoutUiState, viewModel: CheckoutViewModel, composer: X.m_2, changed: Int) {
            val c = composer as X.r_2
            c.T(-1530432612)
            // The same two-slot mask as AddressField. For example, changed = 0 with both c.i calls
            // false gives 18, which allows the skip below when c.y() is true.
            var dirty = if (changed and 6 == 0) (if (c.i(state)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.i(viewModel)) 32 else 16)
            }
            if (dirty and 0x13 == 18 && c.y()) {
                c.L()
            } else {
                // No dates means nothing is drawn. The restart lambda is still set before the
                // early return.
                if (state.deliveryWindows.isEmpty()) {
                    c.s()?.d = checkout.c_2(state, viewModel, changed, 0)
                    return
                }
                c.R(957415133)
                var storedExpanded = c.H()
                val empty = X.l.a
                if (storedExpanded === empty) {
                    // The expanded holder is made once with false, exactly as in AddressField, but
                    // under its own c.R key.
                    storedExpanded = X.d_2.L(false, S.f)
                    c.b0(storedExpanded)
                }
                val expanded = storedExpanded as Y_2<Any?>
                c.q(false)
                // Only the local label is replaced. state.selectedDeliveryWindow itself stays as
                // it was, and the label passed to screens.r0_2 is the adjusted one.
                var label = state.selectedDeliveryWindow
                // When x6.m_2.Z holds for the stored date, a fixed label is shown in its place.
                if (x6.m_2.Z(label)) {
                    label = "\u041d\u0435 \u0432\u0430\u0436\u043d\u043e / \u0443\u0442\u043e\u0447\u043d\u044e \u0432 \u043a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0438"
                }
                // Starts with a null element and is only handed to screens.r0_2. This function
                // never reads it back, so anything stored in it is set and used inside that
                // lambda.
                val selection = kotlin.jvm.internal.Ref.ObjectRef<String?>()
                val modifier = j0.n_2.b
                // The column stacks the picker and the hint text, using D.l.c and j0.b_2.m with no
                // extra flags.
                val columnPolicy = D.A_2.a(D.l.c, j0.b_2.m, c, 0)
                val compositeKey = c.P
                val locals = c.n()
                val materialized = j0.a_2.d(c, modifier)
                val factory = I0.j_2.b
                c.V()
                if (c.O) {
                    c.m(factory)
                } else {
                    c.e0()
                }
                X.d_2.T(c, columnPolicy, I0.j_2.f)
                X.d_2.T(c, locals, I0.j_2.e)
                val setKey = I0.j_2.g
                if (c.O || c.H() != compositeKey) {
                    w.a_2.i(compositeKey, c, compositeKey, setKey)
                }
                X.d_2.T(c, materialized, I0.j_2.d)
                // Unlike AddressField, the flag is used as stored, with no check on the list size.
                // The early exit above already covers the empty case.
                val isExpanded = expanded.value as Boolean
                c.R(-745844661)
                var storedToggle = c.H()
                // The toggle captures only expanded, so it is created once and never rebuilt.
                if (storedToggle === empty) {
                    storedToggle = forms.e_2(expanded, 11)
                    c.b0(storedToggle)
                }
                val onExpandedChange = storedToggle as o6.c_2
                c.q(false)
                D1_2.a(
                    isExpanded, onExpandedChange, null,
                    f0.g_2.b(1344679464, screens.r0_2(label, expanded, viewModel, state, selection), c),
                    c, 3120, 4
                )
                val style = (c.l(V4_2.a) as U4_2).l_2
                val color = (c.l(b0_2.a) as Z_2).s
                val gap = 4f
                // The 4f gap is applied to the hint text itself on two sides. The hint uses the
                // l_2 style and the s color, like the other notices.
                P4_2.b(
                    "\u0415\u0441\u043b\u0438 \u0436\u0435\u043b\u0430\u0435\u0442\u0435 \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u0434\u0440\u0443\u0433\u0438\u0435 \u0434\u0430\u0442\u044b, \u043d\u0430\u043f\u0438\u0448\u0438\u0442\u0435 \u043e\u0431 \u044d\u0442\u043e\u043c \u0432 \u043f\u0440\u0438\u043c\u0435\u0447\u0430\u043d\u0438\u0438. \u0418\u0442\u043e\u0433\u043e\u0432\u0430\u044f \u0434\u0430\u0442\u0430 \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0438 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0443\u0442\u043e\u0447\u043d\u0435\u043d\u0430 \u041f\u0440\u043e\u0434\u0430\u0432\u0446\u043e\u043c \u043e\u0442\u0434\u0435\u043b\u044c\u043d\u043e.",
                    androidx.compose.foundation.layout.a_2.n(modifier, gap, gap, 0.0f, 0.0f, 12), color, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 6, 0, 65528
                )
                c.q(true)
            }
            // The normal end passes 1, while the empty-windows exit passes 0.
            c.s()?.d = checkout.c_2(state, viewModel, changed, 1)
        }

        /**
         * Dialog driven only by three callbacks. It keeps one boolean holder, field, that starts
         * as false the first time it is made.
         */
        @JvmStatic
        fun LoginPromptDialog(
            onConfirm: o6.c_2,
            onLogin: o6.a_2,
            onDismiss: o6.a_2,
            composer: X.m_2,
            changed: Int
        ) {
            val c = composer as X.r_2
            c.T(1138452736)
            // Three slots of two bits each: onConfirm gives 4 or 2, onLogin 32 or 16, onDismiss
            // 256 or 128. For example, changed = 0 with all checks false gives 2 + 16 + 128 = 146.
            var dirty = if (changed and 6 == 0) (if (c.i(onConfirm)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.i(onLogin)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.i(onDismiss)) 256 else 128)
            }
            // 0x93 is 1 + 2 + 16 + 128, so only the all-low value 146 with bit 0 clear allows the
            // skip.
            if (dirty and 0x93 == 146 && c.y()) {
                c.L()
            } else {
                c.R(113027411)
                var storedField = c.H()
                if (storedField === X.l.a) {
                    // The same field holder goes to checkout.i_2 together with onConfirm and to
                    // widgets.M_2. Whatever one of those lambdas writes, the other reads on its
                    // next call.
                    storedField = X.d_2.L(false, S.f)
                    c.b0(storedField)
                }
                val field = storedField as Y_2<Any?>
                c.q(false)
                // (dirty shr 6) and 0xe passes onDismiss's slot as the callee's first slot. The
                // other constant bits are fixed for the lambdas built here.
                g2_2.a(
                    onDismiss, f0.g_2.b(771812168, checkout.i_2(0, field, onConfirm), c), null,
                    f0.g_2.b(615831626, records.c_2(onLogin, 16), c), null, checkout.w_2.t,
                    f0.g_2.b(381860813, widgets.M_2(field, 9), c), null, 0L, 0L, 0L, 0L, 0.0f, null, c,
                    ((dirty shr 6) and 0xe) or 0x1b0c30, 0, 16276
                )
            }
            // The restart object keeps all three callbacks, the original changed and 10.
            c.s()?.d = scopes.b_2(onConfirm, onLogin, onDismiss, changed, 10)
        }

        /**
         * Confirmation shown after a guest order: a large icon, a title with the order number, a
         * message with the email, and two buttons for onDone and onLogin.
         */
        @JvmStatic
        fun GuestOrderSuccess(
            orderId: Int,
            email: String,
            onDone: o6.a_2,
            onLogin: o6.a_2,
            composer: X.m_2,
            changed: Int
        ) {
            val c = composer as X.r_2
            c.T(869616992)
            // orderId is compared as an Int with c.e. The other parameters use c.g and c.i.
            var dirty = if (changed and 6 == 0) (if (c.e(orderId)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                // Slot values: email gives 32 or 16, onDone 256 or 128, onLogin 2048 or 1024, on
                // top of orderId's 4 or 2.
                dirty = dirty or (if (c.g(email)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.i(onDone)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.i(onLogin)) 2048 else 1024)
            }
            // 0x493 is 1 + 2 + 16 + 128 + 1024. With changed = 0 and every check false, dirty = 2
            // + 16 + 128 + 1024 = 1170, and only then may c.y() allow the skip.
            if (dirty and 0x493 == 1170 && c.y()) {
                c.L()
            } else {
                val modifier = j0.n_2.b
                val padded = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 32f)
                val horizontal = j0.b_2.n
                // Children are arranged with D.l.d and aligned by j0.b_2.n. The call passes 54,
                // where the other columns pass 0.
                val columnPolicy = D.A_2.a(D.l.d, horizontal, c, 54)
                val compositeKey = c.P
                val locals = c.n()
                val materialized = j0.a_2.d(c, padded)
                val factory = I0.j_2.b
                c.V()
                if (c.O) {
                    c.m(factory)
                } else {
                    c.e0()
                }
                X.d_2.T(c, columnPolicy, I0.j_2.f)
                X.d_2.T(c, locals, I0.j_2.e)
                val setKey = I0.j_2.g
                if (c.O || c.H() != compositeKey) {
                    w.a_2.i(compositeKey, c, compositeKey, setKey)
                }
                X.d_2.T(c, materialized, I0.j_2.d)
                // The same Z6.d_2.U() icon and AppColors.success as the check result in
                // AddressCheckStatus, drawn with 80f.
                U1_2.b(Z6.d_2.U(), null, androidx.compose.foundation.layout.c_2.l(modifier, 80f), AppColors.success, c, 3504, 0)
                // 16f serves twice: as the gap after the icon and as the argument to K.e_2.a for
                // the onDone button's shape.
                val spacing = 16f
                D.e_2.b(c, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
                // orderId is inserted as a plain decimal. For example, 42 appears as the digits 42
                // right after the sign before it.
                val title = "\u0417\u0430\u043a\u0430\u0437 \u2116$orderId \u043f\u0440\u0438\u043d\u044f\u0442"
                val typography = V4_2.a
                val titleStyle = (c.l(typography) as U4_2).g
                // The title uses style g and also passes W0.z_2.h, which the body text below does
                // not get.
                P4_2.b(
                    title, null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    c, 196608, 0, 65502
                )
                D.e_2.b(c, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                // email is inserted verbatim, with no trimming or check, so an empty value leaves
                // nothing between the surrounding words.
                val message = "\u041a\u043e\u043f\u0438\u044f \u0437\u0430\u043a\u0430\u0437\u0430 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430 \u043d\u0430 $email. \u0421 \u0432\u0430\u043c\u0438 \u0441\u0432\u044f\u0436\u0443\u0442\u0441\u044f \u0434\u043b\u044f \u0443\u0442\u043e\u0447\u043d\u0435\u043d\u0438\u044f \u0434\u0435\u0442\u0430\u043b\u0435\u0439."
                val bodyStyle = (c.l(typography) as U4_2).k
                // The body text uses style k and color s, and passes c1.i_2(3), which the title
                // does not.
                P4_2.b(
                    message, null, (c.l(b0_2.a) as Z_2).s, 0L, null, null, null, 0L, null, c1.i_2(3), 0L, 0, false,
                    0, 0, null, bodyStyle, c, 0, 0, 65018
                )
                // 24f separates the message from the buttons, against 8f between the title and the
                // message.
                D.e_2.b(c, androidx.compose.foundation.layout.c_2.d(modifier, 24f))
                // (dirty shr 6) and 0xe hands onDone's slot (bits 7-9) to the button's first slot.
                g2_2.b(
                    onDone, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, K.e_2.a(spacing), null,
                    null, null, null, null, checkout.w_2.u, c, ((dirty shr 6) and 0xe) or 0x30000030, 500
                )
                // (dirty shr 9) and 0xe hands onLogin's slot (bits 10-12) to the button's first
                // slot.
                g2_2.j(
                    onLogin as () -> Unit, null, false, null, null, null, null, null, null, checkout.w_2.v, c,
                    ((dirty shr 9) and 0xe) or 0x30000000, 510
                )
                c.q(true)
            }
            // Unlike the other restart objects, this one takes no trailing kind number, only the
            // four parameters and changed.
            c.s()?.d = screens.b_2(orderId, email, onDone, onLogin, changed)
        }

        /**
         * Consent text drawn with the same background treatment as DeliveryCostNotice, followed by
         * a button whose handler is built from the current context.
         */
        @JvmStatic
        fun PrivacyConsentNotice(composer: X.m_2, changed: Int) {
            val c = composer as X.r_2
            c.T(-91939103)
            // Any set bit in changed forces the body. For example, changed = 1 draws the notice
            // even when c.y() would allow skipping.
            if (changed == 0 && c.y()) {
                c.L()
            } else {
                // The Android Context is read from LocalContext through c.l and used only to build
                // the button handler below.
                val context = c.l(LocalContext) as Context
                val modifier = j0.n_2.b
                val fill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val columnPolicy = D.A_2.a(D.l.c, j0.b_2.m, c, 0)
                val compositeKey = c.P
                val locals = c.n()
                val materialized = j0.a_2.d(c, fill)
                val factory = I0.j_2.b
                c.V()
                if (c.O) {
                    c.m(factory)
                } else {
                    c.e0()
                }
                X.d_2.T(c, columnPolicy, I0.j_2.f)
                X.d_2.T(c, locals, I0.j_2.e)
                val setKey = I0.j_2.g
                if (c.O || c.H() != compositeKey) {
                    w.a_2.i(compositeKey, c, compositeKey, setKey)
                }
                X.d_2.T(c, materialized, I0.j_2.d)
                val style = (c.l(V4_2.a) as U4_2).l_2
                val color = (c.l(b0_2.a) as Z_2).s
                // The text modifier comes from x_2.I with a shape from
                // K.e_2.a(Dimens.cornerRadius) and 12f, without the 1.0f call used in
                // DeliveryCostNotice.
                P4_2.b(
                    "\u041d\u0430\u0436\u0438\u043c\u0430\u044f \u00ab\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c \u0437\u0430\u043a\u0430\u0437\u00bb, \u0432\u044b \u0441\u043e\u0433\u043b\u0430\u0448\u0430\u0435\u0442\u0435\u0441\u044c \u043d\u0430 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0443 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445 \u043d\u0430 \u0443\u0441\u043b\u043e\u0432\u0438\u044f\u0445 \u043f\u043e\u043b\u0438\u0442\u0438\u043a\u0438 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438.",
                    androidx.compose.foundation.layout.a_2.j(
                        x_2.I(modifier, K.e_2.a(Dimens.cornerRadius), 0L, 0.0f, 0.0f, 0.0f, c, 126), 12f
                    ),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 6, 0, 65528
                )
                c.R(1548342400)
                // The open handler captures context, so it is rebuilt when the context instance
                // changes.
                val contextChanged = c.i(context)
                var storedOpen = c.H()
                if (contextChanged || storedOpen === X.l.a) {
                    // links.a_2 receives 13 and the context. The result is then used as the
                    // button's click handler.
                    storedOpen = links.a_2(13, context)
                    c.b0(storedOpen)
                }
                val onOpen = storedOpen as o6.a_2
                c.q(false)
                // The same g2_2.j call shape as onLogin's in GuestOrderSuccess, with
                // checkout.w_2.q as its content and a fixed mask, since this function has no
                // parameter slots to pass on.
                g2_2.j(onOpen as () -> Unit, null, false, null, null, null, null, null, null, checkout.w_2.q, c, 805306368, 510)
                c.q(true)
            }
            // Restart object with 3, where DeliveryCostNotice uses 2.
            c.s()?.d = handlers.k_2(changed, 3)
        }
}
