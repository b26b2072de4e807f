/*
 * SharedSQLiteStatement lets Room reuse one compiled DELETE for repeated calls instead of
 * preparing it anew.
 */
package statements

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The statement that empties one table, chosen by [kind].
 */
class StatementFactory(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    /**
     * Only kind 11 empties favorites; every other kind, 12 or not, empties cached_products.
     */
    override fun createQuery(): String =
        if (kind == FAVORITES) "DELETE FROM favorites" else "DELETE FROM cached_products"

    companion object {
        const val FAVORITES = 11
        const val CACHED_PRODUCTS = 12
    }
}
