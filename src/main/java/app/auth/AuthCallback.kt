/*
 * Adapts three lambdas to s_2: F passes the error text as a String to onError, G calls onFailed,
 * and H calls onSuccess.
 */
package app.auth

import app.ui.characteristics.s_2
import s.p_2

class AuthCallback(
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val onFailed: () -> Unit,
) : s_2() {
    override fun F(errString: CharSequence) {
        onError(errString.toString())
    }
    override fun G() {
        onFailed()
    }
    override fun H(result: p_2) {
        onSuccess()
    }
}
