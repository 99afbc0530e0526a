/*
 * Room data-access implementation for the task_languages table, whose rows carry a language id, a
 * native name, a popularity index and an RTL flag. insertAll stores a list through a prebuilt
 * insertion adapter inside one transaction, and selectAll loads all rows ordered by popularity.
 * The language id is converted to and from text by LanguageIdConverter, and the RTL boolean is
 * stored in an integer column.
 */
package com.yandex.dalveto.androidapp.localization.data.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskLanguagesDao_Impl implements TaskLanguagesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TaskLanguage> __insertionAdapterOfTaskLanguage;

    public TaskLanguagesDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTaskLanguage = new EntityInsertionAdapter<TaskLanguage>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // Column order lid, native_name, popularity_index, is_rtl must match the bind
                // indexes 1 to 4 in bind; a row that conflicts with a unique or primary-key
                // constraint replaces the existing one.
                return "INSERT OR REPLACE INTO `task_languages` (`lid`,`native_name`,`popularity_index`,`is_rtl`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull TaskLanguage value) {
                String _tmp = LanguageIdConverter.INSTANCE.serialize(value.getLanguageId());
                // A null serialized language id is stored as SQL NULL rather than as text.
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                // native_name may be null and is then bound as SQL NULL.
                if (value.getNativeName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNativeName());
                }
                statement.bindLong(3, (long) value.getPopularityIndex());
                // SQLite has no boolean type, so true is stored as 1 and false as 0; selectAll
                // maps any nonzero value back to true.
                statement.bindLong(4, (long) (value.isRtl() ? 1 : 0));
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<TaskLanguage> languages) {
        // Refuses to run inside a suspending Room transaction; the explicit transaction then makes
        // the list commit or roll back as a unit.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTaskLanguage.insert(languages);
            // Reached only if every row was inserted; otherwise endTransaction rolls the batch
            // back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TaskLanguage> selectAll() {
        // Ascending popularity_index: a row with index 0 comes before one with index 5.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `task_languages` ORDER BY `popularity_index`", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
            int _cursorIndexOfNativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "native_name");
            int _cursorIndexOfPopularityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity_index");
            int _cursorIndexOfIsRtl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rtl");
            // Sized to the row count; no matching rows give an empty list.
            List<TaskLanguage> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The nullable text columns are tested with isNull so that they map to null;
                // is_rtl becomes true for any nonzero stored value, such as 1.
                _result.add(new TaskLanguage(LanguageIdConverter.INSTANCE.deserialize(_cursor.isNull(_cursorIndexOfLid) ? null : _cursor.getString(_cursorIndexOfLid)), _cursor.isNull(_cursorIndexOfNativeName) ? null : _cursor.getString(_cursorIndexOfNativeName), _cursor.getInt(_cursorIndexOfPopularityIndex), _cursor.getInt(_cursorIndexOfIsRtl) != 0));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even if row mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
