package app.di;

import app.push.GeneratedComponent;

/**
 * Holds the app component and adds no members of its own.
 */
public final class ComponentBinding implements GeneratedComponent, X5.a_2 {
    public final AppComponent component;

    public ComponentBinding(AppComponent appComponent) {
        this.component = appComponent;
    }
}
