/*
 * Implements FiscalIdentificationStatusDao on a Room database, keeping rows in the
 * fiscal_identification_status table. A write binds each enum field as a number through the dao
 * converter classes and the submit date as a timestamp, all inside one transaction. A read looks
 * up a row by id and decodes the columns back through the same converters. It returns null when no
 * row matches. Both methods assert that the caller is not inside a suspending transaction before
 * touching the database.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.yandex.dalveto.androidapp.core.persistence.JavaDateConverter;
import com.yandex.dalveto.androidapp.fiscal.data.dao.converters.OldFiscalIdentificationStatusConverter;
import com.yandex.dalveto.androidapp.fiscal.data.dao.converters.SelfEmployedStatusChangeReasonConverter;
import com.yandex.dalveto.androidapp.fiscal.data.dao.converters.SelfEmployedStatusConverter;
import com.yandex.dalveto.androidapp.fiscal.data.dao.converters.VerificationStatusConverter;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.OldFiscalIdentificationStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

@SuppressWarnings("unchecked")
public final class FiscalIdentificationStatusDao_Impl implements FiscalIdentificationStatusDao {
    /**
     * Both methods use this database, which supplies the transaction and runs the query.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insertOrReplace call.
     */
    private final EntityInsertionAdapter<FiscalIdentificationStatusEntity> __insertionAdapterOfFiscalIdentificationStatusEntity;

    public FiscalIdentificationStatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFiscalIdentificationStatusEntity = new EntityInsertionAdapter<FiscalIdentificationStatusEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of 0 into id, e.g. an entity with id 0 binds 0
                // and the column receives NULL. OR REPLACE overwrites a row whose key conflicts
                // instead of failing.
                return "INSERT OR REPLACE INTO `fiscal_identification_status`(`id`,`verification_status`,`self_employed_status`,`self_employed_status_change_reason`,`old_fiscal_identification_status`,`last_verification_form_submit_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             FiscalIdentificationStatusEntity value) {
                // Bind positions 1 to 6 follow the column order of the INSERT, so reordering
                // either one breaks the other.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, VerificationStatusConverter.serialize(value.getVerificationStatus()));
                stmt.bindLong(3, SelfEmployedStatusConverter.serialize(value.getSelfEmployedStatus()));
                stmt.bindLong(4, SelfEmployedStatusChangeReasonConverter.serialize(value.getSelfEmployedStatusChangeReason()));
                stmt.bindLong(5, OldFiscalIdentificationStatusConverter.serialize(value.getOldFiscalIndentificationStatus()));
                // The date is stored as a long timestamp, while positions 2 to 5 hold the
                // converted enum values.
                stmt.bindLong(6, JavaDateConverter.convertToTimestamp(value.getLastVerificationFormSubmitAt()));
            }
        };
    }

    @Override
    public void insertOrReplace(FiscalIdentificationStatusEntity entity) {
        // Fails early if called within a suspending transaction, before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFiscalIdentificationStatusEntity.insert(entity);
            // Marking success lets endTransaction commit. If insert throws, this line is skipped
            // and the finally block ends the transaction without committing.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public FiscalIdentificationStatusEntity selectById(long id) {
        final String _sql = "SELECT * FROM `fiscal_identification_status` WHERE `id`=?";
        // Takes a pooled query with one bind slot. The finally block releases it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column indexes are looked up by name. A missing column throws even when no row
            // matches.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_status");
            final int _cursorIndexOfSelfEmployedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "self_employed_status");
            final int _cursorIndexOfSelfEmployedStatusChangeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "self_employed_status_change_reason");
            final int _cursorIndexOfOldFiscalIdentificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "old_fiscal_identification_status");
            final int _cursorIndexOfLastVerificationFormSubmitAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_verification_form_submit_at");
            final FiscalIdentificationStatusEntity _result;
            // Only the first row of the result is decoded; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final VerificationStatus _tmpVerificationStatus;
                // The stored numbers are decoded by the same converters used in bind, so each
                // serialize and deserialize pair has to stay inverse.
                _tmpVerificationStatus = VerificationStatusConverter.deserialize(_cursor.getInt(_cursorIndexOfVerificationStatus));
                final SelfEmployedStatus _tmpSelfEmployedStatus;
                _tmpSelfEmployedStatus = SelfEmployedStatusConverter.deserialize(_cursor.getInt(_cursorIndexOfSelfEmployedStatus));
                final SelfEmployedStatusChangeReason _tmpSelfEmployedStatusChangeReason;
                _tmpSelfEmployedStatusChangeReason = SelfEmployedStatusChangeReasonConverter.deserialize(_cursor.getInt(_cursorIndexOfSelfEmployedStatusChangeReason));
                final OldFiscalIdentificationStatus _tmpOldFiscalIndentificationStatus;
                _tmpOldFiscalIndentificationStatus = OldFiscalIdentificationStatusConverter.deserialize(_cursor.getInt(_cursorIndexOfOldFiscalIdentificationStatus));
                final java.util.Date _tmpLastVerificationFormSubmitAt;
                _tmpLastVerificationFormSubmitAt = JavaDateConverter.convertToDate(_cursor.getLong(_cursorIndexOfLastVerificationFormSubmitAt));
                _result = new FiscalIdentificationStatusEntity(_tmpId,_tmpVerificationStatus,_tmpSelfEmployedStatus,_tmpSelfEmployedStatusChangeReason,_tmpOldFiscalIndentificationStatus,_tmpLastVerificationFormSubmitAt);
            } else {
                // No row for the id gives null, so callers must handle a missing record.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when decoding throws.
            _cursor.close();
            _statement.release();
        }
    }
}
