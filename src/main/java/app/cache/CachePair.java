/*
 * Bundles a BitmapCache with a WeakBitmapPool in two final fields so both can be passed together.
 */
package app.cache;

public final class CachePair {
    public final BitmapCache cache;
    public final WeakBitmapPool pool;

    public CachePair(BitmapCache cache, WeakBitmapPool pool) {
        this.cache = cache;
        this.pool = pool;
    }
}
