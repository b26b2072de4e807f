/*
 * Draws a column card with padding 20f. It holds a fixed label literal, the given value and a
 * growth indicator from iconRes and label. invoke either skips or sets up the column and then
 * emits these three children in order.
 */
package app.trips

import U.P4_2
import U.e
import U.k
import U.s
import X.*
import U.U4_2
import U.V4_2

class SalesCard(
    val value: String,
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
      // This branch runs when changed and 0x11 is not 16, or when y() returns false. For example,
      // changed 0x11 gives 17 and composes, while 0x10 gives 16 and may skip.
      val paddedModifier = androidx.compose.foundation.layout.a_2.j(j0.n_2.b, 20f)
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
      val labelStyle = (composerImpl.l(typography) as U4_2).k
      P4_2.b(
          "Сумма продаж",
          null,
          (composerImpl.l(U.b0_2.a) as U.Z_2).s,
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
          labelStyle,
          composer,
          0,
          0,
          65530,
      )
      // Unlike the label call, the value call passes fontWeight and 196608, and leaves 0L where
      // the label passed a color.
      val valueStyle = (composerImpl.l(typography) as U4_2).e
      val fontWeight = W0.z_2.h
      P4_2.b(
          value,
          null,
          0L,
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
          valueStyle,
          composer,
          196608,
          0,
          65502
      )
      // growthIndicator comes after both texts, and q(true) runs last, so all three follow the
      // column emission above.
      growthIndicator(iconRes, label, composer, 0)
      composerImpl.q(true)
    }
  }
}
