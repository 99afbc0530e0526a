/*
 * Stores one SQLite row per message thread. Each row has a local _id, unique remote_id and
 * remote_uid, read and flag booleans, a timestamp, JSON topic and interlocutors, a type id and 1/0
 * columns for inbox and outbox membership. Remote data enters through saveRemote, which updates
 * the row with the same remote_uid or inserts a new one, and returns the local id either way.
 * Local edits go through updateLocal and markAsRead, both by local id. load lists a folder newest
 * first, and fromCursor rebuilds a MsgThread from such a row, turning the folder columns back into
 * a JSON array of folder names.
 */
package com.yandex.dalveto.androidapp.storage.messages;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.dalveto.androidapp.resources.messages.MsgFolder;
import com.yandex.dalveto.androidapp.resources.messages.MsgThread;
import com.yandex.dalveto.androidapp.resources.messages.MsgThreadType;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * Store thread remote and local data.
 * remote_uid is used as the unique key of a thread. There is an additional thread id remote_id.
 */
@WorkerScope
public class MessageThreadsTable {

    private static final String TAG = "MessageThreadsTable";

    /**
     * MessageThreadItemsTable's foreign key names this table as msg_thread literally rather than
     * through this constant.
     */
    static final String TABLE_NAME = "msg_thread";

    static final String COLUMN_LOCAL_ID = "_id";
    static final String COLUMN_REMOTE_ID = "remote_id";
    /**
     * Both remote ids are UNIQUE, but SQLite lets several rows hold NULL in a UNIQUE column, which
     * is why buildContentValues stores empty ids as NULL.
     */
    static final String COLUMN_REMOTE_UID = "remote_uid";
    static final String COLUMN_READ = "read";
    static final String COLUMN_TS = "timestamp";
    static final String COLUMN_TOPIC = "topic";
    static final String COLUMN_TYPE = "type";
    static final String COLUMN_INTERLOCUTORS = "interlocutors";
    static final String COLUMN_ANSWERABLE = "answerable";
    private static final String COLUMN_FOLDER_OUTBOX = "folder_outbox";
    private static final String COLUMN_FOLDER_INBOX = "folder_inbox";
    private static final String COLUMN_FLAG = "flag";

    /**
     * Counts only rows whose read value is 0, and loadUnreadCount returns that count.
     */
    private static final String UNREAD_COUNT_QUERY =
            String.format("SELECT COUNT(1) FROM %s WHERE %s = %s", TABLE_NAME, COLUMN_READ, 0);
    /**
     * Threads with a NULL remote_id are left out of the maximum. On an empty table, MAX still
     * returns one row, with a NULL value, not zero rows.
     */
    private static final String MAX_UPDATE_TS_QUERY =
            String.format("SELECT MAX(%s) FROM %s WHERE %s IS NOT NULL", COLUMN_TS, TABLE_NAME, COLUMN_REMOTE_ID);


    private final WorkerDBHelper mDbHelper;

