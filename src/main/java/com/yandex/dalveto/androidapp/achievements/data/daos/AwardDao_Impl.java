/*
 * Room-backed data access for the awards table, whose rows hold an achievement_id, a read flag and
 * optional comment, metadata, type and level. Inserts go through a reusable adapter, the detail
 * update through a shared precompiled statement, and the read-flag update, pruning and counting
 * through queries built or bound per call. Each write runs in its own transaction that commits
 * only if the statement completes, while upsert and retainAllWithUpsert wrap the superclass logic
 * in a single transaction. is_read is stored as 1 or 0, and the comment goes through the
 * LocalizedString converter.
 */
package com.yandex.dalveto.androidapp.achievements.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.dalveto.androidapp.achievements.data.entities.AwardEntity;
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AwardDao_Impl extends AwardDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfAwardEntity;

    /**
     * One compiled UPDATE shared across calls; acquire hands it out, and release must follow every
     * acquire, which update does in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    public AwardDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Created once and reused, with bind called for each entity.
        this.__insertionAdapterOfAwardEntity = new EntityInsertionAdapter(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR IGNORE skips a row that collides on a uniqueness constraint, such as an
                // existing uid, leaving the stored award and its read flag as they were.
                return "INSERT OR IGNORE INTO `awards` (`uid`,`achievement_id`,`is_read`,`created_date`,`comment`,`metadata`,`type`,`level`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Object value) {
                bind(stmt, (AwardEntity) value);
            }

            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                @NonNull final AwardEntity value) {
                // Parameter numbers match the column order in the INSERT text, 1 for uid through 8
                // for level.
                if (value.getUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUid());
                }
                if (value.getAchievementId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAchievementId());
                }
                final int _tmp;
                // SQLite has no boolean type, so read state is stored as 1 for true and 0 for
                // false; selectAll reverses this by treating any nonzero value as true.
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                stmt.bindLong(4, value.getCreatedDate());
                final String _tmp_1 = LocalizedStringConverter.INSTANCE.serialize(value.getComment());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                if (value.getMetadata() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMetadata());
                }
                if (value.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getType());
                }
                // level is a boxed Integer, so absence is kept as NULL instead of being unboxed,
                // which would throw NullPointerException.
                if (value.getLevel() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getLevel());
                }
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The SET list leaves is_read out, so this update rewrites an award's details
                // without touching whether it was read; the line breaks and indentation in the
                // text do not affect SQLite.
                final String _query = "\n        UPDATE awards SET \n            achievement_id = ?, \n            created_date = ?, \n            comment = ?, \n            metadata = ?, \n            type = ?, \n            level = ? \n        WHERE uid = ?\n        ";
                return _query;
            }
        };
    }

    @Override
    public long insert(final AwardEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row.
            final long _result = __insertionAdapterOfAwardEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsert(final List<AwardEntity> entities) {
        __db.beginTransaction();
        try {
            // Everything super.upsert does shares the transaction opened here and is rolled back
            // together if it throws.
            super.upsert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void retainAllWithUpsert(final List<AwardEntity> entities) {
        __db.beginTransaction();
        try {
            // Same single-transaction wrapping for retainAllWithUpsert.
            super.retainAllWithUpsert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final String achievementId, final long createdDate,
                      final LocalizedString comment, final String metadata, final String type,
                      final Integer level, final String uid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // Parameters are bound by fixed position in the order of the SET list, with uid last for
        // the WHERE clause; nullable values are bound as NULL, and a null uid matches no row.
        if (achievementId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, achievementId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, createdDate);
        _argIndex = 3;
        final String _tmp = LocalizedStringConverter.INSTANCE.serialize(comment);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 4;
        if (metadata == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, metadata);
        }
        _argIndex = 5;
        if (type == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, type);
        }
        _argIndex = 6;
        if (level == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, level);
        }
        _argIndex = 7;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        // The outer finally returns the statement to the shared pool even when beginTransaction or
        // execution throws.
        try {
            __db.beginTransaction();
            try {
                // Rows changed, so 0 when no award has the given uid.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    @Override
    public int update(final boolean isRead, final List<String> idList) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // is_read is parameter 1 and ids start at 2. For isRead true and ids a, b, the text is
        // UPDATE awards SET is_read = ? WHERE uid IN (?,?), bound as 1, a, b. An empty list gives
        // IN (), which matches nothing, so the call returns 0.
        _stringBuilder.append("UPDATE awards SET is_read = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE uid IN (");
        final int _inputSize = idList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp;
        _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        for (String _item : idList) {
            // A null id binds as NULL, which uid IN never matches, so it changes no row.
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
    public int deleteNotInIds(final List<String> idList) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Keeps only awards whose uid is listed: for ids a, b the text is DELETE FROM awards WHERE
        // uid NOT IN (?,?). An empty list gives NOT IN (), which deletes every award, while a null
        // entry makes NOT IN never true, so nothing is deleted.
        _stringBuilder.append("DELETE FROM awards WHERE uid NOT IN (");
        final int _inputSize = idList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : idList) {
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
    public int count(final boolean isRead) {
        // Counts awards by read state, with the flag bound as 1 or 0 to match how is_read is
        // stored.
        final String _sql = "SELECT COUNT(*) FROM awards WHERE is_read = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = isRead ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the else branch only guards against an empty
            // cursor by reporting 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the pooled query released even if reading fails.
            _statement.release();
        }
    }

    @Override
    public List<AwardEntity> selectAll() {
        final String _sql = "SELECT * FROM awards";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions come from names once, before the loop, so SELECT * order does not
            // matter and a missing column throws before any row is built.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_id");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            // Presized to the row count; an empty table gives an empty list.
            final List<AwardEntity> _result = new ArrayList<AwardEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final com.yandex.dalveto.androidapp.achievements.data.entities.AwardEntity _item;
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpAchievementId;
                if (_cursor.isNull(_cursorIndexOfAchievementId)) {
                    _tmpAchievementId = null;
                } else {
                    _tmpAchievementId = _cursor.getString(_cursorIndexOfAchievementId);
                }
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp != 0;
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                final LocalizedString _tmpComment;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfComment);
                }
                // A NULL comment reaches deserialize as null.
                _tmpComment = LocalizedStringConverter.INSTANCE.deserialize(_tmp_1);
                final String _tmpMetadata;
                if (_cursor.isNull(_cursorIndexOfMetadata)) {
                    _tmpMetadata = null;
                } else {
                    _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                // A NULL level stays null rather than reading as 0, which keeps no level apart
                // from level zero.
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item = new AwardEntity(_tmpUid,_tmpAchievementId,_tmpIsRead,_tmpCreatedDate,_tmpComment,_tmpMetadata,_tmpType,_tmpLevel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because the comment converter is called through its INSTANCE object, so Room needs no
     * converter instances for this DAO.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
