/*
 * Abstract Room database that exposes product, cache and favorite data-access objects through
 * abstract getters, which a concrete subclass must implement.
 */
package com.ixvelor.plants.core.database;

import app.database.internal.CacheDao;
import app.database.internal.FavoriteDaoHolder;
import app.database.internal.ProductDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ProductDao productDao();
    public abstract CacheDao cacheDao();
    public abstract FavoriteDaoHolder favoriteDaoHolder();
}
