/*
 * Base for SQLite table helpers built on the AndroidX SupportSQLite API. A subclass supplies the
 * open helper and the table name, plus hooks that turn a Cursor row into a resource, a resource
 * into ContentValues, and a list of resources into a collection type. Instance methods read and
 * write this table through the helper, opening the readable or writable database on each call. The
 * public static helpers instead take an explicit database and table, so code that already holds a
 * database, such as the assignments upgrade, can use them. Cursor readers close the cursor they
 * are given, and transactions commit only when the body returns normally.
 */
package com.yandex.dalveto.androidapp.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * ResourceT is the object for one row and CollectionT the type built from all rows of a cursor.
 * The three create hooks throw UnsupportedOperationException unless overridden, so a subclass
 * needs only the hooks behind the methods it calls; for example, getCollection needs
 * createResourceInstance and createCollectionInstance.
 */
@SuppressWarnings("MethodCanBeStatic")
public abstract class BaseTable<ResourceT, CollectionT> {

    private final String tableName;
    private final SupportSQLiteOpenHelper dbHelper;

    protected BaseTable(SupportSQLiteOpenHelper dbHelper, String tableName) {
        this.dbHelper = dbHelper;
        this.tableName = tableName;
    }

    protected CollectionT createCollectionInstance(List<ResourceT> dtos) {
        throw new UnsupportedOperationException();
    }

    protected ContentValues createContentValues(ResourceT dto) {
        throw new UnsupportedOperationException();
    }

    protected ResourceT createResourceInstance(Cursor c) {
        throw new UnsupportedOperationException();
    }

