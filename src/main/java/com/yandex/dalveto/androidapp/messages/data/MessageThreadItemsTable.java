/*
 * Stores the items of message threads in the msg_thread_item table. Each row holds a timestamp,
 * the JSON text and sender, the local id of its thread, and a synced flag kept as 1 or 0. Items
 * are written with insert, read back per thread with load and turned into MsgThreadItem objects
 * with fromCursor. replaceSynced swaps a thread's synced items for a new list, and
 * updateSyncStatus flips the flag of one row. Most methods come in two forms: one gets a database
 * from the helper and one takes the caller's database, so calls can join an outer transaction.
 */
package com.yandex.dalveto.androidapp.messages.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.List;

public class MessageThreadItemsTable {
    public static final String COLUMN_SYNCED = "synced";
    public static final String COLUMN_LOCAL_ID = "_id";
    public static final String COLUMN_THREAD_LOCAL_ID = "thread_local_id";
    public static final String COLUMN_TS = "timestamp";
    public static final String COLUMN_TEXT = "text";
    public static final String COLUMN_FROM = "sender";
    public static final String TABLE_NAME = "msg_thread_item";

    private final SupportSQLiteOpenHelper mDbHelper;

    public MessageThreadItemsTable(SupportSQLiteOpenHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    /**
     * Counts rows across every thread, not per thread.
     */
    public long getNumberOfMessages() {
        return BaseTable.queryNumEntries(mDbHelper.getReadableDatabase(), TABLE_NAME);
    }

    public long insert(final long threadLocalId, final MsgThreadItem msgThreadItem, final boolean isSynced) {
        return insert(mDbHelper.getWritableDatabase(), threadLocalId, msgThreadItem, isSynced);
    }

    public long insert(final SupportSQLiteDatabase db, final long threadLocalId, final MsgThreadItem msgThreadItem,
                       final boolean isSynced) {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_TS, msgThreadItem.getTimestamp());
        // Text and sender are saved as the string form of their JSON objects, and fromCursor
        // parses them back with JSONUtils builders.
        values.put(COLUMN_TEXT, msgThreadItem.getText().toString());
        values.put(COLUMN_FROM, msgThreadItem.getFromObject().toString());
        values.put(COLUMN_THREAD_LOCAL_ID, threadLocalId);
        values.put(COLUMN_SYNCED, isSynced ? 1 : 0);

        return BaseTable.insert(db, TABLE_NAME, null, values);
    }

    public Cursor load(final long threadLocalId) {
        final SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        return load(db, threadLocalId);
    }

    public Cursor load(final SupportSQLiteDatabase db, final long threadLocalId) {
        // Rows come back oldest first; the caller owns the returned cursor and must close it.
        return BaseTable.query(db, TABLE_NAME, null, COLUMN_THREAD_LOCAL_ID + "=" + threadLocalId, null, null,
                null, COLUMN_TS + " " + "ASC");
    }

    /**
     * Deletes only the thread's synced rows, then inserts the list with every item marked synced,
     * all inside one transaction. Unsynced rows of the thread stay. A failure in any insert rolls
     * back the delete as well. An empty list just clears the synced rows.
     */
    public void replaceSynced(SupportSQLiteDatabase db, final long threadLocalId, final List<MsgThreadItem> items) {
        db.beginTransaction();
        try {
            delete(db, threadLocalId, true);
            for (final MsgThreadItem threadItem : items) {
                insert(db, threadLocalId, threadItem, true);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void updateSyncStatus(final SupportSQLiteDatabase db, final long localId, final boolean synced) {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_SYNCED, synced ? 1 : 0);
        BaseTable.update(db, TABLE_NAME, values, String.format("%s=%s", COLUMN_LOCAL_ID, localId), null);
    }

    private void delete(final SupportSQLiteDatabase db, final long threadLocalId, final boolean isSynced) {
        String whereClause = String.format("%s=%s and %s=%s", COLUMN_THREAD_LOCAL_ID,
                threadLocalId, COLUMN_SYNCED, isSynced ? 1 : 0);

        db.delete(TABLE_NAME, whereClause, null);
    }

    /**
     * Rebuilds an item from the current cursor row; the synced column counts as true only when it
     * holds exactly 1.
     */
    public static MsgThreadItem fromCursor(final Cursor c) {
        return MsgThreadItem.buildLocalThreadItem(
                c.getLong(c.getColumnIndex(COLUMN_LOCAL_ID)),
                c.getLong(c.getColumnIndex(COLUMN_THREAD_LOCAL_ID)),
                c.getInt(c.getColumnIndex(COLUMN_SYNCED)) == 1,
                c.getLong(c.getColumnIndex(COLUMN_TS)),
                new JSONUtils.ObjectBuilder(c.getString(c.getColumnIndex(COLUMN_TEXT))).build(),
                new JSONUtils.ObjectBuilder(c.getString(c.getColumnIndex(COLUMN_FROM))).build());
    }
}
