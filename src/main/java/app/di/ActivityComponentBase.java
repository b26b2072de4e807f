/*
 * Declares no members of its own. It only gathers the Hilt activity-retained component interfaces,
 * including the builder and lifecycle entry points, that ScopedComponent implements.
 */
package app.di;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
