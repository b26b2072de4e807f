package com.ixvelor.plants.core.database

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
import sqlite.SqliteOpenHelper

@Suppress("UNCHECKED_CAST")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on first call to r() and then reused. Kotlin's default lazy is synchronized, so only one
   * holder exists, and its four fields are set before it is returned.
   */
  private val _favoriteDaoHolder: Lazy<FavoriteDaoHolder> = lazy {
    val favoriteDaoHolder = FavoriteDaoHolder()
    favoriteDaoHolder.database = this
    favoriteDaoHolder.listFactory = ListFactory(this, 8)
    favoriteDaoHolder.statementFactory = StatementFactory(this, 11)
    favoriteDaoHolder
  }

  private val _productDao: Lazy<ProductDao> = lazy {
    ProductDao(this)
  }

  private val _cacheDao: Lazy<CacheDao> = lazy {
    CacheDao(this)
  }

  override fun e(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // Changes to exactly these three tables are tracked. No shadow tables or views are registered,
    // so both maps stay empty.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "favorites", "cached_products", "cached_blobs")
  }

  override fun f(config: DatabaseConfiguration): SqliteOpenHelper {
    val openCallback = OpenCallback(this)
    // Both fixed strings are passed through unchanged. Altering either changes what the open
    // delegate receives.
    val _openDelegate = AddressRepositoryHolder(
      config,
      openCallback,
      "247bee29c340703c833937664e6a5a1e",
      "8190e4cb0e25f69358c7042765043204"
    )
    val _sqliteConfig = OpenHelperConfiguration(config.context, config.name, _openDelegate, false)
    // The concrete helper comes from the factory carried in config, not from this class.
    return config.openHelperFactory.create(_sqliteConfig)
  }

  /**
   * The given specs are never read, and the result is always empty.
   */
  override fun g(autoMigrationSpecs: LinkedHashMap<Class<Any?>, Any?>): List<Any> {
    val _autoMigrations = mutableListOf<Any>()
    return _autoMigrations
  }

  override fun i(): Set<Any> {
    val _typeConvertersSet = mutableSetOf<Any>()
    return _typeConvertersSet
  }

  override fun j(): Map<Class<Any>, List<Class<Any>>> {
    val _daoClassesMap = mutableMapOf<Class<Any>, List<Class<Any>>>()
    // Each of the three DAO classes maps to an empty list.
    _daoClassesMap[FavoriteDaoHolder::class.java as Class<Any>] = emptyList()
    _daoClassesMap[ProductDao::class.java as Class<Any>] = emptyList()
    _daoClassesMap[CacheDao::class.java as Class<Any>] = emptyList()
    return _daoClassesMap
  }

  public override fun r(): FavoriteDaoHolder = _favoriteDaoHolder.value

  public override fun s(): ProductDao = _productDao.value

  public override fun q(): CacheDao = _cacheDao.value
}
