/*
 * Reads and writes pending_bookmarks rows through Room; each row holds a project id, bookmarked
 * and ignored flags, and a sync status. The constructor sets up reusable statements for insert,
 * delete, update and delete-all, and each write method runs its statement in a transaction. Each
 * read builds a SELECT with one IN placeholder per input element, binds the inputs and maps every
 * row to a PendingBookmarksDataModel. Flags are stored as 1 or 0, and the status is stored as the
 * integer from BookmarksStatusConverter; reads reverse both mappings.
 */
package com.yandex.dalveto.androidapp.storage.v2.bookmarks;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PendingBookmarksDao_Impl implements PendingBookmarksDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfPendingBookmarksDataModel;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPendingBookmarksDataModel;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPendingBookmarksDataModel;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PendingBookmarksDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPendingBookmarksDataModel = new EntityInsertionAdapter<PendingBookmarksDataModel>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, an inserted row that clashes with a unique constraint replaces
                // the existing one instead of failing.
                return "INSERT OR REPLACE INTO `pending_bookmarks` (`projectId`,`bookmarked`,`ignored`,`status`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PendingBookmarksDataModel value) {
                // Placeholders are 1-based and follow the column order in the template: projectId,
                // bookmarked, ignored, status. A true flag binds 1 and false binds 0.
                stmt.bindLong(1, value.getProjectId());
                final int _tmp;
                _tmp = value.getBookmarked() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getIgnored() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                final int _tmp_2;
                // The status is stored as the integer that toDataInt returns, and the reads turn
                // it back with toBookmarksStatusType, so the two mappings must stay in step.
                _tmp_2 = BookmarksStatusConverter.INSTANCE.toDataInt(value.getStatus());
                stmt.bindLong(4, _tmp_2);
            }
        };
        this.__deletionAdapterOfPendingBookmarksDataModel = new EntityDeletionOrUpdateAdapter<PendingBookmarksDataModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pending_bookmarks` WHERE `projectId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PendingBookmarksDataModel value) {
                stmt.bindLong(1, value.getProjectId());
            }
        };
        this.__updateAdapterOfPendingBookmarksDataModel = new EntityDeletionOrUpdateAdapter<PendingBookmarksDataModel>(__db) {
            @Override
            public String createQuery() {
                // The key is bound twice, as the new value in SET and as the match in WHERE. Both
                // come from the same object, so the call rewrites the other columns of the row
                // with that projectId and never moves a row to another id.
                return "UPDATE OR REPLACE `pending_bookmarks` SET `projectId` = ?,`bookmarked` = ?,`ignored` = ?,`status` = ? WHERE `projectId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PendingBookmarksDataModel value) {
                stmt.bindLong(1, value.getProjectId());
                final int _tmp;
                _tmp = value.getBookmarked() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getIgnored() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                final int _tmp_2;
                _tmp_2 = BookmarksStatusConverter.INSTANCE.toDataInt(value.getStatus());
                stmt.bindLong(4, _tmp_2);
                stmt.bindLong(5, value.getProjectId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The statement takes no arguments, so one shared statement can serve every call.
                final String _query = "DELETE FROM pending_bookmarks";
                return _query;
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final PendingBookmarksDataModel bookmark) {
        __db.assertNotSuspendingTransaction();
        // The write gets its own transaction. endTransaction in finally commits only if
        // setTransactionSuccessful was reached, so an insert that throws leaves nothing written.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPendingBookmarksDataModel.insert(bookmark);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PendingBookmarksDataModel bookmark) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds projectId and runs the DELETE; a bookmark with no stored row changes
            // nothing and raises no error.
            __deletionAdapterOfPendingBookmarksDataModel.handle(bookmark);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PendingBookmarksDataModel bookmark) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rows are matched by projectId only; if none matches, nothing is written, unlike
            // insert, which would add a row.
            __updateAdapterOfPendingBookmarksDataModel.handle(bookmark);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally after
        // it ends, so it goes back for reuse even when the delete throws.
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
    public PendingBookmarksDataModel load(final long id, final List<? extends BookmarkSyncStatus> statuses) {
        // Builds one placeholder per status. Two statuses yield "SELECT * FROM pending_bookmarks
        // WHERE projectId = ? AND status IN (?,?) LIMIT 1", which takes three arguments in all.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM pending_bookmarks WHERE projectId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND status IN (");
        final int _inputSize = statuses.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") LIMIT 1");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The id fills slot 1, so the statuses fill slots 2 through 1 + size in list order.
        _argIndex = 2;
        for (BookmarkSyncStatus _item : statuses) {
            final int _tmp = BookmarksStatusConverter.INSTANCE.toDataInt(_item);
            _statement.bindLong(_argIndex, _tmp);
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // The pooled query and the cursor are both released in finally, so neither may be used
        // after the method returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once before any row is read; a column missing from the
            // result throws instead of yielding -1.
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final PendingBookmarksDataModel _result;
            // Only the first row is read, and no match returns null, so callers must handle a
            // missing bookmark.
            if (_cursor.moveToFirst()) {
                final long _tmpProjectId;
                _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                final boolean _tmpBookmarked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBookmarked);
                // Any nonzero stored value reads as true, which covers the 1 that the insert and
                // update bindings write.
                _tmpBookmarked = _tmp_1 != 0;
                final boolean _tmpIgnored;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIgnored);
                _tmpIgnored = _tmp_2 != 0;
                final BookmarkSyncStatus _tmpStatus;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = BookmarksStatusConverter.INSTANCE.toBookmarksStatusType(_tmp_3);
                _result = new PendingBookmarksDataModel(_tmpProjectId,_tmpBookmarked,_tmpIgnored,_tmpStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PendingBookmarksDataModel> load(final List<Long> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // One placeholder per id: three ids give "projectId IN (?,?,?)".
        _stringBuilder.append("SELECT * FROM pending_bookmarks WHERE projectId IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null id binds SQL NULL, which equals nothing in an IN test, so it matches no row
            // and does not throw.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // The list is sized from the row count, and no matches yields an empty list, not null.
            // A repeated input id still returns its row once, and the row order follows SQLite,
            // not the input list.
            final List<PendingBookmarksDataModel> _result = new ArrayList<PendingBookmarksDataModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PendingBookmarksDataModel _item_1;
                final long _tmpProjectId;
                _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                final boolean _tmpBookmarked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBookmarked);
                _tmpBookmarked = _tmp != 0;
                final boolean _tmpIgnored;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIgnored);
                _tmpIgnored = _tmp_1 != 0;
                final BookmarkSyncStatus _tmpStatus;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = BookmarksStatusConverter.INSTANCE.toBookmarksStatusType(_tmp_2);
                _item_1 = new PendingBookmarksDataModel(_tmpProjectId,_tmpBookmarked,_tmpIgnored,_tmpStatus);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PendingBookmarksDataModel> loadAll(final List<? extends BookmarkSyncStatus> statuses) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Returns every row whose status is in the given set. Each status is turned into its
        // stored integer exactly as the insert binding does.
        _stringBuilder.append("SELECT * FROM pending_bookmarks WHERE status IN (");
        final int _inputSize = statuses.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (BookmarkSyncStatus _item : statuses) {
            final int _tmp = BookmarksStatusConverter.INSTANCE.toDataInt(_item);
            _statement.bindLong(_argIndex, _tmp);
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final List<PendingBookmarksDataModel> _result = new ArrayList<PendingBookmarksDataModel>(_cursor.getCount());
            // Each row is decoded the same way as in load(ids).
            while(_cursor.moveToNext()) {
                final PendingBookmarksDataModel _item_1;
                final long _tmpProjectId;
                _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                final boolean _tmpBookmarked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBookmarked);
                _tmpBookmarked = _tmp_1 != 0;
                final boolean _tmpIgnored;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIgnored);
                _tmpIgnored = _tmp_2 != 0;
                final BookmarkSyncStatus _tmpStatus;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = BookmarksStatusConverter.INSTANCE.toBookmarksStatusType(_tmp_3);
                _item_1 = new PendingBookmarksDataModel(_tmpProjectId,_tmpBookmarked,_tmpIgnored,_tmpStatus);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
