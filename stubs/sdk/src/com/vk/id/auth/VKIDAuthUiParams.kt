// Stand-in for the VK ID SDK's VKIDAuthUiParams: the scopes, state and PKCE code challenge that the
// app gives the sign-in button.
package com.vk.id.auth

class VKIDAuthUiParams private constructor(
    val scopes: Set<String>,
    val state: String?,
    val codeChallenge: String?,
) {
    class Builder {
        private var scopes: Set<String> = emptySet()
        private var state: String? = null
        private var codeChallenge: String? = null

        fun setScopes(scopes: Set<String>) = apply { this.scopes = scopes }
        fun setState(state: String) = apply { this.state = state }
        fun setCodeChallenge(codeChallenge: String) = apply { this.codeChallenge = codeChallenge }
        fun build() = VKIDAuthUiParams(scopes, state, codeChallenge)
    }
}
