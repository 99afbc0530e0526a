/*
 * Keeps the message items of each thread in one SQLite table. Each row has a timestamp, a JSON
 * text and sender stored as strings, the local _id of its msg_thread row, and a synced flag stored
 * as 1 or 0. The static methods take a caller's SQLiteDatabase, so they can run inside a wider
 * transaction; the instance overloads fetch a database from the injected WorkerDBHelper and
 * delegate to them. create builds the schema, insert and replaceSynced write rows, load returns a
 * thread's rows for fromCursor to turn back into MsgThreadItem objects, and updateSyncStatus
 * changes the flag of one row.
 */
package com.yandex.dalveto.androidapp.storage.messages;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.dalveto.androidapp.resources.messages.MsgThreadItem;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.List;

@WorkerScope
public class MessageThreadItemsTable {

    /**
     * Package-private so PendingMessageThreadsInfoTable can use this name and the column names
     * below in its raw join SQL.
     */
    static final String TABLE_NAME = "msg_thread_item";

    /**
     * Declared INTEGER PRIMARY KEY below, so SQLite assigns it on insert and db.insert returns it
     * as the row id.
     */
    static final String COLUMN_LOCAL_ID = "_id";
    static final String COLUMN_TS = "timestamp";
    static final String COLUMN_TEXT = "text";
    static final String COLUMN_FROM = "sender";
    /**
     * Holds msg_thread._id of the owning thread, not its remote id.
     */
    static final String COLUMN_THREAD_LOCAL_ID = "thread_local_id";
    static final String COLUMN_SYNCED = "synced";

    private final WorkerDBHelper mDbHelper;

    public MessageThreadItemsTable(WorkerDBHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    public static void create(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + TABLE_NAME
                      + " (" + COLUMN_LOCAL_ID + " INTEGER PRIMARY KEY"
                      + ", " + COLUMN_TS + " INTEGER"
                      + ", " + COLUMN_TEXT + " TEXT"
                      + ", " + COLUMN_FROM + " TEXT"
                      + ", " + COLUMN_THREAD_LOCAL_ID + " INTEGER"
                      + ", " + COLUMN_SYNCED + " INTEGER"
                      + ", FOREIGN KEY ("
                      + COLUMN_THREAD_LOCAL_ID + ") REFERENCES msg_thread (_id)"
                      + ")"
        );
        // These indexes serve load, which filters by thread id and sorts by timestamp.
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_THREAD_LOCAL_ID));
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_TS));
    }

    private static String createIndexSql(final String tableName, final String columnName) {
        return String.format(
                "CREATE INDEX %s_%s_idx ON %s(%s)",
                tableName, columnName, tableName, columnName
        );
    }

    /**
     * Removes only the rows of this thread whose synced value matches. With synced true, for
     * example, the thread's unsynced local items are left in place. Both values are numbers, so
     * they are formatted straight into the where clause.
     */
    private static void delete(SQLiteDatabase db, long localThreadId, boolean synced) {
        db.delete(
                TABLE_NAME,
                String.format(
                        "%s=%s and %s=%s",
                        COLUMN_THREAD_LOCAL_ID, localThreadId,
                        COLUMN_SYNCED, synced ? 1 : 0
                ),
                null
        );
    }

    /**
     * The cursor must be on a row that has every column of this table, as load's null projection
     * gives. A synced value counts as true only when it is exactly 1.
     */
    public static MsgThreadItem fromCursor(Cursor cursor) {
        return MsgThreadItem.buildLocalThreadItem(
                cursor.getLong(cursor.getColumnIndex(COLUMN_LOCAL_ID)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_THREAD_LOCAL_ID)),
                cursor.getInt(cursor.getColumnIndex(COLUMN_SYNCED)) == 1,
                cursor.getLong(cursor.getColumnIndex(COLUMN_TS)),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(COLUMN_TEXT))).build(),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(COLUMN_FROM))).build()
        );
    }

    public long insert(long localThreadId, MsgThreadItem item, boolean synced) {
        return insert(mDbHelper.getWritableDatabase(), localThreadId, item, synced);
    }

    /**
     * Text and sender are stored as their JSON toString forms, which fromCursor parses back.
     * Returns the new _id, or -1 if SQLiteDatabase.insert fails.
     */
    public static long insert(SQLiteDatabase db, long localThreadId, MsgThreadItem item, boolean synced) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TS, item.getTimestamp());
        contentValues.put(COLUMN_TEXT, item.getText().toString());
        contentValues.put(COLUMN_FROM, item.getFromObject().toString());
        contentValues.put(COLUMN_THREAD_LOCAL_ID, localThreadId);
        contentValues.put(COLUMN_SYNCED, synced ? 1 : 0);

        return db.insert(TABLE_NAME, null, contentValues);
    }

    public Cursor load(long localThreadId) {
        return load(mDbHelper.getReadableDatabase(), localThreadId);
    }

    /**
     * Selects all columns of the thread's items, oldest timestamp first. It does not filter on the
     * synced flag.
     */
    public Cursor load(SQLiteDatabase db, long localThreadId) {
        return db.query(
                TABLE_NAME, null,
                COLUMN_THREAD_LOCAL_ID + "=" + localThreadId, null, null, null,
                COLUMN_TS + " ASC"
        );
    }

    /**
     * The delete and all inserts share one transaction. If any step throws, endTransaction runs
     * without setTransactionSuccessful and rolls back, so the old synced items stay. An empty list
     * just removes the thread's synced items, and unsynced items survive either way.
     */
    public static void replaceSynced(SQLiteDatabase db, long localThreadId, List<MsgThreadItem> newSyncedItems) {
        db.beginTransaction();

        try {
            delete(db, localThreadId, true);
            for (MsgThreadItem item : newSyncedItems) {
                insert(db, localThreadId, item, true);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Matches the row by its primary key, so an unknown id updates nothing and raises no error.
     */
    public static void updateSyncStatus(SQLiteDatabase db, long itemLocalId, boolean synced) {
        final ContentValues cv = new ContentValues();
        cv.put(COLUMN_SYNCED, synced ? 1 : 0);
        db.update(
                TABLE_NAME, cv,
                String.format(
                        "%s=%s",
                        COLUMN_LOCAL_ID, itemLocalId
                ),
                null);
    }

}
