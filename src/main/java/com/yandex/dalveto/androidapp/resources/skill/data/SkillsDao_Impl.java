/*
 * Stores skills in the "skills" table through Room. Inserts go through an adapter that binds each
 * SkillDataModel into an INSERT OR REPLACE row. The two localized name maps are serialized to
 * strings by LocalizedStringConverter, and selectAll turns them back through the same converter.
 * deleteAll reuses one shared prepared DELETE. replaceAll runs the interface's default replaceAll
 * inside a single transaction. insert, deleteAll and replaceAll each open and end their own
 * transaction.
 */
package com.yandex.dalveto.androidapp.resources.skill.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SkillsDao_Impl implements SkillsDao {
  private final RoomDatabase __db;

  // Reused for every insert call and holds the insert SQL together with the binding logic.
  private final EntityInsertionAdapter<SkillDataModel> __insertionAdapterOfSkillDataModel;

  // One DELETE statement shared across calls. deleteAll takes it with acquire and hands it back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SkillsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkillDataModel = new EntityInsertionAdapter<SkillDataModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key be replaced instead of aborting
        // the insert.
        return "INSERT OR REPLACE INTO `skills` (`id`,`skill_name`,`public_skill_name`,`value`,`requester_name`,`last_modified_ts`,`load_ts`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final SkillDataModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getSkillName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkillName());
        }
        // A null serialized map is stored as SQL NULL. selectAll later passes that null straight
        // to deserialize.
        final String _tmp = LocalizedStringConverter.INSTANCE.serialize(value.getSkillNamesMap());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getValue());
        final String _tmp_1 = LocalizedStringConverter.INSTANCE.serialize(value.getRequesterNamesMap());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getLastModifiedTs());
        stmt.bindLong(7, value.getLoadTs());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM skills";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<SkillDataModel> skills) {
    // Room check that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction. If a row fails partway, endTransaction runs without
      // the success mark and none of the rows are kept.
      __insertionAdapterOfSkillDataModel.insert(skills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally even if the transaction throws, so the shared
    // statement is handed back for the next call.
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<SkillDataModel> skills) {
    // The default replaceAll, whose body lives on the interface, is wrapped in one transaction so
    // its steps commit together. If it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls everything back.
    __db.beginTransaction();
    try {
      SkillsDao.DefaultImpls.replaceAll(SkillsDao_Impl.this, skills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SkillDataModel> selectAll() {
    // Only rows with value zero or above are returned. Rows with a negative value stay stored but
    // are not read here.
    final String _sql = "SELECT * FROM skills WHERE value >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSkillName = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_name");
      final int _cursorIndexOfSkillNamesMap = CursorUtil.getColumnIndexOrThrow(_cursor, "public_skill_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRequesterNamesMap = CursorUtil.getColumnIndexOrThrow(_cursor, "requester_name");
      final int _cursorIndexOfLastModifiedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_ts");
      final int _cursorIndexOfLoadTs = CursorUtil.getColumnIndexOrThrow(_cursor, "load_ts");
      // Presized to the row count of the cursor.
      final List<SkillDataModel> _result = new ArrayList<SkillDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSkillName;
        if (_cursor.isNull(_cursorIndexOfSkillName)) {
          _tmpSkillName = null;
        } else {
          _tmpSkillName = _cursor.getString(_cursorIndexOfSkillName);
        }
        final LocalizedString _tmpSkillNamesMap;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSkillNamesMap)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSkillNamesMap);
        }
        // A NULL column is passed to deserialize as null rather than being skipped.
        _tmpSkillNamesMap = LocalizedStringConverter.INSTANCE.deserialize(_tmp);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        final LocalizedString _tmpRequesterNamesMap;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRequesterNamesMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRequesterNamesMap);
        }
        _tmpRequesterNamesMap = LocalizedStringConverter.INSTANCE.deserialize(_tmp_1);
        final long _tmpLastModifiedTs;
        _tmpLastModifiedTs = _cursor.getLong(_cursorIndexOfLastModifiedTs);
        final long _tmpLoadTs;
        _tmpLoadTs = _cursor.getLong(_cursorIndexOfLoadTs);
        final SkillDataModel _item = new SkillDataModel(_tmpId,_tmpSkillName,_tmpSkillNamesMap,_tmpValue,_tmpRequesterNamesMap,_tmpLastModifiedTs,_tmpLoadTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query object are released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Declares no converter classes for this DAO, because LocalizedStringConverter is called
    // directly through its INSTANCE.
    return Collections.emptyList();
  }
}
