/*
 * Stores and reads AttestableSkill rows in the attestable_skills table through Room, using a
 * RoomDatabase supplied at construction. Writes go through two pieces built in the constructor: an
 * insertion adapter and a shared DELETE statement. The adapter binds the nine columns of each
 * skill, with converters turning type, status, name, date and metadata into column values.
 * deleteAll and insertAll each run in their own transaction, and replaceAll wraps the superclass
 * logic in one outer transaction. selectAll reads every row back, reversing the same converters
 * column by column.
 */
package com.yandex.dalveto.androidapp.skills.data.persistence;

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
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString;
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public final class RoomAttestableSkillsRepository_Impl extends RoomAttestableSkillsRepository {
  private final RoomDatabase __db;

  /**
   * Built once per repository and reused for every insertAll; it compiles the INSERT from
   * createQuery and calls bind once per entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAttestableSkill;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoomAttestableSkillsRepository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttestableSkill = new EntityInsertionAdapter<AttestableSkill>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Under INSERT OR REPLACE, a row that collides with an existing one on a unique or
        // primary-key constraint replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `attestable_skills` (`type`,`status`,`project_id`,`pool_id`,`skill_id`,`skill_name`,`skill_value`,`retry_date`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AttestableSkill value) {
        // Placeholders are 1-based and follow the column list in createQuery, so bind index 1 is
        // type and 9 is metadata. Changing one order without the other writes values into the
        // wrong columns.
        stmt.bindLong(1, AttestableSkillTypeConverter.INSTANCE.convert(value.getType()));
        stmt.bindLong(2, AttestableSkillStatusConverter.INSTANCE.convert(value.getStatus()));
        stmt.bindLong(3, value.getProjectId());
        // Nullable values get an explicit bindNull. For example, a skill with no pool id writes
        // SQL NULL into pool_id, which selectAll reads back as a null Long.
        if (value.getPoolId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPoolId());
        }
        stmt.bindLong(5, value.getSkillId());
        final String _tmp = LocalizedStringConverter.INSTANCE.serialize(value.getSkillName());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getSkillValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSkillValue());
        }
        // retry_date has no null branch here; selectAll reads it back with getLong and
        // convertToDate.
        stmt.bindLong(8, JavaDateConverter.INSTANCE.convertToTimestamp(value.getRetryDate()));
        final String _tmp_1 = AttestableSkillMetadataConverter.INSTANCE.convert(value.getMetadata());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    // Room hands out this compiled DELETE through acquire and takes it back through release,
    // reusing it between calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `attestable_skills`";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every converter used here is reached through its INSTANCE singleton rather
    // than supplied to the database.
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room check that throws when the current thread is inside a suspending transaction, before
    // any blocking database work starts.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the statement is returned even when
      // beginTransaction or the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<AttestableSkill> skills) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All inserts share one transaction. If any bind or insert throws, endTransaction runs
      // without the success mark and none of the skills is kept.
      __insertionAdapterOfAttestableSkill.insert((Iterable)skills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<AttestableSkill> skills) {
    __db.beginTransaction();
    try {
      // The superclass logic runs inside this outer transaction, and any transaction it opens
      // nests in this one. Nothing commits unless this call reaches setTransactionSuccessful.
      super.replaceAll(skills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AttestableSkill> selectAll() {
    final String _sql = "SELECT * FROM `attestable_skills`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a missing column throws
      // instead of reading a wrong index.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfPoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "pool_id");
      final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_id");
      final int _cursorIndexOfSkillName = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_name");
      final int _cursorIndexOfSkillValue = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_value");
      final int _cursorIndexOfRetryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_date");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      // Capacity is set from the row count, and an empty table gives an empty list rather than
      // null.
      final List<AttestableSkill> _result = new ArrayList<AttestableSkill>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttestableSkill _item;
        final AttestableSkill.Type _tmpType = AttestableSkillTypeConverter.INSTANCE.convert(_cursor.getInt(_cursorIndexOfType));
        final AttestableSkill.Status _tmpStatus = AttestableSkillStatusConverter.INSTANCE.convert(_cursor.getInt(_cursorIndexOfStatus));
        final long _tmpProjectId;
        _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
        final Long _tmpPoolId;
        if (_cursor.isNull(_cursorIndexOfPoolId)) {
          _tmpPoolId = null;
        } else {
          _tmpPoolId = _cursor.getLong(_cursorIndexOfPoolId);
        }
        final long _tmpSkillId;
        _tmpSkillId = _cursor.getLong(_cursorIndexOfSkillId);
        final LocalizedString _tmpSkillName;
        // A NULL skill_name or metadata is passed to its converter as a Java null, so those
        // converters decide what a missing value becomes.
        _tmpSkillName = LocalizedStringConverter.INSTANCE.deserialize(_cursor.isNull(_cursorIndexOfSkillName) ? null : _cursor.getString(_cursorIndexOfSkillName));
        final Integer _tmpSkillValue;
        // Same null handling as pool_id: a NULL skill_value yields a null Integer, while a stored
        // 5 yields 5.
        if (_cursor.isNull(_cursorIndexOfSkillValue)) {
          _tmpSkillValue = null;
        } else {
          _tmpSkillValue = _cursor.getInt(_cursorIndexOfSkillValue);
        }
        final Date _tmpRetryDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfRetryDate);
        _tmpRetryDate = JavaDateConverter.INSTANCE.convertToDate(_tmp);
        final AttestableSkill.Metadata _tmpMetadata;
        _tmpMetadata = AttestableSkillMetadataConverter.INSTANCE.convert(_cursor.isNull(_cursorIndexOfMetadata) ? null : _cursor.getString(_cursorIndexOfMetadata));
        _item = new AttestableSkill(_tmpType,_tmpStatus,_tmpProjectId,_tmpPoolId,_tmpSkillId,_tmpSkillName,_tmpSkillValue,_tmpRetryDate,_tmpMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a conversion throws, so the cursor and query object are always released.
      _cursor.close();
      _statement.release();
    }
  }
}
