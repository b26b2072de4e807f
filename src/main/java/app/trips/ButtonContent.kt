/*
 * Renders the content of a trip button, invoked with a scope, a composer and an int of flags: kind
 * 0 gives the trip-completion content, any other kind gives the receipt-photo content. state
 * decides the branch. isCompleting or isUploadingReceipt switches from the label (and, for
 * receipts, an icon) to a single n3_2.a call. Each path either calls L, or calls R with its own
 * integer, emits its content, and then calls q(false).
 */
package app.trips

import A0.KeyEventUtils
import D.e_2
import D.u0_2
import U.P4_2
import U.U1_2
import U.Z_2
import U.b0_2
import U.n3_2
import W0.z_2
import U.b
import U.x
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.p
import X.m_2
import X.r_2
import j0.n_2
import X.L
import X.R
import X.l
import X.q
import X.y

/** Содержимое кнопок поездки: при kind == 0 — завершение поездки, иначе — прикрепление фото чека. */
class ButtonContent(
    val state: TripDetailUiState,
    val kind: Int,
) : (u0_2, m_2, Int) -> Unit {
    override fun invoke(
        scope: u0_2,
        composer: m_2,
        changed: Int,
    ): Unit {
        when (kind) {
            0 -> {
                // The skip test keeps bits 0 and 4 of changed and compares the result with 16. For
                // example, changed = 16 with y() true goes to L and emits nothing, while changed =
                // 17 or 0 always emits.
                if ((changed and 17) != 16 || !(composer as r_2).y()) {
                    // The two alternatives pass different integers to R (909778394 and 909922792).
                    // Each is followed by q(false) in the same branch, so R and q stay paired
                    // whichever flag value applies.
                    if (state.isCompleting) {
                        (composer as r_2).R(909778394)
                        // The second argument reads field x of the Z_2 got through
                        // composer.l(b0_2.a), while the receipt branch reads field b. The size-18
                        // modifier c_2.l(n_2.b, 18) is reused for the icon as well.
                        n3_2.a(
                            androidx.compose.foundation.layout.c_2.l(n_2.b, 18),
                            (composer.l(b0_2.a) as Z_2).x,
                            0.0f,
                            0L,
                            0,
                            composer,
                            6,
                            28
                        )
                        composer.q(false)
                    } else {
                        (composer as r_2).R(909922792)
                        // The last mask is 131038, where the receipt label uses 131070. The
                        // difference is 32, bit 5, and argument index 5 (z_2.h) is the only one
                        // this call fills that the other leaves null.
                        P4_2.b(
                            "Завершить поездку",
                            null,
                            0L,
                            0L,
                            null,
                            z_2.h,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            196614,
                            0,
                            131038
                        )
                        composer.q(false)
                    }
                } else {
                    composer.L()
                }
            }
            else -> {
                // This is the same condition as the kind-0 test, written in positive form, so both
                // kinds reach L under identical changed and y() values.
                if ((changed and 17) == 16 && (composer as r_2).y()) {
                    composer.L()
                } else if (state.isUploadingReceipt) {
                    (composer as r_2).R(-1425896769)
                    n3_2.a(
                        androidx.compose.foundation.layout.c_2.l(n_2.b, 18),
                        (composer.l(b0_2.a) as Z_2).b,
                        0.0f,
                        0L,
                        0,
                        composer,
                        6,
                        28
                    )
                    composer.q(false)
                } else {
                    (composer as r_2).R(-1425754324)
                    U1_2.b(
                        KeyEventUtils.x(),
                        null,
                        androidx.compose.foundation.layout.c_2.l(n_2.b, 18),
                        0L,
                        composer,
                        432,
                        8
                    )
                    // The width-8 c_2.p modifier is emitted between the icon and the label, in
                    // that order.
                    e_2.b(
                        composer,
                        androidx.compose.foundation.layout.c_2.p(n_2.b, 8)
                    )
                    P4_2.b(
                        "Приложить фото чека",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    )
                    composer.q(false)
                }
            }
        }
    }
}
