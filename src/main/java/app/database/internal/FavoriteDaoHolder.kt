/*
 * Reads and writes the favorites table through task objects run on Room's executors; every
 * lateinit field must be set before any method runs.
 */
package app.database.internal

import androidx.room.RoomDatabase
import app.database.entity.CachedFavoriteEntity
import androidx.room.RoomSQLiteQuery
import statements.ListFactory
import statements.StatementFactory

/**
 * The favorites table. AppDatabase_Impl sets the three fields before handing the holder out.
 */
class FavoriteDaoHolder {
    lateinit var database: RoomDatabase
    lateinit var insertAdapter: ListFactory
    lateinit var clearStatement: StatementFactory

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllFavorites(): List<CachedFavoriteEntity> =
        database.read(DatabaseCallTask(this, 4, RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0)))
            as List<CachedFavoriteEntity>

    suspend fun insertAll(favorites: List<CachedFavoriteEntity>) {
        // The task receives its own ArrayList copy of the caller's list.
        database.write(DatabaseCallTask(this, 3, ArrayList(favorites)))
    }

    suspend fun clearAll() {
        // Clearing goes through write, so it runs on the transaction executor and never overlaps
        // an insert.
        database.write(TransactionTask(0, this))
    }

    /**
     * Another name for clearAll.
     */
    suspend fun deleteAll() = clearAll()
}
