/*
 * Wraps an AppComponent as a Hilt service component. It only stores that reference and adds no
 * behaviour.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;

public final class ComponentBinding implements ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent component;

    public ComponentBinding(AppComponent appComponent) {
        this.component = appComponent;
    }
}
