/*
 * Upgrades a Room database from schema version 47 to 48 by rebuilding fifteen tables in turn, each
 * in the same four steps. The live table is renamed to a _tmp name, the table is created again
 * under its original name with the new columns, keys and indices, the rows are copied across, and
 * the _tmp table is dropped. Room calls migrate with the open database when it upgrades across
 * this version step, and migrate runs the helpers in a fixed order that always recreates a
 * referenced table before any table whose foreign keys name it. Most copies are plain SELECT *,
 * while a few list columns so they can leave columns behind or replace NULLs with defaults.
 */
package com.yandex.dalveto.androidapp.app.persistence.migrations

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds each table through a temporary copy: rename, recreate with the new schema, copy rows back, drop the copy.
 */
class MigrationFrom47To48 : Migration(47, 48) {

    /**
     * Rebuilds the account table as three NOT NULL columns keyed by an integer _id.
     */
    private fun migrateAccounts(database: SupportSQLiteDatabase) {
        // Renaming first frees the name `account` for the new definition, while the rows stay
        // readable from `account_tmp` until the copy has finished.
        database.execSQL("ALTER TABLE `account` RENAME TO `account_tmp`")
        database.execSQL("CREATE TABLE `account` (\n                `_id` INTEGER NOT NULL,\n                `payment_system` TEXT NOT NULL,\n                `details` TEXT NOT NULL,\n                PRIMARY KEY(`_id`)\n            )")
        // SELECT * matches columns by position, so the old table must have exactly _id,
        // payment_system and details in that order. A different column count raises an SQL error,
        // and a NULL in any column violates NOT NULL and aborts the copy.
        database.execSQL("INSERT INTO `account` SELECT * FROM `account_tmp`")
        // The copy is dropped only after the insert has succeeded, so no row is discarded before
        // the new table holds it.
        database.execSQL("DROP TABLE `account_tmp`")
    }

    /**
     * Rebuilds the solutions table with an autoincrement integer key and a foreign key from
     * assignment_id to assignment_execution_v2, which migrate has already rebuilt by the time this
     * runs.
     */
    private fun migrateAssignmentSolutions(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `assignment_execution_v2_solutions` RENAME TO `assignment_execution_v2_solutions_tmp`")
        database.execSQL("CREATE TABLE `assignment_execution_v2_solutions` (\n                `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n                `assignment_id` TEXT NOT NULL, \n                `solution` TEXT NOT NULL, \n                FOREIGN KEY(`assignment_id`) REFERENCES `assignment_execution_v2`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION\n            )")
        // Room compares the rebuilt table, indices included, with the schema it expects for
        // version 48, so this index must keep exactly this name and column.
        database.execSQL("CREATE INDEX `index_assignment_execution_v2_solutions_assignment_id` \n                ON `assignment_execution_v2_solutions` (`assignment_id`)")
        // Because _id is AUTOINCREMENT, copying the old ids explicitly keeps them, and SQLite
        // raises the table's sqlite_sequence entry to at least the largest copied id, so later
        // rows are numbered above it.
        database.execSQL("INSERT INTO `assignment_execution_v2_solutions` SELECT * FROM `assignment_execution_v2_solutions_tmp`")
        database.execSQL("DROP TABLE `assignment_execution_v2_solutions_tmp`")
    }

    /**
     * Rebuilds the tasks table the same way as the solutions table: an autoincrement key, plus a
     * foreign key and an index on assignment_id.
     */
    private fun migrateAssignmentTasks(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `assignment_execution_v2_tasks` RENAME TO `assignment_execution_v2_tasks_tmp`")
        database.execSQL("CREATE TABLE `assignment_execution_v2_tasks` (\n                `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n                `assignment_id` TEXT NOT NULL, \n                `task` TEXT NOT NULL, \n                FOREIGN KEY(`assignment_id`) REFERENCES `assignment_execution_v2`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION\n            )")
        database.execSQL("CREATE  INDEX `index_assignment_execution_v2_tasks_assignment_id` \n                ON `assignment_execution_v2_tasks` (`assignment_id`)")
        // This is the same positional copy, so the old columns must be _id, assignment_id and
        // task, in that order.
        database.execSQL("INSERT INTO `assignment_execution_v2_tasks` SELECT * FROM `assignment_execution_v2_tasks_tmp`")
        database.execSQL("DROP TABLE `assignment_execution_v2_tasks_tmp`")
    }

