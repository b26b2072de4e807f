package app.database.internal

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

// CartRepository names the cache entry from this package.
typealias CacheEntry = app.database.entity.CacheEntry

/**
 * Runs one DAO task away from the caller's thread, as Room's suspend DAO methods do: reads on
 * the query executor, writes on the transaction executor, which runs them one at a time.
 */
internal suspend fun RoomDatabase.read(task: Callable<*>): Any? =
    withContext(queryExecutor.asCoroutineDispatcher()) { task.call() }

internal suspend fun RoomDatabase.write(task: Callable<*>): Any? =
    withContext(transactionExecutor.asCoroutineDispatcher()) { task.call() }
