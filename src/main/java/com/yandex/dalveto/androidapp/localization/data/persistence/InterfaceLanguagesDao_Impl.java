/*
 * Room data-access implementation for the interface_languages table, which stores a language id
 * and a priority index per row. insertAll writes a whole list in one transaction through an
 * insertion adapter built once in the constructor, and selectAll reads every row back sorted by
 * priority. Language ids pass through LanguageIdConverter in both directions: serialized to a
 * string on write and deserialized on read.
 */
package com.yandex.dalveto.androidapp.localization.data.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.dalveto.androidapp.localization.domain.entities.InterfaceLanguage;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InterfaceLanguagesDao_Impl implements InterfaceLanguagesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<InterfaceLanguage> __insertionAdapterOfInterfaceLanguage;

    public InterfaceLanguagesDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfInterfaceLanguage = new EntityInsertionAdapter<InterfaceLanguage>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // INSERT OR REPLACE makes a row that conflicts with a unique or primary-key
                // constraint overwrite the existing row instead of aborting the batch.
                return "INSERT OR REPLACE INTO `interface_languages` (`lid`,`priority_index`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull InterfaceLanguage value) {
                String _tmp = LanguageIdConverter.INSTANCE.serialize(value.getLanguageId());
                // Placeholders are 1-based; when the converter yields null, lid is bound as SQL
                // NULL.
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                statement.bindLong(2, (long) value.getPriorityIndex());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<InterfaceLanguage> languages) {
        // Guards against running this blocking call inside a suspending Room transaction; the
        // explicit transaction then makes the whole list commit or roll back together.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfInterfaceLanguage.insert(languages);
            // Without this mark, endTransaction rolls back every row inserted above, so an
            // exception from insert discards the whole list.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<InterfaceLanguage> selectAll() {
        // No bind arguments; rows come back in ascending priority_index, so list position follows
        // priority.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `interface_languages` ORDER BY `priority_index`", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
            int _cursorIndexOfPriorityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "priority_index");
            // Presized to the row count; an empty table yields an empty list rather than null.
            List<InterfaceLanguage> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL lid is handed to deserialize as null instead of being read as a string.
                _result.add(new InterfaceLanguage(LanguageIdConverter.INSTANCE.deserialize(_cursor.isNull(_cursorIndexOfLid) ? null : _cursor.getString(_cursorIndexOfLid)), _cursor.getInt(_cursorIndexOfPriorityIndex)));
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws,
            // returning the statement to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}
