/*
 * Keeps a queue of read events for message threads in msg_pending_read_events, one row per thread
 * holding the thread's local id and the read timestamp. createPendingReadEvent records an event
 * and marks the thread read together, and load joins the queue with msg_thread to rebuild
 * ReadEvent objects. The delete overloads drop rows by their own _id. Static methods work on a
 * caller-supplied SQLiteDatabase, so they can run during schema setup or inside another
 * transaction; the instance overloads open the writable database from WorkerDBHelper.
 */
package com.yandex.dalveto.androidapp.storage.messages;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.dalveto.androidapp.resources.messages.ReadEvent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import java.util.ArrayList;
import java.util.List;

@WorkerScope
public class PendingReadEventsTable {

    private static final String TABLE_NAME = "msg_pending_read_events";
    private static final String COLUMN_LOCAL_ID = "_id";
    private static final String COLUMN_THREAD_LOCAL_ID = "thread_local_id";
    private static final String COLUMN_READ_TS = "read_ts";

    private static final String THREAD_TABLE_NAME = "msg_thread";
    private static final String THREAD_COLUMN_LOCAL_ID = "_id";

    /**
     * Alias given to the event's _id in the join, so it does not clash with the thread's _id
     * column.
     */
    private static final String COLUMN_READ_EVENT_ID = "READ_EVENT_ID";
    private static final String THREAD_COLUMN_REMOTE_ID = "remote_id";
    private static final String THREAD_COLUMN_READ = "read";
    private static final String THREAD_COLUMN_TS = "timestamp";

    private final WorkerDBHelper dbHelper;
    private final MessageThreadsTable messageThreadsTable;

    PendingReadEventsTable(WorkerDBHelper dbHelper, MessageThreadsTable messageThreadsTable) {
        this.dbHelper = dbHelper;
        this.messageThreadsTable = messageThreadsTable;
    }

    public static void create(SQLiteDatabase db) {
        // thread_local_id is UNIQUE. Together with the replace conflict policy in insert, this
        // keeps at most one pending row per thread.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_LOCAL_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_THREAD_LOCAL_ID + " INTEGER UNIQUE, "
                + COLUMN_READ_TS + " INTEGER, "

                + "FOREIGN KEY (" + COLUMN_THREAD_LOCAL_ID + ") "
                + "REFERENCES " + THREAD_TABLE_NAME + " (" + THREAD_COLUMN_LOCAL_ID + ") )");
    }

    public static void delete(SQLiteDatabase db, long pendingReadEventId) {
        String whereClause = String.format("%s=%s",
                COLUMN_LOCAL_ID, pendingReadEventId);

        db.delete(TABLE_NAME, whereClause, null);
    }

    /**
     * All deletes run in one transaction. If any delete throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the whole batch; an empty list commits an empty
     * transaction.
     */
    public static void delete(SQLiteDatabase db, List<Long> events) {
        db.beginTransaction();
        try {
            for (long event : events) {
                delete(db, event);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public long createPendingReadEvent(long threadId, long readTs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Wraps the insert and the thread's markAsRead in a transaction opened on the helper's
        // writable database. An exception from either skips setTransactionSuccessful, so
        // endTransaction rolls the transaction back and no id is returned.
        db.beginTransaction();
        try {
            long readEventId = insert(threadId, readTs);
            messageThreadsTable.markAsRead(threadId);

            db.setTransactionSuccessful();
            return readEventId;
        } finally {
            db.endTransaction();
        }
    }

    public static List<ReadEvent> load(SQLiteDatabase db) {
        Cursor cursor = queryLocalPendingReadEvents(db);

        try {
            List<ReadEvent> readEvents = new ArrayList<>();
            while (cursor.moveToNext()) {
                readEvents.add(buildLocalPendingReadEvent(cursor));
            }
            return readEvents;
        } finally {
            cursor.close();
        }
    }

    public void delete(long localId) {
        delete(dbHelper.getWritableDatabase(), localId);
    }

    public void delete(List<Long> localIds) {
        delete(dbHelper.getWritableDatabase(), localIds);
    }

    public long insert(long threadLocalId, long readTs) {
        return insert(dbHelper.getWritableDatabase(), threadLocalId, readTs);
    }

    /**
     * With CONFLICT_REPLACE, inserting for a thread that already has a pending row deletes that
     * row and inserts a new one with a freshly assigned _id. For example, two reads of thread 5 at
     * ts 100 and then 200 leave one row with read_ts 200. The return value is the new row id, or
     * -1 if the insert fails.
     */
    public long insert(SQLiteDatabase db, long threadLocalId, long readTs) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_THREAD_LOCAL_ID, threadLocalId);
        values.put(COLUMN_READ_TS, readTs);
        return db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Inner join: pending rows whose thread_local_id matches no msg_thread row are not returned by
     * load.
     */
    private static Cursor queryLocalPendingReadEvents(SQLiteDatabase db) {
        String query = " SELECT"

                + String.format(" READ_EVENT.%s AS %s, READ_EVENT.%s,",
                COLUMN_LOCAL_ID, COLUMN_READ_EVENT_ID, COLUMN_READ_TS)
                + String.format(" THREAD.%s, THREAD.%s, THREAD.%s, THREAD.%s",
                THREAD_COLUMN_LOCAL_ID, THREAD_COLUMN_REMOTE_ID, THREAD_COLUMN_TS, THREAD_COLUMN_READ)

                + String.format(" FROM %s READ_EVENT", TABLE_NAME)

                + String.format(" JOIN %s THREAD ON READ_EVENT.%s = THREAD.%s",
                THREAD_TABLE_NAME, COLUMN_THREAD_LOCAL_ID, THREAD_COLUMN_LOCAL_ID);

        return db.rawQuery(query, null);
    }

    /**
     * Because the event's _id is aliased to READ_EVENT_ID, the lookup of _id here resolves to the
     * thread's local id. read is stored as an integer, and only the value 1 counts as true.
     */
    private static ReadEvent buildLocalPendingReadEvent(final Cursor cursor) {
        return new ReadEvent(
                cursor.getLong(cursor.getColumnIndex(COLUMN_READ_EVENT_ID)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_READ_TS)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_LOCAL_ID)),
                cursor.getString(cursor.getColumnIndex(THREAD_COLUMN_REMOTE_ID)),
                cursor.getLong(cursor.getColumnIndex(THREAD_COLUMN_TS)),
                cursor.getInt(cursor.getColumnIndex(THREAD_COLUMN_READ)) == 1
        );
    }

}
