/*
 * Keeps a record of when each project was last shown, in the project_shown table, through Room.
 * Writes go through a precompiled INSERT OR REPLACE adapter, each inside its own transaction.
 * truncate deletes rows older than a cutoff using a shared, reusable DELETE statement, and
 * getShownProjectById reads one row back or returns null. insertProjectShown runs the interface's
 * default logic, which calls back into this same instance, under one outer transaction.
 */
package com.yandex.dalveto.androidapp.storage.v2.projects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShownProjectDao_Impl implements ShownProjectDao {
  private final RoomDatabase __db;

  /**
   * Binds getProjectId to the first placeholder and getLastShownTimestamp to the second; both are
   * longs, so no null handling is needed.
   */
  private final EntityInsertionAdapter<ShownProjectEntity> __insertionAdapterOfShownProjectEntity;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public ShownProjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShownProjectEntity = new EntityInsertionAdapter<ShownProjectEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict, OR REPLACE deletes the old row and inserts this one, so saving
        // a project again overwrites its timestamp instead of failing.
        return "INSERT OR REPLACE INTO `project_shown` (`project_id`,`shown_timestamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShownProjectEntity value) {
        statement.bindLong(1, value.getProjectId());
        statement.bindLong(2, value.getLastShownTimestamp());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict: with a cutoff of 1000, a row stamped 999 is deleted and a row
        // stamped 1000 is kept.
        final String _query = "DELETE FROM project_shown WHERE shown_timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplaceShownProject(final ShownProjectEntity project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShownProjectEntity.insert(project);
      // Reached only if the insert returned normally; if it throws, endTransaction rolls the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProjectShown(final long projectId, final long shownTimestamp,
      final long expirationTimestamp) {
    // Runs the interface's default implementation inside one transaction
    __db.beginTransaction();
    try {
      // SQLite transactions on one connection nest, so the DAO calls made by the default
      // implementation join this outer transaction, and an exception from any of them rolls all of
      // them back.
      ShownProjectDao.DefaultImpls.insertProjectShown(this, projectId, shownTimestamp, expirationTimestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate(final long expirationTimestamp) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the outer finally must release it even when
    // the delete throws, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, expirationTimestamp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public ShownProjectEntity getShownProjectById(final long id) {
    final String _sql = "SELECT * FROM project_shown WHERE project_id = ? LIMIT 1";
    // The pooled query holds one bind slot; the finally block returns it to the pool after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the column is missing, so a schema that drifts from the entity fails loudly
      // instead of reading the wrong column.
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfLastShownTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "shown_timestamp");
      final ShownProjectEntity _result;
      // With LIMIT 1 there is at most one row; no match yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpProjectId;
        _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
        final long _tmpLastShownTimestamp;
        _tmpLastShownTimestamp = _cursor.getLong(_cursorIndexOfLastShownTimestamp);
        _result = new ShownProjectEntity(_tmpProjectId,_tmpLastShownTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a long, which needs no type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