    /**
     * Rebuilds the assignments table as 23 columns, with _id as a TEXT primary key and pool_id
     * referencing task_suite_pools_v2, which migratePools has just recreated.
     */
    private fun migrateAssignments(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `assignment_execution_v2` RENAME TO `assignment_execution_v2_tmp`")
        database.execSQL("CREATE TABLE `assignment_execution_v2` (\n                `_id` TEXT NOT NULL, \n                `task_suite_id` TEXT, \n                `task_suite_title` TEXT, \n                `task_suite_description` TEXT, \n                `latitude` REAL, \n                `longitude` REAL, \n                `pool_id` INTEGER NOT NULL, \n                `comment` TEXT NOT NULL, \n                `status` TEXT NOT NULL, \n                `reward` TEXT NOT NULL, \n                `project_id` INTEGER NOT NULL, \n                `project_assignments_quota_left` INTEGER, \n                `reward_change_reason` TEXT, \n                `allow_force_submit` INTEGER, \n                `submitted_time` INTEGER, \n                `expiration_time` INTEGER NOT NULL, \n                `last_modified_time` INTEGER NOT NULL, \n                `created_ts` INTEGER NOT NULL, \n                `submitted_ts` INTEGER, \n                `accepted_ts` INTEGER, \n                `rejected_ts` INTEGER, \n                `skipped_ts` INTEGER, \n                `expired_ts` INTEGER, \n                PRIMARY KEY(`_id`), \n                FOREIGN KEY(`pool_id`) REFERENCES `task_suite_pools_v2`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION\n            )")
        database.execSQL("CREATE INDEX `index_assignment_execution_v2_pool_id` ON `assignment_execution_v2` (`pool_id`)")
        database.execSQL("CREATE INDEX `index_assignment_execution_v2_status` ON `assignment_execution_v2` (`status`)")
        database.execSQL("CREATE INDEX `index_assignment_execution_v2_project_id` ON `assignment_execution_v2` (`project_id`)")
        database.execSQL("CREATE INDEX `index_assignment_execution_v2_last_modified_time` ON `assignment_execution_v2` (`last_modified_time`)")
        database.execSQL("CREATE INDEX `index_assignment_execution_v2_expiration_time` ON `assignment_execution_v2` (`expiration_time`)")
        // The unique index exists before the copy, so the insert checks it row by row. Because _id
        // is already the primary key, every (_id, task_suite_id) pair is distinct anyway.
        database.execSQL("CREATE UNIQUE INDEX `index_assignment_execution_v2__id_task_suite_id` ON `assignment_execution_v2` (`_id`, `task_suite_id`)")
        // Positional copy of all 23 columns. _id, pool_id, comment, status, reward, project_id,
        // expiration_time, last_modified_time and created_ts are NOT NULL here, so a NULL in any
        // of them in an old row aborts the migration.
        database.execSQL("INSERT INTO `assignment_execution_v2` SELECT * FROM `assignment_execution_v2_tmp`")
        database.execSQL("DROP TABLE `assignment_execution_v2_tmp`")
    }

    /**
     * Rebuilds the single-column table of assignment ids, with _id as a TEXT primary key.
     */
    private fun migrateAssignmentsToUpdate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `assignment_to_update` RENAME TO `assignment_to_update_tmp`")
        database.execSQL("CREATE TABLE `assignment_to_update` (`_id` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        // A duplicate or NULL _id in the old table fails the primary key or NOT NULL check and
        // stops the migration.
        database.execSQL("INSERT INTO `assignment_to_update` SELECT * FROM `assignment_to_update_tmp`")
        database.execSQL("DROP TABLE `assignment_to_update_tmp`")
    }

