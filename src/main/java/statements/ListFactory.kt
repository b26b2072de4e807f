/*
 * Room calls `createQuery` to get the insert SQL, then `bind` per entity to fill its `?` slots.
 * The SQL follows `kind` but the binding follows the entity's class, so the two must match. An
 * entity of another class binds nothing.
 */
package statements

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.entity.CacheEntry
import app.database.entity.CachedFavoriteEntity
import app.database.entity.CachedProductEntity

/**
 * The insert adapter of one table, chosen by [kind]. A row whose key is already there replaces
 * the old one.
 */
class ListFactory(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {

    /**
     * Only kinds 8 and 9 have their own tables; any other kind, 10 or not, writes cached_blobs.
     */
    override fun createQuery(): String = when (kind) {
        FAVORITES -> "INSERT OR REPLACE INTO `favorites` (`id`,`name`,`price`,`discount`,`finalPrice`,`imageUrl`,`categoryName`,`sortName`) VALUES (?,?,?,?,?,?,?,?)"
        CACHED_PRODUCTS -> "INSERT OR REPLACE INTO `cached_products` (`id`,`name`,`description`,`price`,`discount`,`finalPrice`,`imageUrl`,`categoryName`,`sortName`,`isFavorited`,`stock`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `cached_blobs` (`key`,`json`) VALUES (?,?)"
    }

    /**
     * The argument order must match the column list of the query for the same table.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (entity) {
            is CachedFavoriteEntity -> with(entity) {
                bindAll(statement, id, name, price, discount, finalPrice, imageUrl, categoryName, sortName)
            }
            is CachedProductEntity -> with(entity) {
                // The Boolean `isFavorited` is bound as 1 or 0, e.g. true goes through the Int
                // branch as bindLong(11, 1).
                bindAll(
                    statement, id, name, description, price, discount, finalPrice, imageUrl,
                    categoryName, sortName, if (isFavorited) 1 else 0, stock, sortOrder
                )
            }
            is CacheEntry -> bindAll(statement, entity.key, entity.value)
        }
    }

    /**
     * SQLite slots count from 1, so value i goes to slot i + 1. Null binds NULL, an Int binds as a
     * long, and any other value, a Long or Double included, binds as its toString text.
     */
    private fun bindAll(statement: SupportSQLiteStatement, vararg values: Any?) {
        values.forEachIndexed { i, value ->
            when (value) {
                null -> statement.bindNull(i + 1)
                is Int -> statement.bindLong(i + 1, value.toLong())
                else -> statement.bindString(i + 1, value.toString())
            }
        }
    }

    /**
     * These values are passed in as `kind`.
     */
    companion object {
        const val FAVORITES = 8
        const val CACHED_PRODUCTS = 9
        const val CACHED_BLOBS = 10
    }
}
