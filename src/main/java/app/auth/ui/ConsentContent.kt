/*
 * Renders the consent block for creating an account through VK ID: a heading, a spacer and three
 * AuthScreen rows for terms, privacy and marketing. Each row shows the Boolean held in its Y_2
 * state. Each row also gets a StateUpdater, cached in the composer, that is built from that same
 * state. The terms and privacy rows carry the caller's read actions, while the optional marketing
 * row gets an IndexedAction(11) and no link label.
 */
package app.auth.ui

import U.P4_2
import X.Y_2
import common.IndexedAction
import kotlin.jvm.functions.Function2
import app.ui.compose2.StateUpdater
import X.H
import X.L
import X.O
import X.P
import X.R
import X.V
import X.b0
import X.e0
import X.m
import X.n
import X.q
import X.y
import A0.h

/**
 * All three Y_2 fields must hold Boolean values, because invoke casts each value to Boolean.
 */
class ConsentContent(
    @JvmField val termsAction: () -> Unit,
    @JvmField val privacyAction: () -> Unit,
    @JvmField val termsChecked: Y_2<Any?>,
    @JvmField val privacyChecked: Y_2<Any?>,
    @JvmField val marketingChecked: Y_2<Any?>,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        val composer = p1 as X.m_2
        // p2 is the changed mask. Only when its low two bits equal 2 and y() is true does the
        // method call L() and build nothing.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as X.r_2).y()) {
            composer.L()
        } else {
            val modifier = j0.n_2.b
            val measurePolicy = D.A_2.a(D.l.c, j0.b_2.m, composer, 0)
            val composerImpl = composer as X.r_2
            val compoundKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = j0.a_2.d(composer, modifier)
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
            P4_2.b(
                "Чтобы создать аккаунт через VK ID, подтвердите:",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070,
            )
            D.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
            val termsState = termsChecked
            val termsValue = termsState.value as Boolean
            composerImpl.R(1063946592)
            // Each updater is created once. When H() returns X.l.a, a new StateUpdater is saved
            // with b0; otherwise the stored instance is reused. Each updater has its own state and
            // its own index: 7, 8 or 9.
            var termsUpdater = composerImpl.H()
            val empty = X.l.a
            if (termsUpdater === empty) {
                termsUpdater = StateUpdater(termsState, 7)
                composerImpl.b0(termsUpdater)
            }
            @Suppress("UNCHECKED_CAST")
            val onTermsChange = termsUpdater as (Boolean) -> Unit
            composerImpl.q(false)
            AuthScreen(
                3504, composer,
                "Я принимаю пользовательское соглашение",
                "Читать", termsAction, onTermsChange, termsValue,
            )
            val privacyState = privacyChecked
            val privacyValue = privacyState.value as Boolean
            composerImpl.R(1063951207)
            var privacyUpdater = composerImpl.H()
            if (privacyUpdater === empty) {
                privacyUpdater = StateUpdater(privacyState, 8)
                composerImpl.b0(privacyUpdater)
            }
            @Suppress("UNCHECKED_CAST")
            val onPrivacyChange = privacyUpdater as (Boolean) -> Unit
            composerImpl.q(false)
            AuthScreen(
                3504, composer,
                "Даю согласие на обработку моих персональных данных на условиях политики конфиденциальности",
                "Читать", privacyAction, onPrivacyChange, privacyValue,
            )
            val marketingState = marketingChecked
            val marketingValue = marketingState.value as Boolean
            composerImpl.R(1063959492)
            var marketingUpdater = composerImpl.H()
            if (marketingUpdater === empty) {
                marketingUpdater = StateUpdater(marketingState, 9)
                composerImpl.b0(marketingUpdater)
            }
            @Suppress("UNCHECKED_CAST")
            val onMarketingChange = marketingUpdater as (Boolean) -> Unit
            // A0.a_2.h is given the composer, false and a key, and its result is checked against
            // X.l.a. IndexedAction(11) is created and stored only in that case.
            var emptyAction = A0.a_2.h(composerImpl, false, 1063965076)
            if (emptyAction === empty) {
                emptyAction = IndexedAction(11)
                composerImpl.b0(emptyAction)
            }
            @Suppress("UNCHECKED_CAST")
            val marketingAction = emptyAction as () -> Unit
            composerImpl.q(false)
            // Unlike the two rows above, this row passes null for the link label and passes 28080
            // instead of 3504 as its first argument.
            AuthScreen(
                28080, composer,
                "Даю согласие на получение рекламных и персональных рассылок посредством электронной почты (необязательно)",
                null, marketingAction, onMarketingChange, marketingValue,
            )
            // q(true) is the last call, after the three rows; each R group above ends with
            // q(false).
            composerImpl.q(true)
        }
    }
}
