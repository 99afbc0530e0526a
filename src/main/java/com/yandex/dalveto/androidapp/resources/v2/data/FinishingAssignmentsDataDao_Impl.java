/*
 * Stores and reads, through Room, a per-assignment record in the finishing_assingment_data table.
 * The record holds whether the device was online when the assignment was submitted, plus the
 * record's creation time. Writes use either an insertion adapter or one of two shared DELETE
 * statements; each shared statement is acquired, run inside its own transaction and then released.
 * Reads build a one-off query and close its cursor afterwards. Every method first asserts it is
 * not inside a suspending transaction, so callers must use these methods from blocking code.
 * getIsOnline returns a nullable Boolean, which tells a missing row apart from a stored false.
 */
package com.yandex.dalveto.androidapp.resources.v2.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FinishingAssignmentsDataDao_Impl implements FinishingAssignmentsDataDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfFinishingAssignmentDataEntity;

    private final SharedSQLiteStatement __preparedStmtOfRemoveRecord;

    private final SharedSQLiteStatement __preparedStmtOfRemoveOutdated;

    public FinishingAssignmentsDataDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFinishingAssignmentDataEntity = new EntityInsertionAdapter<FinishingAssignmentDataEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR IGNORE drops a row that would break a uniqueness constraint without raising
                // an error, so an existing record is kept rather than overwritten.
                return "INSERT OR IGNORE INTO `finishing_assingment_data` (`assigment_id`,`was_online_when_subbmited`,`record_creation_timestamp`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FinishingAssignmentDataEntity value) {
                // A null id is bound as SQL NULL instead of throwing.
                if (value.getAssigmentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAssigmentId());
                }
                final int _tmp;
                // The boolean is stored as the integer 1 or 0, and getIsOnline turns it back with
                // != 0.
                _tmp = value.getWasOnlineWhenSubbmited() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getRecordCreationTimestamp());
            }
        };
        this.__preparedStmtOfRemoveRecord = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM finishing_assingment_data WHERE assigment_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveOutdated = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The comparison is strictly less than: with a cutoff of 1000, a row stamped 999
                // is deleted and a row stamped 1000 stays.
                final String _query = "DELETE FROM finishing_assingment_data WHERE record_creation_timestamp < ?";
                return _query;
            }
        };
    }

    @Override
    public void insertIsOnlineOrIgnore(final FinishingAssignmentDataEntity model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFinishingAssignmentDataEntity.insert(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeRecord(final String assignmentId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused between calls. Releasing it in the outer finally returns
        // it even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRecord.acquire();
        // Binding NULL here matches no rows, because in SQL the test assigment_id = NULL is never
        // true, so a null id deletes nothing.
        if (assignmentId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, assignmentId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfRemoveRecord.release(_stmt);
        }
    }

    @Override
    public void removeOutdated(final long olderThen) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOutdated.acquire();
        _stmt.bindLong(1, olderThen);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfRemoveOutdated.release(_stmt);
        }
    }

    @Override
    public Boolean getIsOnline(final String assignmentId) {
        final String _sql = "SELECT was_online_when_subbmited FROM finishing_assingment_data WHERE assigment_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // As in removeRecord, a null id matches no row, so the method then returns null.
        if (assignmentId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, assignmentId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            // No matching row gives null, and so does a NULL column. Otherwise any nonzero value
            // reads as true, so 1 becomes true and 0 becomes false.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp == null) {
                    _result = null;
                } else {
                    _result = _tmp != 0;
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the query are both freed even if reading throws, and release hands
            // the query back to Room for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list: no type converters are needed, since every bound column is a String,
     * long or boolean.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
