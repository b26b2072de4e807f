/*
 * Application base that holds a Hilt ApplicationComponentManager. generatedComponent returns the
 * manager's component, and onCreate runs a one-time check of that component before the platform's
 * own onCreate.
 */
package app.di;

import android.app.Application;

import com.ixvelor.plants.IxvelorApp;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Makes the block in onCreate run at most once per instance.
     */
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new B.b_2(28, this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) componentManager.generatedComponent();
            // fails if this is not a IxvelorApp
            IxvelorApp ixvelorApp = (IxvelorApp) this;
            // throws if the component is null
            applicationComponent.getClass();
        }
        // Comes after the block, so the component has been fetched before the base startup runs.
        super.onCreate();
    }
}
