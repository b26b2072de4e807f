/*
 * Two fixed three-argument callbacks chosen by kind. Kind 0 passes the products header literal,
 * with the h style from V4_2.a, to P4_2.b; any other kind passes the review button label. Both
 * bodies cast p2 and p3 before use and return Unit.
 */
package app.orders

import D.u0_2
import U.P4_2
import U.U4_2
import U.V4_2
import W0.z_2
import X.r_2
import U.h
import X.L
import X.l
import X.y

/** Composable content lambdas: the products header item and the review button label. */
class OrderReviewLambdas(val kind: Int) : o6.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val `$this$item` = p1 as androidx.compose.foundation.lazy.a_2
                val `$composer` = p2 as X.m_2
                val `$changed` = (p3 as Number).toInt()
                // The body is skipped through L() only when the masked changed bits equal 16 and
                // y() returns true.
                if ((`$changed` and 0x11) == 16 && (`$composer` as r_2).y()) {
                    `$composer`.L()
                } else {
                    P4_2.b(
                        "Товары", null, 0L, 0L, null,
                        z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((`$composer` as r_2).l(V4_2.a) as U4_2).h,
                        `$composer`, 196614, 0, 65502
                    )
                }
                return Unit
            }
            else -> {
                val `$this$TextButton` = p1 as u0_2
                val `$composer` = p2 as X.m_2
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as r_2).y()) {
                    `$composer`.L()
                } else {
                    P4_2.b(
                        "Оставить отзыв", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        `$composer`, 6, 0, 131070
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Shared instances for kinds 0 and 1; kind 1 reaches the else branch.
     */
    companion object {
        @JvmField
        val ProductsHeaderItem = OrderReviewLambdas(0)

        @JvmField
        val ReviewButtonItem = OrderReviewLambdas(1)
    }
}
