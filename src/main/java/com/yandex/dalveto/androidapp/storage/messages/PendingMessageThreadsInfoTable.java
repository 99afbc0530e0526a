/*
 * Tracks threads created locally that still have to be sent. Each row links a msg_thread row to
 * its head item in msg_thread_item and stores the recipients JSON and an optional assignment id.
 * Rows are added by the static insert, usually within the caller's database work, and removed by
 * their own _id. loadLocalPendingThreads joins info, thread and head item rows into
 * PendingMsgThread objects in insertion order. loadPendingThreadItems separately lists every
 * unsynced item whose thread already has a remote_id. Column and table names come from the other
 * two tables' constants, so these joins follow them if they change.
 */
package com.yandex.dalveto.androidapp.storage.messages;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.dalveto.androidapp.resources.messages.MsgThreadItem;
import com.yandex.dalveto.androidapp.resources.messages.MsgThreadType;
import com.yandex.dalveto.androidapp.resources.messages.PendingMsgThread;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Local thread pending items are local thread items in MessageThreadItemsTable,
 * PendingMessageThreadsInfoTable maps those items to MessageThreadsTable to construct PendingMsgThread.
 **/
@WorkerScope
public class PendingMessageThreadsInfoTable {

    private static final String TABLE_NAME = "msg_pending_thread_info";

    private static final String COLUMN_LOCAL_ID = "_id";
    private static final String COLUMN_THREAD_LOCAL_ID = "thread_local_id";
    private static final String COLUMN_HEAD_ITEM_LOCAL_ID = "head_item_local_id";
    private static final String COLUMN_RECIPIENTS = "recipients";
    private static final String COLUMN_THREAD_ASSIGNMENT_ID = "thread_assignment_id";


    /**
     * Short names for the tables and columns used to build the raw join SQL below.
     */
    private static final String threadTable = MessageThreadsTable.TABLE_NAME;
    private static final String itemTable = MessageThreadItemsTable.TABLE_NAME;
    private static final String infoTable = PendingMessageThreadsInfoTable.TABLE_NAME;

    /**
     * The items query selects ITEM.*, which brings the item's own _id, so the thread's _id gets
     * this alias to keep the two columns apart.
     */
    private static final String asThreadLocalId = "THREAD_LOCAL_id";

    private static final String fThreadLocalId = MessageThreadsTable.COLUMN_LOCAL_ID;
    private static final String fThreadRemoteId = MessageThreadsTable.COLUMN_REMOTE_ID;
    private static final String fThreadTopic = MessageThreadsTable.COLUMN_TOPIC;
    private static final String fThreadType = MessageThreadsTable.COLUMN_TYPE;
    private static final String fThreadAnswerable = MessageThreadsTable.COLUMN_ANSWERABLE;

    private static final String fItemThreadLocalId = MessageThreadItemsTable.COLUMN_THREAD_LOCAL_ID;
    private static final String fItemTs = MessageThreadItemsTable.COLUMN_TS;
    private static final String fItemLocalId = MessageThreadItemsTable.COLUMN_LOCAL_ID;
    private static final String fItemText = MessageThreadItemsTable.COLUMN_TEXT;
    private static final String fItemFrom = MessageThreadItemsTable.COLUMN_FROM;
    private static final String fItemSynced = MessageThreadItemsTable.COLUMN_SYNCED;

    private static final String fInfoThreadLocalId = COLUMN_THREAD_LOCAL_ID;
    private static final String fInfoThreadAssignmentId = COLUMN_THREAD_ASSIGNMENT_ID;
    private static final String fInfoLocalId = COLUMN_LOCAL_ID;
    private static final String fInfoRecipients = COLUMN_RECIPIENTS;
    private static final String fInfoHeadItemLocalId = COLUMN_HEAD_ITEM_LOCAL_ID;


    private final WorkerDBHelper mDbHelper;

