/*
 * Checks biometric availability and a stored enable flag, and starts a biometric prompt.
 * authenticate wraps the callbacks in AuthCallback and stores it, with an executor, on the t_2
 * view model. It then finds or adds the fragment tagged androidx.biometric.BiometricFragment and
 * fills its b0 fields. Last, it either launches the prompt or sets b0.k and calls Q.
 */
package app.auth

import C1.j_2
import O1.n_2
import O4.g_2
import O4.i_2
import T1.L_2
import T1.a_2
import T1.y_2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.ixvelor.plants.MainActivity
import com.ixvelor.plants.R
import java.util.concurrent.Executor
import s.D_2
import s.E_2
import s.m_2
import s.t_2
import O4.*
import T1.*
import s.*

class BiometricAuthenticator(context: Context, val tokenManager: SecureTokenStore) {
    private val biometricManager = g_2(n_2(context, 3))

    // True only when g() returns 0; any other value counts as unavailable.
    fun canAuthenticate(): Boolean =
        biometricManager.g() == 0

    // Reads a stored flag that is false when never written; SecureTokenStore.clearPin resets it to
    // false.
    fun isBiometricEnabled(): Boolean =
        tokenManager.prefs.getBoolean("biometric_enabled", false)

    companion object {
        fun authenticate(
            activity: MainActivity,
            onSuccess: () -> Unit,
            onError: (String) -> Unit,
            onFailed: () -> Unit,
        ) {
            // API 28 and above use j_2.e on the activity, while older releases use h7.a_2 built
            // around a Handler on the activity's main looper.
            val executor: Executor =
                if (Build.VERSION.SDK_INT >= 28) j_2.e(activity) else h7.a_2(3, Handler(activity.mainLooper))
            val callback =
                AuthCallback(onSuccess, onError, onFailed)
            val host = activity.z.b as y_2

            val provider = i_2(activity.h(), activity.e(), activity.f())
            val viewModelClass = t_2::class
            // The key follows the default ViewModelProvider key format. qualifiedName is null only
            // for local or anonymous classes, and then this throws.
            val className = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val viewModel =
                provider.G("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", viewModelClass) as t_2
            viewModel.a = executor
            viewModel.b = callback

            if (TextUtils.isEmpty("Вход в приложение")) {
                throw IllegalArgumentException("Title must be set and non-empty.")
            }
            val isDeviceCredentialAllowed = k2.c_2.v(255)
            if (TextUtils.isEmpty("Использовать пароль") && !isDeviceCredentialAllowed) {
                throw IllegalArgumentException("Negative text must be set and non-empty.")
            }
            // Both literals are non-empty, so neither earlier check can fail, but this one throws
            // IllegalArgumentException whenever k2.c_2.v(255) is true.
            if (!TextUtils.isEmpty("Использовать пароль") && isDeviceCredentialAllowed) {
                throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
            }
            val promptInfo = j4.a_2(5)

            // If the manager is null, or reports O() as true, the code only logs and returns, so
            // none of the callbacks run.
            val fragmentManager: L_2? = host.i
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            } else if (fragmentManager.O()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            } else {
                // Reuses the fragment already stored under the tag; if something of a different
                // type is stored there, the cast throws ClassCastException.
                var dialogFragment = fragmentManager.D("androidx.biometric.BiometricFragment") as m_2?
                if (dialogFragment == null) {
                    // A new fragment gets host_activity=true and is added under the tag, then
                    // A(true) and E() run before its fields are set.
                    dialogFragment = m_2()
                    val bundle = Bundle()
                    bundle.putBoolean("host_activity", true)
                    dialogFragment.K(bundle)
                    val transaction = a_2(fragmentManager)
                    transaction.f(0, dialogFragment, "androidx.biometric.BiometricFragment", 1)
                    transaction.e(true, true)
                    fragmentManager.A(true)
                    fragmentManager.E()
                }

                // Устанавливаем данные в ViewModel диалога
                dialogFragment.b0.c = promptInfo
                dialogFragment.b0.d = null

                // b0.h gets the confirm_device_credential_password text only when O() is true;
                // otherwise it is cleared.
                if (dialogFragment.O()) {
                    dialogFragment.b0.h = dialogFragment.m(R.string.confirm_device_credential_password)
                } else {
                    dialogFragment.b0.h = null
                }
                val context = dialogFragment.j()

                // API 29 без отпечатка, лица и радужки обрабатывается отдельно
                var noBiometricSensors = false
                // noBiometricSensors is true only when has_fingerprint, has_face and has_iris all
                // read false; the package manager checks serve only as defaults for absent keys.
                if (Build.VERSION.SDK_INT == 29) {
                    val fingerprintContext = dialogFragment.j()
                    if (!dialogFragment.f.getBoolean(
                            "has_fingerprint",
                            fingerprintContext != null && fingerprintContext.packageManager != null &&
                                D_2.a(fingerprintContext.packageManager),
                        )
                    ) {
                        val faceContext = dialogFragment.j()
                        if (!dialogFragment.f.getBoolean(
                                "has_face",
                                Build.VERSION.SDK_INT >= 29 && faceContext != null && faceContext.packageManager != null &&
                                    E_2.a(faceContext.packageManager),
                            )
                        ) {
                            val irisContext = dialogFragment.j()
                            noBiometricSensors = !dialogFragment.f.getBoolean(
                                "has_iris",
                                Build.VERSION.SDK_INT >= 29 && irisContext != null && irisContext.packageManager != null &&
                                    E_2.b(irisContext.packageManager),
                            )
                        }
                    }
                }

                // This branch runs only when sensors were not ruled out and either O() is false or
                // a fresh g() returns 0; with b0.m set, s.l runs after 600 ms instead of V.
                if (!noBiometricSensors && (!dialogFragment.O() || g_2(n_2(context, 3)).g() == 0)) {
                    if (dialogFragment.b0.m) {
                        dialogFragment.c0.postDelayed(s.l(dialogFragment), 600L)
                        return
                    }
                    dialogFragment.V()
                    return
                }
                // Reached in every other case, for example on API 29 when all three sensor flags
                // are false.
                dialogFragment.b0.k = true
                dialogFragment.Q()
            }
        }
    }
}
