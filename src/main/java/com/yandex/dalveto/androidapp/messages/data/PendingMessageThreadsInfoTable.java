/*
 * Stores and reads rows of msg_pending_thread_info. Each row ties a locally created thread and its
 * head item to the recipients and the optional assignment id needed to send that thread. The table
 * also reads unsynced thread items whose threads already exist on the server. Reads join info rows
 * with msg_thread and msg_thread_item and turn each cursor row into a PendingMsgThread or
 * MsgThreadItem, while inserts and deletes act on one row at a time. Overloads that take a
 * SupportSQLiteDatabase let a caller run them inside its own transaction; the other overloads open
 * the helper's writable or readable database themselves.
 */
package com.yandex.dalveto.androidapp.messages.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem;
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadType;
import com.yandex.dalveto.androidapp.messages.entity.PendingMsgThread;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.json.JSONObject;

@WorkerScope
public class PendingMessageThreadsInfoTable {

    public static final String TABLE_NAME = "msg_pending_thread_info";

    /**
     * infoTable and the f-prefixed names are the column and table names used to build the join
     * queries. The thread and item names must match the real column names of msg_thread and
     * msg_thread_item.
     */
    private static final String infoTable = TABLE_NAME;
    private static final String threadTable = "msg_thread";
    private static final String itemTable = "msg_thread_item";

    public static final String COLUMN_LOCAL_ID = "_id";
    public static final String COLUMN_THREAD_LOCAL_ID = "thread_local_id";
    public static final String COLUMN_HEAD_ITEM_LOCAL_ID = "head_item_local_id";
    public static final String COLUMN_RECIPIENTS = "recipients";
    public static final String COLUMN_THREAD_ASSIGNMENT_ID = "thread_assignment_id";

    // aliases
    private static final String asThreadLocalId = "THREAD_LOCAL_id";

    private static final String fInfoLocalId = COLUMN_LOCAL_ID;
    private static final String fInfoThreadLocalId = COLUMN_THREAD_LOCAL_ID;
    private static final String fInfoHeadItemLocalId = COLUMN_HEAD_ITEM_LOCAL_ID;
    private static final String fInfoRecipients = COLUMN_RECIPIENTS;
    private static final String fInfoThreadAssignmentId = COLUMN_THREAD_ASSIGNMENT_ID;

    /**
     * The thread and item tables both name their key _id, which is why the item query renames the
     * thread's _id.
     */
    private static final String fThreadLocalId = "_id";
    private static final String fThreadRemoteId = "remote_id";
    private static final String fThreadTopic = "topic";
    private static final String fThreadType = "type";
    private static final String fThreadAnswerable = "answerable";

    private static final String fItemLocalId = "_id";
    private static final String fItemThreadLocalId = "thread_local_id";
    private static final String fItemText = "text";
    private static final String fItemFrom = "sender";
    private static final String fItemSynced = "synced";
    private static final String fItemTs = "timestamp";

    private final SupportSQLiteOpenHelper mDbHelper;

    /**
     * Package-private, so code outside this package gets instances through the Dagger factory.
     */
    PendingMessageThreadsInfoTable(SupportSQLiteOpenHelper mDbHelper) {
        this.mDbHelper = mDbHelper;
    }

    public void delete(long pendingMsgLocalId) {
        SupportSQLiteDatabase db = mDbHelper.getWritableDatabase();
        delete(db, pendingMsgLocalId);
    }

    public void delete(SupportSQLiteDatabase db, long pendingMsgLocalId) {
        // The id is formatted straight into the where clause. Because it is a long, it always
        // becomes a numeric literal, such as _id=42.
        db.delete(
                TABLE_NAME,
                String.format("%s=%s", COLUMN_LOCAL_ID, pendingMsgLocalId),
                null
        );
    }

    /**
     * Recipients are stored as the JSON text of the object. threadAssignmentId may be null and is
     * then stored as SQL NULL. Returns the row id that BaseTable.insert gives back.
     */
    public long insert(
            @NonNull SupportSQLiteDatabase db,
            long threadLocalId,
            long headItemLocalId,
            @NonNull JSONObject recipients,
            @Nullable String threadAssignmentId
    ) {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_THREAD_LOCAL_ID, threadLocalId);
        values.put(COLUMN_HEAD_ITEM_LOCAL_ID, headItemLocalId);
        values.put(COLUMN_RECIPIENTS, recipients.toString());
        values.put(COLUMN_THREAD_ASSIGNMENT_ID, threadAssignmentId);

