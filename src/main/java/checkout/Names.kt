/*
 * Exposes six composable lambdas from OrderItemStyles as static fields, so checkout code reads
 * button and title contents as w_2.q through w_2.v.
 */
package checkout

import androidx.compose.runtime.internal.ComposableLambda
import app.checkout.OrderItemStyles

/** The checkout's button and title contents: q-v are OrderItemStyles.item16-21. */
object w_2 {
    @JvmField val q: ComposableLambda = OrderItemStyles.item16
    /**
     * r is the content that the guest notice's confirm button draws.
     */
    @JvmField val r: ComposableLambda = OrderItemStyles.item17
    @JvmField val s: ComposableLambda = OrderItemStyles.item18
    @JvmField val t: ComposableLambda = OrderItemStyles.item19
    @JvmField val u: ComposableLambda = OrderItemStyles.item20
    @JvmField val v: ComposableLambda = OrderItemStyles.item21
}
