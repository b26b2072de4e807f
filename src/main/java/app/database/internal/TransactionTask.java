/*
 * Runs a DAO's shared prepared write statement inside a transaction and returns Unit. Kind 0 uses
 * the favorites holder's clearStatement, any other kind the product DAO's, and owner must match or
 * the cast throws. The statement is acquired before the transaction starts and released after it
 * ends, so the nested finally blocks first end the transaction and then return the statement, even
 * when the write throws.
 */
package app.database.internal;

import kotlin.Unit;

import com.ixvelor.plants.core.database.AppDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class TransactionTask implements Callable {
    public final int kind;
    public final Object owner;

    public TransactionTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // kind 0 clears through the favorites DAO, otherwise through the product DAO
        switch (kind) {
            case 0:
                FavoriteDaoHolder holder = (FavoriteDaoHolder) owner;
                SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) holder.clearStatement;
                AppDatabase_Impl database = (AppDatabase_Impl) holder.database;
                // release in the outer finally pairs with this acquire, so the statement goes back
                // to its SharedSQLiteStatement even if the transaction fails.
                SupportSQLiteStatement acquired = deleteStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        acquired.executeUpdateDelete();
                        // Without this mark, endTransaction rolls the write back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(acquired);
                }
            default:
                // Any kind other than 0 lands here and needs a ProductDao owner.
                ProductDao dao = (ProductDao) owner;
                AppDatabase_Impl database2 = (AppDatabase_Impl) dao.database;
                SharedSQLiteStatement deleteStatement2 = (SharedSQLiteStatement) dao.clearStatement;
                SupportSQLiteStatement acquired2 = deleteStatement2.acquire();
                try {
                    database2.beginTransaction();
                    try {
                        acquired2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    deleteStatement2.release(acquired2);
                }
        }
    }
}
