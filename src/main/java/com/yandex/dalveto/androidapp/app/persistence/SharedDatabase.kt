/*
 * Declares the Room database holding local config, syslog records, languages, statistics and login
 * metadata at schema version 7, together with the steps that upgrade older files. Room generates
 * the implementation of the abstract class and of its DAO accessors. The companion holds
 * hand-written migrations for versions 1 through 6 and the spec for the automatic step to 7.
 * SharedDatabaseModule builds the single instance under DATABASE_NAME and registers MIGRATIONS, so
 * any schema change needs both a version bump here and a matching migration.
 */
package com.yandex.dalveto.androidapp.app.persistence

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.yandex.dalveto.androidapp.analytics.data.SyslogRecordEntity
import com.yandex.dalveto.androidapp.analytics.data.SyslogRecordTypeConverter
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadata
import com.yandex.dalveto.androidapp.auth.migration.RoomLoginMetadataRepository
import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigDao
import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigTypeConverter
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao
import com.yandex.dalveto.androidapp.localization.data.persistence.TaskLanguagesDao
import com.yandex.dalveto.androidapp.localization.domain.entities.InterfaceLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.core.persistence.ConnectionStatusConverter
import statistics.StatisticsDao
import com.yandex.dalveto.androidapp.analytics.data.SyslogDao

/**
 * When the stored version is below 7, Room chains the registered migrations by their from and to
 * versions, using MIGRATIONS for 1 to 6 and the generated auto migration for 6 to 7; afterwards
 * Room checks the tables against these entities and refuses to open on a mismatch.
 */
@Database(
    entities = [
        LocalConfig::class,
        SyslogRecordEntity::class,
        InterfaceLanguage::class,
        TaskLanguage::class,
        Statistics::class,
        LoginMetadata::class
    ],
    version = 7,
    autoMigrations = [
        AutoMigration(from = 6, to = 7, spec = SharedDatabase.Companion.Migration_6_7_Specs::class)
    ]
)
/**
 * These converters apply to every entity and DAO of this database, not only the ones they are
 * named after.
 */
@TypeConverters(
    LocalConfigTypeConverter::class,
    SyslogRecordTypeConverter::class,
    ConnectionStatusConverter::class
)
abstract class SharedDatabase : RoomDatabase() {

    /**
     * Room supplies the implementations of these abstract accessors; other code reaches them
     * through the module's providers.
     */
    abstract val localConfigDao: LocalConfigDao

    abstract val syslogDao: SyslogDao

    abstract val interfaceLanguagesDao: InterfaceLanguagesDao

    abstract val taskLanguagesDao: TaskLanguagesDao

    abstract val statisticsDao: StatisticsDao

    /**
     * Typed here as the Room implementation, but the module hands it out as the
     * LoginMetadataRepository interface.
     */
    abstract val loginMetadataRepository: RoomLoginMetadataRepository

