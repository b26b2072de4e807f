/*
 * Implements Hilt's builders for the retained, activity, view model and service components, and
 * each one builds the app's own component class around the shared AppComponent. Only the view
 * model builder keeps something it is given: the SavedStateHandle, which has to be set before
 * build. The holder, activity, lifecycle and service passed to the other setters are not stored;
 * those setters just return the builder for chaining.
 */
package app.di

import android.app.Activity
import android.app.Service
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent as HiltViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder as HiltActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder as HiltServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder as HiltViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/** Builds the retained component ([ScopedComponent]) of an activity. */
class RetainedComponentBuilder(val component: AppComponent) : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    /**
     * Each call builds a new ScopedComponent from the AppComponent alone.
     */
    override fun build(): ActivityRetainedComponent = ScopedComponent(component)
}

/** Builds the activity component ([ViewModelMapModule]). */
class ActivityComponentBuilder(val component: AppComponent, val scoped: ScopedComponent) : HiltActivityComponentBuilder {
    override fun activity(activity: Activity): HiltActivityComponentBuilder = this

    /**
     * The activity component receives both the app component and the retained one it was created
     * under.
     */
    override fun build(): ActivityComponent = ViewModelMapModule(component, scoped)
}

/** Builds the view model component ([ViewModelComponent]) around a view model's SavedStateHandle. */
class ViewModelComponentBuilder(val component: AppComponent, val scoped: ScopedComponent) : HiltViewModelComponentBuilder {
    /**
     * Stays null until savedStateHandle is called.
     */
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): HiltViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): HiltViewModelComponentBuilder = this

    /**
     * If build runs before savedStateHandle, checkNotNull throws an IllegalStateException with
     * this message.
     */
    override fun build(): HiltViewModelComponent =
        ViewModelComponent(component, scoped, checkNotNull(savedStateHandle) { "SavedStateHandle must be set" })
}

/** Builds the service component ([ComponentBinding]). */
class ServiceComponentBuilder(val component: AppComponent) : HiltServiceComponentBuilder {
    override fun service(service: Service): HiltServiceComponentBuilder = this

    /**
     * The service component is built from the app component alone.
     */
    override fun build(): ServiceComponent = ComponentBinding(component)
}
