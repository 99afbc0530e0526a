/*
 * Supplies the Room database that holds the webview_local_storage table. createOpenHelper defines
 * that table's schema and the open, create and migration callbacks. createInvalidationTracker lets
 * observers hear about writes to the table, and webViewLocalStorageDao hands out one shared DAO
 * bound to this database. The helper's onOpen must run before queries can rely on invalidation,
 * because it stores the open handle and starts tracking there. clearAllTables empties the table
 * off the main thread and then compacts the file.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewLocalStorageDao;
import com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewLocalStorageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class WebViewDatabase_Impl extends WebViewDatabase {
    /**
     * Created lazily by webViewLocalStorageDao. It is volatile so that a thread which sees it
     * non-null without taking the lock also sees a fully constructed object.
     */
    private volatile WebViewLocalStorageDao _webViewLocalStorageDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, so a full-table delete plus VACUUM cannot block
        // the UI.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete commits only if setTransactionSuccessful is reached. An exception skips
            // that call, and endTransaction then rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `webview_local_storage`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, so it happens even after a failed delete. A FULL checkpoint
            // copies write-ahead log pages into the main file, so the VACUUM below can reclaim the
            // space. The cursor is closed right away because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
            // transaction, compaction is skipped rather than failing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no views, so only
        // webview_local_storage is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "webview_local_storage");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version. The two strings passed after the delegate are what
        // RoomOpenHelper compares with the value stored in room_master_table on open, to detect a
        // schema mismatch.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // uid is the primary key, so inserting a second row with an existing uid
                // conflicts. All three columns reject NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `webview_local_storage` (`uid` TEXT NOT NULL, `data` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE  INDEX `index_webview_local_storage_timestamp` ON `webview_local_storage` (`timestamp`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the same identity string that is passed to RoomOpenHelper below. The
                // helper checks it again each time the file is opened.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1d1c8e3caecc83de9e6efe937bba10')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the data table is dropped here. room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `webview_local_storage`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker and the callbacks run, because both may
                // use it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Rebuilds the expected schema and compares it with what TableInfo.read finds in
                // the file after a migration. That schema has three NOT NULL columns, with uid at
                // primary-key position 1 and the others at 0 (not in the key), no foreign keys,
                // and one non-unique index on timestamp. A migration that, for example, left data
                // nullable would fail the equals check and throw, with both schemas in the
                // message.
                final HashMap<String, TableInfo.Column> _columnsWebviewLocalStorage = new HashMap<String, TableInfo.Column>(3);
                _columnsWebviewLocalStorage.put("uid", new TableInfo.Column("uid", "TEXT", true, 1));
                _columnsWebviewLocalStorage.put("data", new TableInfo.Column("data", "TEXT", true, 0));
                _columnsWebviewLocalStorage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWebviewLocalStorage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWebviewLocalStorage = new HashSet<TableInfo.Index>(1);
                _indicesWebviewLocalStorage.add(new TableInfo.Index("index_webview_local_storage_timestamp", false, Arrays.asList("timestamp")));
                final TableInfo _infoWebviewLocalStorage = new TableInfo("webview_local_storage", _columnsWebviewLocalStorage, _foreignKeysWebviewLocalStorage, _indicesWebviewLocalStorage);
                final TableInfo _existingWebviewLocalStorage = TableInfo.read(_db, "webview_local_storage");
                if (!_infoWebviewLocalStorage.equals(_existingWebviewLocalStorage)) {
                    throw new IllegalStateException("Migration didn't properly handle webview_local_storage(com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewLocalStorageEntity).\n"
                            + " Expected:\n" + _infoWebviewLocalStorage + "\n"
                            + " Found:\n" + _existingWebviewLocalStorage);
                }
            }
        }, "7c1d1c8e3caecc83de9e6efe937bba10", "1618db32c12957e52ede1dcdb4cfba54");
        // Wraps RoomOpenHelper as the SQLite callback under the configured database name. The
        // factory taken from the configuration decides which helper implementation is returned.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public WebViewLocalStorageDao webViewLocalStorageDao() {
        // This is double-checked locking. The unlocked read serves the common case cheaply. The
        // re-check inside the lock means that two threads arriving together still create only one
        // instance.
        if (_webViewLocalStorageDao != null) {
            return _webViewLocalStorageDao;
        } else {
            synchronized(this) {
                if(_webViewLocalStorageDao == null) {
                    _webViewLocalStorageDao = new WebViewLocalStorageDao_Impl(this);
                }
                return _webViewLocalStorageDao;
            }
        }
    }
}
