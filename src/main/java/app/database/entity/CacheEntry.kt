package app.database.entity

/**
 * A row of cached_blobs: a JSON document stored under [key]. The column of [value] is "json".
 */
data class CacheEntry(
    val key: String,
    val value: String
)
