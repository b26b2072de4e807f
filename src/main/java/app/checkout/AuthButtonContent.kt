/*
 * Five button labels for the checkout screen, each an enum constant that is itself a function of
 * (u0_2, m_2, Int). Every constant runs the same guard on its Int argument and composer. It then
 * either calls L() on the composer or passes its fixed Russian label to P4_2.b, with most other
 * arguments left at null, zero or false.
 */
package app.checkout

import D.u0_2
import U.P4_2
import U.U4_2
import U.V4_2
import X.m_2
import X.r_2
import X.*
import U.n

/** Label contents for the checkout screen's buttons. */
enum class AuthButtonContent : (u0_2, m_2, Int) -> Unit {
    GUEST_CHECKOUT_BUTTON {
        override fun invoke(scope: u0_2, composer: m_2, changed: Int) {
            // `and` binds tighter than `==`, so this tests bits 0 and 4 together. With changed =
            // 16, 16 and 17 gives 16, a match, so L() runs if y() also returns true. With changed
            // = 17 the result is 17, no match, and the label is passed. The cast throws if the
            // composer is not an r_2.
            if (changed and 0b0001_0001 == 0b0001_0000 && (composer as r_2).y()) {
                (composer as r_2).L()
            } else {
                P4_2.b(
                    "Оформить без входа",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    },
    LOGIN_OR_REGISTER_BUTTON {
        override fun invoke(scope: u0_2, composer: m_2, changed: Int) {
            if (changed and 0b0001_0001 == 0b0001_0000 && (composer as r_2).y()) {
                (composer as r_2).L()
            } else {
                P4_2.b(
                    "Войти или зарегистрироваться",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    },
    LOGIN_BUTTON {
        override fun invoke(scope: u0_2, composer: m_2, changed: Int) {
            if (changed and 0b0001_0001 == 0b0001_0000 && (composer as r_2).y()) {
                (composer as r_2).L()
            } else {
                P4_2.b(
                    "Войти",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    },
    CONTINUE_SHOPPING_BUTTON {
        override fun invoke(scope: u0_2, composer: m_2, changed: Int) {
            if (changed and 0b0001_0001 == 0b0001_0000 && (composer as r_2).y()) {
                (composer as r_2).L()
            } else {
                // Unlike the first three constants, this one passes W0.z_2.h in the sixth slot,
                // and its trailing integers differ too.
                P4_2.b(
                    "Продолжить покупки",
                    null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196614, 0, 131038
                )
            }
        }
    },
    POLICY_LINK_BUTTON {
        override fun invoke(scope: u0_2, composer: m_2, changed: Int) {
            if (changed and 0b0001_0001 == 0b0001_0000 && (composer as r_2).y()) {
                (composer as r_2).L()
            } else {
                // The value read through l(V4_2.a) is cast to U4_2, and the cast throws for any
                // other type; its n fills a slot the other constants leave null.
                val typography = (composer as r_2).l(V4_2.a) as U4_2
                P4_2.b(
                    "Политика конфиденциальности",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.n,
                    composer, 6, 0, 65534
                )
            }
        }
    }

}
