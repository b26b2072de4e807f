/*
 * Runs a prepared read query against the product DAO's database. Kind 0 maps each row to a
 * CachedProductEntity and returns the list; any other kind returns an Integer read from the first
 * column of the first row. Both paths close the cursor and release the RoomSQLiteQuery in a
 * finally, so the query goes back to Room's pool and an instance should be called only once.
 */
package app.database.internal;

import android.database.Cursor;

import com.ixvelor.plants.core.database.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import app.database.entity.CachedProductEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
    public final int kind;
    public final ProductDao owner;
    /**
     * The task takes over this query: call releases it, so the caller must not reuse or release it
     * again.
     */
    public final RoomSQLiteQuery query;

    public QueryTask(ProductDao owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        // kind 0 reads product rows, otherwise a single integer from the first column
        switch (kind) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery statement = query;
                // The cancellation signal is null, so the query runs to completion.
                Cursor cursor = roomDatabase.query(statement, null);
                try {
                    // Columns are looked up by name once, before the loop, so their order in the
                    // query does not matter, but every name must be present or
                    // IllegalArgumentException is thrown.
                    int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int priceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int discountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
                    int finalPriceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalPrice");
                    int imageUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int categoryNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                    int sortNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
                    int isFavoritedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorited");
                    int stockColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stock");
                    int sortOrderColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    // Presized to the row count; an empty result returns an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumnIndex);
                        String name = cursor.getString(nameColumnIndex);
                        // isFavorited is stored as an INTEGER and any nonzero value becomes true
                        // (1 gives true, 0 gives false); imageUrl is checked for NULL because it
                        // is the only nullable column of the cached_products table built in
                        // VersionMigration.
                        CachedProductEntity entity = new CachedProductEntity(
                                id,
                                name,
                                cursor.getString(descriptionColumnIndex),
                                cursor.getInt(priceColumnIndex),
                                cursor.getInt(discountColumnIndex),
                                cursor.getInt(finalPriceColumnIndex),
                                cursor.isNull(imageUrlColumnIndex) ? null : cursor.getString(imageUrlColumnIndex),
                                cursor.getString(categoryNameColumnIndex),
                                cursor.getString(sortNameColumnIndex),
                                cursor.getInt(isFavoritedColumnIndex) != 0,
                                cursor.getInt(stockColumnIndex),
                                cursor.getInt(sortOrderColumnIndex));
                        arrayList.add(entity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    statement.release();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery statement2 = query;
                Cursor cursor2 = roomDatabase2.query(statement2, null);
                try {
                    Integer countValue;
                    // Column 0 is read by position, not by name; an empty result yields 0 instead
                    // of null, so callers always get a number.
                    if (cursor2.moveToFirst()) {
                        countValue = Integer.valueOf(cursor2.getInt(0));
                    } else {
                        countValue = 0;
                    }
                    return countValue;
                } finally {
                    cursor2.close();
                    statement2.release();
                }
        }
    }
}
