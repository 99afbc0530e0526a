/*
 * Stores tags attached to projects in the project_tags table through Room; each row holds an id,
 * the owning project_id and three nullable text columns. updateProjectTags inserts or replaces a
 * whole list in one transaction, deleteProjectTags removes all rows of one project, and
 * getProjectTags reads them back as entities. updateProjectTags only adds or overwrites rows, and
 * tags absent from the list stay until deleteProjectTags runs. Replacing a project's whole set
 * therefore takes a delete followed by an insert.
 */
package com.yandex.dalveto.androidapp.storage.v2.tags;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectTagsDao_Impl implements ProjectTagsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProjectTagEntity> __insertionAdapterOfProjectTagEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectTags;

  public ProjectTagsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectTagEntity = new EntityInsertionAdapter<ProjectTagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity gets a key assigned by the database,
        // while a nonzero id such as 42 targets row 42 and replaces it on conflict.
        return "INSERT OR REPLACE INTO `project_tags` (`id`,`project_id`,`prefix`,`tag_type`,`tag_name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProjectTagEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getProjectId());
        // The three text columns may hold null, and bindString does not accept a null value, so
        // nulls are bound explicitly with bindNull.
        if (value.getPrefix() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPrefix());
        }
        if (value.getTagType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTagType());
        }
        if (value.getTagName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTagName());
        }
      }
    };
    this.__preparedStmtOfDeleteProjectTags = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches every tag of the project; a project with no tags deletes zero rows without
        // error.
        final String _query = "DELETE FROM project_tags WHERE project_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void updateProjectTags(final List<ProjectTagEntity> tagsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per list element inside this transaction, so a failure
      // on any element rolls back the whole list; an empty list writes nothing.
      __insertionAdapterOfProjectTagEntity.insert(tagsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProjectTags(final long projectId) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is acquired here and must be released in the outer finally,
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProjectTags.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, projectId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteProjectTags.release(_stmt);
    }
  }

  @Override
  public List<ProjectTagEntity> getProjectTags(final long projectId) {
    // There is no ORDER BY, so callers cannot rely on the order of the returned tags.
    final String _sql = "SELECT * from project_tags WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
      // Sized from the row count; the result is an empty list, never null, when the project has no
      // tags.
      final List<ProjectTagEntity> _result = new ArrayList<ProjectTagEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProjectTagEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpProjectId;
        _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
        final String _tmpPrefix;
        // isNull is checked first so that a SQL NULL reaches the entity as a Java null.
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmpPrefix = null;
        } else {
          _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        }
        final String _tmpTagType;
        if (_cursor.isNull(_cursorIndexOfTagType)) {
          _tmpTagType = null;
        } else {
          _tmpTagType = _cursor.getString(_cursorIndexOfTagType);
        }
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        // Arguments follow the constructor's order: id, project id, prefix, tag type, tag name.
        _item = new ProjectTagEntity(_tmpId,_tmpProjectId,_tmpPrefix,_tmpTagType,_tmpTagName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed because the columns are plain longs and strings.
    return Collections.emptyList();
  }
}