    public SupportSQLiteOpenHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Runs the body inside one write transaction. setTransactionSuccessful is reached only if
     * doInTransaction returns, so an exception makes endTransaction roll back, and the exception
     * still reaches the caller.
     */
    public void inTransaction(Transaction transaction) {
        SupportSQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            transaction.doInTransaction(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same transaction flow, except that an Exception from the body is handed to onTransactionFail
     * and not rethrown. The callback runs while the transaction is still open, and the rollback
     * happens afterwards in endTransaction. Throwables that are not Exceptions still propagate.
     */
    public void inTransaction(Transaction transaction, Transaction.OnTransactionFail onTransactionFail) {
        SupportSQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            transaction.doInTransaction(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            onTransactionFail.onTransactionFail(e);
        } finally {
            db.endTransaction();
        }
    }

    public interface Transaction {
        void doInTransaction(SupportSQLiteDatabase db);

        interface OnTransactionFail {
            void onTransactionFail(Exception e);
        }
    }

    /**
     * Reads every row after the cursor's current position, so a cursor that was already moved
     * forward yields only the remaining rows. An empty cursor gives createCollectionInstance an
     * empty list. The cursor is closed even if a hook throws, so the caller cannot use it
     * afterwards.
     */
    public CollectionT getCollection(Cursor c) {
        try {
            List<ResourceT> dtos = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                dtos.add(createResourceInstance(c));
            }
            return createCollectionInstance(dtos);
        } finally {
            c.close();
        }
    }

    /**
     * Returns the next row as a resource, or null when no row is left, and always closes the
     * cursor. Any rows after that one are ignored; for example, a three-row cursor yields only its
     * first row.
     */
    public ResourceT getResource(Cursor c) {
        try {
            if (c.moveToNext()) {
                return createResourceInstance(c);
            }
            return null;
        } finally {
            c.close();
        }
    }

    /**
     * Writes one resource with CONFLICT_REPLACE, so a row that clashes on a unique or primary key
     * replaces the existing row instead of failing. Returns the value of db.insert, which is the
     * new row id or -1 on error.
     */
    protected long insert(SupportSQLiteDatabase db, ResourceT resource) {
        ContentValues contentValues = createContentValues(resource);
        return insertWithOnConflict(db, tableName, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    protected long insert(ResourceT resource) {
        return insert(dbHelper.getWritableDatabase(), resource);
    }

    protected Cursor query(String selection) {
        return query(selection, null);
    }

    /**
     * Selects every column of this table using the given WHERE text (null means all rows) and
     * ORDER BY text. No arguments are bound, so any values must already be written into the
     * selection string.
     */
    protected Cursor query(String selection, String sortOrder) {
        return query(dbHelper.getReadableDatabase(), tableName, null, selection, null, null, null, sortOrder, null);
    }

    protected Cursor raw(String sql) {
        return raw(sql, null);
    }

    /**
     * Runs arbitrary SQL on the readable database. The null check chooses the query overload that
     * takes no arguments, so null is never passed as the argument array.
     */
    protected Cursor raw(String sql, String[] args) {
        if (args == null) {
            return dbHelper.getReadableDatabase().query(sql);
        } else {
            return dbHelper.getReadableDatabase().query(sql, args);
        }
    }

    protected int update(ContentValues values, String selection) {
        return update(values, selection, null);
    }

    protected int update(ContentValues values, String selection, String[] selectionArgs) {
        return update(dbHelper.getWritableDatabase(), values, selection, selectionArgs);
    }

    /**
     * These overloads all end in db.delete on this table. A null selection sends no WHERE clause,
     * which deletes every row.
     */
    protected void delete(String selection) {
        delete(dbHelper.getWritableDatabase(), selection);
    }

    protected void delete(SupportSQLiteDatabase db, String selection) {
        delete(db, selection, null);
    }

    protected void delete(SupportSQLiteDatabase db, String selection, String[] selectionArgs) {
        db.delete(tableName, selection, selectionArgs);
    }

    protected int update(SupportSQLiteDatabase db, ContentValues values, String selection, String[] selectionArgs) {
        return update(db, tableName, values, selection, selectionArgs);
    }

    /**
     * Unlike the instance insert, this static form uses CONFLICT_NONE. A key clash is therefore
     * not resolved by replacement and falls back to SQLite's default abort behaviour.
     */
    public static long insert(SupportSQLiteDatabase db, String table, String nullColumnHack, ContentValues values) {
        return insertWithOnConflict(db, table, nullColumnHack, values, SQLiteDatabase.CONFLICT_NONE);
    }

    public static int update(SupportSQLiteDatabase db, String table, ContentValues values, String whereClause, String[] whereArgs) {
        return updateWithOnConflict(db, table, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_NONE);
    }

    public static long insertWithOnConflict(SupportSQLiteDatabase db, String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        // nullColumnHack is ignored
        return db.insert(table, conflictAlgorithm, values);
    }

    public static int updateWithOnConflict(SupportSQLiteDatabase db, String table, ContentValues values,
                                           String whereClause, String[] whereArgs, int conflictAlgorithm) {
        return db.update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }

    public static Cursor query(SupportSQLiteDatabase db, String table,
                               String[] columns, String selection, String[] selectionArgs, String groupBy,
                               String having, String orderBy) {
        return query(db, table, columns, selection, selectionArgs, groupBy, having, orderBy,
                null /* limit */);
    }

    public static Cursor query(SupportSQLiteDatabase db, String table,
                               String[] columns, String selection, String[] selectionArgs, String groupBy,
                               String having, String orderBy, String limit) {
        return query(db, false, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    /**
     * buildQueryString assembles the SELECT text without binding anything. selectionArgs are bound
     * only when present, so each '?' in the selection must be matched, in order, by one argument.
     */
    public static Cursor query(SupportSQLiteDatabase db, boolean distinct, String table,
                               String[] columns, String selection, String[] selectionArgs, String groupBy,
                               String having, String orderBy, String limit) {
        String sql = SQLiteQueryBuilder.buildQueryString(distinct, table, columns, selection, groupBy,
                having, orderBy, limit);
        if (selectionArgs != null) {
            return db.query(sql, selectionArgs);
        }
        return db.query(sql);
    }

    /**
     * Counts rows with a compiled count(*) statement, with the table name concatenated into the
     * SQL. An IOException from close is dropped, so the count that was already read is still
     * returned.
     */
    public static long queryNumEntries(SupportSQLiteDatabase db, String table) {
        SupportSQLiteStatement statement = db.compileStatement("select count(*) from " + table);
        try {
            return statement.simpleQueryForLong();
        } finally {
            try {
                statement.close();
            } catch (IOException e) {
                //ignore
            }
        }
    }
}
