/*
 * Reaches members of the biometric library's prompt fragment and view model under short names,
 * mostly through BiometricNames forwarders, and checks the device's sensor features. The fragment
 * extensions read its view model and handler and start either the prompt or the device-credential
 * screen. The view-model properties read and write the client executor, callback, prompt info,
 * crypto object, negative-button text and awaiting-result flag, with each setter going back
 * through BiometricNames. The arguments getter uses requireArguments, which throws if none were
 * set, so K must run before f is read.
 */
package s

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricNames
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import java.util.concurrent.Executor

/**
 * Short aliases for the fragment, its view model and the authentication result type.
 */
typealias m_2 = BiometricFragment
typealias t_2 = BiometricViewModel
typealias p_2 = BiometricPrompt.AuthenticationResult

/** BiometricFragment.mViewModel */
val BiometricFragment.b0: BiometricViewModel get() = BiometricNames.viewModel(this)

/** BiometricFragment.mHandler */
val BiometricFragment.c0: Handler get() = BiometricNames.handler(this)

/** Fragment.getArguments */
val BiometricFragment.f: Bundle get() = requireArguments()

/** Fragment.setArguments */
fun BiometricFragment.K(args: Bundle?) = setArguments(args)

/** Fragment.getString */
fun BiometricFragment.m(resId: Int): String = getString(resId)

/** Fragment.getContext */
fun BiometricFragment.j(): Context? = context

/** BiometricFragment.isManagingDeviceCredentialButton */
fun BiometricFragment.O(): Boolean = BiometricNames.isManagingDeviceCredentialButton(this)

/** BiometricFragment.showPromptForAuthentication */
fun BiometricFragment.V() = BiometricNames.showPromptForAuthentication(this)

/** BiometricFragment.launchConfirmCredentialActivity */
fun BiometricFragment.Q() = BiometricNames.launchConfirmCredentialActivity(this)

/** BiometricFragment.ShowPromptForAuthenticationRunnable */
fun l(fragment: BiometricFragment): Runnable = BiometricNames.showPromptRunnable(fragment)

/** client executor */
var BiometricViewModel.a: Executor
    get() = BiometricNames.clientExecutor(this)
    set(value) = BiometricNames.setClientExecutor(this, value)

/** client callback */
var BiometricViewModel.b: BiometricPrompt.AuthenticationCallback
    get() = BiometricNames.clientCallback(this)
    set(value) = BiometricNames.setClientCallback(this, value)

/** prompt info */
var BiometricViewModel.c: BiometricPrompt.PromptInfo?
    get() = BiometricNames.promptInfo(this)
    set(value) = BiometricNames.setPromptInfo(this, value)

/** crypto object */
var BiometricViewModel.d: BiometricPrompt.CryptoObject?
    get() = BiometricNames.cryptoObject(this)
    set(value) = BiometricNames.setCryptoObject(this, value)

/** negative button text override */
var BiometricViewModel.h: CharSequence?
    get() = BiometricNames.negativeButtonTextOverride(this)
    set(value) = BiometricNames.setNegativeButtonTextOverride(this, value)

/** isAwaitingResult / setAwaitingResult */
var BiometricViewModel.k: Boolean
    get() = BiometricNames.isAwaitingResult(this)
    set(value) = BiometricNames.setAwaitingResult(this, value)

/** isDelayingPrompt */
val BiometricViewModel.m: Boolean get() = BiometricNames.isDelayingPrompt(this)

/** The library's sensor checks: PackageManager.hasSystemFeature. */
object D_2 {
    // True when the package manager reports the fingerprint feature. This says only that the
    // hardware feature is declared, not that anything is enrolled.
    fun a(pm: PackageManager): Boolean = pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
}

/**
 * The same feature check for face and iris sensors, one method each.
 */
object E_2 {
    fun a(pm: PackageManager): Boolean = pm.hasSystemFeature(PackageManager.FEATURE_FACE)
    fun b(pm: PackageManager): Boolean = pm.hasSystemFeature(PackageManager.FEATURE_IRIS)
}
