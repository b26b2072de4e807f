package app.database.internal

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import statements.ListFactory

/**
 * The key-value cache in cached_blobs (profile, carts, home sections, the guest cart). An insert
 * replaces the entry under the same key.
 */
class CacheDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertAdapter = ListFactory(database, ListFactory.CACHED_BLOBS)

    suspend fun insert(entry: CacheEntry) {
        database.write(DatabaseCallTask(this, 0, entry))
    }

    /**
     * Null when nothing is stored under [key].
     */
    suspend fun getEntry(key: String): CacheEntry? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_blobs WHERE `key` = ?", 1)
        query.bindString(1, key)
        return database.read(DatabaseCallTask(this, 1, query)) as CacheEntry?
    }

    suspend fun get(key: String): CacheEntry? = getEntry(key)

    suspend fun deleteByKeys(keys: List<String>) {
        database.write(DatabaseCallTask(this, 2, keys))
    }
}