    /**
     * Rebuilds message thread items, with thread_local_id referencing msg_thread, which migrate
     * recreates just before this helper.
     */
    private fun migrateMessageThreadItems(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `msg_thread_item` RENAME TO `msg_thread_item_tmp`")
        database.execSQL("CREATE TABLE `msg_thread_item` (\n                `_id` INTEGER NOT NULL, \n                `thread_local_id` INTEGER NOT NULL, \n                `timestamp` INTEGER NOT NULL, \n                `text` TEXT NOT NULL,\n                `sender` TEXT NOT NULL,\n                `synced` INTEGER NOT NULL, \n                PRIMARY KEY(`_id`), \n                FOREIGN KEY(`thread_local_id`) REFERENCES `msg_thread`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION \n            )")
        database.execSQL("CREATE INDEX `index_msg_thread_item_thread_local_id` ON `msg_thread_item` (`thread_local_id`)")
        database.execSQL("CREATE INDEX `index_msg_thread_item_timestamp` ON `msg_thread_item` (`timestamp`)")
        // Unlike most helpers, this copy names its six columns and reads them by name from the old
        // table. Any further column in the old table is not carried over, and the old table must
        // still contain all six.
        database.execSQL("INSERT INTO `msg_thread_item` \n                SELECT `_id`, `thread_local_id`, `timestamp`, `text`, `sender`, `synced` \n                FROM `msg_thread_item_tmp`")
        database.execSQL("DROP TABLE `msg_thread_item_tmp`")
    }

    /**
     * Rebuilds message threads as twelve columns keyed by an integer _id, with two unique and four
     * plain indices.
     */
    private fun migrateMessageThreads(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `msg_thread` RENAME TO `msg_thread_tmp`")
        database.execSQL("CREATE TABLE `msg_thread` (\n                `_id` INTEGER NOT NULL,\n                `remote_id` TEXT,\n                `remote_uid` TEXT,\n                `read` INTEGER NOT NULL,\n                `timestamp` INTEGER NOT NULL,\n                `topic` TEXT NOT NULL,\n                `type` INTEGER NOT NULL,\n                `interlocutors` TEXT NOT NULL,\n                `answerable` INTEGER NOT NULL,\n                `flag` INTEGER NOT NULL,\n                `folder_inbox` INTEGER NOT NULL,\n                `folder_outbox` INTEGER NOT NULL,\n                PRIMARY KEY(`_id`)\n            )")
        // SQLite treats NULLs as distinct in a unique index, so many threads may lack a remote_id
        // or remote_uid. Two old rows with the same non-NULL value make the later insert fail.
        database.execSQL("CREATE UNIQUE INDEX `index_msg_thread_remote_id` ON `msg_thread` (`remote_id`)")
        database.execSQL("CREATE UNIQUE INDEX `index_msg_thread_remote_uid` ON `msg_thread` (`remote_uid`)")
        database.execSQL("CREATE INDEX `index_msg_thread_read` ON `msg_thread` (`read`)")
        database.execSQL("CREATE INDEX `index_msg_thread_timestamp` ON `msg_thread` (`timestamp`)")
        database.execSQL("CREATE INDEX `index_msg_thread_folder_inbox` ON `msg_thread` (`folder_inbox`)")
        database.execSQL("CREATE INDEX `index_msg_thread_folder_outbox` ON `msg_thread` (`folder_outbox`)")
        // Positional copy of twelve columns. Every column except remote_id and remote_uid is NOT
        // NULL, so the old rows must have values there.
        database.execSQL("INSERT INTO `msg_thread` SELECT * FROM `msg_thread_tmp`")
        database.execSQL("DROP TABLE `msg_thread_tmp`")
    }

