/*
 * Moves the schema from version 62 to 63 by adding eleven data-policy and legal-contact columns to
 * task_suite_pools_v2 in place. Existing rows are kept and get each column's default.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class WorkerDatabase_AutoMigration_62_63_Impl extends Migration {
    public WorkerDatabase_AutoMigration_62_63_Impl() {
        // Room matches these start and end versions when it builds the upgrade path from the
        // schema version stored on the device.
        super(62, 63);
    }

    @Override // Migration
    public void migrate(@NonNull SupportSQLiteDatabase sqlDatabase) {
        // SQLite accepts a NOT NULL column in ADD COLUMN only when it has a non-null default. That
        // is why each NOT NULL column here carries 0, the text '0' or ''.
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `is_data_policy_check_required` INTEGER NOT NULL DEFAULT 0");
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `current_worker_agreement_status` TEXT NOT NULL DEFAULT '0'");
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `policy_version` INTEGER NOT NULL DEFAULT 0");
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `legal_name` TEXT NOT NULL DEFAULT ''");
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `legal_address` TEXT NOT NULL DEFAULT ''");
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `contact_email` TEXT NOT NULL DEFAULT ''");
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `type_of_data` TEXT NOT NULL DEFAULT ''");
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `additional_type_of_data_info` TEXT NOT NULL DEFAULT ''");
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `purpose_of_collection` TEXT NOT NULL DEFAULT '0'");
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `policy_url` TEXT NOT NULL DEFAULT ''");
        // This is the only nullable column added, so rows present before the upgrade get NULL
        // here.
        sqlDatabase.execSQL("ALTER TABLE `task_suite_pools_v2` ADD COLUMN `end_of_processing` INTEGER DEFAULT NULL");
    }
}
