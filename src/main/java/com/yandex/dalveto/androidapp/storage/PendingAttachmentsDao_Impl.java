/*
 * Implements the pending attachment DAO on Room, mapping rows of pending_attachments_v2 to
 * PendingAttachment objects and back. Writes go through one insertion adapter and two reusable
 * statements set up in the constructor, and each write runs in its own transaction. Reads acquire
 * a RoomSQLiteQuery, bind arguments, walk the cursor, and turn the mime_group text into a
 * MimeGroup with MimeGroupConverter. Every read closes its cursor and releases its query in a
 * finally block. Clearing tmp_file_path with updateRemoveFilePathByLocalId removes a row from the
 * processed-assignments query, which returns only rows that still have a file path.
 */
package com.yandex.dalveto.androidapp.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mime.MimeGroup;

/**
 * All fields are final and set in the constructor, so the only shared state is the database handle
 * and the statements built from it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingAttachmentsDao_Impl implements PendingAttachmentsDao {
  // Every query and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // Used only by insert. Its INSERT OR REPLACE means a row with an existing _id replaces the
  // stored one instead of failing.
  private final EntityInsertionAdapter<PendingAttachment> __insertionAdapterOfPendingAttachment;

  // A shared statement is reused across calls: acquire hands it out and release must follow, which
  // deleteByLocalId does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocalId;

  // Follows the same acquire and release contract as the delete statement and is used only by
  // updateRemoveFilePathByLocalId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemoveFilePathByLocalId;

  // Only defines the SQL for the adapter and the shared statements; the DAO methods below run them
  // later.
  public PendingAttachmentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingAttachment = new EntityInsertionAdapter<PendingAttachment>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes bind indices 1 to 7 in bind below, so reordering one
        // requires reordering the other.
        return "INSERT OR REPLACE INTO `pending_attachments_v2` (`_id`,`remote_id`,`assignment_id`,`field`,`filename`,`tmp_file_path`,`mime_group`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PendingAttachment value) {
        // A null field is bound with bindNull instead of being passed to bindString. The same
        // pattern repeats for each of the seven columns.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteId());
        }
        if (value.getAssignmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssignmentId());
        }
        if (value.getField() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getField());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilename());
        }
        if (value.getTmpFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTmpFilePath());
        }
        // Stores the mime group as the converter's string form.
        // selectCountByAssignemntIdAndMimeGroup binds that same form, so its equality test
        // compares like with like.
        final String _tmp = MimeGroupConverter.INSTANCE.convertFromMimeGroup(value.getMimeGroup());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM pending_attachments_v2 WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemoveFilePathByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps the row but clears its file path, so the row no longer passes the tmp_file_path IS
        // NOT NULL filter in selectAllAttachmentsForProcessedAssignments.
        final String _query = "UPDATE pending_attachments_v2 SET tmp_file_path = NULL WHERE _id = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter types; the class reaches MimeGroupConverter through its INSTANCE field.
    return Collections.emptyList();
  }

  @Override
  public void deleteByLocalId(final String localId) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalId.acquire();
    int _argIndex = 1;
    // A null localId binds NULL, and _id = NULL is never true in SQL, so nothing is deleted.
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
    }
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back. The outer finally returns the statement for reuse in either case.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByLocalId.release(_stmt);
    }
  }

  @Override
  public void insert(final PendingAttachment attachment) {
    __db.assertNotSuspendingTransaction();
    // Runs the adapter's insert inside this transaction. A failure skips setTransactionSuccessful,
    // so endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingAttachment.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PendingAttachment> selectAllAttachmentsForProcessedAssignments(
      final List<String> processedAssignments) {
    // The SQL is built at call time because the IN list needs one placeholder per element of
    // processedAssignments. The list holds values compared with assignment_execution_v2.status.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT pending_attachments_v2.* FROM pending_attachments_v2 ");
    _stringBuilder.append("\n");
    // The LEFT JOIN keeps attachments that have no matching assignment row; for those,
    // assignment_execution_v2._id is NULL, and the WHERE accepts them whatever their status.
    _stringBuilder.append("        LEFT JOIN assignment_execution_v2 ON assignment_execution_v2._id = pending_attachments_v2.assignment_id ");
    _stringBuilder.append("\n");
    // Rows with no tmp_file_path are always excluded, whichever branch of the OR holds.
    _stringBuilder.append("        WHERE tmp_file_path IS NOT NULL AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("            assignment_execution_v2._id IS NULL OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            assignment_execution_v2.status IN (");
    final int _inputSize = processedAssignments.size();
    // A list of two statuses appends ?,? to give IN (?,?). An empty list gives IN (), which SQLite
    // treats as matching nothing, so only attachments without an assignment row come back.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order starting at 1, so ["A","B"] binds A at 1 and B at 2. A null element
    // binds NULL, which the IN test never matches.
    for (String _item : processedAssignments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Selecting pending_attachments_v2.* limits the cursor to attachment columns, so "_id"
      // resolves to the attachment's own key, not the assignment's. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfTmpFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tmp_file_path");
      final int _cursorIndexOfMimeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_group");
      // getCount presizes the list to the number of matched rows.
      final List<PendingAttachment> _result = new ArrayList<PendingAttachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PendingAttachment _item_1;
        final String _tmpLocalId;
        // Each column is read as null when it holds SQL NULL and as a string otherwise. All seven
        // values go to the PendingAttachment constructor in table order.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        final String _tmpAssignmentId;
        if (_cursor.isNull(_cursorIndexOfAssignmentId)) {
          _tmpAssignmentId = null;
        } else {
          _tmpAssignmentId = _cursor.getString(_cursorIndexOfAssignmentId);
        }
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpTmpFilePath;
        if (_cursor.isNull(_cursorIndexOfTmpFilePath)) {
          _tmpTmpFilePath = null;
        } else {
          _tmpTmpFilePath = _cursor.getString(_cursorIndexOfTmpFilePath);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMimeGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMimeGroup);
        }
        // Turns the stored mime_group text, or null, back into a MimeGroup through the same
        // converter object used when writing.
        final MimeGroup _tmpMimeGroup = MimeGroupConverter.INSTANCE.convertToMimeGroup(_tmp);
        _item_1 = new PendingAttachment(_tmpLocalId,_tmpRemoteId,_tmpAssignmentId,_tmpField,_tmpFilename,_tmpTmpFilePath,_tmpMimeGroup);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PendingAttachment> selectAllByAssignmentId(final String assignmentId) {
    // Unlike the query above, the SQL here is fixed, since there is exactly one argument.
    final String _sql = "SELECT * FROM pending_attachments_v2 WHERE assignment_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null assignmentId binds NULL, and assignment_id = NULL matches no row, so the result is an
    // empty list rather than an error.
    if (assignmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assignmentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfTmpFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tmp_file_path");
      final int _cursorIndexOfMimeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_group");
      // Row mapping here is identical to selectAllAttachmentsForProcessedAssignments; a change to
      // the columns must be made in every select method.
      final List<PendingAttachment> _result = new ArrayList<PendingAttachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PendingAttachment _item;
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        final String _tmpAssignmentId;
        if (_cursor.isNull(_cursorIndexOfAssignmentId)) {
          _tmpAssignmentId = null;
        } else {
          _tmpAssignmentId = _cursor.getString(_cursorIndexOfAssignmentId);
        }
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpTmpFilePath;
        if (_cursor.isNull(_cursorIndexOfTmpFilePath)) {
          _tmpTmpFilePath = null;
        } else {
          _tmpTmpFilePath = _cursor.getString(_cursorIndexOfTmpFilePath);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMimeGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMimeGroup);
        }
        final MimeGroup _tmpMimeGroup = MimeGroupConverter.INSTANCE.convertToMimeGroup(_tmp);
        _item = new PendingAttachment(_tmpLocalId,_tmpRemoteId,_tmpAssignmentId,_tmpField,_tmpFilename,_tmpTmpFilePath,_tmpMimeGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PendingAttachment> selectAllNotSubmittedByAssignmentId(final String assignmentId) {
    // Uses the same mapping as selectAllByAssignmentId, restricted to rows whose remote_id is
    // still NULL.
    final String _sql = "SELECT * FROM pending_attachments_v2 WHERE assignment_id = ? AND remote_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assignmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assignmentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfTmpFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tmp_file_path");
      final int _cursorIndexOfMimeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_group");
      final List<PendingAttachment> _result = new ArrayList<PendingAttachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PendingAttachment _item;
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        final String _tmpAssignmentId;
        if (_cursor.isNull(_cursorIndexOfAssignmentId)) {
          _tmpAssignmentId = null;
        } else {
          _tmpAssignmentId = _cursor.getString(_cursorIndexOfAssignmentId);
        }
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpTmpFilePath;
        if (_cursor.isNull(_cursorIndexOfTmpFilePath)) {
          _tmpTmpFilePath = null;
        } else {
          _tmpTmpFilePath = _cursor.getString(_cursorIndexOfTmpFilePath);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMimeGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMimeGroup);
        }
        final MimeGroup _tmpMimeGroup = MimeGroupConverter.INSTANCE.convertToMimeGroup(_tmp);
        _item = new PendingAttachment(_tmpLocalId,_tmpRemoteId,_tmpAssignmentId,_tmpField,_tmpFilename,_tmpTmpFilePath,_tmpMimeGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PendingAttachment selectByLocalId(final String localId) {
    final String _sql = "SELECT * FROM pending_attachments_v2 WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null localId binds NULL and so matches nothing, which leads to the null return below.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfTmpFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tmp_file_path");
      final int _cursorIndexOfMimeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_group");
      final PendingAttachment _result;
      // LIMIT 1 with moveToFirst yields at most one attachment. When no row matches, the method
      // returns null, so callers must handle null.
      if (_cursor.moveToFirst()) {
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        final String _tmpAssignmentId;
        if (_cursor.isNull(_cursorIndexOfAssignmentId)) {
          _tmpAssignmentId = null;
        } else {
          _tmpAssignmentId = _cursor.getString(_cursorIndexOfAssignmentId);
        }
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpTmpFilePath;
        if (_cursor.isNull(_cursorIndexOfTmpFilePath)) {
          _tmpTmpFilePath = null;
        } else {
          _tmpTmpFilePath = _cursor.getString(_cursorIndexOfTmpFilePath);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMimeGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMimeGroup);
        }
        final MimeGroup _tmpMimeGroup = MimeGroupConverter.INSTANCE.convertToMimeGroup(_tmp);
        _result = new PendingAttachment(_tmpLocalId,_tmpRemoteId,_tmpAssignmentId,_tmpField,_tmpFilename,_tmpTmpFilePath,_tmpMimeGroup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PendingAttachment selectByRemoteId(final String remoteId) {
    // Matches on remote id. If several rows share it, LIMIT 1 returns the first one SQLite yields;
    // if none match, the method returns null.
    final String _sql = "SELECT * FROM pending_attachments_v2 WHERE remote_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfTmpFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tmp_file_path");
      final int _cursorIndexOfMimeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_group");
      final PendingAttachment _result;
      if (_cursor.moveToFirst()) {
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        final String _tmpAssignmentId;
        if (_cursor.isNull(_cursorIndexOfAssignmentId)) {
          _tmpAssignmentId = null;
        } else {
          _tmpAssignmentId = _cursor.getString(_cursorIndexOfAssignmentId);
        }
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpTmpFilePath;
        if (_cursor.isNull(_cursorIndexOfTmpFilePath)) {
          _tmpTmpFilePath = null;
        } else {
          _tmpTmpFilePath = _cursor.getString(_cursorIndexOfTmpFilePath);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMimeGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMimeGroup);
        }
        final MimeGroup _tmpMimeGroup = MimeGroupConverter.INSTANCE.convertToMimeGroup(_tmp);
        _result = new PendingAttachment(_tmpLocalId,_tmpRemoteId,_tmpAssignmentId,_tmpField,_tmpFilename,_tmpTmpFilePath,_tmpMimeGroup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectCountByAssignemntIdAndMimeGroup(final String assignmentId,
      final MimeGroup mimeGroup) {
    final String _sql = "SELECT COUNT(*) from pending_attachments_v2 WHERE assignment_id = ? AND mime_group = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (assignmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assignmentId);
    }
    _argIndex = 2;
    // Binds the MimeGroup through the same converter that insert uses, so it matches the stored
    // mime_group text. A null result binds NULL and counts nothing.
    final String _tmp = MimeGroupConverter.INSTANCE.convertFromMimeGroup(mimeGroup);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns a single row even when nothing matches, and getInt gives 0 in that case;
      // the else branch covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Leaves every other column of the row unchanged and follows the same acquire, transaction and
  // release order as deleteByLocalId.
  @Override
  public void updateRemoveFilePathByLocalId(final String localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemoveFilePathByLocalId.acquire();
    int _argIndex = 1;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
    }
    try {
      __db.beginTransaction();
      try {
        // An unknown or null localId affects no row; the affected-row count returned here is not
        // used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRemoveFilePathByLocalId.release(_stmt);
    }
  }
}