    /**
     * Rebuilds pending attachments with a TEXT _id key and a foreign key from assignment_id to the
     * already rebuilt assignment_execution_v2.
     */
    private fun migratePendingAttachments(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `pending_attachments_v2` RENAME TO `pending_attachments_v2_tmp`")
        database.execSQL("CREATE TABLE `pending_attachments_v2` (\n                `_id` TEXT NOT NULL, \n                `remote_id` TEXT, \n                `assignment_id` TEXT NOT NULL,\n                `field` TEXT NOT NULL, \n                `filename` TEXT NOT NULL, \n                `tmp_file_path` TEXT, \n                PRIMARY KEY(`_id`), \n                FOREIGN KEY(`assignment_id`) REFERENCES `assignment_execution_v2`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION \n            )")
        database.execSQL("CREATE INDEX `index_pending_attachments_v2_assignment_id` ON `pending_attachments_v2` (`assignment_id`)")
        // Positional copy of six columns, in the order _id, remote_id, assignment_id, field,
        // filename, tmp_file_path.
        database.execSQL("INSERT INTO `pending_attachments_v2` SELECT * FROM `pending_attachments_v2_tmp`")
        database.execSQL("DROP TABLE `pending_attachments_v2_tmp`")
    }

    /**
     * Rebuilds pending thread info with two foreign keys, one to msg_thread and one to
     * msg_thread_item, both recreated earlier in migrate.
     */
    private fun migratePendingMessageThreads(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `msg_pending_thread_info` RENAME TO `msg_pending_thread_info_tmp`")
        // IF NOT EXISTS has no effect here, since the rename just before it has freed the name.
        database.execSQL("CREATE TABLE IF NOT EXISTS `msg_pending_thread_info` (\n                `_id` INTEGER NOT NULL, \n                `thread_local_id` INTEGER NOT NULL,\n                `head_item_local_id` INTEGER NOT NULL, \n                `recipients` TEXT NOT NULL, \n                `thread_assignment_id` TEXT, \n                PRIMARY KEY(`_id`), \n                FOREIGN KEY(`thread_local_id`) REFERENCES `msg_thread`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION, \n                FOREIGN KEY(`head_item_local_id`) REFERENCES `msg_thread_item`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION\n            )")
        database.execSQL("CREATE  INDEX `index_msg_pending_thread_info_thread_local_id` ON `msg_pending_thread_info` (`thread_local_id`)")
        database.execSQL("CREATE  INDEX `index_msg_pending_thread_info_head_item_local_id` ON `msg_pending_thread_info` (`head_item_local_id`)")
        database.execSQL("INSERT INTO `msg_pending_thread_info` SELECT * FROM `msg_pending_thread_info_tmp`")
        database.execSQL("DROP TABLE `msg_pending_thread_info_tmp`")
    }

    /**
     * Rebuilds pending read events, keyed by _id and tied to msg_thread through thread_local_id.
     */
    private fun migratePendingReadEvents(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `msg_pending_read_events` RENAME TO `msg_pending_read_events_tmp`")
        database.execSQL("CREATE TABLE `msg_pending_read_events` (\n                `_id` INTEGER NOT NULL, \n                `thread_local_id` INTEGER NOT NULL, \n                `read_ts` INTEGER NOT NULL, \n                PRIMARY KEY(`_id`), \n                FOREIGN KEY(`thread_local_id`) REFERENCES `msg_thread`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION\n            )")
        // A unique thread_local_id allows at most one pending read event per thread, so old rows
        // that share a thread id make the copy fail.
        database.execSQL("CREATE UNIQUE INDEX `index_msg_pending_read_events_thread_local_id` ON `msg_pending_read_events` (`thread_local_id`)")
        database.execSQL("INSERT INTO `msg_pending_read_events` SELECT * FROM `msg_pending_read_events_tmp`")
        database.execSQL("DROP TABLE `msg_pending_read_events_tmp`")
    }

