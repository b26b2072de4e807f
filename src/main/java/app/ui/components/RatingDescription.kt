/*
 * Sets a node's content description to the one-decimal rating out of five; RatingBar applies it to
 * its row.
 */
package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class RatingDescription(val rating: Double) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Рейтинг ${formatRating(rating)} из 5"
    }
}