    public MessageThreadsTable(WorkerDBHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    public static void create(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + TABLE_NAME
                + " (" + COLUMN_LOCAL_ID + " INTEGER PRIMARY KEY"
                + "," + COLUMN_REMOTE_ID + " VARCHAR(32) UNIQUE"
                + "," + COLUMN_REMOTE_UID + " VARCHAR(32) UNIQUE"
                + "," + COLUMN_READ + " INTEGER"
                + "," + COLUMN_TS + " INTEGER"
                + "," + COLUMN_TOPIC + " TEXT"
                + "," + COLUMN_TYPE + " INTEGER"
                + "," + COLUMN_INTERLOCUTORS + " TEXT"
                + "," + COLUMN_ANSWERABLE + " INTEGER"
                + "," + COLUMN_FLAG + " INTEGER" // boolean
                + ", " + COLUMN_FOLDER_INBOX + " INTEGER"
                + "," + COLUMN_FOLDER_OUTBOX + " INTEGER"
                + ")"
        );
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_READ));
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_TS));
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_FOLDER_INBOX));
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_FOLDER_OUTBOX));
    }

    private static String createIndexSql(final String tableName, final String columnName) {
        return String.format(
                "CREATE INDEX %s_%s_idx ON %s(%s)",
                tableName, columnName, tableName, columnName
        );
    }

    /**
     * Turns "" into null and passes null and non-empty strings through unchanged. Two threads with
     * empty ids would clash on a UNIQUE column, while NULLs do not.
     */
    private static String emptyToNull(String value) {
        return value == null || !value.isEmpty() ? value : null;
    }

    /**
     * Needs every column of this table in the cursor, including both folder columns. Each boolean
     * is true only when the stored integer is 1.
     */
    public static MsgThread fromCursor(Cursor cursor) {
        return MsgThread.buildLocalThread(
                cursor.getLong(cursor.getColumnIndex(COLUMN_LOCAL_ID)),
                cursor.getString(cursor.getColumnIndex(COLUMN_REMOTE_ID)),
                cursor.getString(cursor.getColumnIndex(COLUMN_REMOTE_UID)),
                cursor.getInt(cursor.getColumnIndex(COLUMN_READ)) == 1,
                cursor.getInt(cursor.getColumnIndex(COLUMN_FLAG)) == 1,
                cursor.getLong(cursor.getColumnIndex(COLUMN_TS)),
                cursor.getInt(cursor.getColumnIndex(COLUMN_ANSWERABLE)) == 1,
                MsgThreadType.byDatabaseId(cursor.getInt(cursor.getColumnIndex(COLUMN_TYPE))),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(COLUMN_TOPIC))).build(),
                new JSONUtils.ArrayBuilder(cursor.getString(cursor.getColumnIndex(COLUMN_INTERLOCUTORS))).build(),
                foldersFromCursor(cursor)
        );
    }

    /**
     * Fills every column except _id, so an update with these values overwrites all stored fields
     * of the row.
     */
    private static ContentValues buildContentValues(MsgThread thread) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_REMOTE_ID, emptyToNull(thread.getThreadId()));
        contentValues.put(COLUMN_REMOTE_UID, emptyToNull(thread.getUid()));
        contentValues.put(COLUMN_READ, thread.isRead() ? 1 : 0);
        contentValues.put(COLUMN_TS, thread.getTimestamp());
        contentValues.put(COLUMN_TOPIC, thread.getTopic().toString());
        contentValues.put(COLUMN_TYPE, thread.getType().getDatabaseId());
        contentValues.put(COLUMN_INTERLOCUTORS, thread.getInterlocutorsArray().toString());
        contentValues.put(COLUMN_ANSWERABLE, thread.isAnswerable() ? 1 : 0);
        contentValues.put(COLUMN_FLAG, thread.getFlag() ? 1 : 0);

        final Set<MsgFolder> supportedFolders = thread.getSupportedFolders();
        // A thread in neither folder gets 0 in both columns and is never returned by load.
        contentValues.put(COLUMN_FOLDER_INBOX, supportedFolders.contains(MsgFolder.INBOX) ? 1 : 0);
        contentValues.put(COLUMN_FOLDER_OUTBOX, supportedFolders.contains(MsgFolder.OUTBOX) ? 1 : 0);
        return contentValues;
    }

    /**
     * Builds the list for a SQL IN clause. For example, ["a", "o'k"] gives 'a','o''k': single
     * quotes are doubled so each element stays one string literal. An empty list gives "", which
     * makes the caller's clause read not in ().
     */
    private String inClause(List<String> elements) {
        if (elements.isEmpty()) {
            return "";
        }

        final StringBuilder sb = new StringBuilder(256);
        for (String element : elements) {
            sb.append(",").append('\'').append(element.replace("'", "''")).append('\'');
        }

        // Drops the comma added before the first element.
        return sb.substring(1);
    }

    public Cursor load(MsgFolder folder, int limitCount) {
        return load(mDbHelper.getReadableDatabase(), folder, limitCount);
    }

    /**
     * Returns up to limitCount threads whose column for this folder is 1, newest timestamp first.
     * The limit is passed to the query as a string.
     */
    public Cursor load(SQLiteDatabase db, MsgFolder folder, int limitCount) {
        return db.query(
                TABLE_NAME, null,
                resolveFolderColumn(folder) + "=1", null, null, null,
                COLUMN_TS + " DESC",
                Integer.toString(limitCount)
        );
    }

    /**
     * Maps a folder to its membership column. Any folder other than INBOX or OUTBOX throws
     * IllegalStateException, and a null folder fails in the switch itself.
     */
    private String resolveFolderColumn(MsgFolder folder) {
        String folderColumn;
        switch (folder) {
            case INBOX:
                folderColumn = COLUMN_FOLDER_INBOX;
                break;
            case OUTBOX:
                folderColumn = COLUMN_FOLDER_OUTBOX;
                break;

            default:
                throw new IllegalStateException("Unsupported folder: " + folder);
        }
        return folderColumn;
    }

    public long loadUnreadCount() {
        return loadBySingleLongResultQuery(UNREAD_COUNT_QUERY);
    }

    public long loadLastUpdateTs() {
        return loadBySingleLongResultQuery(MAX_UPDATE_TS_QUERY);
    }

    /**
     * Reads the first column of the first row as a long and returns 0 when the query gives no row.
     * The cursor is closed in finally, even if reading fails.
     */
    private long loadBySingleLongResultQuery(String query) {
        final SQLiteDatabase db = mDbHelper.getReadableDatabase();
        final Cursor cursor = db.rawQuery(query, null);

        try {
            return !cursor.moveToFirst() ? 0 : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    public void markAsRead(long localThreadId) {
        markAsRead(mDbHelper.getWritableDatabase(), localThreadId);
    }

    public void markAsRead(SQLiteDatabase db, long localThreadId) {
        markAsRead(db, Collections.singletonList(localThreadId));
    }

    public void markAsRead(List<Long> localThreadIds) {
        markAsRead(mDbHelper.getWritableDatabase(), localThreadIds);
    }

    /**
     * Each value in the list is matched against _id by updateByLocalId. Updating them in one
     * transaction applies all the changes or none. An id with no row updates nothing and is
     * skipped without error.
     */
    public static void markAsRead(SQLiteDatabase db, List<Long> remoteThreadIds) {
        final ContentValues contentValues = markAsReadContentValues();
        db.beginTransaction();
        try {
            for (Long aLong : remoteThreadIds) {
                updateByLocalId(db, aLong, contentValues);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void updateByLocalId(
            final SQLiteDatabase db,
            final long localThreadId,
            final ContentValues contentValues
    ) {
        db.update(
                TABLE_NAME,
                contentValues,
                String.format(
                        "%s=%s",
                        COLUMN_LOCAL_ID, localThreadId
                ),
                null
        );
    }

    private static ContentValues markAsReadContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put(COLUMN_READ, 1);
        return cv;
    }

    /**
     * Sets read to 1 on every unread thread whose remote_uid is not in the given list, and returns
     * true if at least one row changed. With a non-empty list, a NULL remote_uid makes the NOT IN
     * test NULL, so such rows stay unread.
     */
    public boolean markOthersAsRead(List<String> keepUnreadRemoteThreadUid) {
        final SQLiteDatabase db = mDbHelper.getWritableDatabase();
        final ContentValues contentValues = markAsReadContentValues();
        // mark other threads as read
        int updatedCount = db.update(
                TABLE_NAME,
                contentValues,
                String.format(
                        "%s = 0 and %s not in (%s)",
                        COLUMN_READ, COLUMN_REMOTE_UID, inClause(keepUnreadRemoteThreadUid)
                ),
                null);

        return updatedCount != 0;
    }

    public void updateLocal(long localThreadId, MsgThread thread) {
        updateLocal(mDbHelper.getWritableDatabase(), localThreadId, thread);
    }

    /**
     * Overwrites the whole row with this _id from the thread, including its remote ids, where
     * empty strings are stored as NULL.
     */
    public static void updateLocal(SQLiteDatabase db, long localThreadId, MsgThread thread) {
        updateByLocalId(db, localThreadId, buildContentValues(thread));
    }

    public long saveRemote(MsgThread thread) {
        return saveRemote(mDbHelper.getWritableDatabase(), thread);
    }

    /**
     * Finds the row by the thread's uid exactly as given, while the value written to the column
     * passes through emptyToNull.
     */
    public static long saveRemote(final SQLiteDatabase db, final MsgThread thread) {
        return upsert(db, buildContentValues(thread), thread.getUid());
    }

    /**
     * Performs "on conflict replace" operation for remote threads.
     */
    private static long upsert(final SQLiteDatabase db, final ContentValues contentValues, String remoteUid) {
        // The update and the insert or lookup that follows run in one transaction, so they form a
        // single unit on this database.
        db.beginTransaction();

        final long threadId;
        try {
            threadId = upsert(
                    db, contentValues,
                    String.format("%s=?", COLUMN_REMOTE_UID),
                    new String[]{remoteUid}
            );
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return threadId;
    }

    /**
     * Tries an update first. If no row matches, it inserts and returns the new _id, or -1 on
     * failure. Otherwise it looks up the matched row's _id, because update returns only a count.
     * For example, an existing remote_uid on row 7 gives an update count of 1, and the lookup then
     * returns 7.
     */
    private static long upsert(SQLiteDatabase db, ContentValues contentValues, String whereClause, String[] whereArgs) {
        final int updatedCount = db.update(TABLE_NAME, contentValues, whereClause, whereArgs);
        if (updatedCount == 0) {
            return db.insert(TABLE_NAME, null, contentValues);
        } else {
            return queryLocalId(db, whereClause, whereArgs);
        }
    }

    /**
     * Reads the _id of the first row that matches the same where clause. If none is found, it
     * throws IllegalStateException naming the clause and its arguments.
     */
    private static long queryLocalId(SQLiteDatabase db, String whereClause, String[] whereArgs) {
        final Cursor cursor = db.query(
                TABLE_NAME,
                new String[]{COLUMN_LOCAL_ID},
                whereClause, whereArgs,
                null, null,
                null,
                "1"
        );

        try {
            if (!cursor.moveToNext()) {
                throw new IllegalStateException("Can't find upserted thread by where "
                        + whereClause + ", args: " + Arrays.toString(whereArgs));
            }
            return cursor.getLong(cursor.getColumnIndex(COLUMN_LOCAL_ID));
        } finally {
            cursor.close();
        }
    }

    /**
     * Mirrors buildContentValues: a row with both flags set to 1 gives ["INBOX","OUTBOX"], and a
     * row with neither gives an empty array.
     */
    private static JSONArray foldersFromCursor(Cursor cursor) {
        final JSONUtils.ArrayBuilder arrayBuilder = new JSONUtils.ArrayBuilder();

        if (cursor.getInt(cursor.getColumnIndex(COLUMN_FOLDER_INBOX)) == 1) {
            arrayBuilder.put(MsgFolder.INBOX.name());
        }

        if (cursor.getInt(cursor.getColumnIndex(COLUMN_FOLDER_OUTBOX)) == 1) {
            arrayBuilder.put(MsgFolder.OUTBOX.name());
        }

        return arrayBuilder.build();
    }
}
