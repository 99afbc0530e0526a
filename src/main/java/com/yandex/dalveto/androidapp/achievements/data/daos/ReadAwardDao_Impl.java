package com.yandex.dalveto.androidapp.achievements.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.yandex.dalveto.androidapp.achievements.data.entities.ReadAwardEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for the read_awards table: the award ids read locally and not yet sent, each with the
 * token of the send that took it, or null.
 */
public final class ReadAwardDao_Impl implements ReadAwardDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfReadAwardEntity;

    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByToken;

    public ReadAwardDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReadAwardEntity = new EntityInsertionAdapter(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `read_awards` (`award_id`,`token`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Object value) {
                final ReadAwardEntity entity = (ReadAwardEntity) value;
                if (entity.getAwardId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getAwardId());
                }
                if (entity.getToken() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getToken());
                }
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE read_awards SET token = ? WHERE token IS NULL";
            }
        };
        this.__preparedStmtOfDeleteByToken = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM read_awards WHERE token = ?";
            }
        };
    }

    @Override
    public List<Long> insert(final List<ReadAwardEntity> readAwards) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfReadAwardEntity.insertAndReturnIdsList(readAwards);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final String token) {
        return executeWithToken(__preparedStmtOfUpdate, token);
    }

    @Override
    public int deleteByToken(final String token) {
        return executeWithToken(__preparedStmtOfDeleteByToken, token);
    }

    // Binds the token at position 1 of the prepared statement and runs it in a transaction.
    private int executeWithToken(final SharedSQLiteStatement statement, final String token) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (token == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, token);
        }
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
            statement.release(_stmt);
        }
    }

    @Override
    public int deleteByIds(final List<String> awardIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM read_awards WHERE award_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, awardIds.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : awardIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ReadAwardEntity> selectAll() {
        return select(RoomSQLiteQuery.acquire("SELECT * FROM read_awards", 0));
    }

    @Override
    public List<ReadAwardEntity> selectByToken(final String token) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM read_awards WHERE token = ?", 1);
        if (token == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, token);
        }
        return select(_statement);
    }

    private List<ReadAwardEntity> select(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "award_id");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final List<ReadAwardEntity> _result = new ArrayList<ReadAwardEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpAwardId = _cursor.isNull(_cursorIndexOfAwardId) ? null : _cursor.getString(_cursorIndexOfAwardId);
                final String _tmpToken = _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken);
                _result.add(new ReadAwardEntity(_tmpAwardId, _tmpToken));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