    /**
     * Rebuilds the pools table, the widest in this migration and referenced by
     * assignment_execution_v2, which is why migrate runs this helper first.
     */
    private fun migratePools(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `task_suite_pools_v2` RENAME TO `task_suite_pools_v2_tmp`")
        database.execSQL("CREATE TABLE `task_suite_pools_v2` (\n                `_id` INTEGER NOT NULL, \n                `project_assignments_quota_left` INTEGER, \n                `last_update_ts` INTEGER NOT NULL,\n                `last_ext_tec_update_ts` INTEGER, \n                `ext_tec_initialized` INTEGER, \n                `project_id` INTEGER NOT NULL, \n                `pool_started_at` INTEGER, \n                `may_contain_adult_content` INTEGER NOT NULL, \n                `title` TEXT NOT NULL, \n                `description` TEXT NOT NULL, \n                `has_instructions` INTEGER NOT NULL, \n                `snapshot_major_version` INTEGER NOT NULL, \n                `snapshot_minor_version` INTEGER NOT NULL, \n                `snapshot_major_version_actual` INTEGER NOT NULL, \n                `pool_type` TEXT, \n                `assignment_cfg_reward` TEXT NOT NULL, \n                `assignment_cfg_max_duration_seconds` INTEGER NOT NULL, \n                `assignment_cfg_dynamic_pricing_def_reward` TEXT, \n                `assignment_cfg_dynamic_pricing_intervals` TEXT, \n                `assignment_cfg_dynamic_pricing_skill_id` TEXT, \n                `assignment_cfg_dynamic_pricing_skill_name` TEXT, \n                `assignment_cfg_dynamic_pricing_public_skill_name` TEXT, \n                `assignment_cfg_dynamic_pricing_skill_value` INTEGER, \n                `assignment_cfg_dynamic_pricing_type` TEXT, \n                `assignment_cfg_iss_type` TEXT NOT NULL, \n                `assignment_cfg_iss_title_template` TEXT, \n                `assignment_cfg_iss_description_template` TEXT, \n                `training_cfg_is_training` INTEGER NOT NULL, \n                `requester_info_id` TEXT NOT NULL, \n                `requester_info_name` TEXT NOT NULL, \n                `requester_info_trusted` INTEGER NOT NULL, \n                `bookmarked` INTEGER NOT NULL, \n                `ignored` INTEGER NOT NULL, \n                `availability_available` INTEGER NOT NULL, \n                `availability_hints` TEXT NOT NULL, \n                `acc_details_acceptance_rate` INTEGER, \n                `acc_details_post_accept` INTEGER NOT NULL, \n                `acc_details_average_acceptance_period_days` REAL, \n                `training_details_regular_pool_reward` TEXT, \n                `training_details_is_training` INTEGER NOT NULL, \n                `training_details_dynamic_pricing_def_reward` TEXT, \n                `training_details_dynamic_pricing_intervals` TEXT, \n                `training_details_dynamic_pricing_skill_id` TEXT, \n                `training_details_dynamic_pricing_skill_name` TEXT, \n                `training_details_dynamic_pricing_public_skill_name` TEXT, \n                `training_details_dynamic_pricing_skill_value` INTEGER, \n                `training_details_dynamic_pricing_type` TEXT, \n                `instruction` TEXT, \n                `specs` TEXT, \n                `need_grade` INTEGER, \n                `average_submit_time_sec` INTEGER, \n                `average_acceptance_time_sec` INTEGER, \n                `grade` REAL, \n                PRIMARY KEY(`_id`)\n            )")
        database.execSQL("CREATE INDEX `index_task_suite_pools_v2_project_id` ON `task_suite_pools_v2` (`project_id`)")
        // The column list follows the new table's order, so values land in matching columns.
        // IFNULL turns a NULL bookmarked or ignored flag into 0 because both are NOT NULL now: an
        // old row with bookmarked NULL and ignored 1 arrives as bookmarked 0 and ignored 1. Every
        // other column is copied unchanged, so its NOT NULL rule must already hold.
        database.execSQL("INSERT INTO `task_suite_pools_v2` \n            SELECT \n                `_id`, \n                `project_assignments_quota_left`, \n                `last_update_ts`,\n                `last_ext_tec_update_ts`, \n                `ext_tec_initialized`, \n                `project_id`, \n                `pool_started_at`, \n                `may_contain_adult_content`, \n                `title`, \n                `description`, \n                `has_instructions`, \n                `snapshot_major_version`, \n                `snapshot_minor_version`, \n                `snapshot_major_version_actual`, \n                `pool_type`, \n                `assignment_cfg_reward`, \n                `assignment_cfg_max_duration_seconds`, \n                `assignment_cfg_dynamic_pricing_def_reward`, \n                `assignment_cfg_dynamic_pricing_intervals`, \n                `assignment_cfg_dynamic_pricing_skill_id`, \n                `assignment_cfg_dynamic_pricing_skill_name`, \n                `assignment_cfg_dynamic_pricing_public_skill_name`, \n                `assignment_cfg_dynamic_pricing_skill_value`, \n                `assignment_cfg_dynamic_pricing_type`, \n                `assignment_cfg_iss_type`, \n                `assignment_cfg_iss_title_template`, \n                `assignment_cfg_iss_description_template`, \n                `training_cfg_is_training`, \n                `requester_info_id`, \n                `requester_info_name`, \n                `requester_info_trusted`, \n                IFNULL(`bookmarked`, 0) AS `bookmarked`,\n                IFNULL(`ignored`, 0) AS `ignored`,\n                `availability_available`, \n                `availability_hints`, \n                `acc_details_acceptance_rate`, \n                `acc_details_post_accept`, \n                `acc_details_average_acceptance_period_days`, \n                `training_details_regular_pool_reward`, \n                `training_details_is_training`, \n                `training_details_dynamic_pricing_def_reward`, \n                `training_details_dynamic_pricing_intervals`, \n                `training_details_dynamic_pricing_skill_id`, \n                `training_details_dynamic_pricing_skill_name`, \n                `training_details_dynamic_pricing_public_skill_name`, \n                `training_details_dynamic_pricing_skill_value`, \n                `training_details_dynamic_pricing_type`, \n                `instruction`, \n                `specs`, \n                `need_grade`, \n                `average_submit_time_sec`, \n                `average_acceptance_time_sec`, \n                `grade` \n            FROM `task_suite_pools_v2_tmp`")
        database.execSQL("DROP TABLE `task_suite_pools_v2_tmp`")
    }

