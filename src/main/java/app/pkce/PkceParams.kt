package app.pkce

import java.security.SecureRandom

/** PKCE для входа через VK ID: state, verifier и challenge одной попытки. */
data class PkceParams(
    val state: String,
    val codeVerifier: String,
    val codeChallenge: String,
) {
    companion object {
        val secureRandom = SecureRandom()
    }
}
