/*
 * Builds the app's screens as composable functions that call the composer directly: a sheet with
 * two remembered text values, the records screen that opens it, an address card, a carrier logo,
 * checkout, sign-in and shipment tracking. Each function folds its arguments into a dirty mask of
 * 3-bit slots, then either skips or composes its body, and then registers a restart lambda built
 * from its arguments and the original changed value. Screens that take a nullable view model
 * resolve it from LocalViewModelStoreOwner, read its uiState as state and remember handlers keyed
 * on that view model. EntryBottomSheet and LoginPromptDialog are called with changed 0, so they
 * compare their own arguments.
 */
package app.catalog.ui

import D.r0_2
import U.J2_2
import U.P4_2
import U.U1_2
import U.U4_2
import U.V4_2
import U.Z_2
import U.b0_2
import U.g2_2
import U.x3_2
import X.S
import X.Y_2
import android.app.Activity
import android.content.Context
import parcel.tracking.Carrier
import parcel.tracking.Carriers
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import com.ixvelor.plants.domain.model.DeliveryAddress
import app.catalog.ui.CheckoutForm.GuestOrderSuccess
import app.catalog.ui.CheckoutForm.LoginPromptDialog
import login.LoginUiState
import login.LoginViewModel
import q0.T_2
import records.RecordsUiState
import records.RecordsViewModel
import A0.h
import U.c
import U.j
import U.k
import U.l_2
import U.p
import U.s
import X.H
import X.L
import X.O
import X.P
import X.R
import X.T
import X.V
import X.b0
import X.d
import X.e0
import X.g
import X.h
import X.i
import X.l
import X.m
import X.n
import k.n
import X.q
import X.s
import X.y
import X.N
import X.r
import X.x
import androidx.lifecycle.f
import w0.b

