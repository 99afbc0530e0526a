/*
 * Stores VerificationInfoEntity rows in verification_info, keyed by a long id, and reads one back.
 * insertOrReplace writes through a reusable adapter inside a transaction. selectById rebuilds the
 * entity from the first matching row or returns null. On read, the metadata column is parsed back
 * into a JSONObject, so stored text that does not parse fails the whole read.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room implementation of the verification_info repository; metadata is stored as JSON text.
 */
public final class RoomVerificationInfoRepository_Impl extends RoomVerificationInfoRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VerificationInfoEntity> __insertionAdapterOfVerificationInfoEntity;

  public RoomVerificationInfoRepository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVerificationInfoEntity = new EntityInsertionAdapter<VerificationInfoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `verification_info` (`id`,`type`,`metadata`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final VerificationInfoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getType());
        // The metadata object is required here, because toString is called on it directly.
        stmt.bindString(3, value.getMetadata().toString());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrReplace(final VerificationInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVerificationInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VerificationInfoEntity selectById(final long id) {
    final String _sql = "SELECT * FROM verification_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final VerificationInfoEntity _result;
      // At most one row is read, and no match gives null.
      if (_cursor.moveToFirst()) {
        _result = new VerificationInfoEntity(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfType),
            new JSONObject(_cursor.getString(_cursorIndexOfMetadata)));
      } else {
        _result = null;
      }
      return _result;
    } catch (JSONException e) {
      // A JSONException is rethrown unchecked, wrapped in an IllegalStateException, since the
      // method declares no checked exceptions.
      throw new IllegalStateException(e);
    } finally {
      // Cleanup also runs after the catch, so a parse failure still closes the cursor and releases
      // the statement.
      _cursor.close();
      _statement.release();
    }
  }
}
