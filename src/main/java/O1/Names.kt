package O1

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

typealias n_2 = ApplicationContextModule

/** The application context (ApplicationContextModule's provideContext). */
val ApplicationContextModule.a: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/** new BiometricManager.DefaultInjector(context); kind 3 of the merged class */
fun n_2(context: Context?, kind: Int): Any = androidx.biometric.BiometricNames.defaultInjector(context)
