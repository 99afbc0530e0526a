/*
 * Keeps attachments awaiting upload or cleanup in one SQLite table, mapping rows to Attachment
 * objects and back through the base table's insert, update, delete and query helpers. A row counts
 * as submitted once its remote id is set, and its temporary file path can be cleared without
 * deleting the row. Most lookups embed the escaped value inside double quotes in the WHERE clause,
 * while removeFilePath binds its id as an argument. findProcessedWithFiles joins against the
 * assignment execution table to find rows that still hold a temporary file although their
 * assignment is gone or in one of six listed statuses.
 */
package com.yandex.dalveto.androidapp.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.yandex.dalveto.androidapp.resources.attachment.Attachment;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;
import com.yandex.dalveto.androidapp.storage.v2.DbUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

@WorkerScope
public class PendingAttachmentsTable extends BaseTable<Attachment, List<Attachment>> {

    /**
     * The raw join query below also uses this name, so renaming it changes both places.
     */
    public static final String TABLE_NAME = "pending_attachments_v2";

    public static final String COLUMN_LOCAL_ID = "_id";
    public static final String COLUMN_ASSIGNMENT_ID = "assignment_id";
    public static final String COLUMN_REMOTE_ID = "remote_id";
    public static final String COLUMN_FIELD = "field";
    public static final String COLUMN_FILENAME = "filename";
    public static final String COLUMN_TMP_FILE_PATH = "tmp_file_path";

    public PendingAttachmentsTable(SupportSQLiteOpenHelper dbHelper) {
        super(dbHelper, TABLE_NAME);
    }

    /**
     * Lets callers write through a database handle they already hold instead of the helper's own.
     */
    public void save(SupportSQLiteDatabase database, Attachment attachment) {
        insert(database, attachment);
    }

    public void save(Attachment attachment) {
        insert(attachment);
    }

    public void deleteByLocalId(String localId) {
        delete(COLUMN_LOCAL_ID + "=\"" + escapeQuotes(localId) + "\"");
    }

    /**
     * Opens a writable database from the helper and delegates to the two-argument overload.
     */
    public void removeFilePath(String localId) {
        removeFilePath(getDbHelper().getWritableDatabase(), localId);
    }

    public void deleteByLocalId(SupportSQLiteDatabase database, String localId) {
        delete(database, COLUMN_LOCAL_ID + "=\"" + escapeQuotes(localId) + "\"");
    }

    public void removeFilePath(SupportSQLiteDatabase database, String localId) {
        // Sets tmp_file_path to NULL but keeps the row, so findProcessedWithFiles stops returning
        // it while the id lookups still find it.
        update(database,
                DbUtils.singletonContentValue(COLUMN_TMP_FILE_PATH, (String) null),
                String.format("%s=?", COLUMN_LOCAL_ID),
                new String[] { localId });
    }

    /**
     * getResource turns the cursor into a single Attachment, and the base table decides what
     * happens with zero or several matches.
     */
    public Attachment findByRemoteId(String remoteId) {
        return getResource(query(COLUMN_REMOTE_ID + "=\"" + escapeQuotes(remoteId) + "\""));
    }

    public Attachment findByLocalId(String localId) {
        return getResource(query(COLUMN_LOCAL_ID + "=\"" + escapeQuotes(localId) + "\""));
    }

    public List<Attachment> findByAssignmentId(String assignmentId) {
        return getCollection(query(COLUMN_ASSIGNMENT_ID + "=\"" + escapeQuotes(assignmentId) + "\""));
    }

    public List<Attachment> findSubmittedByAssignmentId(String assignmentId) {
        // "Submitted" means the remote id is non-null, and the next method uses IS NULL for the
        // same assignment, so the two together split findByAssignmentId exactly.
        return getCollection(query(COLUMN_ASSIGNMENT_ID + "=\"" + escapeQuotes(assignmentId) + "\" AND " + COLUMN_REMOTE_ID + " IS NOT NULL"));
    }

