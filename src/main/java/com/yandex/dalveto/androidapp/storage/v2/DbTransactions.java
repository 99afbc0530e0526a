/*
 * Runs work against the writable database inside one SQLite transaction and commits only when the
 * work returns normally. inTransaction reports a failure to a callback and does not rethrow it.
 * inTransactionWithResult lets the declared exception type E propagate, and
 * inTransactionWithoutResult reuses it through runWithoutResult.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@WorkerScope
public class DbTransactions {
    private final SupportSQLiteOpenHelper dbHelper;

    public interface Transaction {

        public interface OnTransactionFail {
            void onTransactionFail(Exception exception);
        }

        void doInTransaction(SupportSQLiteDatabase database);
    }

    public interface TransactionWithResult<T, E extends Exception> {
        T doInTransaction(SupportSQLiteDatabase database) throws E;
    }

    public interface TransactionWithoutResult<E extends Exception> {
        void doInTransaction(SupportSQLiteDatabase database) throws E;
    }

    public DbTransactions(SupportSQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public void inTransaction(Transaction transaction, Transaction.OnTransactionFail onTransactionFail) {
        SupportSQLiteDatabase database = this.dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            try {
                transaction.doInTransaction(database);
                // The transaction is marked successful only after the work returns. If the work
                // throws, this is skipped and endTransaction rolls everything back.
                database.setTransactionSuccessful();
            } catch (Exception exception) {
                // The callback runs while the transaction is still open, before the rollback. An
                // exception thrown by the callback escapes after endTransaction, and throwables
                // that are not Exceptions are not caught.
                onTransactionFail.onTransactionFail(exception);
            }
        } finally {
            database.endTransaction();
        }
    }

    public <T, E extends Exception> T inTransactionWithResult(TransactionWithResult<T, E> transactionWithResult) throws E {
        SupportSQLiteDatabase database = this.dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            // Any exception skips setTransactionSuccessful, so endTransaction rolls back, and the
            // exception, whether of type E or unchecked, reaches the caller.
            T result = transactionWithResult.doInTransaction(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public <E extends Exception> void inTransactionWithoutResult(TransactionWithoutResult<E> transactionWithoutResult) throws E {
        inTransactionWithResult(database -> runWithoutResult(transactionWithoutResult, database));
    }

    private static <E extends Exception> Void runWithoutResult(TransactionWithoutResult<E> transactionWithoutResult, SupportSQLiteDatabase database) throws E {
        transactionWithoutResult.doInTransaction(database);
        // Returning a Void null lets a body with no result fit TransactionWithResult.
        return null;
    }
}
