/*
 * Stores announcement records in an SQLite table through Room, and reads one record's JSON payload
 * back by its name. Writes go through one insertion adapter built in the constructor. It binds the
 * name and a JSON string produced from the entity's data, and the insert runs inside a
 * transaction. Reads run a one-parameter query and turn the first row's text into a JSONObject.
 * Both paths use JsonObjectTypeConverter.INSTANCE, so the text written by insertOrReplace is the
 * text that select parses.
 */
package com.yandex.dalveto.androidapp.announcements.common.data.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.yandex.dalveto.androidapp.announcements.common.data.entities.AnnouncementEntity;
import com.yandex.dalveto.androidapp.core.persistence.JsonObjectTypeConverter;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.json.JSONObject;

public final class AnnouncementDao_Impl extends AnnouncementDao {
    private final RoomDatabase __db;

    /**
     * The adapter is built once, compiles its INSERT statement from createQuery, and is reused for
     * every insertOrReplace call.
     */
    private final EntityInsertionAdapter<AnnouncementEntity> __insertionAdapterOfAnnouncementEntity;

    public AnnouncementDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAnnouncementEntity = new EntityInsertionAdapter<AnnouncementEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE makes SQLite delete a conflicting existing row and insert the new
                // one, so a uniqueness conflict overwrites the row instead of failing the insert.
                return "INSERT OR REPLACE INTO `announcements` (`name`,`data`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AnnouncementEntity entity) {
                // Bind indexes are 1-based and follow the column list above: 1 is name and 2 is
                // data. A null name is bound as SQL NULL because bindString is not given null.
                if (entity.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getName());
                }
                final String _tmp;
                // When the converter returns null, the data column is bound as NULL rather than as
                // a string.
                _tmp = JsonObjectTypeConverter.INSTANCE.serialize(entity.getData());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
    }

    @Override
    public void insertOrReplace(final AnnouncementEntity newAnnouncement) {
        // Fails fast if called while a suspending transaction is active. The finally block always
        // ends the transaction, which commits only if setTransactionSuccessful was reached, so an
        // insert that throws is rolled back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAnnouncementEntity.insert(newAnnouncement);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public JSONObject select(final String announcementName) {
        final String _sql = "SELECT data FROM announcements WHERE name=?";
        // Borrows a pooled statement with one bind slot. It has to be released in the finally
        // block below so that it returns to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (announcementName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, announcementName);
        }
        __db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null means the query gets no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final JSONObject _result;
            // Only the first row is read, and any further rows with the same name are ignored.
            // With no matching row the method returns null without calling the converter.
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                // A NULL data column reaches deserialize as null, and the converter's result for
                // that case becomes the return value.
                _result = JsonObjectTypeConverter.INSTANCE.deserialize(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when deserialization throws, so the cursor is closed and the pooled
            // statement is given back on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no required converter classes. The JSON conversion in this class calls
     * JsonObjectTypeConverter.INSTANCE directly.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
