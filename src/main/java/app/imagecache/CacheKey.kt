package app.imagecache

/**
 * Two keys are equal when their key strings and extras contents match, whatever map instance was
 * passed in.
 */
internal class CacheKey(
    val key: String,
    extras: Map<String, Any?>
) {
    // Copied so that later changes to the caller's map do not affect the key.
    val extras: Map<String, Any?> = extras.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && key == other.key && extras == other.extras
    }

    /**
     * Equal keys always hash alike, since map hash codes depend only on entries.
     */
    override fun hashCode(): Int = key.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