        return BaseTable.insert(
                db,
                TABLE_NAME,
                null,
                values
        );
    }

    @NonNull
    public List<PendingMsgThread> loadLocalPendingThreads() {
        // The cursor is closed in finally, even when building a row throws.
        final Cursor cursor = queryLocalPendingThreads(mDbHelper.getReadableDatabase());
        try {
            ArrayList<PendingMsgThread> threads = new ArrayList<>();
            while (cursor.moveToNext()) {
                threads.add(buildLocalPendingThreadFromCursor(cursor));
            }
            return threads;
        } finally {
            cursor.close();
        }
    }

    @NonNull
    private PendingMsgThread buildLocalPendingThreadFromCursor(Cursor cursor) {
        // The argument order must match PendingMsgThread's constructor: thread id, head item id,
        // then this info row's own _id. Topic and text are parsed again from their stored JSON
        // strings. answerable is an integer in which 1 means true, and the type integer is mapped
        // back through MsgThreadType.byDatabaseId. The assignment id is read as nullable because
        // that column can hold NULL.
        return new PendingMsgThread(
                cursor.getLong(cursor.getColumnIndex(COLUMN_THREAD_LOCAL_ID)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_HEAD_ITEM_LOCAL_ID)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_LOCAL_ID)),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(COLUMN_RECIPIENTS))).build(),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(fThreadTopic))).build(),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(fItemText))).build(),
                cursor.getInt(cursor.getColumnIndex(fThreadAnswerable)) == 1,
                MsgThreadType.byDatabaseId(cursor.getInt(cursor.getColumnIndex(fThreadType))),
                CursorUtils.getNullableString(cursor, COLUMN_THREAD_ASSIGNMENT_ID)
        );
    }

    private Cursor queryLocalPendingThreads(SupportSQLiteDatabase db) {
        // Inner joins drop any info row whose thread or head item no longer exists. Only named
        // columns are taken from THREAD and ITEM, so the _id in each result row belongs to the
        // pending info row alone. Rows come back in ascending info-row id.
        return db.query(
                String.format("SELECT PENDING_INFO.*, THREAD.%s, THREAD.%s, THREAD.%s, ITEM.%s ",
                        fThreadTopic,
                        fThreadType,
                        fThreadAnswerable,
                        fItemText
                )
                        + String.format(" FROM %s PENDING_INFO ",
                        infoTable
                )
                        + String.format(" JOIN %s THREAD ON THREAD.%s = PENDING_INFO.%s ",
                        threadTable,
                        fThreadLocalId,
                        COLUMN_THREAD_LOCAL_ID
                )
                        + String.format(" JOIN %s ITEM ON ITEM.%s = PENDING_INFO.%s ",
                        itemTable,
                        fItemLocalId,
                        COLUMN_HEAD_ITEM_LOCAL_ID

                )
                        + String.format(" ORDER BY PENDING_INFO.%s ASC ",
                        COLUMN_LOCAL_ID
                )
        );
    }

    /**
     * Load all pending thread items that do not marked as synced
     */
    @NonNull
    public List<MsgThreadItem> loadPendingThreadItems() {
        // Besides being unsynced, each item must belong to a thread that already has a remote id.
        // Items come back lowest local id first.
        final Cursor cursor = queryLocalPendingThreadItems();
        try {
            ArrayList<MsgThreadItem> pendingReadEvents = new ArrayList<>();
            while (cursor.moveToNext()) {
                pendingReadEvents.add(buildLocalPendingThreadItemFromCursor(cursor));
            }
            return pendingReadEvents;
        } finally {
            cursor.close();
        }
    }

    @NonNull
    private MsgThreadItem buildLocalPendingThreadItemFromCursor(Cursor cursor) {
        // The thread id is read through the THREAD_LOCAL_id alias because ITEM.* brings its own
        // _id, which here is the item's id read by fItemLocalId. synced is an integer in which 1
        // means true, and text and sender are parsed from stored JSON strings.
        return MsgThreadItem.buildLocalPendingThreadItem(
                cursor.getString(cursor.getColumnIndex(fThreadRemoteId)),
                cursor.getLong(cursor.getColumnIndex(fItemLocalId)),
                cursor.getLong(cursor.getColumnIndex(asThreadLocalId)),
                cursor.getInt(cursor.getColumnIndex(fItemSynced)) == 1,
                cursor.getLong(cursor.getColumnIndex(fItemTs)),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(fItemText))).build(),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(fItemFrom))).build()
        );
    }

    private Cursor queryLocalPendingThreadItems() {
        // Items of threads with no remote id yet are left out, so replies wait until their thread
        // exists on the server. synced is compared with the literal 0.
        return mDbHelper.getReadableDatabase().query(
                String.format("SELECT THREAD.%s as %s, THREAD.%s, ITEM.* ",
                        fThreadLocalId,
                        asThreadLocalId,
                        fThreadRemoteId
                )
                        + String.format(" FROM %s ITEM ",
                        itemTable
                )
                        + String.format(" JOIN %s THREAD ON THREAD.%s = ITEM.%s ",
                        threadTable,
                        fThreadLocalId,
                        fItemThreadLocalId
                )
                        + String.format(" WHERE THREAD.%s IS NOT NULL ",
                        fThreadRemoteId
                )
                        + String.format(" AND ITEM.%s = %s ",
                        fItemSynced,
                        0
                )
                        + String.format(" ORDER BY ITEM.%s ASC ",
                        fItemLocalId
                )
        );
    }

}