// The app's own screens, moved here from CheckoutUtils.kt, whose other parts are library code: the
// saved addresses with their sheet and card, the carrier's logo, the checkout, the sign-in and the
// shipment's tracking.
object CheckoutScreens {
        /**
         * Composes the entry sheet. It remembers two string values and passes them, with
         * errorMessage, isSaving and both callbacks, to the content lambda built by records.b_2.
         * J2_2.a receives that lambda together with onDismiss, so submitting and dismissing are
         * left to the caller's handlers.
         */
        @JvmStatic
        fun EntryBottomSheet(
            isSaving: Boolean,
            errorMessage: String?,
            onDismiss: o6.a_2,
            onSubmit: o6.e_2,
            composer: X.m_2,
            changed: Int
        ) {
            // The cast requires the concrete X.r_2 composer, and any other implementation throws
            // ClassCastException here.
            val c = composer as X.r_2
            c.T(-1560741439)
            // Each parameter has a 3-bit slot starting at bit 1. When the caller left a slot
            // undecided, the argument is compared here: 4 means different and 2 means same,
            // shifted into that parameter's slot.
            var dirty = if (changed and 6 == 0) (if (c.h(isSaving)) 4 else 2) or changed else changed
            // Example: with changed 0, isSaving, onDismiss and onSubmit the same and errorMessage
            // different, dirty is 2 + 32 + 128 + 1024 = 1186. Masked with 0x493 that gives 1154,
            // not 1170, so the body runs.
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.g(errorMessage)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.i(onDismiss)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.i(onSubmit)) 2048 else 1024)
            }
            // 1170 = 2 + 16 + 128 + 1024, which means all four slots report "same" and bit 0 is
            // clear. Only then, and only if c.y() allows it, is the body skipped.
            if (dirty and 0x493 == 1170 && c.y()) {
                c.L()
            } else {
                // The two remembered values are matched to slots by the order in which they are
                // read. These two blocks must keep their order, or each field would receive the
                // other's stored state on the next pass.
                c.R(1228105202)
                var storedFirst = c.H()
                val empty = X.l.a
                val policy = S.f
                // Both fields start as "" and live in this call's slots. They are kept only while
                // this call stays in composition, so the sheet opens with empty fields each time
                // it is shown again.
                if (storedFirst === empty) {
                    storedFirst = X.d_2.L("", policy)
                    c.b0(storedFirst)
                }
                val firstField = storedFirst as Y_2<Any?>
                var storedSecond = A0.a_2.h(c, false, 1228106738)
                if (storedSecond === empty) {
                    storedSecond = X.d_2.L("", policy)
                    c.b0(storedSecond)
                }
                val secondField = storedSecond as Y_2<Any?>
                c.q(false)
                // (dirty shr 6) and 0xe moves onDismiss's slot (bits 7-9) into the callee's first
                // slot (bits 1-3).
                J2_2.a(
                    onDismiss, null, J2_2.f(true, c, 6, 2), 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    f0.g_2.b(1251306564, records.b_2(errorMessage, firstField, secondField, onDismiss, onSubmit, isSaving), c),
                    c, (dirty shr 6) and 0xe, 384
                )
            }
            // The restart lambda gets the original changed value, not dirty, so a restart compares
            // arguments again.
            c.s()?.d = widgets.r_2(isSaving, errorMessage, onDismiss, onSubmit, changed)
        }

        /**
         * Composes the records screen for RecordsViewModel. x3_2.a receives a top bar built from
         * onBack, an add button that captures the remembered sheet flag, and content built from
         * the view model and its state. While the flag is set, EntryBottomSheet is composed after
         * it with the current saving state, the save error and handlers that capture both the view
         * model and the flag.
         */
        @JvmStatic
        fun EntriesScreen(onBack: o6.a_2, viewModel: RecordsViewModel?, composer: X.m_2, changed: Int) {
            val c = composer as X.r_2
            c.T(-1954775344)
            // Example: with changed 0 and a different onBack, dirty is 4, and it becomes 20 after
            // the viewModel bit below. 20 and 0x13 is 16, not 18, so the body runs.
            var dirty = if (changed and 6 == 0) (if (c.i(onBack)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                // The viewModel slot is always set to 16 ("same"), so only onBack and c.y() decide
                // skipping. 18 = 2 + 16.
                dirty = dirty or 0x10
            }
            // vm starts as the passed viewModel and is replaced only on the resolving path. The
            // body and the restart lambda both use vm.
            var vm = viewModel
            if (dirty and 0x13 == 18 && c.y()) {
                c.L()
            } else {
                c.N()
                // On a skipped default pass the passed viewModel is kept. Otherwise it is resolved
                // from LocalViewModelStoreOwner, and a missing owner throws.
                if (changed and 1 != 0 && !c.x()) {
                    c.L()
                } else {
                    c.S(1890788296)
                    val owner = Z1.b_2.a(c)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = k_2.z(owner, c)
                    c.S(1729797275)
                    // Creation extras come from the owner only when it is an
                    // androidx.lifecycle.j_2. Any other owner gets the shared Y1.a_2.b.
                    val extras: T1.l = if (owner is androidx.lifecycle.j_2) owner.f() else Y1.a_2.b
                    val resolved = z_2.B0(RecordsViewModel::class.java, owner, scope, extras, c)
                    c.q(false)
                    c.q(false)
                    vm = resolved as RecordsViewModel
                }
                c.r()
                // vm must be non-null here, and the !! throws NullPointerException if the kept
                // viewModel was null. Every later state.value read is cast to RecordsUiState.
                val state = X.d_2.v(vm!!.uiState, c)
                c.R(1169138834)
                var storedShown = c.H()
                val empty = X.l.a
                // The sheet flag starts false and survives recomposition. The add button and the
                // dismiss and submit handlers all flip it.
                if (storedShown === empty) {
                    storedShown = X.d_2.L(false, S.f)
                    c.b0(storedShown)
                }
                val showSheet = storedShown as Y_2<Any?>
                c.q(false)
                val topBar = f0.g_2.b(-578142580, records.c_2(onBack, 1), c)
                val addButton = f0.g_2.b(-1634483735, widgets.M_2(showSheet, 1), c)
                val content = f0.g_2.b(-1269457375, records.f_2(vm, 0, state), c)
                x3_2.a(null, topBar, null, null, addButton, 0, 0L, 0L, null, content, c, 805330992, 493)
                // isSaving and saveError are read fresh from the state on each pass while the
                // sheet flag is true. A save in progress therefore shows in the sheet without
                // reopening it.
                if (showSheet.value as Boolean) {
                    val isSaving = (state.value as RecordsUiState).isSaving
                    val errorMessage = (state.value as RecordsUiState).saveError
                    c.R(1169219151)
                    // The dismiss and submit handlers are rebuilt only when the view model
                    // instance changes. Otherwise the same lambdas are reused.
                    val dismissChanged = c.i(vm)
                    var storedDismiss = c.H()
                    if (dismissChanged || storedDismiss === empty) {
                        storedDismiss = handlers.b_2(vm, 7, showSheet)
                        c.b0(storedDismiss)
                    }
                    val onDismiss = storedDismiss as o6.a_2
                    c.q(false)
                    c.R(1169222937)
                    val submitChanged = c.i(vm)
                    var storedSubmit = c.H()
                    if (submitChanged || storedSubmit === empty) {
                        storedSubmit = editing.a_2(vm, 1, showSheet)
                        c.b0(storedSubmit)
                    }
                    val onSubmit = storedSubmit as o6.e_2
                    c.q(false)
                    // Passing changed 0 leaves every slot undecided, so EntryBottomSheet compares
                    // all four arguments itself.
                    EntryBottomSheet(isSaving, errorMessage, onDismiss, onSubmit, c, 0)
                }
            }
            // The restart lambda captures vm after resolution. A restart therefore reuses the
            // resolved view model and does not resolve it again.
            c.s()?.d = handlers.l(changed, 4, onBack, vm)
        }

        /**
         * Composes one address inside g2_2.c, using a full-width modifier, 16f passed to K.e_2.a,
         * and a color taken from the p field of the Z_2 value in local b0_2.a. The content lambda
         * from records.g_2 receives the address with the onEdit and onDelete callbacks.
         */
        @JvmStatic
        fun DeliveryAddressCard(
            address: DeliveryAddress,
            onEdit: o6.a_2,
            onDelete: o6.a_2,
            composer: X.m_2,
            changed: Int
        ) {
            val c = composer as X.r_2
            c.T(-923271122)
            // Example: with changed 0, a different address and the same callbacks, dirty is 4 + 16
            // + 128 = 148. 148 and 0x93 is 148, not 146, so the card is composed again.
            var dirty = if (changed and 6 == 0) (if (c.g(address)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.i(onEdit)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.i(onDelete)) 256 else 128)
            }
            // 146 = 2 + 16 + 128, meaning address, onEdit and onDelete all report "same" and bit 0
            // is clear.
            if (dirty and 0x93 == 146 && c.y()) {
                c.L()
            } else {
                // The card color is read from the b0_2.a local and not from any argument. A change
                // to that local reaches the card through the local, not through the dirty mask.
                g2_2.c(
                    androidx.compose.foundation.layout.c_2.c(j0.n_2.b, 1.0f), K.e_2.a(16f),
                    g2_2.k((c.l(b0_2.a) as Z_2).p, c), null, null,
                    f0.g_2.b(1643252640, records.g_2(address, onEdit, onDelete, 1), c), c, 196614, 24
                )
            }
            c.s()?.d = scopes.b_2(address, onEdit, onDelete, changed, 3)
        }

        /**
         * Composes the carrier's logo at the given height. It loads a painter from carrier.logo,
         * wraps the base modifier with an 8f corner, 4f and the height, then sizes it by the ratio
         * of the painter's intrinsic size. A carrier with no logo composes nothing.
         */
        @JvmStatic
        fun CarrierLogo(carrier: Carrier, modifier: j0.q_2?, height: Float, composer: X.m_2, changed: Int) {
            val c = composer as X.r_2
            c.T(-766611121)
            // The modifier slot is always set (0x30), so it never blocks skipping. 146 = 2 + 16 +
            // 128.
            var dirty = (if (changed and 6 == 0) (if (c.i(carrier)) 4 else 2) or changed else changed) or 0x30
            // Example: with changed 0 and carrier and height the same, dirty is 2 | 0x30 | 128 =
            // 178. 178 and 0x93 is 146, because bit 4 of the forced 0x30 lands in the modifier
            // slot's "same" position.
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.d(height)) 256 else 128)
            }
            val actualModifier: j0.q_2?
            if (dirty and 0x93 == 146 && c.y()) {
                c.L()
                actualModifier = modifier
            } else {
                actualModifier = j0.n_2.b
                val logo = carrier.logo
                // A carrier with no logo draws nothing, but the restart lambda is still
                // registered before returning.
                if (logo == null) {
                    // This early return skips the final registration below, so this path registers
                    // its own restart lambda, with 0 as the last argument instead of 1.
                    c.s()?.d = widgets.h_2(carrier, actualModifier, height, changed, 0)
                    return
                }
                val painter = A0.d_2.E(c, logo)
                val intrinsicSize = painter.h()
                val scale = G0.i_2.b
                val corner = 8f
                // The chain is applied innermost first. k.b_2.n with the 8f corner comes first,
                // then a_2.b with q0.t_2.d and q0.L_2.a, then a_2.k with 8f and 4f, then c_2.d
                // with height, and finally a_2.d with p0.f_2.d over p0.f_2.b of the intrinsic
                // size. Each call wraps the previous one, so reordering them changes the result.
                val logoModifier = androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.b(
                                k.b_2.n(actualModifier, K.e_2.a(corner)), q0.t_2.d, q0.L_2.a
                            ),
                            corner, 4f
                        ),
                        height
                    ),
                    p0.f_2.d(intrinsicSize) / p0.f_2.b(intrinsicSize)
                )
                // carrier.name and the scale G0.i_2.b are passed with the painter and the finished
                // logo modifier.
                k.a_2.d(painter, carrier.name, logoModifier, null, scale, 0.0f, null, c, 24576, 104)
            }
            c.s()?.d = widgets.h_2(carrier, actualModifier, height, changed, 1)
        }

        /**
         * Composes checkout for CheckoutViewModel. While the state holds no order, it composes the
         * layout with a top bar from onBack and content from the view model and state, and adds
         * LoginPromptDialog when showGuestNotice is set. Once an order exists, a logged-in user
         * gets an effect that captures onOrderCreated, and a guest gets GuestOrderSuccess with the
         * order id, the email and the two remaining callbacks.
         */
        @JvmStatic
        fun CheckoutScreen(
            onOrderCreated: o6.c_2,
            onGuestOrderDone: o6.a_2,
            onBack: o6.a_2,
            onLoginRequired: o6.a_2,
            viewModel: CheckoutViewModel?,
            composer: X.m_2,
            changed: Int
        ) {
            val c = composer as X.r_2
            c.T(1080071994)
            // Example: with changed 0 and all four callbacks the same, dirty ends as 2 + 16 + 128
            // + 1024 + 8192 = 9362. Masked with 0x2493 it stays 9362, so c.y() alone decides
            // whether to skip.
            var dirty = if (changed and 6 == 0) (if (c.i(onOrderCreated)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.i(onGuestOrderDone)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.i(onBack)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.i(onLoginRequired)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                // The viewModel slot is forced to 0x2000 ("same"). 9362 = 2 + 16 + 128 + 1024 +
                // 8192.
                dirty = dirty or 0x2000
            }
            var vm = viewModel
            if (dirty and 0x2493 == 9362 && c.y()) {
                c.L()
            } else {
                c.N()
                val flags: Int
                if (changed and 1 != 0 && !c.x()) {
                    c.L()
                    // The viewModel bits are cleared from flags, since the value may have been
                    // resolved here rather than passed in.
                    flags = dirty and 0xe000.inv()
                } else {
                    c.S(1890788296)
                    val owner = Z1.b_2.a(c)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = k_2.z(owner, c)
                    c.S(1729797275)
                    val extras: T1.l = if (owner is androidx.lifecycle.j_2) owner.f() else Y1.a_2.b
                    val resolved = z_2.B0(CheckoutViewModel::class.java, owner, scope, extras, c)
                    c.q(false)
                    c.q(false)
                    vm = resolved as CheckoutViewModel
                    flags = dirty and 0xe000.inv()
                }
                c.r()
                val state = X.d_2.v(vm!!.uiState, c)
                c.R(-1773458152)
                // The order is read from the current state. Every branch below depends on whether
                // it is null, so a state change that sets or clears it moves the screen between
                // the form and the result.
                val order = (state.value as CheckoutUiState).order
                val empty = X.l.a
                // Once an order exists it replaces the form. Authorized users get the effect
                // below; guests get GuestOrderSuccess. Both paths return early, so the form is
                // never composed.
                if (order != null) {
                    if ((state.value as CheckoutUiState).isLoggedIn) {
                        c.R(857420157)
                        val createdOrder = (state.value as CheckoutUiState).order
                        c.R(-1773455249)
                        // flags and 0xe == 4 means onOrderCreated was reported different. The
                        // effect is then recreated so it captures the new callback.
                        val callbackChanged = flags and 0xe == 4
                        // If the caller passes 2 in bits 1-3 (same), flags keeps those bits at 2.
                        // The effect is then recreated only when c.g reports a change for state.
                        val invalid = c.g(state) or callbackChanged
                        var storedEffect = c.H()
                        if (invalid || storedEffect === empty) {
                            storedEffect = checkout.h_2(onOrderCreated, state, null)
                            c.b0(storedEffect)
                        }
                        val block = storedEffect as o6.e_2
                        c.q(false)
                        // The effect is keyed on createdOrder, so it runs once for each new order
                        // and not on every recomposition.
                        X.d_2.e(c, createdOrder, block)
                        c.q(false)
                    } else {
                        c.R(857551194)
                        val createdOrder = (state.value as CheckoutUiState).order!!
                        // onGuestOrderDone is this function's second parameter (bits 4-6) but the
                        // callee's third (bits 7-9), hence shl 3. onLoginRequired is fourth in
                        // both, so bits 10-12 pass through unchanged.
                        GuestOrderSuccess(
                            createdOrder.id, (state.value as CheckoutUiState).email, onGuestOrderDone,
                            onLoginRequired, c, ((flags shl 3) and 0x380) or (flags and 0x1c00)
                        )
                        c.q(false)
                    }
                    c.q(false)
                    // The order path returns before the final registration, so it registers the
                    // restart lambda itself, with 0 as the last argument. The groups it opened are
                    // closed just above.
                    c.s()?.d = checkout.a_2(onOrderCreated, onGuestOrderDone, onBack, onLoginRequired, vm, changed, 0)
                    return
                }
                c.q(false)
                c.R(-1773441428)
                // The guest notice is composed only while the state's showGuestNotice is set. Its
                // confirm and dismiss handlers are rebuilt only when vm changes, and the login
                // handler is also rebuilt when onLoginRequired changes.
                if ((state.value as CheckoutUiState).showGuestNotice) {
                    c.R(-1773438927)
                    val confirmChanged = c.i(vm)
                    var storedConfirm = c.H()
                    if (confirmChanged || storedConfirm === empty) {
                        storedConfirm = checkout.e_2(vm, 0)
                        c.b0(storedConfirm)
                    }
                    val onConfirm = storedConfirm as o6.c_2
                    c.q(false)
                    c.R(-1773436947)
                    // flags and 0x1c00 == 2048 means onLoginRequired changed, which also forces
                    // the login handler to be rebuilt.
                    val loginChanged = c.i(vm) or (flags and 0x1c00 == 2048)
                    var storedLogin = c.H()
                    if (loginChanged || storedLogin === empty) {
                        storedLogin = handlers.b_2(vm, 23, onLoginRequired)
                        c.b0(storedLogin)
                    }
                    val onLogin = storedLogin as o6.a_2
                    c.q(false)
                    c.R(-1773433105)
                    val dismissChanged = c.i(vm)
                    var storedDismiss = c.H()
                    if (dismissChanged || storedDismiss === empty) {
                        storedDismiss = checkout.f_2(vm, 0)
                        c.b0(storedDismiss)
                    }
                    val onDismiss = storedDismiss as o6.a_2
                    c.q(false)
                    // Passing changed 0 leaves all of LoginPromptDialog's slots undecided, so it
                    // compares the three handlers itself.
                    LoginPromptDialog(onConfirm, onLogin, onDismiss, c, 0)
                }
                c.q(false)
                // The form layout is composed only when no order exists. Its content lambda gets
                // the same vm and state that decided the branches above.
                x3_2.a(
                    null, f0.g_2.b(1768759542, records.c_2(onBack, 15), c), null, null, null, 0, 0L, 0L, null,
                    f0.g_2.b(81388555, records.f_2(vm, 9, state), c), c, 805306416, 509
                )
            }
            // On the normal path the last argument is 1, which is what separates this registration
            // from the order path's 0.
            c.s()?.d = checkout.a_2(onOrderCreated, onGuestOrderDone, onBack, onLoginRequired, vm, changed, 1)
        }

        /**
         * Composes sign-in for LoginViewModel. An effect keyed on the state's user captures
         * onNavigateToPinSetup, onLoginSuccess and the state. The layout gets a top bar from
         * onBack and content from the view model, the current Activity or null, the
         * forgot-password and register callbacks, and the state.
         */
        @JvmStatic
        fun LoginScreen(
            onLoginSuccess: o6.a_2,
            onNavigateToPinSetup: o6.a_2,
            onNavigateToRegister: o6.a_2,
            onNavigateToForgotPassword: o6.a_2,
            onBack: o6.a_2,
            viewModel: LoginViewModel?,
            composer: X.m_2,
            changed: Int
        ) {
            val c = composer as X.r_2
            c.T(1760194399)
            var dirty = if (changed and 6 == 0) (if (c.i(onLoginSuccess)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.i(onNavigateToPinSetup)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.i(onNavigateToRegister)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (c.i(onNavigateToForgotPassword)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (c.i(onBack)) 16384 else 8192)
            }
            // Example: with changed 0 and onBack different, dirty is 2 + 16 + 128 + 1024 + 16384 +
            // 65536 = 83090. Masked with 0x12493 (74899) that gives 66706, not 74898, so the body
            // runs.
            if (0x30000 and changed == 0) {
                // The viewModel slot is forced to 0x10000. 74898 = 2 + 16 + 128 + 1024 + 8192 +
                // 65536.
                dirty = dirty or 0x10000
            }
            var vm = viewModel
            if (0x12493 and dirty == 74898 && c.y()) {
                c.L()
            } else {
                c.N()
                val flags: Int
                if (changed and 1 != 0 && !c.x()) {
                    c.L()
                    // 0x70000 covers the viewModel slot (bits 16-18), so flags only holds reliable
                    // bits for the five callbacks.
                    flags = dirty and 0x70000.inv()
                } else {
                    c.S(1890788296)
                    val owner = Z1.b_2.a(c)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = k_2.z(owner, c)
                    c.S(1729797275)
                    val extras: T1.l = if (owner is androidx.lifecycle.j_2) owner.f() else Y1.a_2.b
                    val resolved = z_2.B0(LoginViewModel::class.java, owner, scope, extras, c)
                    c.q(false)
                    c.q(false)
                    vm = resolved as LoginViewModel
                    flags = dirty and 0x70000.inv()
                }
                c.r()
                val state = X.d_2.v(vm!!.uiState, c)
                // The context comes from the AndroidCompositionLocals_androidKt.b local and not
                // from an argument.
                val context = c.l(AndroidCompositionLocals_androidKt.b) as Context
                // Only a context that is itself an Activity is used; wrappers are not unwrapped.
                // Otherwise activity is null.
                val activity = if (context is Activity) context else null
                // user is the key for the effect below. Each change in the logged-in user restarts
                // it, and an unchanged user leaves a running effect alone.
                val user = (state.value as LoginUiState).user
                c.R(-1135189275)
                // The effect is rebuilt when onNavigateToPinSetup (0x70 == 32), the state or
                // onLoginSuccess (0xe == 4) changes, so it never calls a stale callback.
                val invalid = (flags and 0x70 == 32) or c.g(state) or (flags and 0xe == 4)
                var storedEffect = c.H()
                if (invalid || storedEffect === X.l.a) {
                    storedEffect = login.z_2(onNavigateToPinSetup, onLoginSuccess, state, null)
                    c.b0(storedEffect)
                }
                val block = storedEffect as o6.e_2
                c.q(false)
                // The effect is keyed on user and restarts each time the logged-in user changes.
                X.d_2.e(c, user, block)
                // onBack is used only by the top bar, while the content receives the two
                // navigation callbacks, the possibly null activity, vm and the state.
                x3_2.a(
                    null, f0.g_2.b(-94816485, records.c_2(onBack, 10), c), null, null, null, 0, 0L, 0L, null,
                    f0.g_2.b(
                        -681259856,
                        screens.r0_2(vm, activity, onNavigateToForgotPassword, onNavigateToRegister, state), c
                    ),
                    c, 805306416, 509
                )
            }
            c.s()?.d = login.y_2(
                onLoginSuccess, onNavigateToPinSetup, onNavigateToRegister, onNavigateToForgotPassword, onBack, vm,
                changed
            )
        }

        /**
         * Composes tracking details for one shipment. It looks up the carrier by name, builds its
         * tracking link, and picks a URL. If x6.m_2.Z does not hold for that URL, it shows an
         * element that opens it, plus a hint when both given values fail Z but the link has a URL.
         * Otherwise, when the link names an app, it shows a phone icon and a line with that app's
         * name; if not, nothing is shown inside the outer node.
         */
        @JvmStatic
        fun TrackingInfo(
            carrierName: String,
            trackingNumber: String,
            trackingUrl: String,
            modifier: j0.q_2?,
            composer: X.m_2,
            changed: Int
        ) {
            // url starts as trackingUrl and is replaced only by the carrier link below. Later
            // branches test url, but the hint test still uses the original trackingUrl.
            var url = trackingUrl
            val c = composer as X.r_2
            c.T(-1482427040)
            var dirty = if (changed and 6 == 0) (if (c.g(carrierName)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (c.g(trackingNumber)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (c.g(trackingUrl)) 256 else 128)
            }
            // 0xc00 marks the modifier slot unconditionally, so only the three strings decide
            // skipping.
            dirty = dirty or 0xc00
            val actualModifier: j0.q_2?
            if (dirty and 0x493 == 1170 && c.y()) {
                c.L()
                actualModifier = modifier
            } else {
                val base = j0.n_2.b
                val context = c.l(AndroidCompositionLocals_androidKt.b) as Context
                // An unknown carrier name gives null, which makes link null. The app-name branch
                // then cannot be taken.
                val carrier = Carriers.findByName(carrierName)
                val link = carrier?.buildTracking(trackingNumber)
                // When x6.m_2.Z holds for trackingUrl, the carrier's own link is used. With no
                // carrier or no link URL, url becomes "".
                if (x6.m_2.Z(trackingUrl)) {
                    url = link?.url ?: ""
                }
                val columnPolicy = D.A_2.a(D.l.g(2f), j0.b_2.m, c, 6)
                // The outer node is set up in a fixed order: the column policy, the locals, the
                // composite key and the materialized modifier, each applied through its I0.j_2
                // setter. The key setter runs only when c.O holds or the stored value differs from
                // compositeKey.
                val compositeKey = c.P
                val locals = c.n()
                val materialized = j0.a_2.d(c, base)
                val factory = I0.j_2.b
                c.V()
                if (c.O) {
                    c.m(factory)
                } else {
                    c.e0()
                }
                val setPolicy = I0.j_2.f
                X.d_2.T(c, columnPolicy, setPolicy)
                val setLocals = I0.j_2.e
                X.d_2.T(c, locals, setLocals)
                val setKey = I0.j_2.g
                if (c.O || c.H() != compositeKey) {
                    w.a_2.i(compositeKey, c, compositeKey, setKey)
                }
                val setModifier = I0.j_2.d
                X.d_2.T(c, materialized, setModifier)
                if (!x6.m_2.Z(url)) {
                    c.R(565346407)
                    c.R(-1921425174)
                    // The open handler captures context and url, and it is rebuilt when either of
                    // them changes, so it never opens a URL left over from an earlier pass.
                    val invalid = c.i(context) or c.g(url)
                    var storedOpen = c.H()
                    if (invalid || storedOpen === X.l.a) {
                        storedOpen = handlers.b_2(context, 5, url)
                        c.b0(storedOpen)
                    }
                    val onOpen = storedOpen as o6.a_2
                    c.q(false)
                    // The element's content is the fixed widgets.C_2.a, and onOpen is its only
                    // per-call input.
                    g2_2.j(onOpen, null, false, null, null, null, null, null, null, widgets.C_2.a, c, 805306368, 510)
                    // The hint is shown only when both the given URL and number fail, yet the
                    // carrier link supplied a URL.
                    if (x6.m_2.Z(trackingUrl) && x6.m_2.Z(trackingNumber) && link?.url != null) {
                        // The hint uses the l_2 style from the U4_2 value in V4_2.a and the s
                        // color from the Z_2 value in b0_2.a.
                        val style = (c.l(V4_2.a) as U4_2).l_2
                        P4_2.b(
                            "\u041d\u043e\u043c\u0435\u0440 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u0432\u0432\u0435\u0434\u0438\u0442\u0435 \u043d\u0430 \u0441\u0442\u0440\u0430\u043d\u0438\u0446\u0435 \u0441\u043b\u0443\u0436\u0431\u044b",
                            null, (c.l(b0_2.a) as Z_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, style, c, 6, 0, 65530
                        )
                    }
                    c.q(false)
                } else if (link?.appName != null) {
                    c.R(566029461)
                    val vertical = j0.b_2.k
                    val padded = androidx.compose.foundation.layout.a_2.n(base, 0.0f, 4f, 0.0f, 0.0f, 13)
                    val rowPolicy = r0_2.b(D.l.a, vertical, c, 48)
                    val rowKey = c.P
                    val rowLocals = c.n()
                    val rowModifier = j0.a_2.d(c, padded)
                    c.V()
                    if (c.O) {
                        c.m(factory)
                    } else {
                        c.e0()
                    }
                    X.d_2.T(c, rowPolicy, setPolicy)
                    X.d_2.T(c, rowLocals, setLocals)
                    if (c.O || c.H() != rowKey) {
                        w.a_2.i(rowKey, c, rowKey, setKey)
                    }
                    X.d_2.T(c, rowModifier, setModifier)
                    // The icon is cached in the static field a.a_2.i. It is built from the path
                    // only on first use and then reused by every later call in the process.
                    var phone = a.a_2.i
                    if (phone == null) {
                        val builder = w0.e_2("Filled.PhoneAndroid", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = T_2(q0.t_2.b)
                        val path = q_2(4, false)
                        path.p(16.0f, 1.0f)
                        path.n(8.0f, 1.0f)
                        path.j(6.34f, 1.0f, 5.0f, 2.34f, 5.0f, 4.0f)
                        path.u(16.0f)
                        path.k(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                        path.m(8.0f)
                        path.k(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.n(19.0f, 4.0f)
                        path.k(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        path.i()
                        path.p(14.0f, 21.0f)
                        path.m(-4.0f)
                        path.u(-1.0f)
                        path.m(4.0f)
                        path.u(1.0f)
                        path.i()
                        path.p(17.25f, 18.0f)
                        path.n(6.75f, 18.0f)
                        path.n(6.75f, 4.0f)
                        path.m(10.5f)
                        path.u(14.0f)
                        path.i()
                        w0.e_2.a(builder, path.a, fill)
                        phone = builder.b()
                        a.a_2.i = phone
                    }
                    // The icon is followed by D.e_2.b with a 6f modifier, which places a fixed gap
                    // between it and the text.
                    U1_2.b(phone, null, androidx.compose.foundation.layout.c_2.l(base, 16f), 0L, c, 432, 8)
                    D.e_2.b(c, androidx.compose.foundation.layout.c_2.p(base, 6f))
                    // The text is the fixed prefix, then link.appName, then the fixed suffix,
                    // joined by X.n_2.i.
                    P4_2.b(
                        X.n_2.i(
                            "\u041e\u0442\u0441\u043b\u0435\u0436\u0438\u0432\u0430\u043d\u0438\u0435 \u2014 \u0432 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438 \u00ab",
                            link.appName, "\u00bb"
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (c.l(V4_2.a) as U4_2).l_2, c, 0, 0, 65534
                    )
                    // These two calls pair with the row's c.V() and c.R(566029461) above, in
                    // reverse order.
                    c.q(true)
                    c.q(false)
                } else {
                    // The empty branch still opens and closes its own keyed group, as the other
                    // two branches do.
                    c.R(566557050)
                    c.q(false)
                }
                c.q(true)
                // The restart lambda receives base as the modifier for the composed path.
                actualModifier = base
            }
            c.s()?.d = forms.i_2(changed, 1, carrierName, trackingNumber, trackingUrl, actualModifier)
        }
}
