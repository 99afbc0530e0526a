/*
 * Room implementation of WebViewLocalStorageDao over webview_local_storage. Writes go through one
 * insertion adapter and two reusable delete statements created in the constructor. Each write
 * acquires its statement, binds parameters, runs inside a transaction that is marked successful
 * only if execution returns, and releases the statement in finally. select takes a pooled
 * one-argument query and reads the first column of the first row.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class WebViewLocalStorageDao_Impl implements WebViewLocalStorageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WebViewLocalStorageEntity> __insertionAdapterOfWebViewLocalStorageEntity;

  /**
   * Reusable statement for deleting by uid; __preparedStmtOfDelete_1 is the one for deleting by
   * timestamp cutoff.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public WebViewLocalStorageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebViewLocalStorageEntity = new EntityInsertionAdapter<WebViewLocalStorageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `webview_local_storage`(`uid`,`data`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebViewLocalStorageEntity value) {
        // Null uid or data is bound as SQL NULL; placeholders 1 to 3 follow the column order uid,
        // data, timestamp in the INSERT.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        // The timestamp is a primitive, so it is always bound as a long.
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from `webview_local_storage` where `uid` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from `webview_local_storage` where `timestamp` < ?";
        return _query;
      }
    };
  }

  @Override
  public void upsert(WebViewLocalStorageEntity entity) {
    // Fails fast when called from inside a suspending transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebViewLocalStorageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // If insert threw, setTransactionSuccessful was skipped, so ending the transaction here
      // rolls the write back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String uid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out; releasing it in finally lets later
    // calls reuse it even after an error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // The cutoff is the only parameter; rows with a smaller timestamp are deleted.
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public String select(String uid) {
    final String _sql = "select `data` from `webview_local_storage` where `uid` = ?";
    // Takes a pooled query object sized for one argument; it is returned to the pool at the
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // A missing row gives null, and so does a row whose data is NULL, so callers cannot tell the
      // two apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the success
      // and the error path.
      _cursor.close();
      _statement.release();
    }
  }
}
