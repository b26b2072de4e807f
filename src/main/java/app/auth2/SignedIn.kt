/*
 * An AuthState that carries the signed-in user.
 */
package app.auth2

import com.ixvelor.plants.domain.model.User

data class SignedIn(val user: User) : AuthState
