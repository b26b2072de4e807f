/*
 * Draws a column card with padding 16f. It holds a title at titleSize with fontWeight W0.z_2.h, a
 * colored subtitle, a 4f D.e_2.b call and a growth indicator from iconRes and label. Its setup
 * matches SalesCard step for step. When changed and 0x11 equals 16 and y() is true, it only calls
 * L() and draws nothing.
 */
package app.trips

import U.P4_2
import U.g
import U.l_2
import U.s
import X.*
import U.U4_2
import U.V4_2

class SummaryCard(
    val title: String,
    val titleSize: Long,
    val subtitle: String,
    val iconRes: Int,
    val label: String,
) : (D.D_2, X.m_2, Int) -> Unit {
    override fun invoke(
        columnScope: D.D_2,
        composer: X.m_2,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && (composer as X.r_2).y()) {
            (composer as X.r_2).L()
        } else {
            // base is kept because both the padding and the 4f modifier passed to D.e_2.b are
            // built from it.
            val base = j0.n_2.b
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(base, 16f)
            val measurePolicy = D.A_2.a(D.l.c, j0.b_2.m, composer, 0)
            val composerImpl = composer as X.r_2
            val compoundKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materializedModifier = j0.a_2.d(composer, paddedModifier)
            val nodeFactory = I0.j_2.b
            // Emit the column layout node
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.e0()
            }
            X.d_2.T(composer, measurePolicy, I0.j_2.f)
            X.d_2.T(composer, localMap, I0.j_2.e)
            val setCompoundKeyHash = I0.j_2.g
            if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                w.a_2.i(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
            }
            X.d_2.T(composer, materializedModifier, I0.j_2.d)
            val typography = V4_2.a
            val titleStyle = (composerImpl.l(typography) as U4_2).g
            val fontWeight = W0.z_2.h
            // The title passes titleSize as the third argument and fontWeight with 196608. The
            // subtitle below passes subtitleColor there and 0.
            P4_2.b(
                title,
                null,
                titleSize,
                0L,
                null,
                fontWeight,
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
                titleStyle,
                composer,
                196608,
                0,
                65498
            )
            val subtitleStyle = (composerImpl.l(typography) as U4_2).l_2
            val subtitleColor = (composerImpl.l(U.b0_2.a) as U.Z_2).s
            P4_2.b(
                subtitle,
                null,
                subtitleColor,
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
                subtitleStyle,
                composer,
                0,
                0,
                65530
            )
            // D.e_2.b sits between the subtitle and growthIndicator, with a 4f modifier built on
            // base, so its order among the children is fixed here.
            D.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(base, 4f))
            growthIndicator(iconRes, label, composer, 0)
            // q(true) must stay last so the title, subtitle, the D.e_2.b output and the indicator
            // all follow the column emission.
            composerImpl.q(true)
        }
    }
}
