/*
 * Implements the Room database: it builds the SQLite open helper from the given configuration,
 * watches three tables for changes, and hands out one lazily built instance of each DAO. When
 * OpenCallback reports an open, opened stores the handle and starts invalidation tracking.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums the file.
 */
package com.ixvelor.plants.core.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.internal.CacheDao
import app.database.internal.FavoriteDaoHolder
import dao.OpenCallback
import app.database.internal.ProductDao
import statements.ListFactory
import statements.StatementFactory
import opener.OpenHelperConfiguration
import helpers.AddressRepositoryHolder
import persistence.DatabaseConfiguration
import persistence.InvalidationTracker
import persistence.openHelperFactory
import sqlite.SqliteOpenHelper

@Suppress("UNCHECKED_CAST")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on first call to favoriteDaoHolder() and then reused. Kotlin's default lazy is
   * synchronized, so only one holder exists, and its three fields are set before it is returned.
   */
  private val _favoriteDaoHolder: Lazy<FavoriteDaoHolder> = lazy {
    val favoriteDaoHolder = FavoriteDaoHolder()
    favoriteDaoHolder.database = this
    favoriteDaoHolder.insertAdapter = ListFactory(this, 8)
    favoriteDaoHolder.clearStatement = StatementFactory(this, 11)
    favoriteDaoHolder
  }

  private val _productDao: Lazy<ProductDao> = lazy {
    ProductDao(this)
  }

  private val _cacheDao: Lazy<CacheDao> = lazy {
    CacheDao(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // These table names match the three cleared in clearAllTables, and both maps stay empty, so no
    // shadow tables or views are tracked.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "favorites", "cached_products", "cached_blobs")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SqliteOpenHelper {
    val openCallback = OpenCallback(this)
    // The two strings are passed as given to the open delegate, together with the callback that
    // reports each open.
    val _openDelegate = AddressRepositoryHolder(
      config,
      openCallback,
      "247bee29c340703c833937664e6a5a1e",
      "8190e4cb0e25f69358c7042765043204"
    )
    val _sqliteConfig = OpenHelperConfiguration(config.context, config.name, _openDelegate, false)
    // The helper factory comes from the configuration, so the caller decides which SQLite helper
    // is built.
    return config.openHelperFactory.create(_sqliteConfig)
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _typeConvertersSet = mutableSetOf<Class<out AutoMigrationSpec>>()
    return _typeConvertersSet
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _daoClassesMap = mutableMapOf<Class<*>, List<Class<*>>>()
    // Each DAO class maps to an empty list, so none of them declares a required type converter.
    _daoClassesMap[FavoriteDaoHolder::class.java as Class<Any>] = emptyList()
    _daoClassesMap[ProductDao::class.java as Class<Any>] = emptyList()
    _daoClassesMap[CacheDao::class.java as Class<Any>] = emptyList()
    return _daoClassesMap
  }

  public override fun favoriteDaoHolder(): FavoriteDaoHolder = _favoriteDaoHolder.value

  public override fun productDao(): ProductDao = _productDao.value

  public override fun cacheDao(): CacheDao = _cacheDao.value

  override fun clearAllTables() {
    // The deletes run on the calling thread, so a call from the main thread is rejected before any
    // work starts.
    assertNotMainThread()
    val db = openHelper.writableDatabase
    try {
      beginTransaction()
      db.execSQL("DELETE FROM `favorites`")
      db.execSQL("DELETE FROM `cached_products`")
      db.execSQL("DELETE FROM `cached_blobs`")
      setTransactionSuccessful()
    } finally {
      // Runs even when a delete throws, so the transaction is rolled back unless
      // setTransactionSuccessful was reached.
      endTransaction()
      // The checkpoint flushes the write-ahead log into the main file, and VACUUM is skipped while
      // a transaction is still open, because SQLite refuses to vacuum inside one.
      db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!db.inTransaction()) db.execSQL("VACUUM")
    }
  }

  /** Room's protected open step, for the open delegate (OpenCallback). */
  internal fun opened(db: SupportSQLiteDatabase) {
    // Stores the opened handle, then starts invalidation tracking on that same connection.
    mDatabase = db
    internalInitInvalidationTracker(db)
  }

  /**
   * Gives an empty list instead of null when no callbacks were registered.
   */
  internal val callbacks: List<Callback> get() = mCallbacks.orEmpty()
}
