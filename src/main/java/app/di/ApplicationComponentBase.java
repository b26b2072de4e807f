/*
 * Groups the Hilt activity component interfaces and view model factory entry points under one
 * abstract type. ViewModelMapModule extends it and supplies their methods.
 */
package app.di;

public abstract class ApplicationComponentBase implements ComponentManager, dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
