package app.di;

/**
 * Returns a new U5.h_2 on every call; nothing is kept here.
 */
public final class GenericProvider implements Y5.c_2 {
    @Override
    public final Object get() {
        return new U5.h_2();
    }
}
