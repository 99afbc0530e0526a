/*
 * Rebuilds four tables so that their money columns are declared TEXT, moving the schema from
 * version 44 to 45. Each table goes through the same steps. First the indices that would block
 * reused names are dropped, and the table is renamed to a temporary name. The table is then
 * created again under its old name with the new columns, and its indices are rebuilt. Finally
 * migrateMoneyData is called with both table names and the money column set, and the temporary
 * table is dropped. A statement that throws stops migrate, so none of the later statements or
 * tables are processed.
 */
package com.yandex.dalveto.androidapp.app.persistence.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class NonRoomMigrationFrom44To45 : DoubleToBigDecimalMigration(44, 45) {

    /**
     * The pools table is rebuilt before assignment_execution_v2, whose new schema names
     * task_suite_pools_v2 in a foreign key, so that name exists again as a table by then.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateWithdrawalInfo(database)
        migrateWithdrawTransactions(database)
        migrateTaskSuitePools(database)
        migrateAssignmentExecutions(database)
    }

    /**
     * withdrawal_info has no indices handled here, so only the rename, rebuild, copy and drop
     * steps apply; min_amount is its one money column.
     */
    private fun migrateWithdrawalInfo(db: SupportSQLiteDatabase) {
        val moneyColumns = setOf("min_amount")
        val tableName = "withdrawal_info"
        // The RENAME fails if a table with this temporary name already exists; all four tables
        // here use the _tmp suffix.
        val tmpTableName = "${tableName}_tmp"

        db.execSQL("ALTER TABLE `$tableName` RENAME TO `$tmpTableName`")
        db.execSQL("""CREATE TABLE `$tableName` (
                `_id` INTEGER PRIMARY KEY,
                `payment_system` VARCHAR(32),
                `min_amount` TEXT,
                `details` TEXT
            )""")
        // migrateMoneyData needs both tables present, so it runs after the CREATE and before the
        // DROP; swapping either step leaves it with no source or no target.
        migrateMoneyData(db, tableName, tmpTableName, moneyColumns)
        db.execSQL("DROP TABLE `$tmpTableName`")
    }

    private fun migrateWithdrawTransactions(db: SupportSQLiteDatabase) {
        val moneyColumns = setOf("amount")
        val tableName = "withdraw_transaction"
        val tmpTableName = "${tableName}_tmp"

        // In SQLite an index keeps its name and follows its table through a rename, so these names
        // must be freed here or the CREATE INDEX lines below fail; without IF EXISTS each drop
        // throws if that index is absent.
        db.execSQL("DROP INDEX `${tableName}_payment_system_idx`")
        db.execSQL("DROP INDEX `${tableName}_status_idx`")
        db.execSQL("DROP INDEX `${tableName}_start_ts_idx`")
        db.execSQL("ALTER TABLE `$tableName` RENAME TO `$tmpTableName`")
        db.execSQL("""CREATE TABLE `$tableName` (
                `_id` INTEGER PRIMARY KEY,
                `payment_system` VARCHAR(32),
                `account` TEXT,
                `amount` TEXT NOT NULL,
                `start_ts` INTEGER,
                `end_ts` INTEGER,
                `status` VARCHAR(32),
                `fail_msg` TEXT,
                `fail_msg_code` TEXT,
                `receipt_status` INTEGER NOT NULL
            )""")
        // The indices are built on the still empty table, before any data is copied, so later
        // inserts keep them up to date.
        db.execSQL("CREATE INDEX `${tableName}_payment_system_idx` ON `$tableName`(`payment_system`)")
        db.execSQL("CREATE INDEX `${tableName}_status_idx` ON `$tableName`(`status`)")
        db.execSQL("CREATE INDEX `${tableName}_start_ts_idx` ON `$tableName`(`start_ts`)")
        migrateMoneyData(db, tableName, tmpTableName, moneyColumns)
        db.execSQL("DROP TABLE `$tmpTableName`")
    }

    private fun migrateTaskSuitePools(db: SupportSQLiteDatabase) {
        // Two money columns come from the assignment config and two from the training details. All
        // four become TEXT, while the other numeric columns keep INTEGER, REAL or FLOAT types.
        val moneyColumns = setOf(
            "assignment_cfg_reward",
            "assignment_cfg_dynamic_pricing_def_reward",
            "training_details_regular_pool_reward",
            "training_details_dynamic_pricing_def_reward"
        )
        val tableName = "task_suite_pools_v2"
        val tmpTableName = "${tableName}_tmp"

        // The old project_id index name is freed for the same reason as for withdraw_transaction,
        // and this drop throws if the index is missing.
        db.execSQL("DROP INDEX `${tableName}_project_id_idx`")
        db.execSQL("ALTER TABLE `$tableName` RENAME TO `$tmpTableName`")
        db.execSQL("""CREATE TABLE `$tableName` (
                `_id` INTEGER PRIMARY KEY,
                `project_assignments_quota_left` INTEGER,
                `project_id` INTEGER,
                `pool_started_at` INTEGER,
                `may_contain_adult_content` INTEGER,
                `title` TEXT,
                `description` TEXT,
                `has_instructions` INTEGER,
                `snapshot_major_version` INTEGER,
                `snapshot_minor_version` INTEGER,
                `snapshot_major_version_actual` INTEGER,
                `assignment_cfg_reward` TEXT,
                `assignment_cfg_max_duration_seconds` INTEGER,
                `assignment_cfg_dynamic_pricing_def_reward` TEXT,
                `assignment_cfg_dynamic_pricing_intervals` TEXT,
                `assignment_cfg_dynamic_pricing_skill_id` VARCHAR(32),
                `assignment_cfg_dynamic_pricing_skill_name` TEXT,
                `assignment_cfg_dynamic_pricing_public_skill_name` TEXT,
                `assignment_cfg_dynamic_pricing_skill_value` INTEGER,
                `assignment_cfg_dynamic_pricing_type` VARCHAR(24),
                `assignment_cfg_iss_type` VARCHAR(24),
                `assignment_cfg_iss_title_template` TEXT,
                `assignment_cfg_iss_description_template` TEXT,
                `training_cfg_is_training` INTEGER,
                `requester_info_id` VARCHAR(32),
                `requester_info_name` TEXT,
                `requester_info_trusted` INTEGER,
                `bookmarked` INTEGER, 
                `ignored` INTEGER, 
                `availability_available` INTEGER,
                `availability_hints` TEXT,
                `acc_details_acceptance_rate` INTEGER,
                `acc_details_post_accept` INTEGER,
                `acc_details_average_acceptance_period_days` REAL,
                `training_details_regular_pool_reward` TEXT,
                `training_details_is_training` INTEGER,
                `training_details_dynamic_pricing_def_reward` TEXT,
                `training_details_dynamic_pricing_intervals` TEXT,
                `training_details_dynamic_pricing_skill_id` VARCHAR(32),
                `training_details_dynamic_pricing_skill_name` TEXT,
                `training_details_dynamic_pricing_public_skill_name` TEXT,
                `training_details_dynamic_pricing_skill_value` INTEGER,
                `training_details_dynamic_pricing_type` VARCHAR(24),
                `instruction` TEXT,
                `specs` TEXT,
                `need_grade` INTEGER,
                `grade` FLOAT(24),
                `average_submit_time_sec` INTEGER,
                `average_acceptance_time_sec` INTEGER,
                `last_update_ts` INTEGER,
                `last_ext_tec_update_ts` INTEGER,
                `ext_tec_initialized` INTEGER
            )""")
        db.execSQL("CREATE INDEX `${tableName}_project_id_idx` ON `$tableName`(`project_id`)")
        migrateMoneyData(db, tableName, tmpTableName, moneyColumns)
        db.execSQL("DROP TABLE `$tmpTableName`")
    }

    private fun migrateAssignmentExecutions(db: SupportSQLiteDatabase) {
        val moneyColumns = setOf("reward")
        val tableName = "assignment_execution_v2"
        val tmpTableName = "${tableName}_tmp"

        // IF EXISTS lets this step run whether the database holds indices under the _idx suffix
        // names, the index_ prefix names, both or neither. Only the _idx names are created again
        // below, so any index_ ones are gone after this migration.
        db.execSQL("DROP INDEX IF EXISTS `${tableName}_pool_id_idx`")
        db.execSQL("DROP INDEX IF EXISTS `${tableName}_status_idx`")
        db.execSQL("DROP INDEX IF EXISTS `${tableName}_project_id_idx`")
        db.execSQL("DROP INDEX IF EXISTS `${tableName}_last_modified_time_idx`")
        db.execSQL("DROP INDEX IF EXISTS `${tableName}_expiration_time_idx`")
        db.execSQL("DROP INDEX IF EXISTS `${tableName}_tasks_assignment_id_idx`")
        db.execSQL("DROP INDEX IF EXISTS `${tableName}_solutions_assignment_id_idx`")
        db.execSQL("DROP INDEX IF EXISTS `index_${tableName}_pool_id`")
        db.execSQL("DROP INDEX IF EXISTS `index_${tableName}_status`")
        db.execSQL("DROP INDEX IF EXISTS `index_${tableName}_project_id`")
        db.execSQL("DROP INDEX IF EXISTS `index_${tableName}_last_modified_time`")
        db.execSQL("DROP INDEX IF EXISTS `index_${tableName}_expiration_time`")
        db.execSQL("DROP INDEX IF EXISTS `index_${tableName}_tasks_assignment_id`")
        db.execSQL("DROP INDEX IF EXISTS `index_${tableName}_solutions_assignment_id`")
        db.execSQL("ALTER TABLE `$tableName` RENAME TO `$tmpTableName`")
        // The primary key is the pair of _id and task_suite_id, so one _id may appear once per
        // task suite.
        db.execSQL("""CREATE TABLE `$tableName` (
                `_id` VARCHAR(32),
                `task_suite_id` VARCHAR(32),
                `task_suite_title` TEXT,
                `task_suite_description` TEXT,
                `latitude` REAL,
                `longitude` REAL,
                `pool_id` INTEGER,
                `comment` TEXT,
                `status` VARCHAR(24),
                `reward` TEXT NOT NULL,
                `project_id` INTEGER,
                `project_assignments_quota_left` INTEGER,
                `reward_change_reason` TEXT,
                `allow_force_submit` INTEGER,
                `submitted_time` INTEGER,
                `expiration_time` INTEGER,
                `last_modified_time` INTEGER,
                `created_ts` INTEGER,
                `submitted_ts` INTEGER,
                `accepted_ts` INTEGER,
                `rejected_ts` INTEGER,
                `skipped_ts` INTEGER,
                `expired_ts` INTEGER,
                PRIMARY KEY (`_id`, task_suite_id),
                FOREIGN KEY (`pool_id`) REFERENCES `task_suite_pools_v2`(`_id`)
            )""")
        // The five indices on this table are rebuilt on the empty new table before the copy, using
        // the same names dropped above.
        db.execSQL("CREATE INDEX `${tableName}_pool_id_idx` ON `$tableName`(`pool_id`)")
        db.execSQL("CREATE INDEX `${tableName}_status_idx` ON `$tableName`(`status`)")
        db.execSQL("CREATE INDEX `${tableName}_project_id_idx` ON `$tableName`(`project_id`)")
        db.execSQL("CREATE INDEX `${tableName}_last_modified_time_idx` ON `$tableName`(`last_modified_time`)")
        db.execSQL("CREATE INDEX `${tableName}_expiration_time_idx` ON `$tableName`(`expiration_time`)")
        // These two index names carry this table's prefix but sit on assignment_execution_v2_tasks
        // and assignment_execution_v2_solutions, which are not renamed here; the drops above are
        // what let the same names be created again.
        db.execSQL("CREATE INDEX `${tableName}_tasks_assignment_id_idx` ON `assignment_execution_v2_tasks`(`assignment_id`)")
        db.execSQL("CREATE INDEX `${tableName}_solutions_assignment_id_idx` ON `assignment_execution_v2_solutions`(`assignment_id`)")
        // reward is NOT NULL in the new table, so every row written needs a value there.
        migrateMoneyData(db, tableName, tmpTableName, moneyColumns)
        db.execSQL("DROP TABLE `$tmpTableName`")
    }
}
