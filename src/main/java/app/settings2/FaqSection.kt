/*
 * Groups FAQ items under a section title, kept in list order.
 */
package app.settings2

data class FaqSection(
    val title: String,
    val items: List<FaqItem>
)
