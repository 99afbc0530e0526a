/*
 * Persists shown complaints in the requester_complaints_history table through Room. It inserts a
 * single row, deletes rows older than a cutoff, reads all rows back as ComplaintEntity objects,
 * and runs the superclass's truncate-and-read logic inside one transaction. Instants are stored as
 * longs through JavaInstantConverter in both directions. The insertion adapter and the delete
 * statement are built once in the constructor and reused on every call.
 */
package com.yandex.dalveto.androidapp.complains.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintEntity;
import com.yandex.dalveto.androidapp.core.persistence.JavaInstantConverter;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ComplaintsHistoryDao_Impl extends ComplaintsHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ComplaintEntity> __insertionAdapterOfComplaintEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldComplaints;

  public ComplaintsHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes 1 to 3 follow the column order in the INSERT. nullif turns an id of 0 into SQL
    // NULL, and OR ABORT makes a conflicting row fail the statement with an error instead of
    // replacing the stored row.
    this.__insertionAdapterOfComplaintEntity = new EntityInsertionAdapter<ComplaintEntity>(__db) {

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `requester_complaints_history` (`id`,`project_id`,`shown_timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComplaintEntity value) {
        stmt.bindLong(1, (long) value.getId());
        stmt.bindLong(2, (long) value.getProjectId());
        final JavaInstantConverter __javaInstantConverter = JavaInstantConverter.INSTANCE;
        stmt.bindLong(3, JavaInstantConverter.convertToTimestamp(value.getShownTimestamp()));
      }
    };
    // One prepared DELETE is shared across calls, so each acquire below must be paired with a
    // release.
    this.__preparedStmtOfDeleteOldComplaints = new SharedSQLiteStatement(__db) {

      @Override
      public String createQuery() {
        final String _query = "DELETE FROM requester_complaints_history WHERE shown_timestamp < ?";
        return _query;
      }
    };
  }

  // Returns an empty list: no converter instances are required because JavaInstantConverter is
  // called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertComplaint(final ComplaintEntity complaint) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful runs before endTransaction. An exception
    // from insert skips that call, and the transaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfComplaintEntity.insert(complaint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldComplaints(final Instant oldThreshold) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldComplaints.acquire();
    int _argIndex = 1;
    // The comparison is strict. If the threshold converts to 1000, a row stored as 999 is deleted
    // and a row stored as 1000 is kept.
    _stmt.bindLong(_argIndex, JavaInstantConverter.convertToTimestamp(oldThreshold));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even when the delete throws, so the shared statement is returned for the next call.
      __preparedStmtOfDeleteOldComplaints.release(_stmt);
    }
  }

  @Override
  public List<ComplaintEntity> getAllComplaints() {
    final String _sql = "SELECT * from requester_complaints_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws here instead of the loop reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfShownTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "shown_timestamp");
      // An empty table yields an empty list, not null.
      final List<ComplaintEntity> _result = new ArrayList<ComplaintEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComplaintEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpProjectId;
        _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
        final Instant _tmpShownTimestamp;
        _tmpShownTimestamp = JavaInstantConverter.convertToDate(_cursor.getLong(_cursorIndexOfShownTimestamp));
        _item = new ComplaintEntity(_tmpId,_tmpProjectId,_tmpShownTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here frees both, even if a row conversion
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComplaintEntity> truncateAndGetCombinedComplaints(final Instant oldThreshold) {
    // Wraps the superclass's steps in one transaction, so they all commit or all roll back
    // together.
    __db.beginTransaction();
    try {
      List<ComplaintEntity> _result = super.truncateAndGetCombinedComplaints(oldThreshold);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
