/*
 * A Room-backed store of requesters in the requesters table: one row per uid, with a trusted flag
 * stored as an integer. insertAll upserts a batch in one transaction. deleteNotIn removes every
 * row whose uid is not in the given list. selectAll returns all rows sorted by uid and turns the
 * stored integer back into a boolean. Each method asserts that it is not called inside a
 * suspending transaction.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequesterDao_Impl implements RequesterDao {
  private final RoomDatabase __db;

  // This adapter holds the insert SQL and writes each entity's two fields into its statement.
  private final EntityInsertionAdapter<RequesterEntity> __insertionAdapterOfRequesterEntity;

  public RequesterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequesterEntity = new EntityInsertionAdapter<RequesterEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are two placeholders, uid first and trusted second. OR REPLACE replaces a
        // conflicting row, so re-inserting the same key overwrites its trusted value.
        return "INSERT OR REPLACE INTO `requesters` (`uid`,`trusted`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RequesterEntity value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        // SQLite has no boolean column type, so trusted is stored as 1 for true and 0 for false.
        final int _tmp = value.isTrusted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<RequesterEntity> requesters) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure partway through leaves none of it
    // committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRequesterEntity.insert(requesters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotIn(final List<String> requesterIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM requesters WHERE uid NOT IN (");
    final int _inputSize = requesterIds.size();
    // For the ids ["r1"] the SQL becomes DELETE FROM requesters WHERE uid NOT IN (?), which
    // deletes every requester except r1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Binding starts at index 1, and the index advances once per element, nulls included, so each
    // value meets its own placeholder.
    int _argIndex = 1;
    for (String _item : requesterIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution of the delete runs inside the transaction; compiling and binding happen
    // before it opens.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RequesterEntity> selectAll() {
    // ORDER BY uid gives callers a list sorted by uid, so repeated reads of unchanged data come
    // back in the same order.
    final String _sql = "SELECT * FROM requesters ORDER BY uid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final List<RequesterEntity> _result = new ArrayList<RequesterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequesterEntity _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final boolean _tmpTrusted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTrusted);
        // Any non-zero stored value reads as trusted. For example, a stored 1 gives true and a
        // stored 0 gives false, matching what bind writes.
        _tmpTrusted = _tmp != 0;
        _item = new RequesterEntity(_tmpUid,_tmpTrusted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both happen even if building an
      // entity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
