/*
 * Checks the Room database the app opens: that its cache, product and favourite DAOs write and
 * read their tables, that a version-1 file migrates to version 3 with its favourites intact, and
 * that a migration leaving a table with a different schema is refused. openAppDatabase builds the
 * database with both migrations registered. The migration tests first write a raw version-1 file
 * at the database's path with SQLiteDatabase, so the next open has to migrate it.
 */
package app.database

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.database.entity.CachedFavoriteEntity
import app.database.internal.Migrations
import com.ixvelor.plants.core.database.AppDatabase
import i2.a
import i2.b
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opens the database as the app's DI does (ProviderFactory, provider 11). */
fun openAppDatabase(context: Context): AppDatabase =
    i2.d_2.a(context, AppDatabase::class.java, "app_database")
        .a(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3)
        .b()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    // Its values are written into the raw version-1 table in the same order as that table's
    // columns, and must read back equal after the migration.
    private val favorite = CachedFavoriteEntity(7, "Роза", 500, 10, 450, null, "Розы", "Чайно-гибридные")

    // Only id 2 gets the boolean set, and sortOrder varies, so rows that differ in order and flag
    // can be told apart.
    private fun product(id: Int, sortOrder: Int) =
        CachedProductEntity(id, "P$id", "", 100, 0, 100, "u$id", "c", "s", id == 2, 3, sortOrder)

    @Test
    fun daosWriteAndReadTheirTables() = runBlocking {
        val db = openAppDatabase(context)
        val cache = db.cacheDao()
        cache.insert(CacheEntry("profile", "{}"))
        cache.insert(CacheEntry("cart", "{\"id\":1}"))
        // A second entry under "cart" replaces the first, so a key holds one row and reads return
        // the latest value.
        cache.insert(CacheEntry("cart", "{\"id\":2}"))
        assertEquals("{\"id\":2}", cache.get("cart")!!.value)
        // The key list also names an absent key; the present one is removed and the absent one
        // makes no error.
        cache.deleteByKeys(listOf("profile", "home_sections"))
        assertNull(cache.getEntry("profile"))

        val products = db.productDao()
        products.insertCachedProducts(listOf(product(2, 1), product(1, 0)))
        // Inserted as id 2 then id 1, the rows read back with id 1 first, the reverse of
        // insertion.
        assertEquals(listOf(product(1, 0), product(2, 1)), products.getCachedProducts())
        assertEquals(2, products.countCachedProducts())
        products.clearCachedProducts()
        assertEquals(0, products.countCachedProducts())

        val favorites = db.favoriteDaoHolder()
        favorites.insertAll(listOf(favorite))
        assertEquals(listOf(favorite), favorites.getAllFavorites())
        favorites.deleteAll()
        assertTrue(favorites.getAllFavorites().isEmpty())
        db.close()
    }

    @Test
    fun version1DatabaseMigratesToVersion3AndKeepsFavorites() = runBlocking {
        // A NOT NULL sortName matches the current schema, so this migration succeeds.
        writeVersion1("`sortName` TEXT NOT NULL, ")
        val db = openAppDatabase(context)
        assertEquals(listOf(favorite), db.favoriteDaoHolder().getAllFavorites())
        db.cacheDao().insert(CacheEntry("home_sections", "{}"))
        db.productDao().insertCachedProducts(listOf(product(1, 0)))
        assertEquals(1, db.productDao().countCachedProducts())
        // Version 3 shows that both registered migrations ran.
        assertEquals(3, db.openHelper.readableDatabase.version)
        db.close()
    }

    @Test
    fun migrationThatLeavesAnotherSchemaIsRefused() {
        // A nullable sortName leaves the favorites table different from the schema expected after
        // migrating, so opening fails.
        writeVersion1("`sortName` TEXT, ")
        val error = assertThrows(IllegalStateException::class.java) {
            // The failure only surfaces on the first DAO call, because Room opens the database
            // lazily.
            runBlocking { openAppDatabase(context).favoriteDaoHolder().getAllFavorites() }
        }
        assertTrue(error.message!!.startsWith("Migration didn't properly handle: favorites"))
    }

    private fun writeVersion1(sortNameColumn: String) {
        // The parent folder is made first, since openOrCreateDatabase does not create missing
        // directories.
        val file = context.getDatabasePath("app_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL(
                "CREATE TABLE `favorites` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, " +
                    "`discount` INTEGER NOT NULL, `finalPrice` INTEGER NOT NULL, `imageUrl` TEXT, " +
                    "`categoryName` TEXT NOT NULL, " + sortNameColumn + "PRIMARY KEY(`id`))"
            )
            with(favorite) {
                // The favourite's fields are bound as arguments rather than pasted into the SQL,
                // so quotes in the names cannot break the statement.
                it.execSQL(
                    "INSERT INTO favorites VALUES (?,?,?,?,?,?,?,?)",
                    arrayOf<Any?>(id, name, price, discount, finalPrice, imageUrl, categoryName, sortName)
                )
            }
            // Version 1 is what makes the next open run the migrations from 1 up to 3.
            it.version = 1
        }
    }
}
