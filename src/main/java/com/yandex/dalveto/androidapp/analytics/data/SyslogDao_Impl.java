/*
 * Stores syslog records in the `syslog` table through Room and reads them back. Writes go through
 * one insertion adapter that binds eleven entity fields to an INSERT OR ABORT statement. Reads run
 * SELECT queries, and each row is mapped back into a SyslogRecordEntity using the same date,
 * connection-status and type converters in reverse. The truncate statement keeps only the newest
 * rows of one type, and insertAndTruncate runs the superclass's combined logic inside one
 * transaction. All methods share the RoomDatabase held here, and the adapter and truncate
 * statement are built once in the constructor and reused on every call.
 */
package com.yandex.dalveto.androidapp.analytics.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.yandex.dalveto.androidapp.analytics.data.SyslogRecordEntity.Type;
import com.yandex.dalveto.androidapp.core.persistence.ConnectionStatusConverter;
import com.yandex.dalveto.androidapp.core.persistence.JavaDateConverter;

import com.yandex.dalveto.androidapp.ConnectionStatus;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SyslogDao_Impl extends SyslogDao {
  /**
   * Database that every query and transaction here runs against; the insertion adapter and the
   * truncate statement compile their SQL against it too.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call, with fresh values bound each
   * time.
   */
  private final EntityInsertionAdapter<SyslogRecordEntity> __insertionAdapterOfSyslogRecordEntity;

  /**
   * Reusable DELETE statement for truncate; each call must acquire it, bind both arguments and
   * release it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public SyslogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyslogRecordEntity = new EntityInsertionAdapter<SyslogRecordEntity>(__db) {
      // Binds parameters 1 to 11 in the same order as the column list in createQuery; changing one
      // without the other would write values into the wrong columns. Nullable fields bind SQL
      // NULL, while the created date, connection status and type are always converted and bound as
      // longs with no null check.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SyslogRecordEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPuid());
        }
        final JavaDateConverter __jAVA_DATE_CONVERTER = JavaDateConverter.INSTANCE;
        // The Date is stored as a long timestamp, which selectAll and selectByType turn back into
        // a Date with convertToDate.
        statement.bindLong(3, JavaDateConverter.convertToTimestamp(entity.getCreatedDateTime()));
        if (entity.getAppVersion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppVersion());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        final ConnectionStatusConverter __connectionStatusConverter = ConnectionStatusConverter.INSTANCE;
        // Connection status and type are stored as integers, and the read paths turn them back
        // with convertToDomainModel.
        statement.bindLong(6, ConnectionStatusConverter.convertToDataModel(entity.getConnectionStatus()));
        final SyslogRecordTypeConverter __syslogRecordTypeConverter = SyslogRecordTypeConverter.INSTANCE;
        statement.bindLong(7, SyslogRecordTypeConverter.convertToDataModel(entity.getType()));
        if (entity.getErrorCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getErrorCode());
        }
        if (entity.getSystemMessage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSystemMessage());
        }
        if (entity.getRequestId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRequestId());
        }
        if (entity.getParams() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getParams());
        }
      }

      // INSERT OR ABORT makes a constraint conflict fail this statement with an exception instead
      // of replacing or skipping the row, so insert rolls back and the exception reaches the
      // caller.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `syslog` (`id`,`user_id`,`created_date_time`,`app_version`,`title`,`connection_status`,`type`,`error_code`,`system_message`,`request_id`,`params`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // In SQLite, LIMIT ?, -1 means skip the first ? rows and take all the rest. Ordered newest
    // first, the subquery therefore selects every row of the type except the newest count. For
    // example, seven rows with count 5 lose their two oldest, and count 0 deletes every row of
    // that type.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n        DELETE FROM syslog WHERE id IN ( \n            SELECT id FROM syslog WHERE `type`=? ORDER BY created_date_time DESC LIMIT ?, -1\n        )\n        ";
        return _query;
      }
    };
  }

  /**
   * The converters in this class are called directly as static methods, so no converter classes
   * need to be supplied.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one record and returns the row id from insertAndReturnId. The insert runs in its own
   * transaction: if binding or the INSERT throws, setTransactionSuccessful is skipped and
   * endTransaction in the finally block rolls it back before the exception propagates.
   */
  @Override
  public long insert(final SyslogRecordEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSyslogRecordEntity.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's insert-and-truncate logic inside one outer transaction, so its writes
   * commit together only if it returns normally and roll back together if it throws.
   */
  @Override
  public void insertAndTruncate(final SyslogRecordEntity entity) {
    __db.beginTransaction();
    try {
      super.insertAndTruncate(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of the table as entities, in whatever order SQLite yields them, since the
   * query has no ORDER BY; an empty table gives an empty list.
   */
  @Override
  public List<SyslogRecordEntity> selectAll() {
    final String _sql = "SELECT * FROM syslog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query returns a cursor over the results; the finally block below must close it and
    // release the pooled query object even if mapping fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so a missing column throws at
      // once rather than while reading a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_time");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
      final int _cursorIndexOfSystemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "system_message");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      // Capacity is sized to the row count, so the list does not grow while it is filled.
      final List<SyslogRecordEntity> _result = new ArrayList<SyslogRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpPuid;
        // getLong returns a primitive, so the isNull check is what keeps a NULL user_id as null
        // instead of a number.
        if (_cursor.isNull(_cursorIndexOfPuid)) {
          _tmpPuid = null;
        } else {
          _tmpPuid = _cursor.getLong(_cursorIndexOfPuid);
        }
        final long _tmp;
        // Created date, connection status and type are read without a null check, matching bind,
        // which always writes a value for them.
        _tmp = _cursor.getLong(_cursorIndexOfCreatedDateTime);
        final JavaDateConverter __jAVA_DATE_CONVERTER = JavaDateConverter.INSTANCE;
        final Date _tmpCreatedDateTime = JavaDateConverter.convertToDate(_tmp);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final ConnectionStatus _tmpConnectionStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfConnectionStatus);
        final ConnectionStatusConverter __connectionStatusConverter = ConnectionStatusConverter.INSTANCE;
        _tmpConnectionStatus = ConnectionStatusConverter.convertToDomainModel(_tmp_1);
        final Type _tmpType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        final SyslogRecordTypeConverter __syslogRecordTypeConverter = SyslogRecordTypeConverter.INSTANCE;
        _tmpType = SyslogRecordTypeConverter.convertToDomainModel(_tmp_2);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmpSystemMessage;
        if (_cursor.isNull(_cursorIndexOfSystemMessage)) {
          _tmpSystemMessage = null;
        } else {
          _tmpSystemMessage = _cursor.getString(_cursorIndexOfSystemMessage);
        }
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final String _tmpParams;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmpParams = null;
        } else {
          _tmpParams = _cursor.getString(_cursorIndexOfParams);
        }
        // Constructor argument order must match the field order read above.
        _result.add(new SyslogRecordEntity(_tmpId,_tmpPuid,_tmpCreatedDateTime,_tmpAppVersion,_tmpTitle,_tmpConnectionStatus,_tmpType,_tmpErrorCode,_tmpSystemMessage,_tmpRequestId,_tmpParams));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is released back to RoomSQLiteQuery's pool whether
      // the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as selectAll, limited to rows whose type column equals the converted
   * type; no match yields an empty list.
   */
  @Override
  public List<SyslogRecordEntity> selectByType(final Type type) {
    final String _sql = "SELECT * FROM syslog WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final SyslogRecordTypeConverter __syslogRecordTypeConverter = SyslogRecordTypeConverter.INSTANCE;
    // The type is bound as the same integer that bind writes, so the comparison matches stored
    // rows.
    _statement.bindLong(_argIndex, SyslogRecordTypeConverter.convertToDataModel(type));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_time");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
      final int _cursorIndexOfSystemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "system_message");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final List<SyslogRecordEntity> _result = new ArrayList<SyslogRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpPuid;
        if (_cursor.isNull(_cursorIndexOfPuid)) {
          _tmpPuid = null;
        } else {
          _tmpPuid = _cursor.getLong(_cursorIndexOfPuid);
        }
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreatedDateTime);
        final JavaDateConverter __jAVA_DATE_CONVERTER = JavaDateConverter.INSTANCE;
        final Date _tmpCreatedDateTime = JavaDateConverter.convertToDate(_tmp);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final ConnectionStatus _tmpConnectionStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfConnectionStatus);
        final ConnectionStatusConverter __connectionStatusConverter = ConnectionStatusConverter.INSTANCE;
        _tmpConnectionStatus = ConnectionStatusConverter.convertToDomainModel(_tmp_1);
        final Type _tmpType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        final SyslogRecordTypeConverter __syslogRecordTypeConverter_1 = SyslogRecordTypeConverter.INSTANCE;
        _tmpType = SyslogRecordTypeConverter.convertToDomainModel(_tmp_2);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmpSystemMessage;
        if (_cursor.isNull(_cursorIndexOfSystemMessage)) {
          _tmpSystemMessage = null;
        } else {
          _tmpSystemMessage = _cursor.getString(_cursorIndexOfSystemMessage);
        }
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final String _tmpParams;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmpParams = null;
        } else {
          _tmpParams = _cursor.getString(_cursorIndexOfParams);
        }
        _result.add(new SyslogRecordEntity(_tmpId,_tmpPuid,_tmpCreatedDateTime,_tmpAppVersion,_tmpTitle,_tmpConnectionStatus,_tmpType,_tmpErrorCode,_tmpSystemMessage,_tmpRequestId,_tmpParams));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes all rows of the given type except the newest count by created_date_time, and returns
   * how many rows were deleted. The shared statement is bound before the transaction opens and
   * executed inside it. It is released in the outer finally, so it goes back to the pool even when
   * the delete or the transaction fails.
   */
  @Override
  public int truncate(final Type type, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    int _argIndex = 1;
    final SyslogRecordTypeConverter __syslogRecordTypeConverter = SyslogRecordTypeConverter.INSTANCE;
    _stmt.bindLong(_argIndex, SyslogRecordTypeConverter.convertToDataModel(type));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, count);
    try {
      __db.beginTransaction();
      try {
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
