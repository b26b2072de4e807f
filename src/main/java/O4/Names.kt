/*
 * Checks whether biometric authentication is possible and fetches ViewModels from an activity. g_2
 * builds a BiometricManager from an injector, and g returns that manager's canAuthenticate status
 * code. h, e and f give an activity's ViewModelStore, its default factory and its default
 * CreationExtras, the parts a ViewModelProvider is built from. G then gets a model by key and
 * class.
 */
package O4

import androidx.activity.ComponentActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricNames
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

typealias i_2 = ViewModelProvider

/** new BiometricManager(injector) */
fun g_2(injector: Any): BiometricManager = BiometricNames.manager(injector)

/** BiometricManager.canAuthenticate() */
fun BiometricManager.g(): Int = canAuthenticate()

/** ViewModelProvider.get(key, modelClass) */
fun <T : ViewModel> ViewModelProvider.G(key: String, modelClass: KClass<T>): T = get(key, modelClass)

/** getViewModelStore */
fun ComponentActivity.h(): ViewModelStore = viewModelStore

/** getDefaultViewModelProviderFactory */
fun ComponentActivity.e(): ViewModelProvider.Factory = defaultViewModelProviderFactory

/** getDefaultViewModelCreationExtras */
fun ComponentActivity.f(): CreationExtras = defaultViewModelCreationExtras
