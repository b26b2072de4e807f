/*
 * Login screen state; isLoading defaults to true, and user and error default to null.
 */
package app.profile

import com.ixvelor.plants.domain.model.User

data class ProfileUiState(
    val isLoading: Boolean = true,
    val user: User? = null,
    val isLoggedIn: Boolean,
    val error: String? = null,
)
