/*
 * A semantics block that builds a level text from level and total, such as 3 and 5, and passes it
 * with the receiver to P0.v_2.d.
 */
package app.ui.characteristics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class LevelLabelSemantics(
    private val level: Int,
    private val total: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        P0.v_2.d(receiver, "Уровень: $level из $total")
    }
}
