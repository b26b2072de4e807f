package com.ixvelor.plants.core.database;

import app.database.internal.CacheDao;
import app.database.internal.FavoriteDaoHolder;
import app.database.internal.ProductDao;

import i2.o_2;

/**
 * Declares DAO accessors only; a concrete subclass must implement all three.
 */
public abstract class AppDatabase extends o_2 {
    public abstract ProductDao productDao();
    public abstract CacheDao cacheDao();
    public abstract FavoriteDaoHolder favoriteDaoHolder();
}
