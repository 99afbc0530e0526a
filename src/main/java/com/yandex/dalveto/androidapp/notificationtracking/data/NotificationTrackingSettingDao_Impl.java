/*
 * Implements the settings DAO on a RoomDatabase by binding values into fixed SQL statements and
 * mapping cursor rows back into data models. Inserts run inside a transaction through one
 * insertion adapter that is built once in the constructor. Reads acquire a query, run it through
 * DBUtil, read columns by name and close the cursor in a finally block. The tracking type is
 * stored as an integer, and TrackingTypeConverter converts it in both directions.
 */
package com.yandex.dalveto.androidapp.notificationtracking.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.TrackingType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationTrackingSettingDao_Impl implements NotificationTrackingSettingDao {
  // Database shared by all three methods; each method asserts it is not inside a suspending
  // transaction before using it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationTrackingSettingDataModel;

  public NotificationTrackingSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once, so every insert reuses the same statement text and binding logic.
    this.__insertionAdapterOfNotificationTrackingSettingDataModel = new EntityInsertionAdapter<NotificationTrackingSettingDataModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a model passed with uid 0 (as
        // SettingRepositoryImpl.add does) does not insert an explicit key of 0; OR REPLACE
        // overwrites a row whose key conflicts instead of failing.
        return "INSERT OR REPLACE INTO `notification_tracking_settings`(`uid`,`package_name`,`tracking_type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationTrackingSettingDataModel value) {
        stmt.bindLong(1, value.getUid());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        // Stores the enum as its integer code; for example, HEADER is written as 2.
        stmt.bindLong(3, TrackingTypeConverter.toDataInt(value.getTrackingType()));
      }
    };
  }

  @Override
  public long insert(NotificationTrackingSettingDataModel settingDataModel) {
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if insertAndReturnId returns normally; an exception skips
    // setTransactionSuccessful, and endTransaction in finally then ends the transaction without
    // committing.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfNotificationTrackingSettingDataModel.insertAndReturnId(settingDataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationTrackingSettingDataModel> selectAll() {
    final String _sql = "SELECT * FROM notification_tracking_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by column name once, so the loop does not depend on the column order
      // of SELECT *; a missing column throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfTrackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_type");
      // Capacity is set to the row count; an empty table yields an empty list, never null.
      final List<NotificationTrackingSettingDataModel> _result = new ArrayList<NotificationTrackingSettingDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationTrackingSettingDataModel _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final TrackingType _tmpTrackingType;
        // A stored code outside 0..3 makes toTrackingType throw IllegalArgumentException, which
        // aborts the whole read.
        _tmpTrackingType = TrackingTypeConverter.toTrackingType(_cursor.getInt(_cursorIndexOfTrackingType));
        _item = new NotificationTrackingSettingDataModel(_tmpUid,_tmpPackageName,_tmpTrackingType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is always closed.
      _cursor.close();
      _statement.m();
    }
  }

  @Override
  public NotificationTrackingSettingDataModel selectByPackageName(String packageName) {
    final String _sql = "SELECT * FROM notification_tracking_settings WHERE package_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null package name is bound as SQL NULL, and package_name = NULL never matches in SQL, so
    // that lookup always returns null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfTrackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_type");
      final NotificationTrackingSettingDataModel _result;
      // Only the first matching row is mapped; with no match, the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final TrackingType _tmpTrackingType;
        _tmpTrackingType = TrackingTypeConverter.toTrackingType(_cursor.getInt(_cursorIndexOfTrackingType));
        _result = new NotificationTrackingSettingDataModel(_tmpUid,_tmpPackageName,_tmpTrackingType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }
}
