/*
 * A Room-backed store of project class ids, kept in the project_classes table with a single uid
 * column. insertAll upserts a batch, deleteWhereValueNotIn removes every row whose uid is not in a
 * given list, and selectAll reads all rows back as entities. Used together, the two writes can
 * replace the stored set: insert the new ids, then delete the rest. Each write runs in its own
 * transaction on the shared RoomDatabase, and each method first asserts that it is not running
 * inside a suspending transaction.
 */
package com.yandex.dalveto.androidapp.tasks.available.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.dalveto.androidapp.tasks.available.data.entities.ProjectClassEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomProjectClassesRepository_Impl extends RoomProjectClassesRepository {
  private final RoomDatabase __db;

  // This adapter is reused for every insert and binds one id per entity into its statement.
  private final EntityInsertionAdapter<ProjectClassEntity> __insertionAdapterOfProjectClassEntity;

  public RoomProjectClassesRepository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectClassEntity = new EntityInsertionAdapter<ProjectClassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is replaced, so the whole batch
        // does not abort.
        return "INSERT OR REPLACE INTO `project_classes` (`uid`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ProjectClassEntity value) {
        // A null id is bound as SQL NULL so that null is never passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because the entity's only column is a string.
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<ProjectClassEntity> projectClasses) {
    __db.assertNotSuspendingTransaction();
    // The whole batch runs in one transaction. If an insert throws, setTransactionSuccessful is
    // never reached, and endTransaction then rolls the batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectClassEntity.insert(projectClasses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWhereValueNotIn(final List<String> projectsIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM project_classes WHERE uid NOT IN (");
    final int _inputSize = projectsIds.size();
    // One placeholder is added per list element. For the ids ["a","b"] the SQL becomes DELETE FROM
    // project_classes WHERE uid NOT IN (?,?), with "a" bound at index 1 and "b" at index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite parameter indices start at 1. The counter advances once per element, including null
    // elements, so it stays in step with the placeholders.
    int _argIndex = 1;
    for (String _item : projectsIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction opens; only its execution runs
    // inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProjectClassEntity> selectAll() {
    final String _sql = "SELECT * FROM project_classes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // The result list is presized to the cursor's row count.
      final List<ProjectClassEntity> _result = new ArrayList<ProjectClassEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProjectClassEntity _item;
        final String _tmpId;
        // A NULL uid comes back as a null id, which mirrors how bind writes it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new ProjectClassEntity(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the acquired query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
