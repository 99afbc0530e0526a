/*
 * A Room-backed store of localized requester names in the requester_names table. Each row holds a
 * numeric uid, a requester id, a language code and the name in that language. insertAll upserts a
 * batch inside one transaction, and selectAll returns every row in the order SQLite yields them;
 * this store has no delete method. The uid column is written through nullif, so an entity whose
 * uid is 0 is inserted with a NULL uid.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterNameEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequesterNameDao_Impl implements RequesterNameDao {
  private final RoomDatabase __db;

  // This adapter binds four values per entity: the uid as a number and three nullable strings.
  private final EntityInsertionAdapter<RequesterNameEntity> __insertionAdapterOfRequesterNameEntity;

  public RequesterNameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequesterNameEntity = new EntityInsertionAdapter<RequesterNameEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound uid of 0 into NULL and passes any other value through
        // unchanged: uid 0 is inserted as NULL, and uid 7 as 7.
        return "INSERT OR REPLACE INTO `requester_names` (`uid`,`requester_id`,`language_code`,`localized_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RequesterNameEntity value) {
        // The uid is a primitive long, so it is always bound as a number; the mapping of 0 to NULL
        // happens in the SQL, not here.
        stmt.bindLong(1, value.getUid());
        // Each string column binds SQL NULL for a null field, so bindString never receives null.
        if (value.getRequesterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequesterId());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedName());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<RequesterNameEntity> requesters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an exception from any entity rolls back the
      // entire batch.
      __insertionAdapterOfRequesterNameEntity.insert(requesters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RequesterNameEntity> selectAll() {
    // There is no ORDER BY, so callers must not rely on the order of the rows.
    final String _sql = "SELECT * FROM requester_names";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the loop, and getColumnIndexOrThrow
      // throws if a column is missing.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRequesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "requester_id");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_name");
      final List<RequesterNameEntity> _result = new ArrayList<RequesterNameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequesterNameEntity _item;
        final long _tmpUid;
        // The uid is read with getLong and no null check, because the entity field is a primitive
        // long.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpRequesterId;
        // Each text column is checked with isNull before it is read, so SQL NULL maps back to a
        // Java null in the entity.
        if (_cursor.isNull(_cursorIndexOfRequesterId)) {
          _tmpRequesterId = null;
        } else {
          _tmpRequesterId = _cursor.getString(_cursorIndexOfRequesterId);
        }
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmpLocalizedName;
        if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
          _tmpLocalizedName = null;
        } else {
          _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
        }
        // Constructor arguments follow the column order: uid, requester id, language code,
        // localized name.
        _item = new RequesterNameEntity(_tmpUid,_tmpRequesterId,_tmpLanguageCode,_tmpLocalizedName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the acquired query released even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
