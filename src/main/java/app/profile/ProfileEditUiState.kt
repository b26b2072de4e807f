/*
 * Edit form state; field edits clear saved, and a successful save sets it.
 */
package app.profile

data class ProfileEditUiState(
    val isLoading: Boolean,
    val username: String,
    val email: String,
    val phone: String,
    val geo: String,
    val isSaving: Boolean,
    val error: String?,
    val saved: Boolean,
)