    /**
     * Package-private, so only code in this package can construct it.
     */
    PendingMessageThreadsInfoTable(WorkerDBHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    /**
     * The foreign keys point at msg_thread and msg_thread_item. SQLite enforces them only when
     * foreign key support is on for the connection. Both join columns get indexes for the queries
     * below.
     */
    public static void create(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + PendingMessageThreadsInfoTable.TABLE_NAME
                + " (" + COLUMN_LOCAL_ID + " INTEGER PRIMARY KEY"
                + ", " + COLUMN_THREAD_LOCAL_ID + " INTEGER"
                + ", " + COLUMN_HEAD_ITEM_LOCAL_ID + " INTEGER"
                + ", " + COLUMN_RECIPIENTS + " TEXT"
                + ", " + COLUMN_THREAD_ASSIGNMENT_ID + " VARCHAR(32)"
                + ", FOREIGN KEY (" + COLUMN_THREAD_LOCAL_ID + ") REFERENCES " + MessageThreadsTable.TABLE_NAME + " (_id)"
                + ", FOREIGN KEY (" + COLUMN_HEAD_ITEM_LOCAL_ID + ") REFERENCES " + MessageThreadItemsTable.TABLE_NAME + " (_id)"
                + ")"
        );
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_THREAD_LOCAL_ID));
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_HEAD_ITEM_LOCAL_ID));
    }

    private static String createIndexSql(final String tableName, final String columnName) {
        return String.format(
                "CREATE INDEX %s_%s_idx ON %s(%s)",
                tableName, columnName, tableName, columnName
        );
    }

    /**
     * recipients must not be null, because its toString form is what gets stored.
     * threadAssignmentId may be null and is stored as NULL, which getNullableString reads back.
     * Returns the new _id, or -1 on failure.
     */
    public static long insert(
            SQLiteDatabase db, long threadLocalId, long headItemLocalId,
            JSONObject recipients, String threadAssignmentId
    ) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_THREAD_LOCAL_ID, threadLocalId);
        contentValues.put(COLUMN_HEAD_ITEM_LOCAL_ID, headItemLocalId);
        contentValues.put(COLUMN_RECIPIENTS, recipients.toString());
        contentValues.put(COLUMN_THREAD_ASSIGNMENT_ID, threadAssignmentId);
        return db.insert(TABLE_NAME, null, contentValues);
    }

    public void delete(long localId) {
        delete(mDbHelper.getWritableDatabase(), localId);
    }

    /**
     * Removes only the info row; the thread row and its items are left in place.
     */
    public static void delete(SQLiteDatabase db, long localId) {
        db.delete(
                TABLE_NAME,
                String.format(
                        "%s=%s",
                        COLUMN_LOCAL_ID, localId
                ),
                null
        );
    }

    /**
     * Returns an empty list when nothing is pending. The cursor is closed in finally, even if
     * building an object throws.
     */
    public List<PendingMsgThread> loadLocalPendingThreads() {
        final Cursor cursor = queryLocalPendingThreads(mDbHelper.getReadableDatabase());

        try {
            final List<PendingMsgThread> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(buildLocalPendingThreadFromCursor(cursor));
            }
            return result;

        } finally {
            cursor.close();
        }
    }

    public List<MsgThreadItem> loadPendingThreadItems() {
        final Cursor localPendingThreadItems = queryLocalPendingThreadItems();
        try {
            final List<MsgThreadItem> result = new ArrayList<>();
            while (localPendingThreadItems.moveToNext()) {
                result.add(buildLocalPendingThreadItemFromCursor(localPendingThreadItems));
            }
            return result;
        } finally {
            localPendingThreadItems.close();
        }
    }

    /**
     * Reads the columns produced by queryLocalPendingThreads: the info columns from PENDING_INFO.*
     * plus the thread's topic, type and answerable flag and the head item's text.
     */
    private PendingMsgThread buildLocalPendingThreadFromCursor(Cursor cursor) {
        return new PendingMsgThread(
                cursor.getLong(cursor.getColumnIndex(fInfoThreadLocalId)),
                cursor.getLong(cursor.getColumnIndex(fInfoHeadItemLocalId)),
                cursor.getLong(cursor.getColumnIndex(fInfoLocalId)),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(fInfoRecipients))).build(),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(fThreadTopic))).build(),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(fItemText))).build(),
                cursor.getInt(cursor.getColumnIndex(fThreadAnswerable)) == 1,
                MsgThreadType.byDatabaseId(cursor.getInt(cursor.getColumnIndex(fThreadType))),
                CursorUtils.getNullableString(cursor, fInfoThreadAssignmentId)
        );
    }

    /**
     * The thread's local id comes from the alias. It equals ITEM.thread_local_id because of the
     * join condition, and the item's _id comes from ITEM.*.
     */
    private MsgThreadItem buildLocalPendingThreadItemFromCursor(Cursor cursor) {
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

    /**
     * Inner join, so an item whose thread row is missing is not returned.
     */
    private Cursor queryLocalPendingThreadItems() {
        final SQLiteDatabase db = mDbHelper.getReadableDatabase();
        final StringBuilder sb = new StringBuilder();
        // в THREAD_LOCAL_id храним локальный id треда, в самом треде хранится remote_id
        // берём только элементы тредов, у которых remote_id заполнен
        sb.append(String.format("SELECT THREAD.%s as %s, THREAD.%s, ITEM.* ", fThreadLocalId, asThreadLocalId, fThreadRemoteId));
        sb.append(String.format(" FROM %s ITEM ", itemTable));
        sb.append(String.format(" JOIN %s THREAD ON THREAD.%s = ITEM.%s ", threadTable, fThreadLocalId, fItemThreadLocalId));
        sb.append(String.format(" WHERE THREAD.%s IS NOT NULL ", fThreadRemoteId));
        // Only items not yet synced, stored as 0, count as pending.
        sb.append(String.format(" AND ITEM.%s = %s ", fItemSynced, 0));
        // Ordering by item _id returns items in insertion order across all threads.
        sb.append(String.format(" ORDER BY ITEM.%s ASC ", fItemLocalId));
        return db.rawQuery(sb.toString(), null);
    }

    // pending threads - созданные локально треды и связанная с ними информация по отправке
    private Cursor queryLocalPendingThreads(SQLiteDatabase db) {
        // Inner joins drop any info row whose thread or head item row no longer exists. Only the
        // head item's text is taken, not the thread's other items.
        final StringBuilder sb = new StringBuilder();
        sb.append(String.format("SELECT PENDING_INFO.*, THREAD.%s, THREAD.%s, THREAD.%s, ITEM.%s ", fThreadTopic, fThreadType, fThreadAnswerable, fItemText));
        sb.append(String.format(" FROM %s PENDING_INFO ", infoTable));
        sb.append(String.format(" JOIN %s THREAD ON THREAD.%s = PENDING_INFO.%s ", threadTable, fThreadLocalId, fInfoThreadLocalId));
        sb.append(String.format(" JOIN %s ITEM ON ITEM.%s = PENDING_INFO.%s ", itemTable, fItemLocalId, fInfoHeadItemLocalId));
        sb.append(String.format(" ORDER BY PENDING_INFO.%s ASC ", fInfoLocalId)); // insertion order
        return db.rawQuery(sb.toString(), null);
    }

}
