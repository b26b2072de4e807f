package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Storage for decoded bitmaps with processing metadata.
 */
public interface BitmapCache {
    /**
     * Stores the bitmap under key with its processing extras map.
     */
    void store(CacheKey key, Bitmap bitmap, Map extras);

    CacheValue fetch(CacheKey key);

    void trimToLevel(int level);
}
