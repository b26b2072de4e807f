/*
 * Returns a new RetainedLifecycleImpl on every get call. ScopedComponent wraps it so that one
 * instance is kept.
 */
package app.di;

public final class GenericProvider implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
