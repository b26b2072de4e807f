package app.cache

import android.graphics.Bitmap

/**
 * The cached value for an entry.
 */
data class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, String>,
) {
    /**
     * Extras are printed in full next to the bitmap's own string form.
     */
    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
