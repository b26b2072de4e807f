/*
 * Runs one Room DAO operation per instance, chosen by kind, so it can be handed to anything that
 * executes a Callable. Kinds 0 and 3 and the default insert into the cache, favorites or product
 * tables inside a transaction and return Unit; kinds 1 and 4 run a prepared query and map its rows
 * to entities; kind 2 deletes cache rows by key. owner must be the DAO type that kind expects and
 * argument the matching value, or the casts throw ClassCastException.
 */
package app.database.internal;

import kotlin.Unit;

import android.database.Cursor;

import com.ixvelor.plants.core.database.AppDatabase_Impl;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import k2.SqlPlaceholders;

import A0.HashBuilder;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.CacheEntry;
import app.database.entity.CachedFavoriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DatabaseCallTask implements Callable {
    public final int kind;
    /**
     * Both are typed Object because each kind casts them differently: kinds 0 to 2 expect a
     * CacheDao owner, kinds 3 and 4 a FavoriteDaoHolder, and every other kind a ProductDao.
     */
    public final Object owner;
    public final Object argument;

    /**
     * Parameters come in the order owner, kind, argument, while QueryTask and TransactionTask
     * order theirs differently, so check call sites when adding a kind.
     */
    public DatabaseCallTask(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // kind selects which DAO operation this task runs
        switch (kind) {
            case 0:
                CacheDao dao = (CacheDao) owner;
                AppDatabase_Impl database = (AppDatabase_Impl) dao.database;
                // setTransactionSuccessful marks the insert for commit; if insert throws,
                // endTransaction in the finally runs without that mark and the insert is rolled
                // back.
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.insertAdapter).insert((CacheEntry) argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                AppDatabase_Impl databaseImpl = (AppDatabase_Impl) ((CacheDao) owner).database;
                RoomSQLiteQuery statement = (RoomSQLiteQuery) argument;
                // The cancellation signal is null, so the query cannot be cancelled once started.
                Cursor cursor = databaseImpl.query(statement, null);
                try {
                    // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException;
                    // the finally still closes the cursor and releases the query.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    CacheEntry entry = null;
                    // Only the first row is read, and an empty result leaves entry null, so a
                    // missing key comes back as null.
                    if (cursor.moveToFirst()) {
                        String key = cursor.getString(keyIndex);
                        String json = cursor.getString(jsonIndex);
                        entry = new CacheEntry(key, json);
                    }
                    return entry;
                } finally {
                    cursor.close();
                    // release hands the RoomSQLiteQuery back to Room's shared pool, so argument
                    // must not be used again after this task runs.
                    statement.release();
                }
            case 2:
                StringBuilder builder = HashBuilder.newBuilder("DELETE FROM cached_blobs WHERE `key` IN (");
                List keys = (List) argument;
                // The SQL depends on how many keys there are, so it is built on each call; for
                // keys ["a", "b"] the count 2 is passed when the placeholders are appended, and
                // the loop below binds "a" to index 1 and "b" to index 2.
                int keySize = keys.size();
                SqlPlaceholders.append(keySize, builder);
                builder.append(")");
                String sql = builder.toString();
                RoomDatabase roomDatabase = (AppDatabase_Impl) ((CacheDao) owner).database;
                SupportSQLiteStatement compiledStatement = roomDatabase.compileStatement(sql);
                // SQLite bind indices start at 1, not 0.
                int index = 1;
                for (String key : (List<String>) keys) {
                    compiledStatement.bindString(index, key);
                    index++;
                }
                roomDatabase.beginTransaction();
                try {
                    compiledStatement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 3:
                FavoriteDaoHolder holder = (FavoriteDaoHolder) owner;
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) holder.database;
                appDatabase.beginTransaction();
                try {
                    ((EntityInsertionAdapter) holder.insertAdapter).insert((ArrayList) argument);
                    appDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase.endTransaction();
                }
            case 4:
                AppDatabase_Impl db = (AppDatabase_Impl) ((FavoriteDaoHolder) owner).database;
                RoomSQLiteQuery stmt = (RoomSQLiteQuery) argument;
                Cursor c = db.query(stmt, null);
                try {
                    int idxId = CursorUtil.getColumnIndexOrThrow(c, "id");
                    int idxName = CursorUtil.getColumnIndexOrThrow(c, "name");
                    int idxPrice = CursorUtil.getColumnIndexOrThrow(c, "price");
                    int idxDiscount = CursorUtil.getColumnIndexOrThrow(c, "discount");
                    int idxFinalPrice = CursorUtil.getColumnIndexOrThrow(c, "finalPrice");
                    int idxImageUrl = CursorUtil.getColumnIndexOrThrow(c, "imageUrl");
                    int idxCategory = CursorUtil.getColumnIndexOrThrow(c, "categoryName");
                    int idxSortName = CursorUtil.getColumnIndexOrThrow(c, "sortName");
                    // getCount presizes the list; moveToNext starts before the first row, so it
                    // visits each row once and an empty result gives an empty list.
                    ArrayList<CachedFavoriteEntity> list = new ArrayList<>(c.getCount());
                    while (c.moveToNext()) {
                        // imageUrl is the only column checked for NULL, so a missing image stays
                        // null, while every other column is read directly.
                        CachedFavoriteEntity entity = new CachedFavoriteEntity(
                                c.getInt(idxId),
                                c.getString(idxName),
                                c.getInt(idxPrice),
                                c.getInt(idxDiscount),
                                c.getInt(idxFinalPrice),
                                c.isNull(idxImageUrl) ? null : c.getString(idxImageUrl),
                                c.getString(idxCategory),
                                c.getString(idxSortName)
                        );
                        list.add(entity);
                    }
                    return list;
                } finally {
                    c.close();
                    stmt.release();
                }
            default:
                // Any kind other than 0 to 4 lands here, so an unexpected kind is treated as a
                // product insert and needs a ProductDao owner.
                ProductDao dao2 = (ProductDao) owner;
                AppDatabase_Impl db2 = (AppDatabase_Impl) dao2.database;
                db2.beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao2.insertAdapter).insert((ArrayList) argument);
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
