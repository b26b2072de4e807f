package app.di;

public final class ScopedComponent extends ActivityComponentBase {
    public final Y5.c_2 provider;
    public final ScopedComponent self = this;
    public final AppComponent component;

    public ScopedComponent(AppComponent appComponent) {
        this.component = appComponent;
        // The only provider here is built around a GenericProvider.
        this.provider = Y5.a_2.a(new GenericProvider());
    }
}
