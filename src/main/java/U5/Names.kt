/*
 * Short aliases for Hilt's internal lifecycle types, so other code can name these entry points and
 * the retained lifecycle implementation briefly.
 */
package U5

typealias a_2 = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
typealias e_2 = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
typealias g_2 = dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
typealias h_2 = dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
