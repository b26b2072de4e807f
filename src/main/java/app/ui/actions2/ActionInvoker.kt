// The focus classes that the merged branches use are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions2

import android.os.Build
import android.view.View
import androidx.lifecycle.S
import app.auth.ui.submitForgotPassword
import app.auth.ui.RecoveryViewModel
import app.auth3.ChangePinViewModel
import app.auth3.PinSetupViewModel
import app.auth3.UnlockViewModel
import app.reviews.DeleteReviewAction
import app.reviews.WriteReviewViewModel
import app.reviews.LoadMoreReviewsAction
import app.reviews.ReviewsViewModel
import app.settings2.AuthViewModel
import app.tracing.TracerTask
import app.trips.AdminViewModel
import app.trips.CompleteTripCoroutine
import app.trips.CreateTripCoroutine
import app.trips.FilterShippedOrdersJob
import app.trips.SaveDetailsCoroutine
import app.trips.SaveNotesCoroutine
import app.trips.TripDetailViewModel
import app.trips.UpdateStatusCoroutine
import app.util.combinators.a
import app.util.combinators.c
import app.util.combinators.d
import app.util.combinators.f
import app.util.combinators.m
import app.util.combinators.p_2
import androidx.compose.ui.focus.c
import androidx.compose.ui.focus.f
import d.e
import I0.t
import J0.w
import o0.I0
import o0.L0
import o0.b
import o0.c
import o0.d
import o0.e
import o0.f
import o0.l
import ru.ok.tracer.lite.crash.report.TracerCrashReportLite
import x6.Q
import Z.c
import Z.m
import Z.o
import Z6.j0
import kotlin.jvm.internal.FunctionReferenceImpl as j_2