    /**
     * Rebuilds the invites table with a new integer id primary key placed before date_ts and
     * count.
     */
    private fun migrateReferrals(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `invites` RENAME TO `invites_tmp`")
        // id is declared INTEGER with PRIMARY KEY(id), which makes it an alias of SQLite's rowid,
        // so a row inserted without an id is given one.
        database.execSQL("CREATE TABLE `invites` (\n                `id` INTEGER NOT NULL,\n                `date_ts` INTEGER NOT NULL,\n                `count` INTEGER NOT NULL,\n                PRIMARY KEY(`id`)\n            )")
        // Only date_ts and count are named as targets, so SELECT * needs the old table to have
        // exactly those two columns in that order. Ids are assigned fresh: three old rows copied
        // into the empty table get ids 1, 2 and 3.
        database.execSQL("INSERT INTO `invites`(`date_ts`, `count`) SELECT * FROM `invites_tmp`")
        database.execSQL("DROP TABLE `invites_tmp`")
    }

    /**
     * Rebuilds the geo_tracks table of location samples, indexed by time.
     */
    private fun migrateTracks(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `geo_tracks` RENAME TO `geo_tracks_tmp`")
        database.execSQL("CREATE TABLE `geo_tracks` (\n                `_id` INTEGER NOT NULL, \n                `provider` INTEGER NOT NULL, \n                `time` INTEGER NOT NULL, \n                `latitude` REAL NOT NULL, \n                `longitude` REAL NOT NULL, \n                `altitude` REAL NOT NULL, \n                `accuracy` REAL NOT NULL, \n                `speed` REAL NOT NULL, \n                `bearing` REAL NOT NULL, \n                PRIMARY KEY(`_id`)\n            )")
        database.execSQL("CREATE  INDEX `index_geo_tracks_time` ON `geo_tracks` (`time`)")
        // Positional copy of nine columns, all NOT NULL, so any NULL in an old sample aborts the
        // migration.
        database.execSQL("INSERT INTO `geo_tracks` SELECT * FROM `geo_tracks_tmp`")
        database.execSQL("DROP TABLE `geo_tracks_tmp`")
    }

