/*
 * Pairs a reason's value with the label shown for it.
 */
package app.settings2

data class DeletionReason(
    val value: String,
    val label: String
)
