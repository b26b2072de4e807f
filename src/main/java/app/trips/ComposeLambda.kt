/*
 * Builds screens and list rows for trips, orders, filters, checkout addresses, reviews, search,
 * PIN entry, account deletion and two step flows, all behind one three-argument function object.
 * invoke chooses one of sixteen branches by caseId: cases 0 to 8 are written inline, cases 9 to 14
 * call private render methods, and any other value takes the else branch. Each branch casts the
 * three captures to the types it expects, so a capture set built for one caseId fails with a
 * ClassCastException under another. Each branch first tests the flag bits in p3 and may call only
 * impl.L(). Otherwise it builds its content, and it caches each callback by reading impl.H(),
 * checking it against the X.l.a marker and the inputs' change checks, and storing a new one with
 * impl.b0 only when needed.
 */
package app.trips

import U.P4_2
import U.U1_2
import U.U4_2
import U.V4_2
import U.g2_2
import U.h3_2
import U.p3_2
import U.y1_2
import app.settings2.PasswordChangeUiState as AccountFlowState
import app.settings2.AuthViewModel as AccountFlowViewModel
import account.DeleteAccountSingletons
import app.settings2.DeleteAccountUiState
import app.settings2.DeleteAccountViewModel
import app.settings2.DeletionReason as DeleteReason
import app.settings2.deleteReasons
import account.ReasonAction
import accountflow.AccountFlowScreens
import actions.BoundAction
import actions.BoundTripleAction
import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import callbacks.ScreenCallback
import cells.ItemContent
import cells.LabelContent
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import com.ixvelor.plants.domain.model.DeliveryAddress
import com.ixvelor.plants.domain.model.FilterFacet
import com.ixvelor.plants.domain.model.FilterOption
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.OrderItem
import components.DateInputs
import components.Ratings
import components.StateAction
import components.StateContent
import app.ui.components.ProductComponents as StatusViews
import components.TextContent
import components.ValueCallback
import details.OrderDetailsContent
import menus.MenuContent
import orders.OrderCallback
import app.orders.OrderDetailUiState as OrderDetailsUiState
import app.orders.ReviewViewModel as OrderDetailsViewModel
import orders.OrderItemCallback
import app.orders.OrderReviewLambdas as OrderSingletons
import app.orders.OrdersUiState
import app.orders.OrdersViewModel
import app.auth3.StateUpdateAction as PinAction
import app.auth3.AuthComposables as PinSingletons
import app.auth3.UnlockUiState as PinUiState
import app.auth3.UnlockViewModel as PinViewModel
import review.ReviewSingletons
import app.reviews.WriteReviewUiState as ReviewUiState
import app.reviews.WriteReviewViewModel as ReviewViewModel
import rows.OrderRows
import screens.Elements
import screens.Images
import screens.WizardScreens
import search.QueryCallback
import search.SearchGridContent
import search.SearchUiState
import search.SearchViewModel
import searchfield.SearchFieldTexts
import theme.AppColors
import wizard.SubmitButtonContent
import app.auth.ui.ForgotPasswordUiState as WizardState
import app.auth.ui.RecoveryViewModel as WizardViewModel
import U.g
import U.h
import U.i
import U.k
import U.l_2
import U.m
import U.q
import U.s
import X.H
import X.L
import X.O
import X.P
import X.R
import X.V
import X.b0
import X.e0
import X.g
import X.i
import X.l
import X.m
import X.n
import X.q
import X.y
import U.w_3
import U.a
import U.b
import X.getValue
import androidx.compose.foundation.layout.a
import k.n
import j0.j
import stats.LauncherAction

/**
 * Composable bodies selected by [caseId], each invoked with (scope, composer, changed flags).
 */
class ComposeLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val caseId: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Secondary constructor used for caseId 10. It reorders its arguments so that title becomes
     * firstCapture, subtitle becomes secondCapture and icon becomes thirdCapture. renderInfoCard
     * casts them in exactly that way (String, String, w0.f_2). Building a case-10 object through
     * the primary constructor with any other order would break those casts.
     */
    constructor(icon: w0.f_2, title: String, subtitle: String) : this(title, subtitle, icon, 10)

    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // p3 is cast to Number before use, so a null or non-numeric third argument throws before
        // any content is built. A caseId outside 0..14, including a negative one, does not fail
        // here: it lands in the else branch and is treated as the account step flow.
        when (caseId) {
            0 -> {
                val rowScope = p1 as D.u0_2
                val impl = p2 as X.r_2
                val flags = (p3 as Number).toInt()
                // impl.y() is consulted only when bit 0x01 of flags is clear and bit 0x10 is set.
                // If impl.y() then returns true, impl.L() is the only call and nothing below runs.
                // Example: flags 16 gives 16 and 0x11 = 16, so impl.y() decides. Flags 0 or 17
                // never reach impl.y() and always build the content. Cases 2, 4, 5, 6 and 7 and
                // renderInfoCard use this same test.
                if ((flags and 0x11) == 16 && impl.y()) {
                    impl.L()
                } else {
                    // Case 0 draws one label whose text is thirdCapture. Both the font weight and
                    // the colour depend only on whether firstCapture equals secondCapture.
                    // Example: "b" against "b" gives weight W0.z_2.h and the accent colour. "a"
                    // against "b" gives W0.z_2.e and the q colour read through impl.l(U.b0_2.a).
                    val selected = firstCapture as String
                    val value = secondCapture as String
                    val weight = if (selected == value) W0.z_2.h else W0.z_2.e
                    // Every impl.R(...) in this class is followed by exactly one impl.q(false) on
                    // each path through it, including the throwing paths of the step flows. When
                    // code is added inside such a pair, the pair must stay balanced.
                    impl.R(-375853700)
                    // The selected colour is AppColors.accent.value converted to Long and passed
                    // as is. The unselected colour is looked up only inside this R/q pair.
                    val color = if (selected == value) AppColors.accent.value.toLong() else (impl.l(U.b0_2.a) as U.Z_2).q
                    impl.q(false)
                    P4_2.b(thirdCapture as String, null, color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, impl, 0, 0, 131034)
                }
            }
            // Case 1 builds a dropdown. firstCapture is the text shown in the field, secondCapture
            // is a state holder of a Boolean open flag, and thirdCapture is cast to
            // DropdownOptions for the menu entries. The field's trailing content, the dismiss
            // action and the menu content all receive that same holder object.
            1 -> {
                val boxScope = p1 as y1_2
                val impl = p2 as X.r_2
                var flags = (p3 as Number).toInt()
                // When bits 0x06 of flags are both clear, one of them is set. Bit 8 decides
                // whether impl.g or impl.i checks boxScope, and a true result adds 4, a false one
                // adds 2. Example: flags 16 with impl.g false becomes 18. Then 18 and 0x13 = 18,
                // so impl.y() decides. With impl.g true it becomes 20, 20 and 0x13 = 16, and the
                // content is built.
                if ((flags and 6) == 0) {
                    flags = flags or (if (if ((flags and 8) == 0) impl.g(boxScope) else impl.i(boxScope)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && impl.y()) {
                    impl.L()
                } else {
                    // The anchor modifier comes from boxScope.b with a full-width modifier and the
                    // fixed string argument. It is the third argument of the field call below.
                    val anchorModifier = boxScope.b(c_2.c(j0.n_2.b, 1.0f), "PrimaryNotEditable")
                    impl.R(1012701858)
                    // This callback depends on no captured value, so only the X.l.a marker check
                    // decides whether to create ValueCallback(6). A ValueCallback(6) is created on
                    // the first pass, and the stored one is reused afterwards.
                    var onValueChange = impl.H()
                    val empty = X.l.a
                    if (onValueChange === empty) {
                        onValueChange = ValueCallback(6)
                        impl.b0(onValueChange)
                    }
                    impl.q(false)
                    val label = DropdownSingletons.fieldLabel
                    // The unchecked cast X.Y_2<*> accepts any holder. The Boolean cast at
                    // isExpanded is where a wrong value type would fail.
                    val expanded = secondCapture as X.Y_2<*>
                    val trailingIcon = f0.g_2.b(198952724, StateContent(expanded, 4), impl)
                    h3_2.b(firstCapture as String, onValueChange as (String) -> Unit, anchorModifier, false, true, null,
                        label, null, null, trailingIcon, null, null, null, false, null, null, null, false, 0, 0, null,
                        null, null, impl, 806903856, 0, 0, 8388008)
                    // isExpanded is read from the holder at the moment of this call and becomes
                    // the first argument of boxScope.a. A later change in the holder shows only
                    // when this body runs again.
                    val isExpanded = expanded.getValue() as Boolean
                    impl.R(1012717588)
                    // Like the value callback, StateAction(expanded, 14) is created only when the
                    // stored value is the X.l.a marker. The holder is not compared, so a later
                    // call with a different holder object keeps the first StateAction.
                    var onDismiss = impl.H()
                    if (onDismiss === empty) {
                        onDismiss = StateAction(expanded, 14)
                        impl.b0(onDismiss)
                    }
                    impl.q(false)
                    // The last argument is 6 combined with the boxScope bits of flags shifted left
                    // by 3 and masked with 0x70. Example: flags 4 gives (4 shl 3) and 0x70 = 32,
                    // so 38 is passed. Flags 2 gives 16, so 22 is passed.
                    boxScope.a(isExpanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f, null,
                        f0.g_2.b(-169959717, MenuContent(thirdCapture as DropdownOptions, 6, expanded), impl), impl, 48,
                        6 or ((flags shl 3) and 0x70))
                }
            }
            // Case 2 is the new-trip form. firstCapture is the TripsListUiState, secondCapture is
            // the TripsViewModel, and thirdCapture is the callback bound into the save action.
            // From top to bottom it places a heading, a title field, a date field, a note, a hint
            // or a list of unassigned orders, an optional error and the save button, with spacers
            // of 16f, 12f, 16f, 4f, 8f and 16f between them.
            2 -> {
                val sheetScope = p1 as D.D_2
                val impl = p2 as X.r_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && impl.y()) {
                    impl.L()
                } else {
                    val modifier = j0.n_2.b
                    val columnModifier = a_2.j(modifier, 24f)
                    val columnPolicy = D.A_2.a(D.l.c, j0.b_2.m, impl, 0)
                    // This block is repeated for every row, column and box in the class. It reads
                    // impl.P, impl.n() and the applied modifier, then calls impl.V(). It calls
                    // impl.m(constructor) when impl.O is true and impl.e0() otherwise. It then
                    // sets policy, locals and modifier through X.d_2.T, and calls w.a_2.i only
                    // when impl.O is true or impl.H() differs from the key read from impl.P. Each
                    // block is matched by one later impl.q(true).
                    val columnKey = impl.P
                    val columnLocals = impl.n()
                    val columnApplied = j0.a_2.d(impl, columnModifier)
                    val constructor = I0.j_2.b
                    impl.V()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.e0()
                    }
                    X.d_2.T(impl, columnPolicy, I0.j_2.f)
                    X.d_2.T(impl, columnLocals, I0.j_2.e)
                    val setCompositeKey = I0.j_2.g
                    if (impl.O || impl.H() != columnKey) {
                        w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
                    }
                    X.d_2.T(impl, columnApplied, I0.j_2.d)
                    val typography = V4_2.a
                    val headingStyle = (impl.l(typography) as U4_2).g
                    P4_2.b("\u041d\u043e\u0432\u0430\u044f \u043f\u043e\u0435\u0437\u0434\u043a\u0430", null, 0L, 0L,
                        null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, impl, 196614, 0,
                        65502)
                    val dp16 = 16f
                    D.e_2.b(impl, c_2.d(modifier, dp16))
                    // The state is read once into a local here, so every field of this form comes
                    // from the same state object for this call.
                    val state = firstCapture as TripsListUiState
                    val title = state.newTitle
                    impl.R(-622874903)
                    val viewModel = secondCapture as TripsViewModel
                    // The title callback is a bound reference to viewModel.updateNewTitle. It is
                    // created again only when impl.i(viewModel) reports a change or the stored
                    // value is still the X.l.a marker, so an unchanged viewModel keeps the same
                    // callback object from one call to the next.
                    val changedTitle = impl.i(viewModel)
                    var onTitleChange = impl.H()
                    val empty = X.l.a
                    if (changedTitle || onTitleChange === empty) {
                        onTitleChange = viewModel::updateNewTitle
                        impl.b0(onTitleChange)
                    }
                    impl.q(false)
                    val titleModifier = c_2.c(modifier, 1.0f)
                    h3_2.b(title, onTitleChange as (String) -> Unit, titleModifier, false, false, null,
                        TripFormSingletons.titleLabel, TripFormSingletons.titlePlaceholder, null, null, null, null, null,
                        false, null, null, null, true, 0, 0, null, null, null, impl, 14156160, 12582912, 0, 8257336)
                    D.e_2.b(impl, c_2.d(modifier, 12f))
                    impl.R(-622860408)
                    // The date callback follows the same rule as the title callback, with its own
                    // R key. It is bound to updateNewDate and tied to the same viewModel check.
                    val changedDate = impl.i(viewModel)
                    var onDateChange = impl.H()
                    if (changedDate || onDateChange === empty) {
                        onDateChange = viewModel::updateNewDate
                        impl.b0(onDateChange)
                    }
                    impl.q(false)
                    val dateModifier = c_2.c(modifier, 1.0f)
                    // The date field shows state.newDate as text and reports edits as Strings to
                    // updateNewDate. The 3078 and 16 values at the end are passed through
                    // unchanged.
                    DateInputs.DateField(
                        "\u0414\u0430\u0442\u0430 \u043d\u0430\u0447\u0430\u043b\u0430 \u043f\u043e\u0435\u0437\u0434\u043a\u0438",
                        state.newDate, onDateChange as (String) -> Unit, dateModifier, null, impl, 3078, 16)
                    D.e_2.b(impl, c_2.d(modifier, dp16))
                    val labelStyle = (impl.l(typography) as U4_2).m
                    P4_2.b("\u0417\u0430\u043a\u0430\u0437\u044b \u0434\u043b\u044f \u044d\u0442\u043e\u0439 \u043f\u043e\u0435\u0437\u0434\u043a\u0438, \u0441\u0442\u0430\u0442\u0443\u0441 \"\u041f\u0435\u0440\u0435\u0434\u0430\u043d \u0432 \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0443\" (\u043d\u0435\u043e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u043e)",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 6, 0,
                        65534)
                    D.e_2.b(impl, c_2.d(modifier, 4f))
                    // Only state.unassignedOrders decides the branch. An empty list shows a hint
                    // text in the s colour from U.b0_2.a. Any other list shows a scrollable list
                    // of rows. Each branch opens its own R key and closes it with impl.q(false).
                    if (state.unassignedOrders.isEmpty()) {
                        impl.R(-2128365277)
                        val hintStyle = (impl.l(typography) as U4_2).l_2
                        P4_2.b("\u041d\u0435\u0442 \u0441\u0432\u043e\u0431\u043e\u0434\u043d\u044b\u0445 \u0434\u043e\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u043d\u044b\u0445 \u0437\u0430\u043a\u0430\u0437\u043e\u0432 \u2014 \u043c\u043e\u0436\u043d\u043e \u0434\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043f\u043e\u0437\u0436\u0435",
                            null, (impl.l(U.b0_2.a) as U.Z_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, hintStyle, impl, 6, 0, 65530)
                        impl.q(false)
                    } else {
                        impl.R(-2128081348)
                        val listState = E.G_2.a(0, impl, 3)
                        val listModifier = c_2.f(modifier, 0.0f, 220f, 1)
                        impl.R(-622832044)
                        // OrderRows captures both the state and the viewModel, so a change
                        // reported for either one creates a new instance. With a single check,
                        // rows could keep an older state or viewModel.
                        val changedList = impl.i(state) or impl.i(viewModel)
                        var listContent = impl.H()
                        if (changedList || listContent === empty) {
                            listContent = OrderRows(state, 6, viewModel)
                            impl.b0(listContent)
                        }
                        impl.q(false)
                        // The list state comes from E.G_2.a(0, impl, 3) in this call and is passed
                        // in explicitly. listModifier passes 0.0f and 220f to c_2.f, unlike the
                        // full-width fields above.
                        a.a_2.d(listModifier, listState, null, false, null, null, null, false,
                            listContent as (Any?) -> Unit, impl, 6, 252)
                        impl.q(false)
                    }
                    impl.R(-622818886)
                    // createError may be null. In that case neither the 8f spacer nor the error
                    // text is added, but the surrounding R/q(false) pair still runs, so the group
                    // structure is the same in both cases.
                    val formError = state.createError
                    if (formError != null) {
                        D.e_2.b(impl, c_2.d(modifier, 8f))
                        P4_2.b(formError, null, (impl.l(U.b0_2.a) as U.Z_2).w_3, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, (impl.l(typography) as U4_2).l_2, impl, 0, 0, 65530)
                    }
                    impl.q(false)
                    D.e_2.b(impl, c_2.d(modifier, dp16))
                    // The save button is disabled for as long as state.isCreating is true.
                    val enabled = !state.isCreating
                    val buttonModifier = c_2.d(c_2.c(modifier, 1.0f), 52f)
                    impl.R(-622808333)
                    val changedViewModel = impl.i(viewModel)
                    // thirdCapture is cast to a one-argument function and bound into
                    // BoundAction(viewModel, 19, onSaved). The action is created again when
                    // impl.i(viewModel) or impl.g(onSaved) reports a change, so a new onSaved is
                    // picked up.
                    val onSaved = thirdCapture as (Any?) -> Unit
                    val changedSave = changedViewModel or impl.g(onSaved)
                    var onSave = impl.H()
                    if (changedSave || onSave === empty) {
                        onSave = BoundAction(viewModel, 19, onSaved)
                        impl.b0(onSave)
                    }
                    impl.q(false)
                    // The button label is built from LabelContent(2, state), so it receives the
                    // same state whose isCreating flag sets enabled. The button is 52f high and
                    // full width.
                    g2_2.b(onSave as () -> Unit, buttonModifier, enabled, null, null, null, null, null, null,
                        f0.g_2.b(561553893, LabelContent(2, state), impl), impl, 805306416, 504)
                    D.e_2.b(impl, c_2.d(modifier, dp16))
                    // This impl.q(true) matches the impl.V() of the column opened at the top of
                    // case 2. Content added after it would fall outside that column.
                    impl.q(true)
                }
            }
            // Case 3 shows one step of a three-step flow. thirdCapture holds the WizardState,
            // firstCapture is the WizardViewModel, and secondCapture is the callback given only to
            // the last step. The column is padded by paddingValues and then by 24f.
            3 -> {
                val paddingValues = p1 as D.m0_2
                val impl = p2 as X.r_2
                val flags = (p3 as Number).toInt()
                // When bits 0x06 of flags are both clear, dirty sets 4 or 2 from
                // impl.g(paddingValues). The 0x13 test then needs bits 0x02 and 0x10 set and bit
                // 0x01 clear. Example: flags 16 with impl.g false gives 18, and 18 and 0x13 = 18,
                // so impl.y() decides. Flags 16 with impl.g true gives 20, which builds the
                // content. Case 8, the else branch and every render method except renderInfoCard
                // compute dirty this way.
                val dirty = if ((flags and 6) == 0) flags or (if (impl.g(paddingValues)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && impl.y()) {
                    impl.L()
                } else {
                    val columnModifier = a_2.j(a_2.i(j0.n_2.b, paddingValues).j(c_2.c), 24f)
                    val centered = j0.b_2.n
                    val columnPolicy = D.A_2.a(D.l.c, centered, impl, 48)
                    val columnKey = impl.P
                    val columnLocals = impl.n()
                    val columnApplied = j0.a_2.d(impl, columnModifier)
                    val constructor = I0.j_2.b
                    impl.V()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.e0()
                    }
                    X.d_2.T(impl, columnPolicy, I0.j_2.f)
                    X.d_2.T(impl, columnLocals, I0.j_2.e)
                    val setCompositeKey = I0.j_2.g
                    if (impl.O || impl.H() != columnKey) {
                        w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
                    }
                    X.d_2.T(impl, columnApplied, I0.j_2.d)
                    val stateHolder = thirdCapture as X.Y_2<*>
                    // The step's ordinal selects the screen. Ordinal 0 goes to StartStep and 1 to
                    // DetailsStep, both with the current state and the viewModel. Ordinal 2 goes
                    // to DoneStep with only secondCapture. Any other ordinal closes its group and
                    // throws NoWhenBranchMatchedException, so a step value added without a branch
                    // here fails at run time.
                    val ordinal = (stateHolder.getValue() as WizardState).step.ordinal
                    val viewModel = firstCapture as WizardViewModel
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                impl.R(299342684)
                                impl.q(false)
                                throw NoWhenBranchMatchedException()
                            }
                            impl.R(299350420)
                            WizardScreens.DoneStep(secondCapture as () -> Unit, impl, 6)
                            impl.q(false)
                        } else {
                            impl.R(299347536)
                            WizardScreens.DetailsStep(stateHolder.getValue() as WizardState, viewModel, impl, 0)
                            impl.q(false)
                        }
                    } else {
                        impl.R(299344742)
                        WizardScreens.StartStep(stateHolder.getValue() as WizardState, viewModel, impl, 0)
                        impl.q(false)
                    }
                    impl.q(true)
                }
            }
            // Case 4 builds one chip per label/value pair in firstCapture. secondCapture is the
            // selected value, compared with ==, and thirdCapture receives the pick. Example: with
            // pairs ("x", null) and ("y", 1) and secondCapture null, only the first chip is
            // selected. An empty list produces no chips.
            4 -> {
                val flowScope = p1 as D.Y_2
                val impl = p2 as X.r_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && impl.y()) {
                    impl.L()
                } else {
                    for (entry in firstCapture as List<Pair<*, *>>) {
                        val label = entry.first as String
                        val selected = secondCapture
                        val value = entry.second
                        val isSelected = selected == value
                        impl.R(915886653)
                        val onSelect = thirdCapture as (Any?) -> Unit
                        // The chip's callback is created inside the loop under the same R key on
                        // every iteration. It is created again when impl.g(onSelect) or
                        // impl.i(value) reports a change. BoundAction(onSelect, 22, value) binds
                        // this entry's own value, so each chip keeps a different callback.
                        val changed = impl.g(onSelect) or impl.i(value)
                        var onClick = impl.H()
                        if (changed || onClick === X.l.a) {
                            onClick = BoundAction(onSelect, 22, value)
                            impl.b0(onClick)
                        }
                        impl.q(false)
                        U.Y_2.a(isSelected, onClick as () -> Unit, f0.g_2.b(-1853397103, TextContent(label, 5), impl),
                            null, false, null, null, null, null, null, null, null, impl, 384, 0, 4088)
                    }
                }
            }
            // Case 5 builds one chip per option of the FilterFacet in firstCapture. secondCapture
            // is the set of selected values, and thirdCapture is a two-argument toggle. A chip is
            // selected when the set contains option.value, so options that share a value show as
            // selected together. An empty options list produces no chips.
            5 -> {
                val flowScope = p1 as D.Y_2
                val impl = p2 as X.r_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && impl.y()) {
                    impl.L()
                } else {
                    for (option: FilterOption in (firstCapture as FilterFacet).options) {
                        val value = option.value
                        val selectedValues = secondCapture as Set<Any?>
                        val isSelected = selectedValues.contains(value)
                        impl.R(-2021599518)
                        val onToggle = thirdCapture as (Any?, Any?) -> Unit
                        // The callback binds the toggle, the option and the current set. It is
                        // created again when any of the three is reported changed, so the set it
                        // carries is the one used for isSelected in the same pass.
                        val changed = impl.g(onToggle) or impl.g(option) or impl.i(selectedValues)
                        var onClick = impl.H()
                        if (changed || onClick === X.l.a) {
                            onClick = BoundTripleAction(onToggle, option, selectedValues, 5)
                            impl.b0(onClick)
                        }
                        impl.q(false)
                        Elements.FilterOptionChip(option, isSelected, onClick as () -> Unit, impl, 0)
                    }
                }
            }
            // Case 6 fills a menu with one item per saved address in the CheckoutUiState from
            // firstCapture. secondCapture is the CheckoutViewModel, and thirdCapture is a holder
            // bound into each click action. An empty savedAddresses list adds no items. Each
            // item's text is ItemContent(11, address).
            6 -> {
                val menuScope = p1 as D.D_2
                val impl = p2 as X.r_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && impl.y()) {
                    impl.L()
                } else {
                    for (address: DeliveryAddress in (firstCapture as CheckoutUiState).savedAddresses) {
                        val text = f0.g_2.b(-429319296, ItemContent(11, address), impl)
                        impl.R(16443014)
                        val viewModel = secondCapture as CheckoutViewModel
                        // Only viewModel and address are compared before
                        // BoundTripleAction(viewModel, address, holder, 6) is created again. The
                        // holder from thirdCapture is not compared, so a different holder object
                        // is bound only when one of the other two changes.
                        val changed = impl.i(viewModel) or impl.g(address)
                        var onClick = impl.H()
                        if (changed || onClick === X.l.a) {
                            onClick = BoundTripleAction(viewModel, address, thirdCapture as X.Y_2<*>, 6)
                            impl.b0(onClick)
                        }
                        impl.q(false)
                        U.q_2.b(text, onClick as () -> Unit, null, null, null, false, null, null, null, impl, 6, 508)
                    }
                }
            }
            // Case 7 draws one order line. It is a row of a 60f image, then a 12f gap, then a
            // column with weight 1 holding the name, the price line and an optional review button,
            // and finally the line total. firstCapture is the OrderItem, secondCapture is the
            // review callback, and thirdCapture is a holder of OrderDetailsUiState.
            7 -> {
                val cardScope = p1 as D.D_2
                val impl = p2 as X.r_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && impl.y()) {
                    impl.L()
                } else {
                    val modifier = j0.n_2.b
                    val dp12 = 12f
                    val rowModifier = a_2.j(modifier, dp12)
                    val centerVertically = j0.b_2.k
                    val rowPolicy = D.r0_2.b(D.l.a, centerVertically, impl, 48)
                    val rowKey = impl.P
                    val rowLocals = impl.n()
                    val rowApplied = j0.a_2.d(impl, rowModifier)
                    val constructor = I0.j_2.b
                    impl.V()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.e0()
                    }
                    val setMeasurePolicy = I0.j_2.f
                    X.d_2.T(impl, rowPolicy, setMeasurePolicy)
                    val setLocals = I0.j_2.e
                    X.d_2.T(impl, rowLocals, setLocals)
                    val setCompositeKey = I0.j_2.g
                    if (impl.O || impl.H() != rowKey) {
                        w.a_2.i(rowKey, impl, rowKey, setCompositeKey)
                    }
                    val setModifier = I0.j_2.d
                    X.d_2.T(impl, rowApplied, setModifier)
                    val rowScope = D.v0_2.a
                    val item = firstCapture as OrderItem
                    // The image uses productImage as its source and productName as its
                    // description. It is clipped with an 8f shape from K.e_2.a.
                    Images.RemoteImage(item.productImage, item.productName,
                        k.b_2.n(c_2.l(modifier, 60f), K.e_2.a(8f)), G0.i_2.a, 0.0f, impl, 1572864, 1976)
                    D.e_2.b(impl, c_2.p(modifier, dp12))
                    val columnModifier = rowScope.a(modifier, 1.0f, true)
                    val columnPolicy = D.A_2.a(D.l.c, j0.b_2.m, impl, 0)
                    val columnKey = impl.P
                    val columnLocals = impl.n()
                    val columnApplied = j0.a_2.d(impl, columnModifier)
                    impl.V()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.e0()
                    }
                    X.d_2.T(impl, columnPolicy, setMeasurePolicy)
                    X.d_2.T(impl, columnLocals, setLocals)
                    if (impl.O || impl.H() != columnKey) {
                        w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
                    }
                    X.d_2.T(impl, columnApplied, setModifier)
                    P4_2.b(item.productName, null, 0L, 0L, null, W0.z_2.f, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, impl, 196608, 0, 131038)
                    // The unit line joins quantity and price with " x " and the currency sign,
                    // printing each value as it converts to a string. Example: quantity 2 and
                    // price 350 give "2 x 350" followed by the sign.
                    val priceLine = "${item.quantity} x ${item.price} \u20bd"
                    val hintStyle = (impl.l(V4_2.a) as U4_2).l_2
                    P4_2.b(priceLine, null, (impl.l(U.b0_2.a) as U.Z_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, hintStyle, impl, 0, 0, 65530)
                    impl.R(-1780192281)
                    // The review button is shown only for items whose productId is in
                    // reviewableProductIds of the current details state.
                    if (((thirdCapture as X.Y_2<*>).getValue() as OrderDetailsUiState).reviewableProductIds.contains(item.productId)) {
                        impl.R(-1780187510)
                        // OrderItemCallback(onReview, item, 1) binds the callback to this item. It
                        // is created again when impl.g(onReview) or impl.g(item) reports a change.
                        val onReview = secondCapture as (Any?) -> Unit
                        val changed = impl.g(onReview) or impl.g(item)
                        var onClick = impl.H()
                        if (changed || onClick === X.l.a) {
                            onClick = OrderItemCallback(onReview, item, 1)
                            impl.b0(onClick)
                        }
                        impl.q(false)
                        val zero = 0f
                        // The four-zero D.n0_2 is the same type that the search grid builds with
                        // 16f values as its contentPadding. Here every side is 0f.
                        g2_2.j(onClick as () -> Unit, null, false, null, null, null, null, D.n0_2(zero, zero, zero, zero),
                            null, OrderSingletons.ReviewButtonItem, impl, 817889280, 382)
                    }
                    // impl.q(false) closes the -1780192281 group that surrounds the review check.
                    // The impl.q(true) after it ends the column, so the total text below is placed
                    // in the row after the column, not inside it.
                    impl.q(false)
                    impl.q(true)
                    val price = item.price
                    // The total is computed at display time as quantity times price. Example:
                    // quantity 3 and price 250 show 750 with the currency sign. The last
                    // impl.q(true) ends the row opened at the top of case 7.
                    P4_2.b("${item.quantity * price} \u20bd", null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 196608, 0, 131038)
                    impl.q(true)
                }
            }
            // Case 8 shows order details from the OrderDetailsUiState holder in thirdCapture.
            // firstCapture is the view model used for retry, and secondCapture is the review
            // callback passed into the list content.
            8 -> {
                val paddingValues = p1 as D.m0_2
                val impl = p2 as X.r_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if (impl.g(paddingValues)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && impl.y()) {
                    impl.L()
                } else {
                    val stateHolder = thirdCapture as X.Y_2<*>
                    val isLoading = (stateHolder.getValue() as OrderDetailsUiState).isLoading
                    val modifier = j0.n_2.b
                    // The checks run in a fixed order: isLoading, then error, then order. A state
                    // that is loading and also has an error shows only the loading indicator. A
                    // state that is not loading, has no error and has a null order adds nothing
                    // but an empty R/q(false) pair.
                    if (isLoading) {
                        impl.R(-990566624)
                        StatusViews.LoadingIndicator(0, 0, impl, a_2.i(modifier, paddingValues))
                        impl.q(false)
                    } else {
                        val error = (stateHolder.getValue() as OrderDetailsUiState).error
                        val empty = X.l.a
                        if (error != null) {
                            impl.R(-990563684)
                            // The message is read from the holder a second time with !!. This
                            // relies on the value not becoming null between the check above and
                            // this read within one call.
                            val message = (stateHolder.getValue() as OrderDetailsUiState).error!!
                            impl.R(-990561241)
                            val viewModel = firstCapture as OrderDetailsViewModel
                            val changed = impl.i(viewModel)
                            var onRetry = impl.H()
                            if (changed || onRetry === empty) {
                                // OrderCallback(viewModel, 1) is the retry action passed to
                                // ErrorMessage. It is created again only when impl.i(viewModel)
                                // reports a change.
                                onRetry = OrderCallback(viewModel, 1)
                                impl.b0(onRetry)
                            }
                            impl.q(false)
                            StatusViews.ErrorMessage(message, onRetry as () -> Unit, a_2.i(modifier, paddingValues), impl, 0)
                            impl.q(false)
                        } else if ((stateHolder.getValue() as OrderDetailsUiState).order != null) {
                            impl.R(-642259861)
                            val order: Order = (stateHolder.getValue() as OrderDetailsUiState).order!!
                            val listModifier = a_2.j(a_2.i(modifier, paddingValues), 16f)
                            val spacing = D.l.g(12f)
                            impl.R(-990540564)
                            val changedOrder = impl.i(order)
                            val onReview = secondCapture as (Any?) -> Unit
                            // OrderDetailsContent captures the order, the review callback and the
                            // holder object, so all three are checked. A new order value or a new
                            // callback gives a new content instance.
                            val changed = changedOrder or impl.g(onReview) or impl.g(stateHolder)
                            var content = impl.H()
                            if (changed || content === empty) {
                                content = OrderDetailsContent(order, onReview, stateHolder)
                                impl.b0(content)
                            }
                            impl.q(false)
                            // The list gets 12f spacing between items from D.l.g and 16f padding
                            // added on top of paddingValues. The same modifier shape is used by
                            // the loading and error states, minus the 16f.
                            a.a_2.d(listModifier, null, null, false, spacing, null, null, false, content as (Any?) -> Unit,
                                impl, 24576, 238)
                            impl.q(false)
                        } else {
                            impl.R(-634891564)
                            impl.q(false)
                        }
                    }
                }
            }
            // Cases 9 to 14 delegate to private methods that receive p1 and p2 unchanged and p3
            // already converted to Int.
            9 -> renderOrderList(p1, p2, (p3 as Number).toInt())
            10 -> renderInfoCard(p1, p2, (p3 as Number).toInt())
            11 -> renderReviewForm(p1, p2, (p3 as Number).toInt())
            12 -> renderSearchResults(p1, p2, (p3 as Number).toInt())
            13 -> renderPinEntry(p1, p2, (p3 as Number).toInt())
            14 -> renderDeleteAccount(p1, p2, (p3 as Number).toInt())
            else -> {
                val paddingValues = p1 as D.m0_2
                val impl = p2 as X.r_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if (impl.g(paddingValues)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && impl.y()) {
                    impl.L()
                } else {
                    val columnModifier = a_2.j(a_2.i(j0.n_2.b, paddingValues).j(c_2.c), 24f)
                    val centered = j0.b_2.n
                    val columnPolicy = D.A_2.a(D.l.c, centered, impl, 48)
                    val columnKey = impl.P
                    val columnLocals = impl.n()
                    val columnApplied = j0.a_2.d(impl, columnModifier)
                    val constructor = I0.j_2.b
                    impl.V()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.e0()
                    }
                    X.d_2.T(impl, columnPolicy, I0.j_2.f)
                    X.d_2.T(impl, columnLocals, I0.j_2.e)
                    val setCompositeKey = I0.j_2.g
                    if (impl.O || impl.H() != columnKey) {
                        w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
                    }
                    X.d_2.T(impl, columnApplied, I0.j_2.d)
                    val stateHolder = thirdCapture as X.Y_2<*>
                    val ordinal = (stateHolder.getValue() as AccountFlowState).step.ordinal
                    val viewModel = firstCapture as AccountFlowViewModel
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                impl.R(819366547)
                                impl.q(false)
                                throw NoWhenBranchMatchedException()
                            }
                            impl.R(819374128)
                            AccountFlowScreens.DoneStep(secondCapture as () -> Unit, impl, 6)
                            impl.q(false)
                        } else {
                            impl.R(819371585)
                            AccountFlowScreens.DetailsStep(stateHolder.getValue() as AccountFlowState, viewModel, impl, 0)
                            impl.q(false)
                        }
                    } else {
                        impl.R(819368709)
                        AccountFlowScreens.StartStep(stateHolder.getValue() as AccountFlowState, viewModel, impl, 0)
                        impl.q(false)
                    }
                    impl.q(true)
                }
            }
        }
    }

    /**
     * Shows the orders screen from the OrdersUiState holder in secondCapture. firstCapture is the
     * OrdersViewModel, and thirdCapture is the callback for opening an order. It checks isLoading,
     * then error, then whether the order list is empty, and builds a list only when none of those
     * apply. Each state is padded by paddingValues.
     */
    private fun renderOrderList(padding: Any?, composer: Any?, flags: Int) {
        val paddingValues = padding as D.m0_2
        val impl = composer as X.r_2
        val dirty = if ((flags and 6) == 0) flags or (if (impl.g(paddingValues)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && impl.y()) {
            impl.L()
        } else {
            val stateHolder = secondCapture as X.Y_2<*>
            val isLoading = (stateHolder.getValue() as OrdersUiState).isLoading
            val modifier = j0.n_2.b
            if (isLoading) {
                impl.R(-1929549634)
                StatusViews.LoadingIndicator(0, 0, impl, a_2.i(modifier, paddingValues))
                impl.q(false)
            } else {
                val error = (stateHolder.getValue() as OrdersUiState).error
                val empty = X.l.a
                if (error != null) {
                    impl.R(-1929546693)
                    val message = (stateHolder.getValue() as OrdersUiState).error!!
                    impl.R(-1929544250)
                    val viewModel = firstCapture as OrdersViewModel
                    val changed = impl.i(viewModel)
                    var onRetry = impl.H()
                    if (changed || onRetry === empty) {
                        // ScreenCallback(16, viewModel) is the retry action. It is created again
                        // only when impl.i(viewModel) reports a change.
                        onRetry = ScreenCallback(16, viewModel)
                        impl.b0(onRetry)
                    }
                    impl.q(false)
                    StatusViews.ErrorMessage(message, onRetry as () -> Unit, a_2.i(modifier, paddingValues), impl, 0)
                    impl.q(false)
                } else if ((stateHolder.getValue() as OrdersUiState).orders.isEmpty()) {
                    impl.R(-1929539794)
                    StatusViews.SearchEmptyState(
                        "\u0423 \u0432\u0430\u0441 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 \u0437\u0430\u043a\u0430\u0437\u043e\u0432",
                        a_2.i(modifier, paddingValues), impl, 6, 0)
                    impl.q(false)
                } else {
                    impl.R(313969825)
                    val listModifier = a_2.i(modifier, paddingValues)
                    val spacing = D.l.g(8f)
                    impl.R(-1929529180)
                    // LazyItemsContent is keyed on the holder object through impl.g, not on its
                    // value. A change of the value inside the same holder does not by itself
                    // create new content. The content receives the holder rather than a copy of
                    // the list.
                    val changedState = impl.g(stateHolder)
                    val onOpen = thirdCapture as (Any?) -> Unit
                    val changed = changedState or impl.g(onOpen)
                    var content = impl.H()
                    if (changed || content === empty) {
                        content = LazyItemsContent(1, stateHolder, onOpen)
                        impl.b0(content)
                    }
                    impl.q(false)
                    // Items are spaced by 8f from D.l.g, and the list has no padding beyond
                    // paddingValues.
                    a.a_2.d(listModifier, null, null, false, spacing, null, null, false, content as (Any?) -> Unit, impl,
                        24576, 238)
                    impl.q(false)
                }
            }
        }
    }

    /**
     * Draws a row with a 24f icon from thirdCapture tinted with AppColors.accent, then a 16f gap,
     * then a column holding the title from firstCapture and the subtitle from secondCapture in the
     * s colour and the l_2 text style. Only the secondary constructor gives the captures this
     * order. The row has 16f padding and centres its children vertically through j0.b_2.k.
     */
    private fun renderInfoCard(scope: Any?, composer: Any?, flags: Int) {
        val cardScope = scope as D.D_2
        val impl = composer as X.r_2
        if ((flags and 0x11) == 16 && impl.y()) {
            impl.L()
        } else {
            val modifier = j0.n_2.b
            val dp16 = 16f
            val rowModifier = a_2.j(modifier, dp16)
            val centerVertically = j0.b_2.k
            val rowPolicy = D.r0_2.b(D.l.a, centerVertically, impl, 48)
            val rowKey = impl.P
            val rowLocals = impl.n()
            val rowApplied = j0.a_2.d(impl, rowModifier)
            val constructor = I0.j_2.b
            impl.V()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.e0()
            }
            val setMeasurePolicy = I0.j_2.f
            X.d_2.T(impl, rowPolicy, setMeasurePolicy)
            val setLocals = I0.j_2.e
            X.d_2.T(impl, rowLocals, setLocals)
            val setCompositeKey = I0.j_2.g
            if (impl.O || impl.H() != rowKey) {
                w.a_2.i(rowKey, impl, rowKey, setCompositeKey)
            }
            val setModifier = I0.j_2.d
            X.d_2.T(impl, rowApplied, setModifier)
            val tint = AppColors.accent
            val iconModifier = c_2.l(modifier, 24f)
            U1_2.b(thirdCapture as w0.f_2, null, iconModifier, tint, impl, 432, 0)
            D.e_2.b(impl, c_2.p(modifier, dp16))
            val columnPolicy = D.A_2.a(D.l.c, j0.b_2.m, impl, 0)
            val columnKey = impl.P
            val columnLocals = impl.n()
            val columnApplied = j0.a_2.d(impl, modifier)
            impl.V()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.e0()
            }
            X.d_2.T(impl, columnPolicy, setMeasurePolicy)
            X.d_2.T(impl, columnLocals, setLocals)
            if (impl.O || impl.H() != columnKey) {
                w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
            }
            X.d_2.T(impl, columnApplied, setModifier)
            val titleWeight = W0.z_2.f
            P4_2.b(firstCapture as String, null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, impl, 196608, 0, 131038)
            val hintStyle = (impl.l(V4_2.a) as U4_2).l_2
            val hintColor = (impl.l(U.b0_2.a) as U.Z_2).s
            P4_2.b(secondCapture as String, null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, hintStyle, impl, 0, 0, 65530)
            // The first impl.q(true) ends the text column and the second ends the row, matching
            // the two impl.V() blocks above in reverse order.
            impl.q(true)
            impl.q(true)
        }
    }

    /**
     * Builds the review form from the ReviewUiState holder in secondCapture. firstCapture is the
     * ReviewViewModel, and thirdCapture is the photo launcher. Inside a scrolling column with 16f
     * padding and 16f spacing it places an optional product heading, a rating column, a text
     * field, a photos column, a consent row, a hint, an optional error and the submit button.
     * Every callback is tied to the viewModel, except the add-photo action, which is tied to the
     * launcher.
     */
    private fun renderReviewForm(padding: Any?, composer: Any?, flags: Int) {
        val paddingValues = padding as D.m0_2
        val impl = composer as X.r_2
        val dirty = if ((flags and 6) == 0) flags or (if (impl.g(paddingValues)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && impl.y()) {
            impl.L()
        } else {
            val modifier = j0.n_2.b
            val scrollModifier = k.b_2.A(a_2.i(modifier, paddingValues).j(c_2.c), k.b_2.y(impl))
            val dp16 = 16f
            val columnModifier = a_2.j(scrollModifier, dp16)
            val spacing = D.l.g(dp16)
            val start = j0.b_2.m
            val columnPolicy = D.A_2.a(spacing, start, impl, 6)
            val columnKey = impl.P
            val columnLocals = impl.n()
            val columnApplied = j0.a_2.d(impl, columnModifier)
            val constructor = I0.j_2.b
            impl.V()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.e0()
            }
            val setMeasurePolicy = I0.j_2.f
            X.d_2.T(impl, columnPolicy, setMeasurePolicy)
            val setLocals = I0.j_2.e
            X.d_2.T(impl, columnLocals, setLocals)
            val setCompositeKey = I0.j_2.g
            if (impl.O || impl.H() != columnKey) {
                w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
            }
            val setModifier = I0.j_2.d
            X.d_2.T(impl, columnApplied, setModifier)
            impl.R(-388040728)
            val stateHolder = secondCapture as X.Y_2<*>
            // An empty productName skips the heading, but the -388040728 group is still opened and
            // closed, so the structure stays the same whether or not the heading appears.
            if ((stateHolder.getValue() as ReviewUiState).productName.length > 0) {
                val title = (stateHolder.getValue() as ReviewUiState).productName
                val titleStyle = (impl.l(V4_2.a) as U4_2).h
                P4_2.b(title, null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    impl, 196608, 0, 65502)
            }
            impl.q(false)
            // The rating column uses the same top-start arrangement as the photos column that
            // follows. Its heading and bar are spaced 8f apart.
            val top = D.l.c
            val ratingPolicy = D.A_2.a(top, start, impl, 0)
            val ratingKey = impl.P
            val ratingLocals = impl.n()
            val ratingApplied = j0.a_2.d(impl, modifier)
            impl.V()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.e0()
            }
            X.d_2.T(impl, ratingPolicy, setMeasurePolicy)
            X.d_2.T(impl, ratingLocals, setLocals)
            if (impl.O || impl.H() != ratingKey) {
                w.a_2.i(ratingKey, impl, ratingKey, setCompositeKey)
            }
            X.d_2.T(impl, ratingApplied, setModifier)
            val typography = V4_2.a
            P4_2.b("\u0412\u0430\u0448\u0430 \u043e\u0446\u0435\u043d\u043a\u0430", null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, (impl.l(typography) as U4_2).i, impl, 6, 0, 65534)
            val dp8 = 8f
            val rating = (X.n_2.e(modifier, dp8, impl, stateHolder) as ReviewUiState).rating
            impl.R(-1696231532)
            val viewModel = firstCapture as ReviewViewModel
            val changedRating = impl.i(viewModel)
            var onRatingChange = impl.H()
            val empty = X.l.a
            if (changedRating || onRatingChange === empty) {
                // setRating is bound once per viewModel. RatingBar reports changes as Int, which
                // the cast enforces.
                onRatingChange = viewModel::setRating
                impl.b0(onRatingChange)
            }
            impl.q(false)
            // The impl.q(true) right after RatingBar ends the rating column, so the text field
            // below is a direct child of the outer column.
            Ratings.RatingBar(rating, onRatingChange as (Int) -> Unit, null, 0.0f, impl, 0)
            impl.q(true)
            val text = (stateHolder.getValue() as ReviewUiState).text
            impl.R(-388024333)
            val changedText = impl.i(viewModel)
            var onTextChange = impl.H()
            if (changedText || onTextChange === empty) {
                onTextChange = viewModel::setText
                impl.b0(onTextChange)
            }
            impl.q(false)
            val textModifier = c_2.c(modifier, 1.0f)
            val label = ReviewSingletons.textLabel
            val placeholder = ReviewSingletons.textPlaceholder
            // The supporting text is StateContent(stateHolder, 12), built from the same holder as
            // the field's text, so both come from one state source.
            val supportingText = f0.g_2.b(-328794979, StateContent(stateHolder, 12), impl)
            val dp12 = 12f
            h3_2.b(text, onTextChange as (String) -> Unit, textModifier, false, false, null, label, placeholder, null,
                null, null, null, supportingText, false, null, null, null, false, 0, 4, null, K.e_2.a(dp12), null, impl,
                14156160, 805306752, 0, 5762872)
            val photosPolicy = D.A_2.a(top, start, impl, 0)
            val photosKey = impl.P
            val photosLocals = impl.n()
            val photosApplied = j0.a_2.d(impl, modifier)
            impl.V()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.e0()
            }
            X.d_2.T(impl, photosPolicy, setMeasurePolicy)
            X.d_2.T(impl, photosLocals, setLocals)
            if (impl.O || impl.H() != photosKey) {
                w.a_2.i(photosKey, impl, photosKey, setCompositeKey)
            }
            X.d_2.T(impl, photosApplied, setModifier)
            val labelStyle = (impl.l(typography) as U4_2).i
            P4_2.b("\u0424\u043e\u0442\u043e (\u0434\u043e 5)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, labelStyle, impl, 0, 0, 65534)
            D.e_2.b(impl, c_2.d(modifier, dp8))
            val rowSpacing = D.l.g(dp8)
            val topAlignment = j0.b_2.j
            val photosRowPolicy = D.r0_2.b(rowSpacing, topAlignment, impl, 6)
            val photosRowKey = impl.P
            val photosRowLocals = impl.n()
            val photosRowApplied = j0.a_2.d(impl, modifier)
            impl.V()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.e0()
            }
            X.d_2.T(impl, photosRowPolicy, setMeasurePolicy)
            X.d_2.T(impl, photosRowLocals, setLocals)
            if (impl.O || impl.H() != photosRowKey) {
                w.a_2.i(photosRowKey, impl, photosRowKey, setCompositeKey)
            }
            X.d_2.T(impl, photosRowApplied, setModifier)
            impl.R(26253479)
            // One 72f box per photo URI string in the state's photos list. Each box holds the
            // image, clipped with an 8f shape, and a 24f remove button placed with j0.b_2.c inside
            // the box. An empty list adds no boxes, but the photos row is still built.
            for (uri: String in (stateHolder.getValue() as ReviewUiState).photos) {
                val boxModifier = c_2.l(modifier, 72f)
                val boxPolicy = D.s_2.e(j0.b_2.a, false)
                val boxKey = impl.P
                val boxLocals = impl.n()
                val boxApplied = j0.a_2.d(impl, boxModifier)
                val boxConstructor = I0.j_2.b
                impl.V()
                if (impl.O) {
                    impl.m(boxConstructor)
                } else {
                    impl.e0()
                }
                X.d_2.T(impl, boxPolicy, I0.j_2.f)
                X.d_2.T(impl, boxLocals, I0.j_2.e)
                val boxSetCompositeKey = I0.j_2.g
                if (impl.O || impl.H() != boxKey) {
                    w.a_2.i(boxKey, impl, boxKey, boxSetCompositeKey)
                }
                X.d_2.T(impl, boxApplied, I0.j_2.d)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                Images.RemoteImage(uri, "\u0412\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0435 \u0444\u043e\u0442\u043e",
                    k.b_2.n(c_2.c, K.e_2.a(dp8)), G0.i_2.a, 0.0f, impl, 1572912, 1976)
                impl.R(1242154235)
                // The remove action BoundAction(viewModel, 28, uri) binds this box's own uri. It
                // is created again when viewModel or uri is reported changed, so after a removal
                // each remaining box still targets its own uri.
                val changedRemove = impl.i(viewModel) or impl.i(uri)
                var onRemove = impl.H()
                if (changedRemove || onRemove === empty) {
                    onRemove = BoundAction(viewModel, 28, uri)
                    impl.b0(onRemove)
                }
                impl.q(false)
                g2_2.f(onRemove as () -> Unit, c_2.l(boxScope.a(modifier, j0.b_2.c), 24f), false, null, null,
                    ReviewSingletons.removePhotoIcon, impl, 196608, 28)
                // This impl.q(true) ends the current photo box. After the loop, impl.q(false)
                // closes the 26253479 group and the next impl.q(true) ends the photos row.
                impl.q(true)
            }
            impl.q(false)
            impl.q(true)
            impl.R(-1696170443)
            // The add button appears only while fewer than 5 photos are chosen, and the 8f spacer
            // before it only when at least one exists. Examples: 0 photos gives the button without
            // a spacer, 3 photos give the spacer and the button, and 5 photos give neither.
            if ((stateHolder.getValue() as ReviewUiState).photos.size < 5) {
                impl.R(-1696168900)
                if (!(stateHolder.getValue() as ReviewUiState).photos.isEmpty()) {
                    D.e_2.b(impl, c_2.d(modifier, dp8))
                }
                impl.q(false)
                impl.R(-1696164676)
                // thirdCapture is cast to e.g_2 and wrapped in LauncherAction(launcher, 2). The
                // action is created again when impl.i(launcher) reports a change.
                val launcher = thirdCapture as e.g_2
                val changedLauncher = impl.i(launcher)
                var onAddPhoto = impl.H()
                if (changedLauncher || onAddPhoto === empty) {
                    onAddPhoto = LauncherAction(launcher, 2)
                    impl.b0(onAddPhoto)
                }
                impl.q(false)
                g2_2.h(onAddPhoto as () -> Unit, null, false, K.e_2.a(dp12), null, null, null, null, null,
                    ReviewSingletons.addPhotoContent, impl, 805306368, 502)
            }
            impl.q(false)
            // This impl.q(true) ends the photos column that began with the photo label.
            impl.q(true)
            val consentModifier = c_2.c(modifier, 1.0f)
            val consent = (stateHolder.getValue() as ReviewUiState).publishConsent
            val checkboxRole = P0.h_2(1)
            impl.R(-387940163)
            val changedConsent = impl.i(viewModel)
            var onConsentChange = impl.H()
            if (changedConsent || onConsentChange === empty) {
                onConsentChange = viewModel::setPublishConsent
                impl.b0(onConsentChange)
            }
            impl.q(false)
            // The toggle is attached to the full-width row modifier through J.c_2 with the current
            // consent, true, the P0.h_2(1) role and setPublishConsent, so the whole row carries
            // the toggle behaviour.
            val toggleModifier = j0.a_2.b(consentModifier,
                J.c_2(consent, true, checkboxRole, onConsentChange as (Boolean) -> Unit))
            val consentPolicy = D.r0_2.b(D.l.a, topAlignment, impl, 48)
            val consentKey = impl.P
            val consentLocals = impl.n()
            val consentApplied = j0.a_2.d(impl, toggleModifier)
            val consentConstructor = I0.j_2.b
            impl.V()
            if (impl.O) {
                impl.m(consentConstructor)
            } else {
                impl.e0()
            }
            X.d_2.T(impl, consentPolicy, I0.j_2.f)
            X.d_2.T(impl, consentLocals, I0.j_2.e)
            val consentSetCompositeKey = I0.j_2.g
            if (impl.O || impl.H() != consentKey) {
                w.a_2.i(consentKey, impl, consentKey, consentSetCompositeKey)
            }
            X.d_2.T(impl, consentApplied, I0.j_2.d)
            // The checkbox reads publishConsent from the holder again instead of reusing the
            // consent value read above. Both reads happen in the same call.
            U.P_2.a((stateHolder.getValue() as ReviewUiState).publishConsent, null, null, false, null, null, impl, 48)
            D.e_2.b(impl, c_2.l(modifier, dp12))
            P4_2.b("\u0421\u043e\u0433\u043b\u0430\u0441\u0435\u043d(\u043d\u0430) \u043d\u0430 \u043f\u0443\u0431\u043b\u0438\u043a\u0430\u0446\u0438\u044e \u043c\u043e\u0435\u0433\u043e \u043e\u0442\u0437\u044b\u0432\u0430, \u043e\u0446\u0435\u043d\u043a\u0438, \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u0439, \u0430 \u0442\u0430\u043a\u0436\u0435 \u0438\u043c\u0435\u043d\u0438 \u0438 \u043f\u0435\u0440\u0432\u043e\u0439 \u0431\u0443\u043a\u0432\u044b \u0444\u0430\u043c\u0438\u043b\u0438\u0438 \u043d\u0430 \u0441\u0430\u0439\u0442\u0435 \u0438 \u0432 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438. \u0421\u043e\u0433\u043b\u0430\u0441\u0438\u0435 \u043c\u043e\u0436\u043d\u043e \u043e\u0442\u043e\u0437\u0432\u0430\u0442\u044c, \u0443\u0434\u0430\u043b\u0438\u0432 \u043e\u0442\u0437\u044b\u0432 (\u0440\u0430\u0437\u0434\u0435\u043b 18 \u043f\u043e\u043b\u0438\u0442\u0438\u043a\u0438 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438).",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.l(typography) as U4_2).l_2,
                impl, 6, 0, 65534)
            // This impl.q(true) ends the consent row. The hint and error texts that follow are
            // children of the outer column.
            impl.q(true)
            val hintStyle = (impl.l(typography) as U4_2).l_2
            val colors = U.b0_2.a
            P4_2.b("\u041e\u0442\u0437\u044b\u0432 \u043f\u043e\u044f\u0432\u0438\u0442\u0441\u044f \u043f\u043e\u0441\u043b\u0435 \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438. \u041d\u0435 \u043f\u0440\u0438\u043a\u043b\u0430\u0434\u044b\u0432\u0430\u0439\u0442\u0435 \u0444\u043e\u0442\u043e, \u043d\u0430 \u043a\u043e\u0442\u043e\u0440\u044b\u0445 \u0432\u0438\u0434\u043d\u044b \u043f\u043e\u0441\u0442\u043e\u0440\u043e\u043d\u043d\u0438\u0435 \u043b\u044e\u0434\u0438.",
                null, (impl.l(colors) as U.Z_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                hintStyle, impl, 6, 0, 65530)
            // The error text uses the w_3 colour and the k text style. It is added only when error
            // is non-null, inside its own R/q(false) pair.
            val error = (stateHolder.getValue() as ReviewUiState).error
            impl.R(-387908925)
            if (error != null) {
                P4_2.b(error, null, (impl.l(colors) as U.Z_2).w_3, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, (impl.l(typography) as U4_2).k, impl, 0, 0, 65530)
            }
            impl.q(false)
            impl.R(-387903374)
            val changedSubmit = impl.i(viewModel)
            var onSubmit = impl.H()
            if (changedSubmit || onSubmit === empty) {
                onSubmit = viewModel::submit
                impl.b0(onSubmit)
            }
            impl.q(false)
            val reviewState = stateHolder.getValue() as ReviewUiState
            val currentRating = reviewState.rating
            // A rating of 1..5 and consent are required; repeated submits are blocked while one is running.
            val canSubmit = 1 <= currentRating && currentRating < 6 && reviewState.publishConsent &&
                !reviewState.isSubmitting
            val buttonModifier = c_2.d(c_2.c(modifier, 1.0f), 48f)
            val buttonShape = K.e_2.a(14f)
            // With the rule from canSubmit: rating 0 or 6 disables the button whatever else holds.
            // Rating 4 with consent true and isSubmitting false enables it. The same with
            // isSubmitting true disables it. The label comes from SubmitButtonContent(stateHolder,
            // 4).
            g2_2.b(onSubmit as () -> Unit, buttonModifier, canSubmit, buttonShape, null, null, null, null, null,
                f0.g_2.b(1410009062, SubmitButtonContent(stateHolder, 4), impl), impl, 805306416, 496)
            impl.q(true)
        }
    }

    /**
     * Builds the search screen from the SearchUiState holder in secondCapture. firstCapture is the
     * SearchViewModel, and thirdCapture is the callback for opening a result. A full-size column
     * holds a padded query field and, below it, either an empty-result message or a grid of
     * results.
     */
    private fun renderSearchResults(padding: Any?, composer: Any?, flags: Int) {
        val paddingValues = padding as D.m0_2
        val impl = composer as X.r_2
        val dirty = if ((flags and 6) == 0) flags or (if (impl.g(paddingValues)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && impl.y()) {
            impl.L()
        } else {
            val modifier = j0.n_2.b
            val columnModifier = a_2.i(modifier, paddingValues).j(c_2.c)
            val columnPolicy = D.A_2.a(D.l.c, j0.b_2.m, impl, 0)
            val columnKey = impl.P
            val columnLocals = impl.n()
            val columnApplied = j0.a_2.d(impl, columnModifier)
            val constructor = I0.j_2.b
            impl.V()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.e0()
            }
            X.d_2.T(impl, columnPolicy, I0.j_2.f)
            X.d_2.T(impl, columnLocals, I0.j_2.e)
            val setCompositeKey = I0.j_2.g
            if (impl.O || impl.H() != columnKey) {
                w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
            }
            X.d_2.T(impl, columnApplied, I0.j_2.d)
            // The generic cast to X.Y_2<SearchUiState> is unchecked. The holder's value type is
            // verified only by the SearchUiState casts applied to each getValue() below.
            val stateHolder = secondCapture as X.Y_2<SearchUiState>
            val query = (stateHolder.getValue() as SearchUiState).query
            impl.R(1876616233)
            val viewModel = firstCapture as SearchViewModel
            val changedQuery = impl.i(viewModel)
            var onQueryChange = impl.H()
            val empty = X.l.a
            if (changedQuery || onQueryChange === empty) {
                // QueryCallback(viewModel, 2) receives the field's text changes. It is created
                // again only when impl.i(viewModel) reports a change.
                onQueryChange = QueryCallback(viewModel, 2)
                impl.b0(onQueryChange)
            }
            impl.q(false)
            val fieldModifier = c_2.c(modifier, 1.0f)
            val dp16 = 16f
            // The field takes its placeholder and leading icon from SearchFieldTexts. Its trailing
            // content is SearchTrailingContent(viewModel, 2, stateHolder), and it has 16f padding
            // around it.
            h3_2.b(query, onQueryChange as (String) -> Unit, a_2.j(fieldModifier, dp16), false, false, null, null,
                SearchFieldTexts.placeholder, SearchFieldTexts.leadingIcon,
                f0.g_2.b(-342763063, SearchTrailingContent(viewModel, 2, stateHolder), impl), null, null, null, false,
                null, null, null, true, 0, 0, null, null, null, impl, 918552960, 12582912, 0, 8256632)
            // The message appears only when results are empty and the query is non-empty.
            // Examples: query "" with no results still goes to the grid branch, which builds an
            // empty grid. Query "x" with no results shows the message. Query "x" with results
            // shows the grid.
            if ((stateHolder.getValue() as SearchUiState).results.isEmpty() &&
                (stateHolder.getValue() as SearchUiState).query.length > 0
            ) {
                impl.R(-1953735250)
                StatusViews.SearchEmptyState("\u041d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e",
                    null, impl, 6, 2)
                impl.q(false)
            } else {
                impl.R(-1953633756)
                // The grid receives F.a_2(2), a D.n0_2 contentPadding of 16f on each side, and 12f
                // spacing in both directions.
                val columns = F.a_2(2)
                val contentPadding = D.n0_2(dp16, dp16, dp16, dp16)
                val dp12 = 12f
                val horizontalSpacing = D.l.g(dp12)
                val verticalSpacing = D.l.g(dp12)
                impl.R(1876651678)
                val changedState = impl.g(stateHolder)
                val onOpen = thirdCapture as (Any?) -> Unit
                // SearchGridContent is created again when the holder object, onOpen or viewModel
                // is reported changed. It receives the holder rather than a copy of the results.
                val changed = changedState or impl.g(onOpen) or impl.i(viewModel)
                var content = impl.H()
                if (changed || content === empty) {
                    content = SearchGridContent(stateHolder, onOpen, viewModel, 1)
                    impl.b0(content)
                }
                impl.q(false)
                q6.a_2.b(columns, null, null, contentPadding, false, verticalSpacing, horizontalSpacing, null, false,
                    content as (Any?) -> Unit, impl, 1772544, 406)
                impl.q(false)
            }
            impl.q(true)
        }
    }

    /**
     * Builds the PIN entry screen from the PinUiState holder in thirdCapture. firstCapture is the
     * PinViewModel, and secondCapture is an Activity used only by the biometric action. A centred
     * column with 32f padding stacks an icon, a heading, an input indicator, an optional error, a
     * keypad, an optional biometric button and a secondary button.
     */
    private fun renderPinEntry(padding: Any?, composer: Any?, flags: Int) {
        val paddingValues = padding as D.m0_2
        val impl = composer as X.r_2
        val dirty = if ((flags and 6) == 0) flags or (if (impl.g(paddingValues)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && impl.y()) {
            impl.L()
        } else {
            val modifier = j0.n_2.b
            val filledModifier = a_2.i(modifier, paddingValues).j(c_2.c)
            val dp32 = 32f
            val columnModifier = a_2.j(filledModifier, dp32)
            val centered = j0.b_2.n
            val columnPolicy = D.A_2.a(D.l.d, centered, impl, 54)
            val columnKey = impl.P
            val columnLocals = impl.n()
            val columnApplied = j0.a_2.d(impl, columnModifier)
            val constructor = I0.j_2.b
            impl.V()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.e0()
            }
            X.d_2.T(impl, columnPolicy, I0.j_2.f)
            X.d_2.T(impl, columnLocals, I0.j_2.e)
            val setCompositeKey = I0.j_2.g
            if (impl.O || impl.H() != columnKey) {
                w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
            }
            X.d_2.T(impl, columnApplied, I0.j_2.d)
            // The 48f icon comes from Z6.d_2.Z() and is tinted with AppColors.accent, like the
            // info card icon.
            U1_2.b(Z6.d_2.Z(), null, c_2.l(modifier, 48f), AppColors.accent, impl, 3504, 0)
            val dp16 = 16f
            D.e_2.b(impl, c_2.d(modifier, dp16))
            val typography = V4_2.a
            val headingStyle = (impl.l(typography) as U4_2).g
            P4_2.b("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 PIN-\u043a\u043e\u0434", null, 0L, 0L, null, W0.z_2.h,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, impl, 196614, 0, 65502)
            D.e_2.b(impl, c_2.d(modifier, dp32))
            val stateHolder = thirdCapture as X.Y_2<*>
            // k.b_2.e receives the number of characters entered and the fixed count 6. Example:
            // input "123" passes 3 and 6. This call passes the length as it is and does not cut
            // input longer than 6.
            k.b_2.e((stateHolder.getValue() as PinUiState).input.length, 6, impl, null)
            impl.R(1306524444)
            // The error text is added only when error is non-null, with the w_3 colour and the l_2
            // style. The message value itself comes from the state returned by X.n_2.e.
            if ((stateHolder.getValue() as PinUiState).error != null) {
                val error = (X.n_2.e(modifier, dp16, impl, stateHolder) as PinUiState).error!!
                val errorColor = (impl.l(U.b0_2.a) as U.Z_2).w_3
                val errorStyle = (impl.l(typography) as U4_2).l_2
                P4_2.b(error, null, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    errorStyle, impl, 0, 0, 65530)
            }
            impl.q(false)
            D.e_2.b(impl, c_2.d(modifier, 40f))
            impl.R(1306536577)
            val viewModel = firstCapture as PinViewModel
            val changedDigit = impl.i(viewModel)
            var onDigit = impl.H()
            val empty = X.l.a
            // onDigit and onBackspace are bound references, each in its own R/q(false) pair. Each
            // is created again only when impl.i(viewModel) reports a change.
            if (changedDigit || onDigit === empty) {
                onDigit = viewModel::onDigit
                impl.b0(onDigit)
            }
            impl.q(false)
            impl.R(1306537669)
            val changedBackspace = impl.i(viewModel)
            var onBackspace = impl.H()
            if (changedBackspace || onBackspace === empty) {
                onBackspace = viewModel::onBackspace
                impl.b0(onBackspace)
            }
            impl.q(false)
            // The keypad reports digits as Char to viewModel.onDigit and deletions to onBackspace,
            // which the casts of the two callbacks enforce.
            k.b_2.g(onDigit as (Char) -> Unit, onBackspace as () -> Unit, null, impl, 0)
            impl.R(1306539153)
            // The biometric button needs both flags. Available but disabled shows nothing, and
            // only both true adds the 24f spacer and the button.
            if ((stateHolder.getValue() as PinUiState).biometricAvailable &&
                (stateHolder.getValue() as PinUiState).biometricEnabled
            ) {
                D.e_2.b(impl, c_2.d(modifier, 24f))
                impl.R(1306543873)
                // secondCapture must be an Activity. BoundAction(activity, 29, viewModel) binds it
                // to the viewModel and is created again when either is reported changed.
                val activity = secondCapture as Activity
                val changedBiometric = impl.i(activity) or impl.i(viewModel)
                var onBiometric = impl.H()
                if (changedBiometric || onBiometric === empty) {
                    onBiometric = BoundAction(activity, 29, viewModel)
                    impl.b0(onBiometric)
                }
                impl.q(false)
                g2_2.f(onBiometric as () -> Unit, null, false, null, null, PinSingletons.authPrimary, impl,
                    196608, 30)
            }
            // After the biometric group closes, the 24f spacer and the PinAction button are always
            // added, whether or not the biometric button was shown.
            impl.q(false)
            D.e_2.b(impl, c_2.d(modifier, 24f))
            impl.R(1306552005)
            val changedForgot = impl.i(viewModel)
            var onForgot = impl.H()
            if (changedForgot || onForgot === empty) {
                // PinAction(viewModel, 0) is the secondary button's action. It is created again
                // only when impl.i(viewModel) reports a change.
                onForgot = PinAction(viewModel, 0)
                impl.b0(onForgot)
            }
            impl.q(false)
            g2_2.j(onForgot as () -> Unit, null, false, null, null, null, null, null, null,
                PinSingletons.authSecondary, impl, 805306368, 510)
            impl.q(true)
        }
    }

    /**
     * Builds the account deletion form from the DeleteAccountUiState holder in secondCapture.
     * firstCapture is the DeleteAccountViewModel, and thirdCapture is the holder bound into the
     * delete action. A scrolling column with 16f padding shows a notice, a heading, a radio row
     * per reason, a comment field, a password or confirmation field, an optional error and the
     * delete button in AppColors.danger.
     */
    private fun renderDeleteAccount(padding: Any?, composer: Any?, flags: Int) {
        val paddingValues = padding as D.m0_2
        val impl = composer as X.r_2
        val dirty = if ((flags and 6) == 0) flags or (if (impl.g(paddingValues)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && impl.y()) {
            impl.L()
        } else {
            val modifier = j0.n_2.b
            val scrollModifier = k.b_2.A(a_2.i(modifier, paddingValues).j(c_2.c), k.b_2.y(impl))
            val dp16 = 16f
            val columnModifier = a_2.j(scrollModifier, dp16)
            val columnPolicy = D.A_2.a(D.l.c, j0.b_2.m, impl, 0)
            val columnKey = impl.P
            val columnLocals = impl.n()
            val columnApplied = j0.a_2.d(impl, columnModifier)
            val constructor = I0.j_2.b
            impl.V()
            if (impl.O) {
                impl.m(constructor)
            } else {
                impl.e0()
            }
            X.d_2.T(impl, columnPolicy, I0.j_2.f)
            X.d_2.T(impl, columnLocals, I0.j_2.e)
            val setCompositeKey = I0.j_2.g
            if (impl.O || impl.H() != columnKey) {
                w.a_2.i(columnKey, impl, columnKey, setCompositeKey)
            }
            X.d_2.T(impl, columnApplied, I0.j_2.d)
            val typography = V4_2.a
            val bodyStyle = (impl.l(typography) as U4_2).k
            val noticeWidth = c_2.c(modifier, 1.0f)
            val dp12 = 12f
            // The notice gets a surfaceBackground with a 12f shape and then 16f inner padding. It
            // is full width through noticeWidth.
            val noticeModifier = a_2.j(
                Elements.surfaceBackground(noticeWidth, K.e_2.a(dp12), 0L, 0.0f, 0.0f, 0.0f, impl, 126), dp16)
            P4_2.b("\u0410\u043a\u043a\u0430\u0443\u043d\u0442, \u043f\u0440\u043e\u0444\u0438\u043b\u044c, \u0430\u0434\u0440\u0435\u0441\u0430, \u043a\u043e\u0440\u0437\u0438\u043d\u0430 \u0438 \u0438\u0437\u0431\u0440\u0430\u043d\u043d\u043e\u0435 \u0431\u0443\u0434\u0443\u0442 \u0443\u0434\u0430\u043b\u0435\u043d\u044b \u0431\u0435\u0437\u0432\u043e\u0437\u0432\u0440\u0430\u0442\u043d\u043e. \u0417\u0430\u043a\u0430\u0437\u044b \u043e\u0441\u0442\u0430\u044e\u0442\u0441\u044f \u0432 \u0443\u0447\u0451\u0442\u0435 \u043c\u0430\u0433\u0430\u0437\u0438\u043d\u0430, \u043d\u043e \u0431\u0435\u0437 \u0432\u0430\u0448\u0435\u0433\u043e \u0438\u043c\u0435\u043d\u0438, \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430, email \u0438 \u0430\u0434\u0440\u0435\u0441\u0430. \u0420\u0430\u0441\u0441\u043a\u0430\u0436\u0438\u0442\u0435, \u043f\u043e\u0447\u0435\u043c\u0443 \u0432\u044b \u0443\u0445\u043e\u0434\u0438\u0442\u0435, \u2014 \u044d\u0442\u043e \u043f\u043e\u043c\u043e\u0436\u0435\u0442 \u043d\u0430\u043c \u0441\u0442\u0430\u0442\u044c \u043b\u0443\u0447\u0448\u0435.",
                noticeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, impl, 6,
                0, 65532)
            D.e_2.b(impl, c_2.d(modifier, dp16))
            val titleStyle = (impl.l(typography) as U4_2).h
            P4_2.b("\u041f\u0440\u0438\u0447\u0438\u043d\u0430", null, 0L, 0L, null, W0.z_2.g, null, 0L, null, null, 0L,
                0, false, 0, 0, null, titleStyle, impl, 196614, 0, 65502)
            impl.R(-1199476078)
            val empty = X.l.a
            val viewModel = firstCapture as DeleteAccountViewModel
            val stateHolder = secondCapture as X.Y_2<*>
            // deleteReasons is iterated in order, one full-width row per reason. An empty list
            // leaves only the heading between the notice and the comment field.
            for (reason: DeleteReason in deleteReasons) {
                val rowModifier = c_2.c(modifier, 1.0f)
                impl.R(-139243307)
                // The row and its radio button each get their own ReasonAction, with 0 for the row
                // and 1 for the radio. Each sits in its own R/q(false) pair and is created again
                // when viewModel or reason is reported changed.
                val changedRow = impl.i(viewModel) or impl.g(reason)
                var onRowClick = impl.H()
                if (changedRow || onRowClick === empty) {
                    onRowClick = ReasonAction(viewModel, reason, 0)
                    impl.b0(onRowClick)
                }
                impl.q(false)
                // The row's clickable modifier comes from androidx.compose.foundation.a_2.e(7,
                // rowModifier, null, onRowClick, false). The row's layout block is then built on
                // that modifier.
                val clickableModifier = androidx.compose.foundation.a_2.e(7, rowModifier, null, onRowClick as () -> Unit,
                    false)
                val centerVertically = j0.b_2.k
                val rowPolicy = D.r0_2.b(D.l.a, centerVertically, impl, 48)
                val rowKey = impl.P
                val rowLocals = impl.n()
                val rowApplied = j0.a_2.d(impl, clickableModifier)
                val rowConstructor = I0.j_2.b
                impl.V()
                if (impl.O) {
                    impl.m(rowConstructor)
                } else {
                    impl.e0()
                }
                X.d_2.T(impl, rowPolicy, I0.j_2.f)
                X.d_2.T(impl, rowLocals, I0.j_2.e)
                val rowSetCompositeKey = I0.j_2.g
                if (impl.O || impl.H() != rowKey) {
                    w.a_2.i(rowKey, impl, rowKey, rowSetCompositeKey)
                }
                X.d_2.T(impl, rowApplied, I0.j_2.d)
                // A reason shows as selected when the state's reason equals its value. If no reason has
                // that value, none is selected.
                val selected = (stateHolder.getValue() as DeleteAccountUiState).reason == reason.value
                impl.R(-216614860)
                val changedRadio = impl.i(viewModel) or impl.g(reason)
                var onRadioClick = impl.H()
                if (changedRadio || onRadioClick === empty) {
                    onRadioClick = ReasonAction(viewModel, reason, 1)
                    impl.b0(onRadioClick)
                }
                impl.q(false)
                // The radio gets the selected flag and its own action, followed by a 4f gap and
                // the reason's label.
                p3_2.a(selected, onRadioClick as () -> Unit, null, false, null, null, impl, 0)
                D.e_2.b(impl, c_2.p(modifier, 4f))
                val reasonLabel = reason.label
                P4_2.b(reasonLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    0, 0, 131070)
                // This impl.q(true) ends one reason row. After the loop, impl.q(false) closes the
                // -1199476078 group that began before it.
                impl.q(true)
            }
            impl.q(false)
            val dp8 = 8f
            // The comment value comes from the state returned by X.n_2.e. updateComment is bound
            // once per viewModel and passed to a full-width field labelled by
            // DeleteAccountSingletons.commentLabel.
            val comment = (X.n_2.e(modifier, dp8, impl, stateHolder) as DeleteAccountUiState).comment
            impl.R(-1199451994)
            val changedComment = impl.i(viewModel)
            var onCommentChange = impl.H()
            if (changedComment || onCommentChange === empty) {
                onCommentChange = viewModel::updateComment
                impl.b0(onCommentChange)
            }
            impl.q(false)
            val commentModifier = c_2.c(modifier, 1.0f)
            h3_2.b(comment, onCommentChange as (String) -> Unit, commentModifier, false, false, null,
                DeleteAccountSingletons.commentLabel, null, null, null, null, null, null, false, null, null, null, false,
                6, 3, null, null, null, impl, 1573248, 905969664, 0, 7602104)
            // hasPassword chooses between a masked password field and a plain confirmation
            // field. Both switch to the error look whenever error is non-null.
            if ((X.n_2.e(modifier, dp16, impl, stateHolder) as DeleteAccountUiState).hasPassword) {
                // The password branch masks its field with X0.t_2(). The confirmation branch
                // passes null in that position. Each branch has its own outer R key so the two
                // layouts stay apart.
                impl.R(1472013059)
                val password = (stateHolder.getValue() as DeleteAccountUiState).password
                impl.R(-1199438329)
                val changedPassword = impl.i(viewModel)
                var onPasswordChange = impl.H()
                if (changedPassword || onPasswordChange === empty) {
                    onPasswordChange = viewModel::updatePassword
                    impl.b0(onPasswordChange)
                }
                impl.q(false)
                val passwordModifier = c_2.c(modifier, 1.0f)
                val passwordMask = X0.t_2()
                // isError is true for any non-null error, even one unrelated to the password, so
                // the field takes its error look whenever the form reports any error.
                val isError = (stateHolder.getValue() as DeleteAccountUiState).error != null
                h3_2.b(password, onPasswordChange as (String) -> Unit, passwordModifier, false, false, null,
                    DeleteAccountSingletons.passwordLabel, null, null, null, null, null, null, isError, passwordMask,
                    null, null, true, 0, 0, null, null, null, impl, 1573248, 12582912, 0, 8232888)
                impl.q(false)
            } else {
                impl.R(1472478679)
                // The confirmation text is bound to updateConfirmation. Like the password field,
                // it takes the error look for any non-null error.
                val confirmation = (stateHolder.getValue() as DeleteAccountUiState).confirmation
                impl.R(-1199423125)
                val changedConfirmation = impl.i(viewModel)
                var onConfirmationChange = impl.H()
                if (changedConfirmation || onConfirmationChange === empty) {
                    onConfirmationChange = viewModel::updateConfirmation
                    impl.b0(onConfirmationChange)
                }
                impl.q(false)
                val confirmationModifier = c_2.c(modifier, 1.0f)
                val isError = (stateHolder.getValue() as DeleteAccountUiState).error != null
                h3_2.b(confirmation, onConfirmationChange as (String) -> Unit, confirmationModifier, false, false, null,
                    DeleteAccountSingletons.confirmationLabel, null, null, null, null, null, null, isError, null, null,
                    null, true, 0, 0, null, null, null, impl, 1573248, 12582912, 0, 8249272)
                impl.q(false)
            }
            impl.R(-1199413158)
            // The error text below the fields is added only when error is non-null and uses the
            // w_3 colour. The message is read from the state returned by X.n_2.e.
            if ((stateHolder.getValue() as DeleteAccountUiState).error != null) {
                val error = (X.n_2.e(modifier, dp8, impl, stateHolder) as DeleteAccountUiState).error!!
                P4_2.b(error, null, (impl.l(U.b0_2.a) as U.Z_2).w_3, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, (impl.l(V4_2.a) as U4_2).l_2, impl, 0, 0, 65530)
            }
            impl.q(false)
            // The delete button is disabled while isLoading is true.
            val enabled = !(X.n_2.e(modifier, 24f, impl, stateHolder) as DeleteAccountUiState).isLoading
            val buttonModifier = c_2.d(c_2.c(modifier, 1.0f), 52f)
            val buttonShape = K.e_2.a(dp12)
            val contentPadding = U.z_2.a
            // The button colours come from U.z_2.a with AppColors.danger. The shape is the same
            // 12f one used for the notice.
            val buttonColors = U.z_2.a(AppColors.danger, impl)
            impl.R(-1199400576)
            // No input is compared here. StateAction(thirdCapture, 24) is created only when the
            // stored value is the X.l.a marker, so the holder captured on the first pass stays
            // bound.
            var onDelete = impl.H()
            if (onDelete === empty) {
                onDelete = StateAction(thirdCapture as X.Y_2<*>, 24)
                impl.b0(onDelete)
            }
            impl.q(false)
            // The button label is SubmitButtonContent(stateHolder, 5), built from the same holder
            // whose isLoading value sets enabled.
            g2_2.b(onDelete as () -> Unit, buttonModifier, enabled, buttonShape, buttonColors, null, null, null, null,
                f0.g_2.b(-1669240017, SubmitButtonContent(stateHolder, 5), impl), impl, 805306422, 480)
            impl.q(true)
        }
    }
}
