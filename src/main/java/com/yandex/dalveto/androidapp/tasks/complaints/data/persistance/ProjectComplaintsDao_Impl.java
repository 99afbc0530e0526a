/*
 * Implements the project_complaints DAO on Room with four operations: an insert that replaces
 * conflicting rows, a delete of all rows, a transactional replaceAll that runs the parent class's
 * logic, and a lookup by project id. Complaint types are stored as integers and export dates as
 * long timestamps, converted through the type and date converter singletons on both write and
 * read. The insertion adapter and the delete statement are built once in the constructor and
 * reused by every call.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.data.persistance;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.yandex.dalveto.androidapp.core.persistence.JavaDateConverter;
import com.yandex.dalveto.androidapp.tasks.complaints.data.converters.ProjectComplaintTypeConverter;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectComplaintsDao_Impl extends ProjectComplaintsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProjectComplaint;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProjectComplaintsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectComplaint = new EntityInsertionAdapter<ProjectComplaint>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts with an existing key instead of
        // failing. The column order matches bind positions 1 to 3 below.
        return "INSERT OR REPLACE INTO `project_complaints` (`type`,`project_id`,`export_date`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ProjectComplaint value) {
        final int _tmp;
        _tmp = ProjectComplaintTypeConverter.INSTANCE.serialize(value.getType());
        // SQLite bind positions start at 1 and follow the three placeholders in order: type,
        // project id, export date.
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getProjectId());
        final long _tmp_1;
        _tmp_1 = JavaDateConverter.INSTANCE.convertToTimestamp(value.getExportDate());
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM project_complaints";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ProjectComplaint> complaints) {
    // The whole list is inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectComplaint.insert(complaints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it goes back for reuse even when
    // the delete or transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<ProjectComplaint> complaints) {
    // The parent's replaceAll runs inside one transaction, so everything it does commits together
    // or rolls back together.
    __db.beginTransaction();
    try {
      super.replaceAll(complaints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProjectComplaint> selectByProjectId(final long projectId) {
    final String _sql = "SELECT * FROM project_complaints WHERE project_id = (?)";
    // The query has one placeholder, bound at position 1 to the project id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop. A missing column throws rather
      // than reading the wrong data.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfExportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "export_date");
      // The list is presized to the row count, so a project with no complaints yields an empty
      // list, not null.
      final List<ProjectComplaint> _result = new ArrayList<ProjectComplaint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProjectComplaint _item;
        final ProjectComplaint.Type _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = ProjectComplaintTypeConverter.INSTANCE.deserialize(_tmp);
        final long _tmpProjectId;
        _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
        final Date _tmpExportDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExportDate);
        _tmpExportDate = JavaDateConverter.INSTANCE.convertToDate(_tmp_1);
        _item = new ProjectComplaint(_tmpType,_tmpProjectId,_tmpExportDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query object released even if a conversion throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: this DAO declares no converters that Room must supply, because the
    // two used above are reached directly through their INSTANCE singletons.
    return Collections.emptyList();
  }
}
