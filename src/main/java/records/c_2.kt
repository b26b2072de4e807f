package records

import androidx.compose.runtime.Composer

/** The guest notice's sign-in button: ContentLambda's kind 16, the one kind that the build calls (ContentLambda is out). */
class c_2(
    private val onClick: () -> Any?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            U.g2_2.j({ onClick() }, null, false, null, null, null, null, null, null, app.checkout.OrderItemStyles.item18, composer, 805306368, 510)
        }
    }
}
