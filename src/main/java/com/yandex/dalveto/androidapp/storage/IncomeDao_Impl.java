/*
 * Room implementation of IncomeDao that stores CommonIncomeItem rows in the income table. Writes
 * go through an insertion adapter, which binds an item's eight properties to a prepared INSERT,
 * and through a shared DELETE statement. Reads run SELECT queries and map each cursor row back to
 * an item, applying the same converters in reverse: dates as long timestamps, amounts as
 * BigDecimal strings, and the income type as a string. insertAll, deleteAll and replaceAll each
 * run in a transaction on the RoomDatabase held in __db. Shared statements and query objects are
 * released in finally blocks so they go back to Room.
 */
package com.yandex.dalveto.androidapp.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.yandex.dalveto.androidapp.core.persistence.BigDecimalTypeConverter;
import com.yandex.dalveto.androidapp.core.persistence.JavaDateConverter;
import com.yandex.dalveto.androidapp.money.income.data.CommonIncomeItem;
import com.yandex.dalveto.androidapp.money.income.data.DBIncomeType;
import com.yandex.dalveto.androidapp.money.income.data.DBIncomeTypeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class IncomeDao_Impl implements IncomeDao {
    /**
     * Database that owns the connection; every transaction, statement and query below goes through
     * it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insertAll call. Room's adapter binds and
     * executes its INSERT once for each item in the list.
     */
    private final EntityInsertionAdapter<CommonIncomeItem> __insertionAdapterOfCommonIncomeItem;

    /**
     * Prepared DELETE that deleteAll borrows with acquire and returns with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public IncomeDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommonIncomeItem = new EntityInsertionAdapter<CommonIncomeItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order here fixes bind indexes 1 to 8 used in bind. With OR ABORT, a
                // key clash fails that insert with an exception. nullif(?, 0) turns an id of 0
                // into NULL: an item built with id 0 is inserted without an explicit id, while id
                // 42 is stored as 42.
                return "INSERT OR ABORT INTO `income` (`income_date`,`title`,`message`,`requester_name`,`amount`,`income_type`,`bonus_amount`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CommonIncomeItem entity) {
                final long _tmp;
                // The date is stored as a long timestamp through JavaDateConverter, and select
                // compares against this same stored number.
                _tmp = JavaDateConverter.INSTANCE.convertToTimestamp(entity.getDate());
                statement.bindLong(1, _tmp);
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessage());
                }
                if (entity.getRequesterName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRequesterName());
                }
                final String _tmp_1;
                // getTotalIncome goes into the amount column as the string that serialize returns,
                // and becomes NULL if that string is null.
                _tmp_1 = BigDecimalTypeConverter.INSTANCE.serialize(entity.getTotalIncome());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                final String _tmp_2;
                // The income type is stored as the string from toDataString, and toDBIncomeType
                // turns it back into a type in the selects.
                _tmp_2 = DBIncomeTypeConverter.INSTANCE.toDataString(entity.getIncomeType());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = BigDecimalTypeConverter.INSTANCE.serialize(entity.getBonusAmount());
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_3);
                }
                // Bound last to fill the eighth placeholder, the one wrapped in nullif.
                statement.bindLong(8, entity.getId());
            }
        };
        // Shared statement, so repeated deleteAll calls can reuse one compiled DELETE instead of
        // preparing it every time.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM income";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction. If any item's OR ABORT insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every item from the list.
     * An empty list commits an empty transaction.
     */
    @Override
    public void insertAll(final List<CommonIncomeItem> income) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCommonIncomeItem.insert(income);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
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
    public void replaceAll(final List<CommonIncomeItem> income) {
        // Runs the interface's default replaceAll body inside one transaction. All the database
        // work it does commits together, or is rolled back together if it throws.
        __db.beginTransaction();
        try {
            IncomeDao.DefaultImpls.replaceAll(this, income);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Loads every row of income. No ORDER BY is used, so rows come back in whatever order SQLite
     * yields.
     */
    @Override
    public List<CommonIncomeItem> selectAll() {
        final String _sql = "SELECT * FROM income";
        // Pooled query with zero bind arguments; it is released in the finally block together with
        // the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a table without bonus_amount fails here before any
            // row is read.
            final int _cursorIndexOfIncomeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "income_date");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfRequesterName = CursorUtil.getColumnIndexOrThrow(_cursor, "requester_name");
            final int _cursorIndexOfTotalIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfIncomeType = CursorUtil.getColumnIndexOrThrow(_cursor, "income_type");
            final int _cursorIndexOfBonusAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_amount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized from the row count; an empty table produces an empty list, never null.
            final List<CommonIncomeItem> _result = new ArrayList<CommonIncomeItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CommonIncomeItem _item;
                final long _tmp;
                // income_date is read as a long and turned back into a Date by the converter that
                // wrote it.
                _tmp = _cursor.getLong(_cursorIndexOfIncomeDate);
                final Date _tmp_1;
                _tmp_1 = JavaDateConverter.INSTANCE.convertToDate(_tmp);
                final String _tmp_2;
                // Each text column is checked with isNull before getString, so SQL NULL maps
                // explicitly to a Java null.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfRequesterName)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfRequesterName);
                }
                final BigDecimal _tmp_5;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTotalIncome)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfTotalIncome);
                }
                // The amount text, or null, goes back through the BigDecimal converter that bind
                // used to serialize it.
                _tmp_5 = BigDecimalTypeConverter.INSTANCE.deserialize(_tmp_6);
                final DBIncomeType _tmp_7;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfIncomeType)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfIncomeType);
                }
                _tmp_7 = DBIncomeTypeConverter.INSTANCE.toDBIncomeType(_tmp_8);
                final BigDecimal _tmp_9;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfBonusAmount)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfBonusAmount);
                }
                _tmp_9 = BigDecimalTypeConverter.INSTANCE.deserialize(_tmp_10);
                final long _tmp_11;
                _tmp_11 = _cursor.getLong(_cursorIndexOfId);
                // Argument order is date, title, message, requester name, total income (read from
                // the amount column), income type, bonus amount and id.
                _item = new CommonIncomeItem(_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_7,_tmp_9,_tmp_11);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the query are released even if mapping a row throws, so the pooled
            // RoomSQLiteQuery returns for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row mapping as selectAll, limited by an inclusive BETWEEN on the stored
     * income_date. With from = 100 and to = 200, rows dated 100, 150 and 200 match but 201 does
     * not. If from is greater than to, no row matches.
     */
    @Override
    public List<CommonIncomeItem> select(final long from, final long to) {
        final String _sql = "SELECT * FROM income WHERE income_date BETWEEN ? AND ?";
        // from and to are compared with the raw stored numbers, so they must be in the same units
        // as the timestamps JavaDateConverter produces in bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIncomeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "income_date");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfRequesterName = CursorUtil.getColumnIndexOrThrow(_cursor, "requester_name");
            final int _cursorIndexOfTotalIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfIncomeType = CursorUtil.getColumnIndexOrThrow(_cursor, "income_type");
            final int _cursorIndexOfBonusAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_amount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<CommonIncomeItem> _result = new ArrayList<CommonIncomeItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CommonIncomeItem _item;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfIncomeDate);
                final Date _tmp_1;
                _tmp_1 = JavaDateConverter.INSTANCE.convertToDate(_tmp);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfRequesterName)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfRequesterName);
                }
                final BigDecimal _tmp_5;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTotalIncome)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfTotalIncome);
                }
                _tmp_5 = BigDecimalTypeConverter.INSTANCE.deserialize(_tmp_6);
                final DBIncomeType _tmp_7;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfIncomeType)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfIncomeType);
                }
                _tmp_7 = DBIncomeTypeConverter.INSTANCE.toDBIncomeType(_tmp_8);
                final BigDecimal _tmp_9;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfBonusAmount)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfBonusAmount);
                }
                _tmp_9 = BigDecimalTypeConverter.INSTANCE.deserialize(_tmp_10);
                final long _tmp_11;
                _tmp_11 = _cursor.getLong(_cursorIndexOfId);
                _item = new CommonIncomeItem(_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_7,_tmp_9,_tmp_11);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No converter instances are required from the database, because the converters above are
     * reached through their INSTANCE fields.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
