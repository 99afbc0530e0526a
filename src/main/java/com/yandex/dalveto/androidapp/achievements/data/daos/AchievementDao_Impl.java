/*
 * Room-backed data access for the achievements table: two statement adapters map AchievementEntity
 * fields to SQL parameters for insert and update, selectAll maps rows back, and deleteNotInIds
 * prunes rows by uid. Single-statement methods wrap their write in a transaction that commits only
 * when setTransactionSuccessful runs, so an exception rolls it back. upsert and
 * retainAllWithUpsert run the superclass logic inside one transaction opened here, so everything
 * it writes commits or rolls back together. LocalizedString and AchievementType values are stored
 * as text through their converter singletons.
 */
package com.yandex.dalveto.androidapp.achievements.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.dalveto.androidapp.achievements.data.converters.AchievementTypeConverter;
import com.yandex.dalveto.androidapp.achievements.data.entities.AchievementEntity;
import com.yandex.dalveto.androidapp.achievements.domain.entities.AchievementType;
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AchievementDao_Impl extends AchievementDao {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused for every insert; it compiles the INSERT text from createQuery
     * and calls bind for each entity.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAchievementEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAchievementEntity;

    public AchievementDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAchievementEntity = new EntityInsertionAdapter(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR IGNORE means a row that breaks a uniqueness constraint, such as a uid already
                // present, is skipped rather than replacing the stored row or throwing.
                return "INSERT OR IGNORE INTO `achievements` (`uid`,`category_id`,`default_icon_id`,`icon_id`,`name`,`awarding_name`,`description`,`type`,`created_date`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Object value) {
                bind(stmt, (AchievementEntity) value);
            }

            // Parameter numbers follow the column order in the INSERT text, 1 for uid through 9
            // for created_date; reordering either side would store values in the wrong columns.
            // Nullable strings become SQL NULL instead of being passed to bindString.
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                @NonNull final AchievementEntity value) {
                if (value.getUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUid());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryId());
                }
                if (value.getDefaultIconId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDefaultIconId());
                }
                // Localized fields are serialized to a single string, and a null result from the
                // converter is stored as NULL.
                final String _tmp = LocalizedStringConverter.INSTANCE.serialize(value.getIconId());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1 = LocalizedStringConverter.INSTANCE.serialize(value.getName());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2 = LocalizedStringConverter.INSTANCE.serialize(value.getAwardingName());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3 = LocalizedStringConverter.INSTANCE.serialize(value.getDescription());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                final String _tmp_4 = AchievementTypeConverter.INSTANCE.convertToString(value.getType());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_4);
                }
                // createdDate is a primitive long, so it is always bound and never NULL.
                stmt.bindLong(9, value.getCreatedDate());
            }
        };
        this.__updateAdapterOfAchievementEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation throw, which skips
                // setTransactionSuccessful in update and so rolls the change back; the row to
                // change is found by uid.
                return "UPDATE OR ABORT `achievements` SET `uid` = ?,`category_id` = ?,`default_icon_id` = ?,`icon_id` = ?,`name` = ?,`awarding_name` = ?,`description` = ?,`type` = ?,`created_date` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Object value) {
                bind(stmt, (AchievementEntity) value);
            }

            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                @NonNull final AchievementEntity value) {
                if (value.getUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUid());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryId());
                }
                if (value.getDefaultIconId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDefaultIconId());
                }
                final String _tmp = LocalizedStringConverter.INSTANCE.serialize(value.getIconId());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1 = LocalizedStringConverter.INSTANCE.serialize(value.getName());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2 = LocalizedStringConverter.INSTANCE.serialize(value.getAwardingName());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3 = LocalizedStringConverter.INSTANCE.serialize(value.getDescription());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                final String _tmp_4 = AchievementTypeConverter.INSTANCE.convertToString(value.getType());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_4);
                }
                stmt.bindLong(9, value.getCreatedDate());
                // Parameter 10 feeds the WHERE clause with the same uid set at parameter 1, so an
                // update can only rewrite the existing row with that uid and never moves it to
                // another key. A null uid matches no row, because uid = NULL is never true.
                if (value.getUid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUid());
                }
            }
        };
    }

    @Override
    public long insert(final AchievementEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id; when OR IGNORE skips the row, Android reports -1, so callers
            // can tell a skipped insert from a stored one.
            final long _result = __insertionAdapterOfAchievementEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final AchievementEntity entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle binds the entity and returns the rows changed: 1 when the uid exists and 0
            // when it does not, so a zero result means nothing was written.
            _total +=__updateAdapterOfAchievementEntity.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsert(final List<AchievementEntity> entities) {
        // The transaction opened here wraps everything super.upsert does, so a failure partway
        // through a list skips setTransactionSuccessful and endTransaction rolls back the rows
        // already written.
        __db.beginTransaction();
        try {
            super.upsert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void retainAllWithUpsert(final List<AchievementEntity> entities) {
        // Same wrapping for retainAllWithUpsert: whatever it changes becomes visible together or
        // not at all.
        __db.beginTransaction();
        try {
            super.retainAllWithUpsert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteNotInIds(final List<String> idList) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is sized to the input. For ids a, b, c the text becomes DELETE FROM
        // achievements WHERE uid NOT IN (?,?,?), and the ids bind to parameters 1 to 3. An empty
        // list yields NOT IN (), which SQLite accepts and which removes every row.
        _stringBuilder.append("DELETE FROM achievements WHERE uid NOT IN (");
        final int _inputSize = idList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call, outside the transaction, because the placeholder count changes with
        // the list length; a very long list can exceed SQLite's host parameter limit and fail
        // here.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : idList) {
            // A null entry is bound as NULL; under SQL three-valued logic, uid NOT IN a list
            // holding NULL is never true, so such a list deletes nothing.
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
    public List<AchievementEntity> selectAll() {
        final String _sql = "SELECT * FROM achievements";
        // Pooled query object with zero arguments; it is released in the finally block below so
        // the pool gets it back even when mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument asks for no copy of the cursor, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, so the order in which SELECT * returns
            // columns does not matter; a missing column throws here before any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfDefaultIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_icon_id");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAwardingName = CursorUtil.getColumnIndexOrThrow(_cursor, "awarding_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            // Presized to the row count; an empty table returns an empty list, never null.
            final List<AchievementEntity> _result = new ArrayList<AchievementEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final com.yandex.dalveto.androidapp.achievements.data.entities.AchievementEntity _item;
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpDefaultIconId;
                if (_cursor.isNull(_cursorIndexOfDefaultIconId)) {
                    _tmpDefaultIconId = null;
                } else {
                    _tmpDefaultIconId = _cursor.getString(_cursorIndexOfDefaultIconId);
                }
                final LocalizedString _tmpIconId;
                final String _tmp;
                // Each NULL column becomes a null string before conversion, so deserialize and
                // convert receive null for absent values.
                if (_cursor.isNull(_cursorIndexOfIconId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIconId);
                }
                _tmpIconId = LocalizedStringConverter.INSTANCE.deserialize(_tmp);
                final LocalizedString _tmpName;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfName);
                }
                _tmpName = LocalizedStringConverter.INSTANCE.deserialize(_tmp_1);
                final LocalizedString _tmpAwardingName;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwardingName)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAwardingName);
                }
                _tmpAwardingName = LocalizedStringConverter.INSTANCE.deserialize(_tmp_2);
                final LocalizedString _tmpDescription;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfDescription);
                }
                _tmpDescription = LocalizedStringConverter.INSTANCE.deserialize(_tmp_3);
                final com.yandex.dalveto.androidapp.achievements.domain.entities.AchievementType _tmpType;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = AchievementTypeConverter.INSTANCE.convert(_tmp_4);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                // Constructor arguments follow the same nine-column order used for binding.
                _item = new AchievementEntity(_tmpUid,_tmpCategoryId,_tmpDefaultIconId,_tmpIconId,_tmpName,_tmpAwardingName,_tmpDescription,_tmpType,_tmpCreatedDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because the converters are reached directly through their INSTANCE objects, not
     * through instances Room must be given.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
