package app.imagecache

import app.session.RenderLayer

/**
 * Equality needs the same image, compared with equals, and extras with the same entries.
 */
internal class CacheValue(
    val image: RenderLayer,
    extras: Map<String, Any?>
) {
    // Copied so that later changes to the caller's map do not affect the value.
    val extras: Map<String, Any?> = extras.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheValue && image == other.image && extras == other.extras
    }

    /**
     * Mixes the image and extras hashes, so equal values always hash alike.
     */
    override fun hashCode(): Int = image.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