    /**
     * Rebuilds withdraw transactions, indexed by payment_system, status and start_ts.
     */
    private fun migrateWithdrawTransactions(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `withdraw_transaction` RENAME TO `withdraw_transaction_tmp`")
        database.execSQL("CREATE TABLE `withdraw_transaction` (\n                `_id` INTEGER NOT NULL, \n                `payment_system` TEXT NOT NULL, \n                `account` TEXT NOT NULL, \n                `amount` TEXT NOT NULL, \n                `start_ts` INTEGER NOT NULL, \n                `end_ts` INTEGER NOT NULL, \n                `status` TEXT NOT NULL, \n                `fail_msg` TEXT, \n                `fail_msg_code` TEXT, \n                `receipt_status` INTEGER NOT NULL,\n                PRIMARY KEY(`_id`)\n            )")
        database.execSQL("CREATE INDEX `index_withdraw_transaction_payment_system` ON `withdraw_transaction` (`payment_system`)")
        database.execSQL("CREATE INDEX `index_withdraw_transaction_status` ON `withdraw_transaction` (`status`)")
        database.execSQL("CREATE INDEX `index_withdraw_transaction_start_ts` ON `withdraw_transaction` (`start_ts`)")
        // Positional copy of ten columns. Only fail_msg and fail_msg_code may be NULL, and
        // receipt_status must be last in the old table.
        database.execSQL("INSERT INTO `withdraw_transaction` SELECT * FROM `withdraw_transaction_tmp`")
        database.execSQL("DROP TABLE `withdraw_transaction_tmp`")
    }

    /**
     * Rebuilds withdrawal_info. Every column but min_amount is NOT NULL, and details gets a
     * default during the copy.
     */
    private fun migrateWithdrawalInfo(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `withdrawal_info` RENAME TO `withdrawal_info_tmp`")
        database.execSQL("CREATE TABLE `withdrawal_info` (\n                `_id` INTEGER NOT NULL,\n                `payment_system` TEXT NOT NULL,\n                `min_amount` TEXT,\n                `details` TEXT NOT NULL,\n                PRIMARY KEY(`_id`)\n            )")
        // IFNULL fills a missing details value with the string '{}', because details is NOT NULL
        // in the new table. min_amount stays nullable and is copied as is.
        database.execSQL("INSERT INTO `withdrawal_info` \n            SELECT \n                `_id`,\n                `payment_system`,\n                `min_amount`,\n                IFNULL(`details`, '{}') AS `details`\n            FROM `withdrawal_info_tmp`")
        database.execSQL("DROP TABLE `withdrawal_info_tmp`")
    }

    /**
     * Runs every helper in sequence on the same database. Each helper drops its _tmp table before
     * the next starts, so no two copies coexist. The order rebuilds pools, assignments, threads
     * and thread items ahead of the tables whose foreign keys name them; keep that ordering when
     * moving or adding calls.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        migratePools(database)
        migrateAssignments(database)
        migrateAssignmentTasks(database)
        migrateAssignmentSolutions(database)
        migratePendingAttachments(database)
        migrateAssignmentsToUpdate(database)
        migrateAccounts(database)
        migrateWithdrawalInfo(database)
        migrateWithdrawTransactions(database)
        // Threads come before items, pending thread info and read events, because all three
        // reference msg_thread.
        migrateMessageThreads(database)
        migrateMessageThreadItems(database)
        migratePendingMessageThreads(database)
        migratePendingReadEvents(database)
        // Invites and tracks have no foreign keys, so their place at the end does not depend on
        // any other table.
        migrateReferrals(database)
        migrateTracks(database)
    }
}
