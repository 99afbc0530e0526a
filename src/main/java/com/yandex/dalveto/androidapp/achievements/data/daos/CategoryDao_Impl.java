package com.yandex.dalveto.androidapp.achievements.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.dalveto.androidapp.achievements.data.entities.CategoryEntity;
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for the categories table, in the form of AchievementDao_Impl: the name is stored as
 * converter-produced text, and upsert and retainAllWithUpsert run in one transaction.
 */
public final class CategoryDao_Impl extends CategoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfCategoryEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoryEntity;

    public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `categories` (`uid`,`name`,`created_date`,`order_number`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Object value) {
                bindCategory(stmt, (CategoryEntity) value, false);
            }
        };
        this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `categories` SET `uid` = ?,`name` = ?,`created_date` = ?,`order_number` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Object value) {
                bindCategory(stmt, (CategoryEntity) value, true);
            }
        };
    }

    // Positions 1 to 4 follow the column order of both statements; the update binds the uid again
    // at 5 for its WHERE.
    private static void bindCategory(@NonNull final SupportSQLiteStatement stmt,
                                     @NonNull final CategoryEntity value, final boolean whereUid) {
        if (value.getUid() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getUid());
        }
        final String _tmp = LocalizedStringConverter.INSTANCE.serialize(value.getName());
        if (_tmp == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getCreatedDate());
        stmt.bindLong(4, value.getOrderNumber());
        if (whereUid) {
            if (value.getUid() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.getUid());
            }
        }
    }

    @Override
    public long insert(final CategoryEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfCategoryEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final CategoryEntity entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfCategoryEntity.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsert(final List<CategoryEntity> entities) {
        __db.beginTransaction();
        try {
            super.upsert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void retainAllWithUpsert(final List<CategoryEntity> entities) {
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
        _stringBuilder.append("DELETE FROM categories WHERE uid NOT IN (");
        StringUtil.appendPlaceholders(_stringBuilder, idList.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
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
    public List<CategoryEntity> selectAll() {
        final String _sql = "SELECT * FROM categories";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
            final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
                final String _tmp = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                final LocalizedString _tmpName = LocalizedStringConverter.INSTANCE.deserialize(_tmp);
                final long _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                final int _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
                _result.add(new CategoryEntity(_tmpUid, _tmpName, _tmpCreatedDate, _tmpOrderNumber));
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
