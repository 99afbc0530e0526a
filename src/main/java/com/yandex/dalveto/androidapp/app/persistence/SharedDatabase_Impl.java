/*
 * Implements the shared Room database with six tables. It builds the open helper that creates,
 * validates and migrates the schema at version 7, tracks those tables for change notifications,
 * wipes them on request, and lazily hands out one DAO instance per type. Room calls
 * createOpenHelper and createInvalidationTracker while initializing the database. When a
 * connection opens, the delegate's onOpen stores it in mDatabase and starts the tracker before
 * user callbacks run. Each DAO getter passes this database into its implementation, so all DAOs
 * share the same helper and tracker.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yandex.dalveto.androidapp.auth.migration.RoomLoginMetadataRepository;
import com.yandex.dalveto.androidapp.auth.migration.RoomLoginMetadataRepository_Impl;
import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigDao;
import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigDao_Impl;
import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao;
import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao_Impl;
import com.yandex.dalveto.androidapp.localization.data.persistence.TaskLanguagesDao;
import com.yandex.dalveto.androidapp.localization.data.persistence.TaskLanguagesDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import statistics.StatisticsDao;
import statistics.StatisticsDao_Impl;


import com.yandex.dalveto.androidapp.analytics.data.SyslogDao;
import com.yandex.dalveto.androidapp.analytics.data.SyslogDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedDatabase_Impl extends SharedDatabase {
  // Each DAO field starts null and is set at most once by its getter; volatile lets the
  // unsynchronized first read in the getter see an instance that another thread published.
  private volatile RoomLoginMetadataRepository _roomLoginMetadataRepository;

  private volatile LocalConfigDao _localConfigDao;

  private volatile SyslogDao _syslogDao;

  private volatile InterfaceLanguagesDao _interfaceLanguagesDao;

  private volatile TaskLanguagesDao _taskLanguagesDao;

  private volatile StatisticsDao _statisticsDao;

  // Deletes every row from all six tables in one transaction, so either all are emptied or, if a
  // statement fails, none are; the schema and room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods rather than the raw connection, so Room's
      // invalidation tracking sees the deletes and notifies observers of the cleared tables.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `local_config`");
      _db.execSQL("DELETE FROM `syslog`");
      _db.execSQL("DELETE FROM `interface_languages`");
      _db.execSQL("DELETE FROM `task_languages`");
      _db.execSQL("DELETE FROM `personal_data_anonymizer_statistics`");
      _db.execSQL("DELETE FROM `auth_migration`");
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; if a DELETE threw, the deletes roll back,
      // yet the checkpoint and VACUUM below still run before the exception propagates.
      super.endTransaction();
      // A full checkpoint copies write-ahead log content into the main file before compaction; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction, leaving the freed space unreclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Registers the six table names for change tracking; the empty shadow-table and view maps mean
  // observers watch only these tables directly, with no FTS shadow tables or views to map.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_config","syslog","interface_languages","task_languages","personal_data_anonymizer_statistics","auth_migration");
  }

  // Wraps the schema callbacks in a RoomOpenHelper and passes it to the configured helper factory;
  // the configuration's name selects the database file, and a null name gives an in-memory
  // database.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(
      @NonNull final DatabaseConfiguration configuration) {
    // 7 is the schema version; on open Room compares it with the stored version and runs
    // migrations such as the 6-to-7 auto migration, or rebuilds with dropAllTables and
    // createAllTables if destructive fallback is allowed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_config` (`uid` TEXT NOT NULL, `created_date_time` INTEGER NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_config_type` ON `local_config` (`type`)");
        // The unique index allows at most one row per (type, key) pair, so two rows with type a
        // and key b but different uid values violate it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_local_config_type_key` ON `local_config` (`type`, `key`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `syslog` (`id` TEXT NOT NULL, `user_id` INTEGER, `created_date_time` INTEGER NOT NULL, `app_version` TEXT NOT NULL, `title` TEXT NOT NULL, `connection_status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `error_code` TEXT, `system_message` TEXT, `request_id` TEXT, `params` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `interface_languages` (`lid` TEXT NOT NULL, `priority_index` INTEGER NOT NULL, PRIMARY KEY(`lid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_languages` (`lid` TEXT NOT NULL, `native_name` TEXT NOT NULL, `popularity_index` INTEGER NOT NULL, `is_rtl` INTEGER NOT NULL, PRIMARY KEY(`lid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `personal_data_anonymizer_statistics` (`uid` TEXT NOT NULL, `creation_time` INTEGER NOT NULL, `detection_start_time` INTEGER NOT NULL, `detection_end_time` INTEGER NOT NULL, `blur_start_time` INTEGER NOT NULL, `blur_end_time` INTEGER NOT NULL, `rects_count` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth_migration` (`puid` TEXT NOT NULL, `loginTimestamp` INTEGER NOT NULL, `authTypes` TEXT, `displayName` TEXT, `maskedPhone` TEXT, `email` TEXT, PRIMARY KEY(`puid`))");
        // room_master_table keeps the schema identity hash that Room checks on each open to detect
        // a schema changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this fixed id, so rerunning creation
        // overwrites the stored hash instead of adding rows; the value must equal the first hash
        // passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '661e0cfd5ae37e32ab7d92807cc22891')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `local_config`");
        db.execSQL("DROP TABLE IF EXISTS `syslog`");
        db.execSQL("DROP TABLE IF EXISTS `interface_languages`");
        db.execSQL("DROP TABLE IF EXISTS `task_languages`");
        db.execSQL("DROP TABLE IF EXISTS `personal_data_anonymizer_statistics`");
        db.execSQL("DROP TABLE IF EXISTS `auth_migration`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLocalConfig = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, type affinity, not-null flag, primary key position (1 for the
        // sole key column, 0 for the rest) and default value; no column here declares a default.
        _columnsLocalConfig.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsLocalConfig.put("created_date_time", new TableInfo.Column("created_date_time", "INTEGER", true, 0, null, 1));
        _columnsLocalConfig.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsLocalConfig.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsLocalConfig.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalConfig = new HashSet<TableInfo.Index>(2);
        // Index entries must match name, uniqueness, columns and sort order, so a type_key index
        // created without UNIQUE fails validation.
        _indicesLocalConfig.add(new TableInfo.Index("index_local_config_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesLocalConfig.add(new TableInfo.Index("index_local_config_type_key", true, Arrays.asList("type", "key"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoLocalConfig = new TableInfo("local_config", _columnsLocalConfig, _foreignKeysLocalConfig, _indicesLocalConfig);
        final TableInfo _existingLocalConfig = TableInfo.read(db, "local_config");
        if (!_infoLocalConfig.equals(_existingLocalConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "local_config(com.yandex.dalveto.androidapp.developer_options.data.LocalConfigEntity).\n"
                  + " Expected:\n" + _infoLocalConfig + "\n"
                  + " Found:\n" + _existingLocalConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsSyslog = new HashMap<String, TableInfo.Column>(11);
        _columnsSyslog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // A false not-null flag matches columns created without NOT NULL, as for user_id and the
        // last four syslog columns.
        _columnsSyslog.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsSyslog.put("created_date_time", new TableInfo.Column("created_date_time", "INTEGER", true, 0, null, 1));
        _columnsSyslog.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, 1));
        _columnsSyslog.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSyslog.put("connection_status", new TableInfo.Column("connection_status", "INTEGER", true, 0, null, 1));
        _columnsSyslog.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsSyslog.put("error_code", new TableInfo.Column("error_code", "TEXT", false, 0, null, 1));
        _columnsSyslog.put("system_message", new TableInfo.Column("system_message", "TEXT", false, 0, null, 1));
        _columnsSyslog.put("request_id", new TableInfo.Column("request_id", "TEXT", false, 0, null, 1));
        _columnsSyslog.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyslog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyslog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyslog = new TableInfo("syslog", _columnsSyslog, _foreignKeysSyslog, _indicesSyslog);
        final TableInfo _existingSyslog = TableInfo.read(db, "syslog");
        // TableInfo.read yields an empty description for a missing table, so a file without syslog
        // also fails here.
        if (!_infoSyslog.equals(_existingSyslog)) {
          return new RoomOpenHelper.ValidationResult(false, "syslog(com.yandex.crowd.core.system_logger.data.SyslogRecordEntity).\n"
                  + " Expected:\n" + _infoSyslog + "\n"
                  + " Found:\n" + _existingSyslog);
        }
        final HashMap<String, TableInfo.Column> _columnsInterfaceLanguages = new HashMap<String, TableInfo.Column>(2);
        _columnsInterfaceLanguages.put("lid", new TableInfo.Column("lid", "TEXT", true, 1, null, 1));
        _columnsInterfaceLanguages.put("priority_index", new TableInfo.Column("priority_index", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterfaceLanguages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterfaceLanguages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterfaceLanguages = new TableInfo("interface_languages", _columnsInterfaceLanguages, _foreignKeysInterfaceLanguages, _indicesInterfaceLanguages);
        final TableInfo _existingInterfaceLanguages = TableInfo.read(db, "interface_languages");
        if (!_infoInterfaceLanguages.equals(_existingInterfaceLanguages)) {
          return new RoomOpenHelper.ValidationResult(false, "interface_languages(com.yandex.dalveto.androidapp.localization.domain.entities.InterfaceLanguage).\n"
                  + " Expected:\n" + _infoInterfaceLanguages + "\n"
                  + " Found:\n" + _existingInterfaceLanguages);
        }
        final HashMap<String, TableInfo.Column> _columnsTaskLanguages = new HashMap<String, TableInfo.Column>(4);
        _columnsTaskLanguages.put("lid", new TableInfo.Column("lid", "TEXT", true, 1, null, 1));
        _columnsTaskLanguages.put("native_name", new TableInfo.Column("native_name", "TEXT", true, 0, null, 1));
        _columnsTaskLanguages.put("popularity_index", new TableInfo.Column("popularity_index", "INTEGER", true, 0, null, 1));
        _columnsTaskLanguages.put("is_rtl", new TableInfo.Column("is_rtl", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskLanguages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskLanguages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskLanguages = new TableInfo("task_languages", _columnsTaskLanguages, _foreignKeysTaskLanguages, _indicesTaskLanguages);
        final TableInfo _existingTaskLanguages = TableInfo.read(db, "task_languages");
        if (!_infoTaskLanguages.equals(_existingTaskLanguages)) {
          return new RoomOpenHelper.ValidationResult(false, "task_languages(com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage).\n"
                  + " Expected:\n" + _infoTaskLanguages + "\n"
                  + " Found:\n" + _existingTaskLanguages);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalDataAnonymizerStatistics = new HashMap<String, TableInfo.Column>(7);
        _columnsPersonalDataAnonymizerStatistics.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsPersonalDataAnonymizerStatistics.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0, null, 1));
        _columnsPersonalDataAnonymizerStatistics.put("detection_start_time", new TableInfo.Column("detection_start_time", "INTEGER", true, 0, null, 1));
        _columnsPersonalDataAnonymizerStatistics.put("detection_end_time", new TableInfo.Column("detection_end_time", "INTEGER", true, 0, null, 1));
        _columnsPersonalDataAnonymizerStatistics.put("blur_start_time", new TableInfo.Column("blur_start_time", "INTEGER", true, 0, null, 1));
        _columnsPersonalDataAnonymizerStatistics.put("blur_end_time", new TableInfo.Column("blur_end_time", "INTEGER", true, 0, null, 1));
        _columnsPersonalDataAnonymizerStatistics.put("rects_count", new TableInfo.Column("rects_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalDataAnonymizerStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalDataAnonymizerStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalDataAnonymizerStatistics = new TableInfo("personal_data_anonymizer_statistics", _columnsPersonalDataAnonymizerStatistics, _foreignKeysPersonalDataAnonymizerStatistics, _indicesPersonalDataAnonymizerStatistics);
        final TableInfo _existingPersonalDataAnonymizerStatistics = TableInfo.read(db, "personal_data_anonymizer_statistics");
        if (!_infoPersonalDataAnonymizerStatistics.equals(_existingPersonalDataAnonymizerStatistics)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_data_anonymizer_statistics(com.yandex.crowd.gdpr.vision.internal.stats.Statistics).\n"
                  + " Expected:\n" + _infoPersonalDataAnonymizerStatistics + "\n"
                  + " Found:\n" + _existingPersonalDataAnonymizerStatistics);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthMigration = new HashMap<String, TableInfo.Column>(6);
        // auth_migration uses camel-case column names; names are compared exactly, so renaming a
        // column on only one side breaks opening.
        _columnsAuthMigration.put("puid", new TableInfo.Column("puid", "TEXT", true, 1, null, 1));
        _columnsAuthMigration.put("loginTimestamp", new TableInfo.Column("loginTimestamp", "INTEGER", true, 0, null, 1));
        _columnsAuthMigration.put("authTypes", new TableInfo.Column("authTypes", "TEXT", false, 0, null, 1));
        _columnsAuthMigration.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsAuthMigration.put("maskedPhone", new TableInfo.Column("maskedPhone", "TEXT", false, 0, null, 1));
        _columnsAuthMigration.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthMigration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthMigration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthMigration = new TableInfo("auth_migration", _columnsAuthMigration, _foreignKeysAuthMigration, _indicesAuthMigration);
        final TableInfo _existingAuthMigration = TableInfo.read(db, "auth_migration");
        if (!_infoAuthMigration.equals(_existingAuthMigration)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_migration(com.yandex.dalveto.androidapp.auth.migration.LoginMetadata).\n"
                  + " Expected:\n" + _infoAuthMigration + "\n"
                  + " Found:\n" + _existingAuthMigration);
        }
        // Reached only when all six tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "661e0cfd5ae37e32ab7d92807cc22891", "b01a4384b8985964147fe645346b3e24");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration picks the SQLite implementation; the helper opens lazily,
    // so the callbacks above run on first database access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Supplies the single automatic migration, from version 6 to 7; the specs map is not read
  // because this migration takes no spec.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new SharedDatabase_AutoMigration_6_7_Impl());
    return _autoMigrations;
  }

  // Returns an empty set because no auto migration needs a spec instance from the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type converter classes its implementation needs, so Room can
  // check when the database is built that every required converter was registered.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RoomLoginMetadataRepository.class, RoomLoginMetadataRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalConfigDao.class, LocalConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyslogDao.class, SyslogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InterfaceLanguagesDao.class, InterfaceLanguagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskLanguagesDao.class, TaskLanguagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticsDao.class, StatisticsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the fast path returns the cached instance without a lock, and
  // otherwise the re-check under the lock ensures only one implementation is created when threads
  // race; every DAO getter below follows the same pattern.
  @Override
  public RoomLoginMetadataRepository getLoginMetadataRepository() {
    if (_roomLoginMetadataRepository != null) {
      return _roomLoginMetadataRepository;
    } else {
      // All getters lock on this same object, so concurrent first calls for different DAOs also
      // briefly wait on one another.
      synchronized(this) {
        if(_roomLoginMetadataRepository == null) {
          _roomLoginMetadataRepository = new RoomLoginMetadataRepository_Impl(this);
        }
        return _roomLoginMetadataRepository;
      }
    }
  }

  @Override
  public LocalConfigDao getLocalConfigDao() {
    if (_localConfigDao != null) {
      return _localConfigDao;
    } else {
      synchronized(this) {
        if(_localConfigDao == null) {
          _localConfigDao = new LocalConfigDao_Impl(this);
        }
        return _localConfigDao;
      }
    }
  }

  @Override
  public SyslogDao getSyslogDao() {
    if (_syslogDao != null) {
      return _syslogDao;
    } else {
      synchronized(this) {
        if(_syslogDao == null) {
          _syslogDao = new SyslogDao_Impl(this);
        }
        return _syslogDao;
      }
    }
  }

  @Override
  public InterfaceLanguagesDao getInterfaceLanguagesDao() {
    if (_interfaceLanguagesDao != null) {
      return _interfaceLanguagesDao;
    } else {
      synchronized(this) {
        if(_interfaceLanguagesDao == null) {
          _interfaceLanguagesDao = new InterfaceLanguagesDao_Impl(this);
        }
        return _interfaceLanguagesDao;
      }
    }
  }

  @Override
  public TaskLanguagesDao getTaskLanguagesDao() {
    if (_taskLanguagesDao != null) {
      return _taskLanguagesDao;
    } else {
      synchronized(this) {
        if(_taskLanguagesDao == null) {
          _taskLanguagesDao = new TaskLanguagesDao_Impl(this);
        }
        return _taskLanguagesDao;
      }
    }
  }

  // Created on the first call and reused afterwards for the life of this database object, so
  // callers may keep the reference.
  @Override
  public StatisticsDao getStatisticsDao() {
    if (_statisticsDao != null) {
      return _statisticsDao;
    } else {
      synchronized(this) {
        if(_statisticsDao == null) {
          _statisticsDao = new StatisticsDao_Impl(this);
        }
        return _statisticsDao;
      }
    }
  }
}