    public List<Attachment> findNotSubmittedByAssignmentId(String assignmentId) {
        return getCollection(query(COLUMN_ASSIGNMENT_ID + "=\"" + escapeQuotes(assignmentId) + "\" AND " + COLUMN_REMOTE_ID + " IS NULL"));
    }

    public List<Attachment> findProcessedWithFiles() {
        return getCollection(queryProcessedWithFiles());
    }

    // Doubles embedded double quotes so the value stays inside its quoted literal.
    private static String escapeQuotes(String value) {
        // String.valueOf turns a null argument into the text "null", so a null id is compared with
        // that literal, not with SQL NULL. For example, a"b becomes a""b.
        return String.valueOf(value).replace("\"", "\"\"");
    }

    private Cursor queryProcessedWithFiles() {
        // The LEFT JOIN keeps attachments whose assignment row no longer exists, and these pass
        // through the ASSIGNMENTS._id IS NULL branch. Any other row's assignment must have one of
        // the six bound statuses. Rows without a tmp file path are always excluded.
        final String query = "SELECT ATTACHMENT.* " +
                String.format(" FROM %s ATTACHMENT ", TABLE_NAME) +
                String.format(" LEFT JOIN %s ASSIGNMENTS ON ASSIGNMENTS.%s = ATTACHMENT.%s ",
                        "assignment_execution_v2",
                        "_id",
                        PendingAttachmentsTable.COLUMN_ASSIGNMENT_ID) +
                String.format(" WHERE %s IS NOT NULL AND (%s OR %s) ",
                        COLUMN_TMP_FILE_PATH,
                        String.format("ASSIGNMENTS.%s IS NULL", "_id"),
                        String.format("ASSIGNMENTS.%s in (?, ?, ?, ?, ?, ?)", "status")
                );

        // The six names bind in order to the six placeholders, so adding a status means adding
        // both a name here and a ? above.
        return raw(query, new String[] {
                AssignmentExecution.Status.SUBMITTED.name(),
                AssignmentExecution.Status.APPROVED.name(),
                AssignmentExecution.Status.REJECTED.name(),
                AssignmentExecution.Status.SKIPPED.name(),
                AssignmentExecution.Status.EXPIRED.name(),
                AssignmentExecution.Status.FINISHED.name()
        });
    }

    @Override
    protected List<Attachment> createCollectionInstance(List<Attachment> resources) {
        // Returns the list as is.
        return resources;
    }

    @Override
    protected Attachment createResourceInstance(Cursor cursor) {
        // The argument order must match Attachment's constructor: remote id, local id, assignment
        // id, field, filename, tmp path. Remote id, filename and path are read with the nullable
        // getter.
        return new Attachment(
                CursorUtils.getNullableString(cursor, COLUMN_REMOTE_ID),
                CursorUtils.getString(cursor, COLUMN_LOCAL_ID),
                CursorUtils.getString(cursor, COLUMN_ASSIGNMENT_ID),
                CursorUtils.getString(cursor, COLUMN_FIELD),
                CursorUtils.getNullableString(cursor, COLUMN_FILENAME),
                CursorUtils.getNullableString(cursor, COLUMN_TMP_FILE_PATH)
        );
    }

    @Override
    protected ContentValues createContentValues(Attachment attachment) {
        // Every column is written, including _id, so a row's primary key is the attachment's own
        // local id rather than a generated one.
        final ContentValues cv = new ContentValues();
        cv.put(COLUMN_REMOTE_ID, attachment.getRemoteId());
        cv.put(COLUMN_LOCAL_ID, attachment.getLocalId());
        cv.put(COLUMN_ASSIGNMENT_ID, attachment.getAssignmentId());
        cv.put(COLUMN_FIELD, attachment.getField());
        cv.put(COLUMN_FILENAME, attachment.getFilename());
        cv.put(COLUMN_TMP_FILE_PATH, attachment.getTmpFilePath());

        return cv;
    }
}
