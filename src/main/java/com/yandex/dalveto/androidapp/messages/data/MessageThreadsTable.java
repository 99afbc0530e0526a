/*
 * Stores message threads in the msg_thread table, one row per thread. Each row holds the remote
 * ids, timestamp, read, flag and answerable bits, a type id, the JSON topic and interlocutors, and
 * one 0/1 column each for the inbox and outbox folders. Threads from the server come in through
 * saveRemote, which updates the row with the same remote uid or else inserts one. Local edits go
 * through updateLocal by local id. Reads list a folder, count unread rows or find the latest
 * timestamp, and fromCursor turns a row back into a MsgThread.
 */
package com.yandex.dalveto.androidapp.messages.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yandex.dalveto.androidapp.messages.entity.MsgFolder;
import com.yandex.dalveto.androidapp.messages.entity.MsgThread;
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadType;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

@WorkerScope
public class MessageThreadsTable {
    public static final String COLUMN_LOCAL_ID = "_id";
    public static final String COLUMN_REMOTE_UID = "remote_uid";
    public static final String COLUMN_REMOTE_ID = "remote_id";
    public static final String COLUMN_TS = "timestamp";
    public static final String COLUMN_READ = "read";
    public static final String COLUMN_FLAG = "flag";
    public static final String COLUMN_ANSWERABLE = "answerable";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_TOPIC = "topic";
    public static final String COLUMN_INTERLOCUTORS = "interlocutors";
    public static final String COLUMN_FOLDER_INBOX = "folder_inbox";
    public static final String COLUMN_FOLDER_OUTBOX = "folder_outbox";
    public static final String TABLE_NAME = "msg_thread";
    /**
     * Counts rows whose read column is 0, that is, unread threads.
     */
    private static final String UNREAD_COUNT_QUERY = String.format("SELECT COUNT(1) FROM %s WHERE %s = %s",
            TABLE_NAME, COLUMN_READ, 0);
    /**
     * Only rows with a remote id count, so threads saved with an empty thread id, which
     * emptyToNull stores as NULL, never move the latest timestamp.
     */
    private static final String MAX_UPDATE_TS_QUERY = String.format("SELECT MAX(%s) FROM %s WHERE %s IS NOT NULL",
            COLUMN_TS, TABLE_NAME, COLUMN_REMOTE_ID);
    private final SupportSQLiteOpenHelper mDbHelper;

