/*
 * Gathers the Hilt view model component interfaces that ViewModelComponent implements, and adds no
 * members.
 */
package app.di;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
