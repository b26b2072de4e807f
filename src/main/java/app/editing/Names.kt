/*
 * Gives Compose's CommitTextCommand the shorter name CommitText here.
 */
package app.editing

typealias CommitText = androidx.compose.ui.text.input.CommitTextCommand
