/*
 * Builds two composable bodies for the auth screen behind one Function3, chosen by variant.
 * Variant 0 lays out a column with the dialog title, a scrollable text that takes the remaining
 * weight, and a full-width button whose click action is a ViewModelAction(viewModel, 11) cached in
 * the composer. Any other variant takes padding values from p1 and shows RegistrationFirstStep or
 * RegistrationSecondStep, depending on the current authStep ordinal. Both branches run the same
 * column setup sequence, and both end with q(true) after their content.
 */
package app.auth.ui

import D.m0_2
import U.P4_2
import U.U4_2
import U.V4_2
import U.g2_2
import androidx.compose.runtime.State
import D.LayoutWeight.LayoutWeightElement
import kotlin.jvm.functions.Function3
import registration.RegistrationFirstStep
import registration.RegistrationSecondStep
import U.b
import U.g
import U.l_2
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
import j0.j

/**
 * variant picks the branch in invoke. stateHolder must hold an AuthUiState, because every read
 * casts its value to that type.
 */
class AuthSheetLambda(
    @JvmField val viewModel: AuthViewModel,
    @JvmField val stateHolder: State<*>,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (variant) {
            0 -> {
                val composer = p2 as X.m_2
                val changed = (p3 as Number).toInt()
                // The mask 0x11 keeps bits 0 and 4 of changed. Only when bit 4 is set and bit 0 is
                // clear (result 16), and y() returns true, does this branch call L() instead of
                // building the layout.
                if ((changed and 0x11) == 16 && (composer as X.r_2).y()) {
                    composer.L()
                } else {
                    val modifier = j0.n_2.b
                    val outerPadding = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, outerPadding)
                    val measurePolicy = D.A_2.a(D.l.c, j0.b_2.m, composer, 0)
                    val composerImpl = composer as X.r_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = j0.a_2.d(composer, columnModifier)
                    val constructor = I0.j_2.b
                    composerImpl.V()
                    // When O is true, constructor is passed to m(); otherwise e0() runs. The T
                    // calls below then attach the measure policy, the local map and the
                    // materialized modifier, in that order.
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.e0()
                    }
                    X.d_2.T(composer, measurePolicy, I0.j_2.f)
                    X.d_2.T(composer, localMap, I0.j_2.e)
                    val setCompositeKeyHash = I0.j_2.g
                    // The key hash is written through w.a_2.i when O is true or when H() differs
                    // from the hash captured above, so an unchanged hash is not written again.
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        w.a_2.i(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    X.d_2.T(composer, materialized, I0.j_2.d)
                    val state = stateHolder
                    val title = (state.value as AuthUiState).dialogTitle
                    P4_2.b(
                        title, null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.l(V4_2.a) as U4_2).g, composer, 196608, 0, 65502,
                    )
                    val gap = 12f
                    // The dialog text is read through X.n_2.e, which is given the same modifier,
                    // gap and state; the title above reads stateHolder directly.
                    val text = (X.n_2.e(modifier, gap, composer, state) as AuthUiState).dialogText
                    val textStyle = (composerImpl.l(V4_2.a) as U4_2).l_2
                    val scrollModifier = k.b_2.A(modifier, k.b_2.y(composer))
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // The text gets a scroll modifier built from k.b_2.y, then a
                    // LayoutWeightElement made from weight 1.0 and Float.MAX_VALUE with fill set
                    // to false.
                    P4_2.b(
                        text, scrollModifier.j(LayoutWeightElement(k.a_2.q(1.0f, Float.MAX_VALUE), false)), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532,
                    )
                    D.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, outerPadding))
                    composerImpl.R(1452867078)
                    val vm = viewModel
                    val vmChanged = composerImpl.i(vm)
                    // The click lambda is saved with b0 and reused on later passes. It is rebuilt
                    // only when i(vm) reports a changed view model or when H() returns X.l.a, so
                    // the button keeps one action per view model.
                    var onClick = composerImpl.H()
                    if (vmChanged || onClick === X.l.a) {
                        onClick = ViewModelAction(vm, 11)
                        composerImpl.b0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClickAction = onClick as () -> Unit
                    composerImpl.q(false)
                    g2_2.b(
                        onClickAction, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, K.e_2.a(gap),
                        null, null, null, null, null, AuthSheetSingletons.buttonContent, composer, 805306416, 500,
                    )
                    // Spacers built from the same 16f value sit before and after the button.
                    D.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, outerPadding))
                    composerImpl.q(true)
                }
            }

            else -> {
                val paddingValues = p1 as m0_2
                val composer = p2 as X.m_2
                val changed = (p3 as Number).toInt()
                var dirty = changed
                // Bits 1 and 2 of changed are checked first. If both are clear, g(paddingValues)
                // decides whether 4 or 2 is added to dirty. Example: changed 0 with g returning
                // true gives dirty 4.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as X.r_2).g(paddingValues)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0, 1 and 4. Only dirty values that mask to 18, with y()
                // true, call L(). For example, dirty 20 masks to 16, so the column is built.
                if ((dirty and 0x13) == 18 && (composer as X.r_2).y()) {
                    composer.L()
                } else {
                    // paddingValues from p1 are applied first, then c_2.c, then the scroll
                    // modifier, and finally a_2.j with 24f.
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(
                        k.b_2.A(
                            androidx.compose.foundation.layout.a_2.i(j0.n_2.b, paddingValues)
                                .j(androidx.compose.foundation.layout.c_2.c),
                            k.b_2.y(composer),
                        ),
                        24f,
                    )
                    val alignment = j0.b_2.n
                    val measurePolicy = D.A_2.a(D.l.c, alignment, composer, 48)
                    val composerImpl = composer as X.r_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = j0.a_2.d(composer, columnModifier)
                    val constructor = I0.j_2.b
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.e0()
                    }
                    X.d_2.T(composer, measurePolicy, I0.j_2.f)
                    X.d_2.T(composer, localMap, I0.j_2.e)
                    val setCompositeKeyHash = I0.j_2.g
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        w.a_2.i(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    X.d_2.T(composer, materialized, I0.j_2.d)
                    val vm = viewModel
                    // Branches on authStep.ordinal: 0 shows the first registration step and 1 the
                    // second, each inside its own R/q(false) group. Any other ordinal closes its
                    // group and throws A6.v_2, so a new step value needs its own branch here.
                    when ((stateHolder.value as AuthUiState).authStep.ordinal) {
                        0 -> {
                            composerImpl.R(1452899597)
                            RegistrationFirstStep(stateHolder.value as AuthUiState, vm, composer, 0)
                            composerImpl.q(false)
                        }

                        1 -> {
                            composerImpl.R(1452902253)
                            RegistrationSecondStep(stateHolder.value as AuthUiState, vm, composer, 0)
                            composerImpl.q(false)
                        }

                        else -> {
                            composerImpl.R(1452897431)
                            composerImpl.q(false)
                            throw A6.v_2()
                        }
                    }
                    composerImpl.q(true)
                }
            }
        }
    }
}
