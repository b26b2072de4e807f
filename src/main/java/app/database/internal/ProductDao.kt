/*
 * Reads, counts, clears and fills the cached catalog pages; reads go to Room's query executor and
 * writes to its transaction executor.
 */
package app.database.internal

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.database.entity.CachedProductEntity
import statements.ListFactory
import statements.StatementFactory

/**
 * The cached catalog pages in cached_products, read back in page order.
 */
class ProductDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertAdapter = ListFactory(database, ListFactory.CACHED_PRODUCTS)

    @JvmField
    val clearStatement = StatementFactory(database, StatementFactory.CACHED_PRODUCTS)

    @Suppress("UNCHECKED_CAST")
    suspend fun getCachedProducts(): List<CachedProductEntity> {
        // ORDER BY sortOrder returns the products in the order the pages listed them.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_products ORDER BY sortOrder", 0)
        return database.read(QueryTask(this, query, 0)) as List<CachedProductEntity>
    }

    /**
     * The COUNT(*) query always returns one row, so the result is 0 when the table is empty.
     */
    suspend fun countCachedProducts(): Int =
        database.read(QueryTask(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM cached_products", 0), 1)) as Int

    suspend fun clearCachedProducts() {
        // Clear and insert both go through write, so they run one at a time and a clear never
        // interleaves with an insert.
        database.write(TransactionTask(1, this))
    }

    suspend fun insertCachedProducts(products: List<CachedProductEntity>) {
        // Inserts a copy of the list, so later changes to the caller's list do not reach the task.
        database.write(DatabaseCallTask(this, 5, ArrayList(products)))
    }
}
