/*
 * Stores per-account login records in the auth_migration table through Room, mapping each
 * LoginMetadata to six columns and back. Writes go through a reusable insert adapter whose
 * statement replaces conflicting rows. Reads build LoginMetadata objects from cursors, converting
 * the authTypes JSON array to and from text with JsonArrayTypeConverter. truncate keeps only the
 * rows with the newest loginTimestamp values, and insertAndTruncate runs the base class's combined
 * logic inside one transaction. Every statement here runs against the single RoomDatabase passed
 * to the constructor.
 */
package com.yandex.dalveto.androidapp.auth.migration;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.yandex.dalveto.androidapp.core.persistence.JsonArrayTypeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.json.JSONArray;

public final class RoomLoginMetadataRepository_Impl extends RoomLoginMetadataRepository {
  private final RoomDatabase __db;

  /**
   * Binds a LoginMetadata to the six placeholders in column order; the adapter is kept for the
   * object's lifetime and reused by every insert call.
   */
  private final EntityInsertionAdapter<LoginMetadata> __insertionAdapterOfLoginMetadata;

  /**
   * Shared prepared DELETE that keeps only the newest rows; truncate acquires it before each use
   * and releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public RoomLoginMetadataRepository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginMetadata = new EntityInsertionAdapter<LoginMetadata>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an insert that conflicts with an existing row on a unique or primary
        // key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `auth_migration` (`puid`,`loginTimestamp`,`authTypes`,`displayName`,`maskedPhone`,`email`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final LoginMetadata value) {
        // Placeholder positions 1 to 6 follow the column list in createQuery; each nullable string
        // goes through bindNull when null instead of bindString.
        if (value.getPuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPuid());
        }
        // The timestamp is a primitive long, so it is always bound and is never NULL.
        stmt.bindLong(2, value.getLoginTimestamp());
        // authTypes is stored as JSON text, and the converter's output is checked for null before
        // binding.
        final String _tmp = JsonArrayTypeConverter.INSTANCE.serialize(value.getAuthTypes());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getMaskedPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaskedPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row whose puid is not among the first limit puids ordered by newest
        // loginTimestamp; with limit 3 and five rows, the two oldest are removed. A limit of 0
        // empties the table, and in SQLite a negative limit means no limit, so nothing is deleted.
        final String _query = "\n"
                + "        DELETE FROM `auth_migration`\n"
                + "        WHERE `puid` NOT IN (\n"
                + "            SELECT `puid` FROM `auth_migration`\n"
                + "            ORDER BY `loginTimestamp` DESC\n"
                + "            LIMIT ?\n"
                + "        )\n"
                + "        ";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter is injected, because JsonArrayTypeConverter is used directly through its
    // INSTANCE.
    return Collections.emptyList();
  }

  @Override
  protected void insert(final LoginMetadata loginMetadata) {
    // Room check that this blocking write is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The single-row insert gets its own transaction; endTransaction in finally rolls it back
    // unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginMetadata.insert(loginMetadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertAndTruncate(final LoginMetadata loginMetadata) {
    // Whatever the base implementation writes commits together or rolls back together if it
    // throws; if it calls insert or truncate, their transactions nest inside this one.
    __db.beginTransaction();
    try {
      super.insertAndTruncate(loginMetadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<LoginMetadata> selectAll() {
    // Newest login first; an empty table yields an empty list, not null.
    final String _sql = "\n"
            + "        SELECT * FROM `auth_migration`\n"
            + "        ORDER BY `loginTimestamp` DESC\n"
            + "        ";
    // No bind arguments; the pooled query object is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before iterating, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfPuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puid");
      final int _cursorIndexOfLoginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTimestamp");
      final int _cursorIndexOfAuthTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "authTypes");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMaskedPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedPhone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final List<LoginMetadata> _result = new ArrayList<LoginMetadata>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPuid;
        if (_cursor.isNull(_cursorIndexOfPuid)) {
          _tmpPuid = null;
        } else {
          _tmpPuid = _cursor.getString(_cursorIndexOfPuid);
        }
        final long _tmpLoginTimestamp;
        _tmpLoginTimestamp = _cursor.getLong(_cursorIndexOfLoginTimestamp);
        final JSONArray _tmpAuthTypes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthTypes);
        }
        // The converter receives null when the column is NULL, so deserialize decides what a
        // missing value becomes.
        _tmpAuthTypes = JsonArrayTypeConverter.INSTANCE.deserialize(_tmp);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpMaskedPhone;
        if (_cursor.isNull(_cursorIndexOfMaskedPhone)) {
          _tmpMaskedPhone = null;
        } else {
          _tmpMaskedPhone = _cursor.getString(_cursorIndexOfMaskedPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.add(new LoginMetadata(_tmpPuid,_tmpLoginTimestamp,_tmpAuthTypes,_tmpDisplayName,_tmpMaskedPhone,_tmpEmail));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected LoginMetadata selectByPuid(final String puid) {
    final String _sql = "\n"
            + "        SELECT * FROM `auth_migration` \n"
            + "        WHERE puid = ?\n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null puid is bound as NULL; since puid = NULL is never true in SQL, the method then
    // returns null.
    if (puid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, puid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puid");
      final int _cursorIndexOfLoginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTimestamp");
      final int _cursorIndexOfAuthTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "authTypes");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfMaskedPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedPhone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final LoginMetadata _result;
      // Only the first row is read, matching LIMIT 1; when nothing matches, the result is null and
      // callers must handle that.
      if(_cursor.moveToFirst()) {
        final String _tmpPuid;
        if (_cursor.isNull(_cursorIndexOfPuid)) {
          _tmpPuid = null;
        } else {
          _tmpPuid = _cursor.getString(_cursorIndexOfPuid);
        }
        final long _tmpLoginTimestamp;
        _tmpLoginTimestamp = _cursor.getLong(_cursorIndexOfLoginTimestamp);
        final JSONArray _tmpAuthTypes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthTypes);
        }
        _tmpAuthTypes = JsonArrayTypeConverter.INSTANCE.deserialize(_tmp);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpMaskedPhone;
        if (_cursor.isNull(_cursorIndexOfMaskedPhone)) {
          _tmpMaskedPhone = null;
        } else {
          _tmpMaskedPhone = _cursor.getString(_cursorIndexOfMaskedPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result = new LoginMetadata(_tmpPuid,_tmpLoginTimestamp,_tmpAuthTypes,_tmpDisplayName,_tmpMaskedPhone,_tmpEmail);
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
  protected int truncate(final int limit) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the limit is bound and is released in the outer
    // finally, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows deleted, for example 2 when five rows exist and limit is 3.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfTruncate.release(_stmt);
    }
  }
}
