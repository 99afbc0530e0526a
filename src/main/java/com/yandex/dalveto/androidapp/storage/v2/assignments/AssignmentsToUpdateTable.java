/*
 * Stores string ids in a one-column SQLite table and supports upsert, delete, paged load and
 * chunked bulk delete. The instance methods get a database from the injected open helper (writable
 * for changes, readable for loads) and pass it to static twins that run the SQL. The static forms
 * also accept a database the caller already holds, such as one inside its own transaction.
 */
package com.yandex.dalveto.androidapp.storage.v2.assignments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.storage.v2.DbUtils;

import java.util.List;
import java.util.Locale;

@WorkerScope
public class AssignmentsToUpdateTable {
    public static final String TABLE_NAME = "assignment_to_update";
    public static final String COLUMN_ID = "_id";
    private final SupportSQLiteOpenHelper mDbHelper;

    AssignmentsToUpdateTable(SupportSQLiteOpenHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    public void upsert(String id) {
        upsert(mDbHelper.getWritableDatabase(), id);
    }

    public void delete(String id) {
        delete(mDbHelper.getWritableDatabase(), id);
    }

    public List<String> load(int fromIndex, int maxCount) {
        return load(mDbHelper.getReadableDatabase(), fromIndex, maxCount);
    }

    /**
     * REPLACE conflict resolution means that an insert breaking a unique constraint replaces the
     * old row instead of failing the call.
     */
    public static void upsert(SupportSQLiteDatabase db, String id) {
        BaseTable.insertWithOnConflict(db, TABLE_NAME, null, DbUtils.singletonContentValue(COLUMN_ID, id),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void delete(SupportSQLiteDatabase db, String id) {
        db.delete(TABLE_NAME, String.format("%s = ?", COLUMN_ID), new String[]{id});
    }

    public static List<String> load(SupportSQLiteDatabase db, int fromIndex, int maxCount) {
        String offsetLimitRaw = null;

        // Paging applies only when both values are set; -1 in either loads every row. With
        // fromIndex 20 and maxCount 10 the string is "20, 10", SQLite's offset-then-count form:
        // skip 20 rows, return up to 10.
        if (fromIndex != -1 && maxCount != -1) {
            offsetLimitRaw = String.format(Locale.ENGLISH, "%d, %d", fromIndex, maxCount);
        }
        Cursor cursor = BaseTable.query(
                db,
                TABLE_NAME,
                new String[]{COLUMN_ID},
                null,
                null,
                null,
                null,
                null,
                offsetLimitRaw
        );

        return CursorUtils.collectToList(cursor, c -> CursorUtils.getString(c, COLUMN_ID));
    }

    /**
     * Deletes in chunks of at most 100 bound ids inside one transaction. For 250 ids the loop
     * issues three DELETEs, for ids 0-99, 100-199 and 200-249. If any of them throws,
     * endTransaction runs without setTransactionSuccessful, so none of the deletes stick.
     */
    public static void deleteBatch(SupportSQLiteDatabase db, List<String> ids) {
        if (ids.isEmpty()) return;
        db.beginTransaction();
        try {
            int batchSize = 100;
            for (int offset = 0; offset < ids.size(); offset += batchSize) {
                List<String> batch = ids.subList(offset, Math.min(ids.size(), offset + batchSize));
                String placeholders = DbUtils.buildInClausePlaceholders(
                        batch.size()
                );
                String whereClause = String.format("%s in (%s)", COLUMN_ID, placeholders);

                db.delete(AssignmentsToUpdateTable.TABLE_NAME,
                        whereClause,
                        batch.toArray(new String[batch.size()])
                );
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

}