/**
 * Bundles many zero-argument actions behind one function-reference object. The constructor
 * arguments other than kind go straight to FunctionReferenceImpl, and kind picks which branch
 * invoke runs. Each branch casts receiver to its own type, so a receiver that does not match its
 * kind fails with ClassCastException when invoke runs, not when the object is built.
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : j_2(arity, receiver, owner, name, signature, flags), o6.a_2 {

    /**
     * Runs the branch chosen by kind once per call and returns its result. Nearly every branch
     * returns Unit, but kind 1 can return an M0.d_2 or null, and kind 3 returns whatever w gives.
     * Most view-model branches read the current state once and decide from that snapshot. They
     * then either write a copy through k or hand the snapshot to work launched through A6.G_2.v.
     * Later state changes therefore do not reach that launched work.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The crash report object goes into the task unchanged. execute only queues
                // TracerTask with code 2 on tracer.executorHolder.a, so that task runs on that
                // executor and not inside this call, which returns Unit straight away.
                val continuation = this.receiver as TracerCrashReportLite
                val tracer = continuation.tracer
                tracer.executorHolder.a.execute(TracerTask(2, continuation))
                Unit
            }
            1 -> {
                val view = this.receiver as View
                // On API 30 and above, M0.g_2.a is called with the view and 1 before the API 29
                // step below. Its result is not used, so it never changes what this branch
                // returns.
                if (Build.VERSION.SDK_INT >= 30) {
                    M0.g_2.a(view, 1)
                }
                // From API 29, a non-null result of M0.f_2.a is wrapped together with the view in
                // M0.d_2 and returned. A null result, or any API level below 29, makes the branch
                // return null, so callers must accept both outcomes.
                if (Build.VERSION.SDK_INT >= 29) {
                    M0.f_2.a(view)?.let { M0.d_2(it, view) }
                } else null
            }
            2 -> {
                val focusable = this.receiver as J0.u_2
                // clearFocus is called only when the node itself or something under it holds
                // focus. Invoking this on a node with no focus anywhere below it does nothing.
                if (focusable.isFocused || focusable.hasFocus()) {
                    focusable.clearFocus()
                }
                Unit
            }

            // Unlike the branches around it, the value of w is returned as is instead of Unit.
            3 -> (this.receiver as J0.u_2).w()
            4 -> {
                val viewModel = this.receiver as AdminViewModel
                val currentState = viewModel.uiState.value
                // An empty pinInput leaves the state untouched, so a previous pinError also stays
                // visible. Otherwise pinInput is replaced by the result of x6.m_2.Q on it, and
                // pinError is cleared in the same write.
                if (currentState.pinInput.isNotEmpty()) {
                    viewModel.uiState.k(
                        null,
                        currentState.copy(pinInput = x6.m_2.Q(currentState.pinInput), pinError = null)
                    )
                }
                Unit
            }

            5 -> {
                val viewModel = this.receiver as AdminViewModel
                // A single copy clears error, shipmentError and message together and keeps every
                // other field, such as pinInput, as it was.
                viewModel.uiState.k(
                    null,
                    viewModel.uiState.value.copy(error = null, shipmentError = null, message = null)
                )
                Unit
            }

            6 -> {
                val tripViewModel = this.receiver as TripDetailViewModel
                // Only showAddOrdersSheet changes. Any ids already in selectedOrderIdsToAdd stay
                // in state for the next time the sheet is shown.
                tripViewModel.mutableState.k(null, tripViewModel.mutableState.value.copy(showAddOrdersSheet = false))
                Unit
            }

            7 -> {
                val viewModel2 = this.receiver as TripDetailViewModel
                val state = viewModel2.mutableState.value
                val trip = state.trip
                // With no trip loaded, the branch writes nothing and launches nothing, so the
                // sheet stays open.
                if (trip != null) {
                    // An empty selection just closes the sheet and launches no work.
                    if (state.selectedOrderIdsToAdd.isEmpty()) {
                        viewModel2.mutableState.k(null, state.copy(showAddOrdersSheet = false))
                    } else {
                        // The ids of the orders already on the trip and the selected ids are
                        // combined through b6.l.K0. Because ArrayList(collection) makes a new list
                        // from the result, CreateTripCoroutine receives a list of its own together
                        // with the snapshot state.
                        val orderIds = trip.orders.map { order -> order.id }
                        val filteredOrderIds = b6.l.K0(orderIds, state.selectedOrderIdsToAdd)
                        // This path does not write showAddOrdersSheet itself; it only launches the
                        // coroutine through A6.G_2.v, scoped by S.i on the view model.
                        A6.G_2.v(
                            S.i(viewModel2),
                            null,
                            null,
                            { CreateTripCoroutine(viewModel2, state, ArrayList(filteredOrderIds))() },
                            3
                        )
                    }
                }
                Unit
            }

            8 -> {
                val viewModel2 = this.receiver as TripDetailViewModel
                val state = viewModel2.mutableState.value
                // newExpenseAmount is parsed by x6.t_2.L into a nullable number. The check fails
                // on a null result, on a value of 0 or below, or on a category that x6.m_2.Z
                // accepts.
                val reportAmount = x6.t_2.L(state.newExpenseAmount)
                // Example: with a category filled in, an amount text that parses to 0 still takes
                // the else branch and sets the combined category and amount error, because the
                // amount must be strictly greater than zero.
                if (!x6.m_2.Z(state.newExpenseCategory) && reportAmount != null && reportAmount > 0) {
                    A6.G_2.v(
                        S.i(viewModel2),
                        null,
                        null,
                        { CompleteTripCoroutine(viewModel2, state, reportAmount)() },
                        3
                    )
                } else {
                    // On failure only mutationError is set. The typed category and amount stay in
                    // state unchanged, and no coroutine is launched.
                    viewModel2.mutableState.k(
                        null,
                        state.copy(mutationError = "Укажите категорию и сумму расхода")
                    )
                }
                Unit
            }

            9 -> {
                val viewModel2 = this.receiver as TripDetailViewModel
                val state = viewModel2.mutableState.value
                val fuelAmount = x6.t_2.L(state.newFuelCost)
                // Follows the same rule as kind 8 but only for newFuelCost, with no category test.
                // A null parse or a value of 0 or less sets the fuel cost error instead of
                // launching UpdateStatusCoroutine.
                if (fuelAmount != null && fuelAmount > 0) {
                    A6.G_2.v(
                        S.i(viewModel2),
                        null,
                        null,
                        { UpdateStatusCoroutine(viewModel2, state, fuelAmount)() },
                        3
                    )
                } else {
                    viewModel2.mutableState.k(
                        null,
                        state.copy(mutationError = "Укажите стоимость заправки")
                    )
                }
                Unit
            }

            10 -> {
                val viewModel2 = this.receiver as TripDetailViewModel
                val state = viewModel2.mutableState.value
                // A completed trip goes straight to SaveNotesCoroutine with no date check, so
                // editDate may be blank there. A missing trip makes the comparison false, so it
                // takes the date path like an open trip.
                if (state.trip?.isCompleted == true) {
                    A6.G_2.v(
                        S.i(viewModel2),
                        null,
                        null,
                        { SaveNotesCoroutine(viewModel2, state).label() },
                        3
                    )
                } else if (x6.m_2.Z(state.editDate)) {
                    viewModel2.mutableState.k(null, state.copy(infoMessage = "Укажите дату поездки"))
                } else {
                    // This launch gets the same snapshot state that passed the date test, so the
                    // editDate it sees is the value that was checked.
                    A6.G_2.v(
                        S.i(viewModel2),
                        null,
                        null,
                        { SaveDetailsCoroutine(viewModel2, state).label() },
                        3
                    )
                }
                Unit
            }

            11 -> {
                val viewModel2 = this.receiver as TripDetailViewModel
                // This launch has no guard and no snapshot. FilterShippedOrdersJob receives only
                // the view model.
                A6.G_2.v(S.i(viewModel2), null, null, { FilterShippedOrdersJob(viewModel2)() }, 3)
                Unit
            }

            12 -> {
                val viewModel2 = this.receiver as TripDetailViewModel
                val state = viewModel2.mutableState.value
                // Uses the same guard as kind 4, here on this view model's pinInput. Nothing is
                // written for empty input, so an earlier pinError remains.
                if (state.pinInput.isNotEmpty()) {
                    viewModel2.mutableState.k(
                        null,
                        state.copy(pinInput = x6.m_2.Q(state.pinInput), pinError = null)
                    )
                }
                Unit
            }

            13 -> {
                val viewModel2 = this.receiver as RecoveryViewModel
                val state = viewModel2.uiState.value
                // The checks run in order, and only the first failure is written, so each press
                // shows at most one error. Example: a five-character code with mismatched
                // passwords reports only the code error; once the code is fixed, the next press
                // reports the mismatch.
                when {
                    state.code.length != 6 ->
                        viewModel2.uiState.k(
                            null,
                            state.copy(error = "Введите 6-значный код из письма")
                        )

                    // length counts characters. An 8-character password passes this check and a
                    // 7-character one fails.
                    state.newPassword.length < 8 ->
                        viewModel2.uiState.k(
                            null,
                            state.copy(error = "Пароль должен быть не короче 8 символов")
                        )

                    // Only when all three checks pass does submitForgotPassword run, with the
                    // snapshot state. An error left from an earlier press is not cleared here
                    // before that launch.
                    state.newPassword != state.confirmPassword ->
                        viewModel2.uiState.k(
                            null,
                            state.copy(error = "Пароли не совпадают")
                        )

                    else ->
                        A6.G_2.v(
                            S.i(viewModel2),
                            null,
                            null,
                            { viewModel2.submitForgotPassword(state) },
                            3
                        )
                }
                Unit
            }

            14 -> {
                val viewModel2 = this.receiver as RecoveryViewModel
                val state = viewModel2.uiState.value
                // The email test uses x6.m_2.Z, the same test kinds 8 and 10 apply. When it flags
                // the email, requestCode is not called.
                if (x6.m_2.Z(state.email)) {
                    viewModel2.uiState.k(
                        null,
                        state.copy(error = "Введите email")
                    )
                } else {
                    // requestCode is called directly, not through A6.G_2.v, and gets no state
                    // argument, unlike submitForgotPassword in kind 13.
                    viewModel2.requestCode()
                }
                Unit
            }

            // Kinds 15 and 16 do exactly the same thing: cast receiver to d.C_2 and call e.
            15 -> {
                (this.receiver as d.C_2).e()
                Unit
            }

            16 -> {
                (this.receiver as d.C_2).e()
                Unit
            }

            17 -> {
                val viewModel2 = this.receiver as ReviewsViewModel
                // The review is read when invoke runs. When no data is loaded, or there is no own
                // review, nothing is launched.
                val myReview = viewModel2.mutableUiState.value.data?.myReview
                if (myReview != null) {
                    A6.G_2.v(
                        S.i(viewModel2),
                        null,
                        null,
                        { DeleteReviewAction(viewModel2, myReview).invoke() },
                        3
                    )
                }
                Unit
            }

            18 -> {
                val viewModel2 = this.receiver as ReviewsViewModel
                val state = viewModel2.mutableUiState.value
                val nextPage = state.data?.nextPage
                // A null nextPage stops the branch. isLoadingMore is only read here and never set,
                // so the guard depends on that flag being written elsewhere before a second call.
                if (nextPage != null && !state.isLoadingMore) {
                    A6.G_2.v(
                        S.i(viewModel2),
                        null,
                        null,
                        { LoadMoreReviewsAction(viewModel2, state, nextPage).invoke() },
                        3
                    )
                }
                Unit
            }

            19 -> {
                val viewModel2 = this.receiver as WriteReviewViewModel
                val state = viewModel2.uiState.value
                // rating must be 1 through 5 inclusive, and text must contain a non-whitespace
                // character. No submission may be in progress. If any condition fails, the call is
                // ignored and no error is shown. Example: a rating of 0, or text made only of
                // spaces, does nothing.
                if (state.rating in 1..5 && state.text.isNotBlank() && !state.isSubmitting) {
                    viewModel2.submit()
                }
                Unit
            }

            20 -> {
                val viewModel = this.receiver as ChangePinViewModel
                val state = viewModel.uiState.value
                // Uses the same guard as kind 4, applied to input and error of the
                // ChangePinViewModel state.
                if (state.input.isNotEmpty()) {
                    viewModel.uiState.k(null, state.copy(input = x6.m_2.Q(state.input), error = null))
                }
                Unit
            }

            21 -> {
                val viewModel = this.receiver as PinSetupViewModel
                val state = viewModel.mutableState.value
                // Uses the same guard as kind 4, applied to input and error in the
                // PinSetupViewModel mutable state.
                if (state.input.isNotEmpty()) {
                    viewModel.mutableState.k(null, state.copy(input = x6.m_2.Q(state.input), error = null))
                }
                Unit
            }

            22 -> {
                val viewModel = this.receiver as UnlockViewModel
                val state = viewModel.mutableState.value
                // Uses the same guard as kind 4, applied to input and error in the UnlockViewModel
                // mutable state.
                if (state.input.isNotEmpty()) {
                    viewModel.mutableState.k(null, state.copy(input = x6.m_2.Q(state.input), error = null))
                }
                Unit
            }

            23 -> {
                // Processes three node sets held by manager in a fixed order. First come the
                // FocusProperties nodes in e, then the FocusEvent nodes in d, then the focus
                // targets gathered into c. The first pass fills c, the second reads c and fills f,
                // and the third reads both. Reordering the passes would therefore lose targets or
                // invalidations.
                val manager = this.receiver as o0.e_2
                val propertiesNodes = manager.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // The scan loop visits groups 0 through metadata size minus 2. A negative value
                // means there are no groups, and the whole pass is skipped.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val focusTargets = manager.c
                // The sets keep one control byte per slot, eight per long; a byte below 0x80 marks a used slot
                if (propertiesLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var controlBytes = propertiesMetadata[group]
                        // The mask test decides whether this group is examined. When the test
                        // fails, all slots of the group are passed over without reading any
                        // element.
                        if (((controlBytes.inv() shl 7) and controlBytes and -9187201950435737472L) != -9187201950435737472L) {
                            // Worked example: for any group before the last, group minus last is
                            // negative, its inversion is non-negative, and the shift gives 0, so 8
                            // slots are scanned. At the last group the difference is 0, inv gives
                            // -1, the shift gives 1, and only 7 slots are scanned.
                            val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // The low byte of controlBytes belongs to the current slot. The
                                // shift by 8 at the end of each slot brings the next slot's byte
                                // down.
                                if ((controlBytes and 0xffL) < 128L) {
                                    // The element index is group times eight plus slot; for
                                    // example, group 2 and slot 5 read element 21.
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as p_2
                                    val self = propertiesNode.a
                                    // Nodes whose m flag is false are passed over entirely, both
                                    // the node itself and its children.
                                    if (self.m) {
                                        // Walks the node itself. Targets are handed to
                                        // focusTargets.a, while a node flagged 0x400 in c that is
                                        // an I0.n_2 is replaced by its flagged delegates from the
                                        // chain that starts at t.
                                        var current: p_2? = self
                                        var pending: Z.d_2? = null
                                        while (current != null) {
                                            if (current is o0.r_2) {
                                                focusTargets.a(current)
                                            } else if ((current.c and 0x400) != 0 && current is I0.n_2) {
                                                var delegate: p_2? = current.t
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.c and 0x400) != 0) {
                                                        // With one flagged delegate, the walk simply
                                                        // continues at it. From the second match on, the
                                                        // held node and each further delegate are pushed
                                                        // onto pending, so none of several delegates is
                                                        // dropped.
                                                        matches++
                                                        if (matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = Z.d_2(arrayOfNulls<p_2>(16))
                                                            }
                                                            if (current != null) {
                                                                pending.c(current)
                                                                current = null
                                                            }
                                                            pending.c(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.f
                                                }
                                                // Exactly one match restarts the loop on that
                                                // delegate without touching pending. Zero or several
                                                // matches fall through, and the next node comes from
                                                // I0.f_2.f on pending.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = I0.f_2.f(pending)
                                        }
                                        // childRoot is the same node as self. The attachment check
                                        // throws before any child is read, so an unattached node
                                        // never reaches the child walk.
                                        val childRoot = propertiesNode.a
                                        if (!childRoot.m) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // branches is an explicit stack, starting with sixteen
                                        // slots, that replaces recursion. When there is no first
                                        // child, I0.f_2.b fills the stack from childRoot instead.
                                        val branches = Z.d_2(arrayOfNulls<p_2>(16))
                                        val firstChild = childRoot.f
                                        if (firstChild == null) {
                                            I0.f_2.b(branches, childRoot)
                                        } else {
                                            branches.c(firstChild)
                                        }
                                        while (branches.m()) {
                                            // Takes the entry at index c minus 1, the top of the
                                            // stack, so branches are handled last in, first out.
                                            val branch = branches.o(branches.c - 1) as p_2
                                            // A branch whose d field lacks 0x400 is not walked
                                            // itself. I0.f_2.b pushes from it onto branches, and
                                            // the loop moves on.
                                            if ((branch.d and 0x400) == 0) {
                                                I0.f_2.b(branches, branch)
                                                continue
                                            }
                                            var sibling: p_2? = branch
                                            // Along the sibling chain through f, only the first
                                            // sibling with 0x400 in c is walked, and the break
                                            // then ends the chain. Siblings after it are left to
                                            // the stack pushes.
                                            while (sibling != null) {
                                                if ((sibling.c and 0x400) != 0) {
                                                    var descendant: p_2? = sibling
                                                    var descendantPending: Z.d_2? = null
                                                    while (descendant != null) {
                                                        if (descendant is o0.r_2) {
                                                            focusTargets.a(descendant)
                                                        } else if ((descendant.c and 0x400) != 0 && descendant is I0.n_2) {
                                                            var delegate: p_2? = descendant.t
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.c and 0x400) != 0) {
                                                                    matches++
                                                                    if (matches == 1) {
                                                                        descendant = delegate
                                                                    } else {
                                                                        if (descendantPending == null) {
                                                                            descendantPending = Z.d_2(arrayOfNulls<p_2>(16))
                                                                        }
                                                                        if (descendant != null) {
                                                                            descendantPending.c(descendant)
                                                                            descendant = null
                                                                        }
                                                                        descendantPending.c(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.f
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        descendant = I0.f_2.f(descendantPending)
                                                    }
                                                    break
                                                }
                                                sibling = sibling.f
                                            }
                                        }
                                    }
                                }
                                controlBytes = controlBytes shr 8
                            }
                            // Only the last group scans fewer than 8 slots, so this break ends the
                            // scan right after the last group.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // b runs on the properties set only after every slot has been read. The g check
                // near the end expects the set to report true afterwards.
                propertiesNodes.b()
                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLastGroup = eventMetadata.size - 2
                val invalidatedTargets = manager.f
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var controlBytes = eventMetadata[group]
                        if (((controlBytes.inv() shl 7) and controlBytes and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((controlBytes and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as o0.c_2
                                    val eventModifierNode = eventNode as p_2
                                    val self = eventModifierNode.a
                                    val attached = self.m
                                    val inactive = o0.q_2.Inactive
                                    if (!attached) {
                                        // An event node whose m flag is false gets Inactive at
                                        // once, and no walk is done for it.
                                        eventNode.l(inactive)
                                    } else {
                                        // The walk below keeps the last target seen in
                                        // focusTarget. It sets hasMultipleTargets when a second
                                        // target appears, and it turns needsEvent off when a
                                        // target was also gathered by the first pass.
                                        var hasMultipleTargets = false
                                        var needsEvent = true
                                        var focusTarget: o0.r_2? = null
                                        var current: p_2? = self
                                        var pending: Z.d_2? = null
                                        while (current != null) {
                                            if (current is o0.r_2) {
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // A target found both here and in focusTargets is
                                                // added to invalidatedTargets. This event node is
                                                // then not updated now; the target is handled in the
                                                // third pass.
                                                if (focusTargets.c(current)) {
                                                    invalidatedTargets.a(current)
                                                    needsEvent = false
                                                }
                                                focusTarget = current
                                            } else if ((current.c and 0x400) != 0 && current is I0.n_2) {
                                                var delegate: p_2? = current.t
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.c and 0x400) != 0) {
                                                        matches++
                                                        if (matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = Z.d_2(arrayOfNulls<p_2>(16))
                                                            }
                                                            if (current != null) {
                                                                pending.c(current)
                                                                current = null
                                                            }
                                                            pending.c(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.f
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = I0.f_2.f(pending)
                                        }
                                        val childRoot = eventModifierNode.a
                                        if (!childRoot.m) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = Z.d_2(arrayOfNulls<p_2>(16))
                                        val firstChild = childRoot.f
                                        if (firstChild == null) {
                                            I0.f_2.b(branches, childRoot)
                                        } else {
                                            branches.c(firstChild)
                                        }
                                        // This is the same child walk as the properties pass. The
                                        // else branch covers the flagged case, so no continue is
                                        // needed after the push.
                                        while (branches.m()) {
                                            val branch = branches.o(branches.c - 1) as p_2
                                            if ((branch.d and 0x400) == 0) {
                                                I0.f_2.b(branches, branch)
                                            } else {
                                                var sibling: p_2? = branch
                                                while (sibling != null) {
                                                    if ((sibling.c and 0x400) != 0) {
                                                        var descendant: p_2? = sibling
                                                        var descendantPending: Z.d_2? = null
                                                        while (descendant != null) {
                                                            if (descendant is o0.r_2) {
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (focusTargets.c(descendant)) {
                                                                    invalidatedTargets.a(descendant)
                                                                    needsEvent = false
                                                                }
                                                                focusTarget = descendant
                                                            } else if ((descendant.c and 0x400) != 0 && descendant is I0.n_2) {
                                                                var delegate: p_2? = descendant.t
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.c and 0x400) != 0) {
                                                                        matches++
                                                                        if (matches == 1) {
                                                                            descendant = delegate
                                                                        } else {
                                                                            if (descendantPending == null) {
                                                                                descendantPending = Z.d_2(arrayOfNulls<p_2>(16))
                                                                            }
                                                                            if (descendant != null) {
                                                                                descendantPending.c(descendant)
                                                                                descendant = null
                                                                            }
                                                                            descendantPending.c(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.f
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            descendant = I0.f_2.f(descendantPending)
                                                        }
                                                        break
                                                    }
                                                    sibling = sibling.f
                                                }
                                            }
                                        }
                                        // The value handed to l is chosen as follows. Several
                                        // targets use o0.d_2.o on the event node, exactly one
                                        // target uses its own I0, and none uses Inactive. Nothing
                                        // is sent when needsEvent was turned off.
                                        if (needsEvent) {
                                            eventNode.l(
                                                if (hasMultipleTargets) o0.d_2.o(eventNode)
                                                else if (focusTarget != null) focusTarget.I0()
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                controlBytes = controlBytes shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // b runs on the event set after every event node has been handled, for the same
                // end check as the properties set.
                eventNodes.b()
                val targetElements = focusTargets.b
                val targetMetadata = focusTargets.a
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var controlBytes = targetMetadata[group]
                        if (((controlBytes.inv() shl 7) and controlBytes and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((controlBytes and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as o0.r_2
                                    // Targets whose m flag is false are skipped. For the rest, I0
                                    // is read before and after L0, and o0.d_2.A is called when the
                                    // value changed or when the event pass put the target into
                                    // invalidatedTargets.
                                    if (target.m) {
                                        val previousState = target.I0()
                                        target.L0()
                                        // Example: if I0 gives the same value before and after L0,
                                        // but the target was invalidated in the event pass, A is
                                        // still called once for it.
                                        if (previousState != target.I0() || invalidatedTargets.c(target)) {
                                            o0.d_2.A(target)
                                        }
                                    }
                                }
                                controlBytes = controlBytes shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both target sets are run through b only after the third pass, because that pass
                // reads invalidatedTargets while it iterates focusTargets.
                focusTargets.b()
                invalidatedTargets.b()
                // manager.b is invoked only after all three passes and the calls to b on every
                // set.
                manager.b.invoke()
                // Each set's g check is expected to be true after the passes. A false result is
                // reported through Z6.d_2.j0 with the matching message, for properties, event and
                // target nodes in turn.
                if (!propertiesNodes.g()) {
                    Z6.d_2.j0("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.g()) {
                    Z6.d_2.j0("Unprocessed FocusEvent nodes")
                }
                if (!focusTargets.g()) {
                    Z6.d_2.j0("Unprocessed FocusTarget nodes")
                }
                Unit
            }

            24 -> {
                val focusOwner = this.receiver as androidx.compose.ui.focus.b_2
                // focusOwner.c is invoked only when the I0 value of focusOwner.f equals Inactive.
                // Any other value leaves everything unchanged.
                if (focusOwner.f.I0() == o0.q_2.Inactive) {
                    focusOwner.c.invoke()
                }
                Unit
            }

            25 -> {
                val viewModel = this.receiver as AuthViewModel
                val state = viewModel.uiState.value
                // A code of any length other than 6 sets the error through edit and sends nothing.
                // Only a 6-character code reaches sendVerificationCode, which gets the snapshot
                // state.
                if (state.code.length != 6) {
                    viewModel.edit(state.copy(error = "Введите 6-значный код из письма"))
                } else {
                    viewModel.sendVerificationCode(state)
                }
                Unit
            }

            26 -> {
                val viewModel = this.receiver as AuthViewModel
                val state = viewModel.uiState.value
                // Resends with the current state without any check, unlike kind 25.
                viewModel.resendCode(state)
                Unit
            }

            else -> {
                // Every kind not listed above, including 27 and any negative value, lands here, so
                // its receiver must be an AuthViewModel.
                val viewModel = this.receiver as AuthViewModel
                val state = viewModel.uiState.value
                // Applies the same two password rules as kind 13, in the same order. Here errors
                // go through edit, success calls verifyCode, and no code-length check is made.
                if (state.newPassword.length < 8) {
                    viewModel.edit(state.copy(error = "Пароль должен быть не короче 8 символов"))
                } else if (state.newPassword != state.confirmPassword) {
                    viewModel.edit(state.copy(error = "Пароли не совпадают"))
                } else {
                    viewModel.verifyCode(state)
                }
                Unit
            }
        }
    }
}
