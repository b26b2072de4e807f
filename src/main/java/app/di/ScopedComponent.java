/*
 * Activity-retained component. It keeps one retained lifecycle object and creates activity
 * component builders bound to AppComponent and to itself.
 */
package app.di;

public final class ScopedComponent extends ActivityComponentBase {
    public final dagger.internal.Provider provider;
    public final ScopedComponent self = this;
    public final AppComponent component;

    public ScopedComponent(AppComponent appComponent) {
        this.component = appComponent;
        // DoubleCheck wraps GenericProvider, so every getActivityRetainedLifecycle call returns
        // the same RetainedLifecycleImpl.
        this.provider = dagger.internal.DoubleCheck.provider(new GenericProvider());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(component, this);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) provider.get();
    }
}
