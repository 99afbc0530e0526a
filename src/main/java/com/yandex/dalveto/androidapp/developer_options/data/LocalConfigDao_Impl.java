/*
 * Maps LocalConfigEntity rows to and from the local_config table. Writes go through a reusable
 * insertion adapter or a shared delete statement, each inside its own transaction. All three
 * selects funnel through one private query helper that reads columns by name and builds entities.
 * Dates travel as long timestamps through JavaDateConverter and the type as a string through
 * LocalConfigTypeConverter, in both directions.
 */
package com.yandex.dalveto.androidapp.developer_options.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yandex.dalveto.androidapp.core.persistence.JavaDateConverter;
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of LocalConfigDao over the local_config table of the shared database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalConfigDao_Impl implements LocalConfigDao {
    private final RoomDatabase __db;
    // Built once and reused for every insert.
    private final EntityInsertionAdapter<LocalConfigEntity> __insertionAdapterOfLocalConfigEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public LocalConfigDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLocalConfigEntity = new EntityInsertionAdapter<LocalConfigEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // A row that clashes on a unique constraint replaces the stored row instead of
                // failing, so saving an existing config again overwrites it.
                return "INSERT OR REPLACE INTO `local_config` (`uid`,`created_date_time`,`type`,`key`,`value`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull LocalConfigEntity entity) {
                // Positions 1 to 5 follow the column list of createQuery. The date is written as
                // the long from JavaDateConverter and the type as its string form; query turns
                // both back with the matching convert methods.
                statement.bindString(1, entity.getUid());
                statement.bindLong(2, JavaDateConverter.convertToTimestamp(entity.getCreatedDateTime()));
                statement.bindString(3, LocalConfigTypeConverter.convertToDataModel(entity.getType()));
                statement.bindString(4, entity.getKey());
                statement.bindString(5, entity.getValue());
            }
        };
        // One delete statement shared across calls. acquire and release around each use let it be
        // reused rather than built again.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM local_config WHERE uid = ?";
            }
        };
    }

    // Returns an empty list; this class reaches its converters through static calls.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(LocalConfigEntity config) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfLocalConfigEntity.insertAndReturnId(config);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteById(String uid) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        _stmt.bindString(1, uid);
        try {
            this.__db.beginTransaction();
            try {
                int _result = _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<LocalConfigEntity> selectByType(LocalConfig.Type type) {
        // The type is bound in the same string form that insert writes, so a row matches only when
        // both sides use LocalConfigTypeConverter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_config WHERE type = ?", 1);
        _statement.bindString(1, LocalConfigTypeConverter.convertToDataModel(type));
        return query(_statement);
    }

    @Override
    public LocalConfigEntity selectById(String uid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_config WHERE uid = ?", 1);
        _statement.bindString(1, uid);
        final List<LocalConfigEntity> _result = query(_statement);
        // Returns null when no row matches. If several rows matched, the first one the cursor gave
        // is kept.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<LocalConfigEntity> selectAll() {
        // There is no filter and no ORDER BY, so rows come back in whatever order SQLite returns
        // them.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM local_config ", 0));
    }

    // Shared reader for all three selects. It takes over the statement and releases it together
    // with the cursor, so callers must not use the statement afterwards.
    private List<LocalConfigEntity> query(RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop. A missing column throws instead
            // of reading the wrong index.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Sized to the row count up front. An empty result gives an empty list, never null.
            final List<LocalConfigEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new LocalConfigEntity(
                        _cursor.getString(_cursorIndexOfUid),
                        JavaDateConverter.convertToDate(_cursor.getLong(_cursorIndexOfCreatedDateTime)),
                        LocalConfigTypeConverter.convertToDomainModel(_cursor.getString(_cursorIndexOfType)),
                        _cursor.getString(_cursorIndexOfKey),
                        _cursor.getString(_cursorIndexOfValue)));
            }
            return _result;
        } finally {
            // Both the cursor and the statement are given back on every path, including a
            // converter throwing in the middle of the loop.
            _cursor.close();
            _statement.release();
        }
    }
}