    companion object {
        internal const val DATABASE_NAME = "com.yandex.dalveto.shared.db"

        // Collapses all test id entries into a single row holding their joined values
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // The two statements must run in this order: the UPDATE rewrites one TEST_ID row
            // (LIMIT 1) to key test-id with the comma-joined values of all TEST_ID rows, then the
            // DELETE removes the remaining TEST_ID rows whose key differs. Rows a=1 and b=2 end as
            // a single row test-id with a value such as 1,2; with no TEST_ID rows neither
            // statement changes anything.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "UPDATE `local_config` " +
                            "SET `key`=?, `value`=(SELECT GROUP_CONCAT(`value`) " +
                            "FROM `local_config` WHERE `type`=?) " +
                            "WHERE `uid` IN (SELECT `uid` FROM `local_config` " +
                            "WHERE type=? " +
                            "LIMIT ?)",
                    arrayOf(
                        "test-id", LocalConfigTypeConverter.convertToDataModel(LocalConfig.Type.TEST_ID),
                        LocalConfigTypeConverter.convertToDataModel(LocalConfig.Type.TEST_ID), "1"
                    )
                )
                database.execSQL(
                    "DELETE FROM `local_config` " +
                            "WHERE `key`!=? AND `type`=?",
                    arrayOf(
                        "test-id", LocalConfigTypeConverter.convertToDataModel(LocalConfig.Type.TEST_ID)
                    )
                )
            }
        }

        // Recreates the syslog table with the new columns and copies the old rows over
        val MIGRATION_2_3 = object : Migration(2, 3) {
            // SQLite's ALTER TABLE cannot change constraints on existing columns, so the table is
            // renamed, recreated and refilled. Old rows get an empty title in place of NULL,
            // connection_status 3 and params left NULL; INSERT OR REPLACE lets a later row with
            // the same id overwrite an earlier one. The temporary table is dropped only after the
            // copy has read from it.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE `syslog` RENAME TO `syslog_temp`"
                )

                database.execSQL(
                    "CREATE TABLE `syslog` (`id` TEXT NOT NULL, `user_id` INTEGER, `created_date_time` INTEGER NOT NULL, `app_version` TEXT NOT NULL, `title` TEXT NOT NULL, `connection_status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `error_code` TEXT, `system_message` TEXT, `request_id` TEXT, `params` TEXT, PRIMARY KEY(`id`))"
                )

                database.execSQL(
                    "INSERT OR REPLACE INTO `syslog` (`id`, `user_id`, `created_date_time`, `app_version`, `title`, `connection_status`, `type`, `error_code`, `system_message`, `request_id`) SELECT `id`, `user_id`, `created_date_time`, `app_version`, IFNULL(`title`, '') as `title`, 3 as `connection_status`, `type`, `error_code`, `system_message`, `request_id` FROM `syslog_temp`"
                )

                database.execSQL(
                    "DROP TABLE `syslog_temp`"
                )
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The three tables start empty; their column names, types and primary keys must
                // match the entities exactly or Room's schema check after migration fails.
                database.execSQL(
                    """CREATE TABLE `interface_languages` (
                        `priority_index` INTEGER NOT NULL, 
                        `lid` TEXT NOT NULL, 
                        PRIMARY KEY(`lid`)
                    )"""
                )
                database.execSQL(
                    """CREATE TABLE `task_languages` (
                        `native_name` TEXT NOT NULL, 
                        `popularity_index` INTEGER NOT NULL, 
                        `lid` TEXT NOT NULL, 
                        PRIMARY KEY(`lid`)
                    )"""
                )
                database.execSQL(
                    """CREATE TABLE `personal_data_anonymizer_statistics` (
                        `uid` TEXT NOT NULL, 
                        `creation_time` INTEGER NOT NULL, 
                        `detection_start_time` INTEGER NOT NULL, 
                        `detection_end_time` INTEGER NOT NULL, 
                        `blur_start_time` INTEGER NOT NULL, 
                        `blur_end_time` INTEGER NOT NULL, 
                        `rects_count` INTEGER NOT NULL, 
                        PRIMARY KEY(`uid`)
                    )"""
                )
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a non-null default when adding a NOT NULL column, so existing
                // task languages get is_rtl = 0.
                database.execSQL(
                    "ALTER TABLE `task_languages` ADD `is_rtl` INTEGER DEFAULT 0 NOT NULL"
                )
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These camelCase column names must match the columns Room expects for
                // LoginMetadata, or the schema check fails.
                database.execSQL(
                    """
    CREATE TABLE `auth_migration` (
    `uid` TEXT NOT NULL, 
    `loginTimestamp` INTEGER NOT NULL, 
    `displayName` TEXT, 
    `authTypes` TEXT, 
    `email` TEXT, 
    `maskedPhone` TEXT, 
    PRIMARY KEY(`uid`)
)
                    """.trimMargin()
                )
            }
        }

        /**
         * Room looks migrations up by their from and to versions, so array order does not matter,
         * but every step from 1 to 6 must be present to form a continuous path.
         */
        val MIGRATIONS = arrayOf(MIGRATION_1_2, MIGRATION_2_3,
            MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)

        // Spec of the automatic migration from version 6 to 7
        class Migration_6_7_Specs : AutoMigrationSpec
    }
}