    public MessageThreadsTable(SupportSQLiteOpenHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    public Cursor load(final MsgFolder folder, final int limit) {
        final SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        return load(db, folder, limit);
    }

    public Cursor load(SupportSQLiteDatabase db, final MsgFolder folder, final int limit) {
        // Picks rows whose folder column is 1, newest first, and caps the count at limit; a thread
        // in both folders appears under either.
        return BaseTable.query(db, TABLE_NAME, null, resolveFolderColumn(folder) + "=1", null, null, null,
                COLUMN_TS + " " + "DESC", Integer.toString(limit));
    }

    public void markAsRead(final long localId) {
        markAsRead(mDbHelper.getWritableDatabase(), localId);
    }

    public void markAsRead(SupportSQLiteDatabase db, final long localId) {
        markAsRead(db, Collections.singletonList(localId));
    }

    public void markAsRead(final List<Long> localIds) {
        markAsRead(mDbHelper.getWritableDatabase(), localIds);
    }

    public void markAsRead(SupportSQLiteDatabase db, final List<Long> localIds) {
        final ContentValues values = markAsReadContentValues();
        // All updates commit together or not at all; an exception inside the loop skips
        // setTransactionSuccessful, so endTransaction rolls back.
        db.beginTransaction();
        try {
            for (final long localId : localIds) {
                updateByLocalId(db, localId, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Marks as read every unread thread whose remote uid is not in the list, and returns true only
     * if at least one row changed. For ["a","b"] the selection is read = 0 and remote_uid not in
     * ('a','b').
     */
    public boolean markOthersAsRead(final List<String> remoteUids) {
        final SupportSQLiteDatabase db = mDbHelper.getWritableDatabase();
        final ContentValues values = markAsReadContentValues();
        final String selection = String.format("%s = 0 and %s not in (%s)", COLUMN_READ, COLUMN_REMOTE_UID,
                inClause(remoteUids));
        return BaseTable.update(db, TABLE_NAME, values, selection, null) != 0;
    }

    @NonNull
    private ContentValues markAsReadContentValues() {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_READ, 1);
        return values;
    }

    /**
     * Joins the values into a comma-separated list of SQL string literals, each wrapped in single
     * quotes with any inner quote doubled. A comma goes before every value and substring drops the
     * first one, so [x, o'k] becomes 'x','o''k'.
     */
    private String inClause(final List<String> values) {
        if (values.isEmpty()) {
            return "";
        }
        final StringBuilder result = new StringBuilder(256);
        for (final String value : values) {
            result.append(",");
            result.append('\'');
            result.append(value.replace("'", "''"));
            result.append('\'');
        }
        return result.substring(1);
    }

    public void updateLocal(SupportSQLiteDatabase db, final long localId, final MsgThread messageThread) {
        final ContentValues values = buildContentValues(messageThread);
        updateByLocalId(db, localId, values);
    }

    /**
     * Stores a thread received from the server, keyed by its remote uid, and returns its local id.
     */
    public long saveRemote(final SupportSQLiteDatabase db, final MsgThread messageThread) {
        final ContentValues values = buildContentValues(messageThread);
        return upsert(db, values, messageThread.getUid());
    }

    /**
     * Runs the update, and then either the insert or the id lookup, inside one transaction, so
     * they commit together.
     */
    private long upsert(final SupportSQLiteDatabase db, final ContentValues values, final String remoteUid) {
        long id;
        db.beginTransaction();
        try {
            id = upsert(db, values, String.format("%s=?", COLUMN_REMOTE_UID), new String[]{remoteUid});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return id;
    }

    @NonNull
    private ContentValues buildContentValues(MsgThread messageThread) {
        final ContentValues values = new ContentValues();
        // An empty thread id or uid is stored as NULL, not as empty text.
        values.put(COLUMN_REMOTE_ID, emptyToNull(messageThread.getThreadId()));
        values.put(COLUMN_REMOTE_UID, emptyToNull(messageThread.getUid()));
        values.put(COLUMN_READ, messageThread.isRead() ? 1 : 0);
        values.put(COLUMN_TS, messageThread.getTimestamp());
        values.put(COLUMN_TOPIC, messageThread.getTopic().toString());
        values.put(COLUMN_TYPE, messageThread.getType().getDatabaseId());
        values.put(COLUMN_INTERLOCUTORS, messageThread.getInterlocutorsArray().toString());
        values.put(COLUMN_ANSWERABLE, messageThread.isAnswerable() ? 1 : 0);
        values.put(COLUMN_FLAG, messageThread.getFlag() ? 1 : 0);
        final Set<MsgFolder> supportedFolders = messageThread.getSupportedFolders();
        // Folder membership is spread over two 0/1 columns; foldersFromCursor rebuilds it from
        // them.
        values.put(COLUMN_FOLDER_INBOX, supportedFolders.contains(MsgFolder.INBOX) ? 1 : 0);
        values.put(COLUMN_FOLDER_OUTBOX, supportedFolders.contains(MsgFolder.OUTBOX) ? 1 : 0);
        return values;
    }

    // Updates the matching row, inserts when nothing matched; returns the row's local id
    private long upsert(SupportSQLiteDatabase db, final ContentValues values, final String whereClause,
                        final String[] whereArgs) {
        // On a match, the id comes from a follow-up query with the same where clause, because
        // update reports only a row count.
        return BaseTable.update(db, TABLE_NAME, values, whereClause, whereArgs) == 0 ?
                BaseTable.insert(db, TABLE_NAME, null, values) : queryLocalId(db, whereClause, whereArgs);
    }

    private String emptyToNull(final String value) {
        return value != null && value.isEmpty() ? null : value;
    }

    /**
     * Reads the _id of the first matching row. If no row matches, the row that update just counted
     * is gone, and this throws IllegalStateException; the cursor is closed on both paths.
     */
    private long queryLocalId(SupportSQLiteDatabase db, final String whereClause, final String[] whereArgs) {
        final String columnLocalId = "_id";
        String[] columns = new String[]{columnLocalId};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        final Cursor cursor = BaseTable.query(db, TABLE_NAME, columns, whereClause, whereArgs, groupBy,
                having, orderBy, "1");
        try {
            if (cursor.moveToNext()) {
                return cursor.getLong(cursor.getColumnIndex(columnLocalId));
            } else {
                throw new IllegalStateException("Can't find upserted thread by where " + whereClause + ", args: "
                        + Arrays.toString(whereArgs));
            }
        } finally {
            cursor.close();
        }
    }

    private void updateByLocalId(SupportSQLiteDatabase db, final long localId, final ContentValues values) {
        BaseTable.update(db, TABLE_NAME, values, String.format("%s=%s", COLUMN_LOCAL_ID, localId), null);
    }

    public long loadLastUpdateTs() {
        return loadBySingleLongResultQuery(MAX_UPDATE_TS_QUERY);
    }

    public long loadUnreadCount() {
        return loadBySingleLongResultQuery(UNREAD_COUNT_QUERY);
    }

    /**
     * Runs a raw one-column query and returns the first value, or 0 when the query yields no row;
     * the cursor is closed on every path.
     */
    private long loadBySingleLongResultQuery(String query) {
        final SupportSQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.query(query);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            } else {
                return 0;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Rebuilds a MsgThread from the current cursor row. The 0/1 columns become booleans, the type
     * id goes through MsgThreadType.byDatabaseId, topic and interlocutors are parsed from JSON
     * text, and folders are passed as a JSON array of names.
     */
    public static MsgThread fromCursor(final Cursor c) {
        return MsgThread.buildLocalThread(
                c.getLong(c.getColumnIndex(COLUMN_LOCAL_ID)),
                c.getString(c.getColumnIndex(COLUMN_REMOTE_ID)),
                c.getString(c.getColumnIndex(COLUMN_REMOTE_UID)),
                c.getInt(c.getColumnIndex(COLUMN_READ)) == 1,
                c.getInt(c.getColumnIndex(COLUMN_FLAG)) == 1,
                c.getLong(c.getColumnIndex(COLUMN_TS)),
                c.getInt(c.getColumnIndex(COLUMN_ANSWERABLE)) == 1,
                MsgThreadType.byDatabaseId(c.getInt(c.getColumnIndex(COLUMN_TYPE))),
                new JSONUtils.ObjectBuilder(c.getString(c.getColumnIndex(COLUMN_TOPIC))).build(),
                new JSONUtils.ArrayBuilder(c.getString(c.getColumnIndex(COLUMN_INTERLOCUTORS))).build(),
                foldersFromCursor(c));
    }

    /**
     * Gives ["INBOX"], ["OUTBOX"], both in that order, or an empty array, depending on the two
     * folder columns.
     */
    private static JSONArray foldersFromCursor(Cursor c) {
        final JSONUtils.ArrayBuilder result = new JSONUtils.ArrayBuilder();
        if (c.getInt(c.getColumnIndex(COLUMN_FOLDER_INBOX)) == 1) {
            result.put(MsgFolder.INBOX.name());
        }
        if (c.getInt(c.getColumnIndex(COLUMN_FOLDER_OUTBOX)) == 1) {
            result.put(MsgFolder.OUTBOX.name());
        }
        return result.build();
    }

    private String resolveFolderColumn(MsgFolder folder) {
        switch (folder) {
            case INBOX:
                return COLUMN_FOLDER_INBOX;
            case OUTBOX:
                return COLUMN_FOLDER_OUTBOX;
            default:
                // Any folder other than INBOX or OUTBOX has no column here and fails at once.
                throw new IllegalStateException("Unsupported folder: " + folder);
        }
    }
}
