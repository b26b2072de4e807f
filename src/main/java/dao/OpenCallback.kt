/*
 * Room's open delegate for schema version 3. Room calls createAllTables on a new file,
 * onPreMigrate before migrations and onValidateSchema after creation or migration, then onOpen.
 * dropAllTables runs for a destructive migration. TABLES is the one expected schema: validation
 * compares against it and the drop step walks it.
 */
package dao

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.internal.Migrations
import com.ixvelor.plants.core.database.AppDatabase_Impl

/**
 * The open delegate of [database] at schema version 3: creates, drops and checks the three
 * tables. A new install gets cached_products and cached_blobs through the same steps that the
 * migrations take, so both paths end at one schema.
 */
class OpenCallback(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(3) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `finalPrice` INTEGER NOT NULL, `imageUrl` TEXT, `categoryName` TEXT NOT NULL, `sortName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Only favorites is created directly; the two migrations must run in this order to add the
        // other tables, so editing a migration also changes what a new install gets.
        Migrations.MIGRATION_1_2.migrate(db)
        Migrations.MIGRATION_2_3.migrate(db)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Drops follow TABLES, so every table must be listed there to be removed before the
        // registered callbacks hear of the destructive migration.
        for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `${table.name}`")
        database.callbacks.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.callbacks.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is marked open before any registered callback's onOpen runs.
        database.opened(db)
        database.callbacks.forEach { it.onOpen(db) }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Room's FTS sync triggers are removed before the migrations run.
        dropFtsSyncTriggers(db)
    }

    /**
     * After a migration, and on a database without Room's identity table, each table must match
     * its entity column for column, or Room refuses to open the database.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (expected in TABLES) {
            val found = TableInfo.read(db, expected.name)
            // TableInfo equality compares the table's columns, foreign keys and indices. The first
            // mismatch stops the loop and fails with both forms in the message. For example, a
            // cached_blobs.json column that is nullable on disk differs in notNull, so opening
            // fails.
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(
                    false, "${expected.name}.\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private companion object {
        /**
         * Columns default to NOT NULL and no key; primaryKey is the column's 1-based position in
         * the primary key, so 1 marks a single-column key.
         */
        fun column(name: String, type: String, notNull: Boolean = true, primaryKey: Int = 0) =
            name to TableInfo.Column(name, type, notNull, primaryKey, null, TableInfo.CREATED_FROM_ENTITY)

        /**
         * No foreign keys or indices are declared for any table.
         */
        fun table(name: String, vararg columns: Pair<String, TableInfo.Column>) =
            TableInfo(name, mapOf(*columns), emptySet(), emptySet())

        /**
         * Must mirror the SQL: favorites matches the CREATE statement above, while cached_products
         * and cached_blobs must match what MIGRATION_1_2 and MIGRATION_2_3 create. cached_blobs is
         * keyed by its text key column.
         */
        val TABLES = listOf(
            table(
                "favorites", column("id", "INTEGER", primaryKey = 1), column("name", "TEXT"),
                column("price", "INTEGER"), column("discount", "INTEGER"), column("finalPrice", "INTEGER"),
                column("imageUrl", "TEXT", notNull = false), column("categoryName", "TEXT"), column("sortName", "TEXT")
            ),
            table(
                "cached_products", column("id", "INTEGER", primaryKey = 1), column("name", "TEXT"),
                column("description", "TEXT"), column("price", "INTEGER"), column("discount", "INTEGER"),
                column("finalPrice", "INTEGER"), column("imageUrl", "TEXT", notNull = false),
                column("categoryName", "TEXT"), column("sortName", "TEXT"), column("isFavorited", "INTEGER"),
                column("stock", "INTEGER"), column("sortOrder", "INTEGER")
            ),
            table("cached_blobs", column("key", "TEXT", primaryKey = 1), column("json", "TEXT"))
        )
    }
}
