/*
 * Keeps a queue of read events in msg_pending_read_events, each recording the local thread that
 * was read and when it was read, so the event can be sent later. createPendingReadEvent stores an
 * event and marks its thread read through MessageThreadsTable in one transaction. load joins the
 * queue with msg_thread to build ReadEvent objects. delete removes rows by local id, one at a time
 * or as a batch. Overloads that take a database let callers reuse a transaction that is already
 * open.
 */
package com.yandex.dalveto.androidapp.messages.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.messages.entity.ReadEvent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

@WorkerScope
public class PendingReadEventsTable {

    public static final String TABLE_NAME = "msg_pending_read_events";

    private static final String threadTable = "msg_thread";

    public static final String COLUMN_LOCAL_ID = "_id";
    public static final String COLUMN_THREAD_LOCAL_ID = "thread_local_id";
    public static final String COLUMN_READ_TS = "read_ts";

    // aliases

    private static final String asReadEventId = "READ_EVENT_ID";


    /**
     * Column names of msg_thread that the join query selects and reads back.
     */
    private static final String threadLocalId = "_id";
    private static final String threadRemoteId = "remote_id";
    private static final String threadTs = "timestamp";
    private static final String threadRead = "read";

    private final SupportSQLiteOpenHelper dbHelper;
    private final MessageThreadsTable messageThreadsTable;

    PendingReadEventsTable(SupportSQLiteOpenHelper dbHelper, MessageThreadsTable messageThreadsTable) {
        this.dbHelper = dbHelper;
        this.messageThreadsTable = messageThreadsTable;
    }

    /**
     * The transaction commits only if both the insert and markAsRead return normally. If either
     * throws, setTransactionSuccessful is skipped and endTransaction rolls back the work done on
     * this database.
     */
    public long createPendingReadEvent(long threadLocalId, long readTs) {
        final SupportSQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            final long insertId = insert(threadLocalId, readTs);
            messageThreadsTable.markAsRead(threadLocalId);
            db.setTransactionSuccessful();
            return insertId;
        } finally {
            db.endTransaction();
        }
    }

    public void delete(long pendingReadEventLocalId) {
        SupportSQLiteDatabase db = dbHelper.getWritableDatabase();
        delete(db, pendingReadEventLocalId);
    }

    public long insert(long threadLocalId, long readTs) {
        SupportSQLiteDatabase db = dbHelper.getWritableDatabase();
        return insert(db, threadLocalId, readTs);
    }

    @NonNull
    public List<ReadEvent> load() {
        final SupportSQLiteDatabase db = dbHelper.getReadableDatabase();
        return load(db);
    }

    /**
     * The id is formatted straight into the where clause as a numeric literal, such as _id=7.
     */
    public void delete(SupportSQLiteDatabase db, long localId) {
        db.delete(
                TABLE_NAME,
                String.format("%s=%s", COLUMN_LOCAL_ID, localId),
                null
        );
    }

    /**
     * Uses CONFLICT_REPLACE, so a row that clashes with a unique constraint replaces the old row
     * instead of failing. Returns the row id that BaseTable.insertWithOnConflict gives back.
     */
    public long insert(SupportSQLiteDatabase db, long threadLocalId, long readTs) {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_THREAD_LOCAL_ID, threadLocalId);
        values.put(COLUMN_READ_TS, readTs);

        return BaseTable.insertWithOnConflict(
                db,
                TABLE_NAME,
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE
        );
    }

    /**
     * The cursor is closed in finally, even when building an event throws.
     */
    @NonNull
    public List<ReadEvent> load(SupportSQLiteDatabase db) {
        final Cursor cursor = queryLocalPendingReadEvents(db);
        try {
            ArrayList<ReadEvent> pendingReadEvents = new ArrayList<>();
            while (cursor.moveToNext()) {
                pendingReadEvents.add(buildLocalPendingReadEvent(cursor));
            }
            return pendingReadEvents;
        } finally {
            cursor.close();
        }
    }

    @NonNull
    private ReadEvent buildLocalPendingReadEvent(Cursor cursor) {
        // The event's own id is read through the READ_EVENT_ID alias because the query also
        // returns THREAD._id, which threadLocalId reads. read is an integer in which 1 means true.
        return new ReadEvent(
                cursor.getLong(cursor.getColumnIndex(asReadEventId)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_READ_TS)),
                cursor.getLong(cursor.getColumnIndex(threadLocalId)),
                cursor.getString(cursor.getColumnIndex(threadRemoteId)),
                cursor.getLong(cursor.getColumnIndex(threadTs)),
                cursor.getInt(cursor.getColumnIndex(threadRead)) == 1
        );
    }

    private Cursor queryLocalPendingReadEvents(SupportSQLiteDatabase db) {
        // The inner join drops events whose thread row no longer exists. With no ORDER BY, the row
        // order is left to SQLite.
        return db.query(
                String.format(" SELECT READ_EVENT.%s AS %s, READ_EVENT.%s, THREAD.%s, THREAD.%s, THREAD.%s, THREAD.%s ",
                        COLUMN_LOCAL_ID,
                        asReadEventId,
                        COLUMN_READ_TS,
                        threadLocalId,
                        threadRemoteId,
                        threadTs,
                        threadRead
                )
                        + String.format(" FROM %s READ_EVENT ",
                        TABLE_NAME
                )
                        + String.format(" JOIN %s THREAD ON READ_EVENT.%s = THREAD.%s ",
                        threadTable,
                        COLUMN_THREAD_LOCAL_ID,
                        threadLocalId
                )
        );
    }

    public void delete(@NonNull List<Long> localIds) {
        SupportSQLiteDatabase db = dbHelper.getWritableDatabase();
        delete(db, localIds);
    }

    /**
     * All deletes run in one transaction, so the batch is removed together or, if a delete throws,
     * rolled back. An empty list commits an empty transaction.
     */
    public void delete(SupportSQLiteDatabase db, @NonNull List<Long> localIds) {
        db.beginTransaction();
        try {
            for (Long localId : localIds) {
                delete(db, localId);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

}
