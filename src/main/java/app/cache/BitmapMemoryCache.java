package app.cache;

import N.u_2;

import h2.d0_2;

/**
 * Size-bounded memory cache for bitmaps. Maps {@link CacheKey}s to
 * {@link CacheEntry}s (bitmap, extras and size).
 *
 * <p>When an entry leaves this cache, it is handed to the
 * {@link WeakBitmapPool} of the delegate.
 *
 * @see CacheEntry
 */
public final class BitmapMemoryCache extends d0_2 {
    public final u_2 delegate;

    public BitmapMemoryCache(int maxBytes, u_2 delegate) {
        super(maxBytes);
        this.delegate = delegate;
    }

    /** Called when an entry is removed; moves the old entry into the weak pool. */
    @Override
    public final void c(Object key, Object oldValue, Object newValue) {
        // Keys must be CacheKey and old values CacheEntry, or the casts throw. Only the old value
        // is passed to the pool, and newValue is ignored.
        CacheKey cacheKey = (CacheKey) key;
        CacheEntry entry = (CacheEntry) oldValue;
        ((WeakBitmapPool) delegate.b).put(cacheKey, entry.bitmap, entry.extras, entry.size);
    }

    /** Size of an entry, as stored in it. */
    @Override
    public final int m(Object key, Object value) {
        // The size comes from the entry itself and is not recomputed from the bitmap.
        return ((CacheEntry) value).size;
    }
}
