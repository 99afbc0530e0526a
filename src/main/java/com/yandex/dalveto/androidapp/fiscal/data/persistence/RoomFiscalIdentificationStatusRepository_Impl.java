/*
 * Writes and reads FiscalIdentificationStatus rows of fiscal_identification_status by id.
 * insertOrReplace binds the entity through a reusable insertion adapter inside a transaction, and
 * selectById reads at most one row back. The three status fields are stored as numbers from their
 * serialize methods and rebuilt with deserialize. The last form submit time is a nullable
 * timestamp handled by JavaDateConverter. Writes and reads must use the same converters, or stored
 * numbers will read back as other values.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yandex.dalveto.androidapp.core.persistence.JavaDateConverter;
import com.yandex.dalveto.androidapp.fiscal.data.persistence.converters.SelfEmployedStatusChangeReasonConverter;
import com.yandex.dalveto.androidapp.fiscal.data.persistence.converters.SelfEmployedStatusConverter;
import com.yandex.dalveto.androidapp.fiscal.data.persistence.converters.VerificationStatusConverter;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of the fiscal_identification_status repository.
 */
public final class RoomFiscalIdentificationStatusRepository_Impl extends RoomFiscalIdentificationStatusRepository {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter<FiscalIdentificationStatus> __insertionAdapterOfFiscalIdentificationStatus;

  public RoomFiscalIdentificationStatusRepository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFiscalIdentificationStatus = new EntityInsertionAdapter<FiscalIdentificationStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that clashes on a unique constraint replaces the stored row rather than failing,
        // so saving a record again overwrites all of its columns.
        return "INSERT OR REPLACE INTO `fiscal_identification_status` (`id`,`verification_status`,`self_employed_status`,`self_employed_status_change_reason`,`last_verification_form_submit_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final FiscalIdentificationStatus value) {
        // Positions follow the column list above. The three statuses go in as the numbers their
        // serialize methods return.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, VerificationStatusConverter.serialize(value.getVerificationStatus()));
        stmt.bindLong(3, SelfEmployedStatusConverter.serialize(value.getSelfEmployedStatus()));
        stmt.bindLong(4, SelfEmployedStatusChangeReasonConverter.serialize(value.getSelfEmployedStatusChangeReason()));
        // A missing date is bound as SQL NULL, because convertToTimestamp is only called when a
        // date is present. selectById maps NULL back to null.
        if (value.getLastVerificationFormSubmitAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, JavaDateConverter.convertToTimestamp(value.getLastVerificationFormSubmitAt()));
        }
      }
    };
  }

  /**
   * Returns an empty list; the converters here are used through static calls.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrReplace(final FiscalIdentificationStatus status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFiscalIdentificationStatus.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FiscalIdentificationStatus selectById(final long id) {
    final String _sql = "SELECT * FROM fiscal_identification_status WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // The assert runs before the cursor opens, so a call from inside a suspending transaction
    // fails before anything is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_status");
      final int _cursorIndexOfSelfEmployedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "self_employed_status");
      final int _cursorIndexOfSelfEmployedStatusChangeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "self_employed_status_change_reason");
      final int _cursorIndexOfLastVerificationFormSubmitAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_verification_form_submit_at");
      final FiscalIdentificationStatus _result;
      // Only the first row is read. moveToFirst is false for an empty result, which yields null.
      if (_cursor.moveToFirst()) {
        _result = new FiscalIdentificationStatus(
            _cursor.getLong(_cursorIndexOfId),
            VerificationStatusConverter.deserialize(_cursor.getInt(_cursorIndexOfVerificationStatus)),
            SelfEmployedStatusConverter.deserialize(_cursor.getInt(_cursorIndexOfSelfEmployedStatus)),
            SelfEmployedStatusChangeReasonConverter.deserialize(_cursor.getInt(_cursorIndexOfSelfEmployedStatusChangeReason)),
            _cursor.isNull(_cursorIndexOfLastVerificationFormSubmitAt) ? null : JavaDateConverter.convertToDate(_cursor.getLong(_cursorIndexOfLastVerificationFormSubmitAt)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are released on every path, including a deserialize that
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
