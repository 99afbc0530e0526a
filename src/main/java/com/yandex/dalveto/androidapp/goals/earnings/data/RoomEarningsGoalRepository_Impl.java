/*
 * Stores EarningsGoal rows in the earnings_goals table of a Room database and reads them back. The
 * constructor prepares the insert, update and two delete statements once. insert and
 * updateInternal share bindGoal for columns one to seven. Both lookups go through selectOne, which
 * maps at most one row back to an EarningsGoal or returns null. Each write runs in its own
 * transaction, and replaceAll wraps the base class's version in one more, so the writes it makes
 * join that transaction.
 */
package com.yandex.dalveto.androidapp.goals.earnings.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yandex.dalveto.androidapp.core.persistence.JavaDateConverter;
import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of the earnings_goals repository.
 */
public final class RoomEarningsGoalRepository_Impl extends RoomEarningsGoalRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EarningsGoal> __insertionAdapterOfEarningsGoal;

  private final EntityDeletionOrUpdateAdapter<EarningsGoal> __updateAdapterOfEarningsGoal;

  /**
   * A shared statement is compiled once and handed out by acquire; release hands it back for
   * reuse, so every acquire below is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RoomEarningsGoalRepository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEarningsGoal = new EntityInsertionAdapter<EarningsGoal>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict stop the statement with an exception, so insert
        // never reaches setTransactionSuccessful and its transaction rolls back.
        return "INSERT OR ABORT INTO `earnings_goals` (`uid`,`created_date`,`due_date`,`closing_date`,`target_amount`,`earned_amount`,`is_closed`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EarningsGoal value) {
        bindGoal(stmt, value);
      }
    };
    this.__updateAdapterOfEarningsGoal = new EntityDeletionOrUpdateAdapter<EarningsGoal>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eighth placeholder is the WHERE key. bind fills it with the same getId() as column
        // one, so a goal is updated in place under its own uid and cannot be moved to a new one.
        return "UPDATE OR ABORT `earnings_goals` SET `uid` = ?,`created_date` = ?,`due_date` = ?,`closing_date` = ?,`target_amount` = ?,`earned_amount` = ?,`is_closed` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EarningsGoal value) {
        bindGoal(stmt, value);
        stmt.bindString(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `earnings_goals`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `earnings_goals` WHERE `uid` = ?";
        return _query;
      }
    };
  }

  /**
   * Placeholders 1 to 7 follow the column order of both the INSERT and UPDATE lists, so changing
   * either list means changing this order. Amounts are stored as plain decimal text: new
   * BigDecimal("1E+3") is written as "1000". is_closed is written as 1 or 0.
   */
  private static void bindGoal(@NonNull final SupportSQLiteStatement stmt,
      @NonNull final EarningsGoal value) {
    stmt.bindString(1, value.getId());
    stmt.bindLong(2, JavaDateConverter.INSTANCE.convertToTimestamp(value.getCreatedDate()));
    stmt.bindLong(3, JavaDateConverter.INSTANCE.convertToTimestamp(value.getDueDate()));
    stmt.bindLong(4, JavaDateConverter.INSTANCE.convertToTimestamp(value.getClosingDate()));
    stmt.bindString(5, value.getTargetAmount().toPlainString());
    stmt.bindString(6, value.getEarnedAmount().toPlainString());
    stmt.bindLong(7, value.isClosed() ? 1 : 0);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final EarningsGoal goal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEarningsGoal.insert(goal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInternal(final EarningsGoal goal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEarningsGoal.handle(goal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final EarningsGoal goal) {
    __db.beginTransaction();
    try {
      // Whatever the base class's replaceAll does runs inside this one transaction. Transactions
      // begun by the writes it calls nest into this one, so if any of them is not marked
      // successful, or an exception escapes, the whole replacement rolls back.
      super.replaceAll(goal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the outer finally,
    // so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindString(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public EarningsGoal selectLatest() {
    // created_date is bound as a long by bindGoal, so DESC puts the newest goal first. LIMIT 1
    // keeps one row, and an empty table makes selectOne return null.
    final String _sql = "SELECT * FROM `earnings_goals` ORDER BY `created_date` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return selectOne(_statement);
  }

  @Override
  public EarningsGoal selectById(final String id) {
    final String _sql = "SELECT * FROM `earnings_goals` WHERE `uid` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    return selectOne(_statement);
  }

  /**
   * Reads only the first row of the cursor and returns null when there is none. If several rows
   * matched, only the first would be mapped.
   */
  private EarningsGoal selectOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
      final int _cursorIndexOfClosingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closing_date");
      final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "target_amount");
      final int _cursorIndexOfEarnedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "earned_amount");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_closed");
      final EarningsGoal _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final Date _tmpCreatedDate = JavaDateConverter.INSTANCE.convertToDate(_cursor.getLong(_cursorIndexOfCreatedDate));
        final Date _tmpDueDate = JavaDateConverter.INSTANCE.convertToDate(_cursor.getLong(_cursorIndexOfDueDate));
        final Date _tmpClosingDate = JavaDateConverter.INSTANCE.convertToDate(_cursor.getLong(_cursorIndexOfClosingDate));
        // Parses the text written by toPlainString, so the stored scale comes back unchanged:
        // "12.50" stays 12.50.
        final BigDecimal _tmpTargetAmount = new BigDecimal(_cursor.getString(_cursorIndexOfTargetAmount));
        final BigDecimal _tmpEarnedAmount = new BigDecimal(_cursor.getString(_cursorIndexOfEarnedAmount));
        // Any nonzero value counts as closed, which matches the 1 and 0 that bindGoal writes.
        final boolean _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed) != 0;
        _result = new EarningsGoal(_tmpId,_tmpCreatedDate,_tmpDueDate,_tmpClosingDate,_tmpTargetAmount,_tmpEarnedAmount,_tmpIsClosed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both happen even when a column
      // lookup or a parse throws.
      _cursor.close();
      _statement.release();
    }
  }
}
