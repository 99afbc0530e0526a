/*
 * Moves the schema from version 64 to 65. It drops the achievements, awards, categories and
 * read_awards tables, then rebuilds task_suite_pools_v2 in four steps: it creates a replacement
 * table, copies every row into it, drops the old table and renames the replacement into place.
 * After that the project_id index is recreated, and the AUTOMIGRATION_64_65 spec runs its
 * onPostMigrate hook once the schema is final. The steps must run in this order, because each one
 * relies on the tables the previous step left behind.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import androidx.annotation.NonNull;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class WorkerDatabase_AutoMigration_64_65_Impl extends Migration {
    /**
     * This spec object comes from WorkerDatabase and is created once per migration instance. Only
     * its onPostMigrate is called, after every SQL statement has run.
     */
    private final AutoMigrationSpec callback;

    public WorkerDatabase_AutoMigration_64_65_Impl() {
        // Room picks this migration for a database stored at version 64, and the database is at
        // version 65 once it completes.
        super(64, 65);
        this.callback = new WorkerDatabase.AUTOMIGRATION_64_65();
    }

    @Override // Migration
    public void migrate(@NonNull SupportSQLiteDatabase sqlDatabase) {
        // DROP TABLE has no IF EXISTS, so execSQL throws if any of these tables is already gone,
        // and no later statement runs. None of the four drops touch task_suite_pools_v2.
        sqlDatabase.execSQL("DROP TABLE `achievements`");
        sqlDatabase.execSQL("DROP TABLE `awards`");
        sqlDatabase.execSQL("DROP TABLE `categories`");
        sqlDatabase.execSQL("DROP TABLE `read_awards`");
        // SQLite's ALTER TABLE cannot change the definition of an existing column, so the table is
        // rebuilt under a temporary name. Compared with the 62 to 63 step, end_of_processing is
        // now declared INTEGER with no DEFAULT clause, while the other policy columns keep their
        // defaults and _id stays the primary key.
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_task_suite_pools_v2` (`_id` INTEGER NOT NULL, `project_assignments_quota_left` INTEGER, `last_update_ts` INTEGER NOT NULL, `last_ext_tec_update_ts` INTEGER, `ext_tec_initialized` INTEGER, `partner_url` TEXT, `lang` TEXT NOT NULL, `project_id` INTEGER NOT NULL, `pool_started_at` INTEGER, `may_contain_adult_content` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `has_instructions` INTEGER NOT NULL, `snapshot_major_version` INTEGER NOT NULL, `snapshot_minor_version` INTEGER NOT NULL, `snapshot_major_version_actual` INTEGER NOT NULL, `pool_type` TEXT, `assignment_cfg_reward` TEXT NOT NULL, `assignment_cfg_max_duration_seconds` INTEGER NOT NULL, `assignment_cfg_dynamic_pricing_def_reward` TEXT, `assignment_cfg_dynamic_pricing_intervals` TEXT, `assignment_cfg_dynamic_pricing_skill_id` TEXT, `assignment_cfg_dynamic_pricing_skill_name` TEXT, `assignment_cfg_dynamic_pricing_public_skill_name` TEXT, `assignment_cfg_dynamic_pricing_skill_value` INTEGER, `assignment_cfg_dynamic_pricing_type` TEXT, `assignment_cfg_iss_type` TEXT NOT NULL, `assignment_cfg_iss_title_template` TEXT, `assignment_cfg_iss_description_template` TEXT, `training_cfg_is_training` INTEGER NOT NULL, `requester_info_id` TEXT NOT NULL, `requester_info_name` TEXT NOT NULL, `requester_info_trusted` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `ignored` INTEGER NOT NULL, `availability_available` INTEGER NOT NULL, `availability_hints` TEXT NOT NULL, `acc_details_acceptance_rate` INTEGER, `acc_details_post_accept` INTEGER NOT NULL, `acc_details_average_acceptance_period_days` REAL, `training_details_regular_pool_reward` TEXT, `training_details_is_training` INTEGER NOT NULL, `training_details_dynamic_pricing_def_reward` TEXT, `training_details_dynamic_pricing_intervals` TEXT, `training_details_dynamic_pricing_skill_id` TEXT, `training_details_dynamic_pricing_skill_name` TEXT, `training_details_dynamic_pricing_public_skill_name` TEXT, `training_details_dynamic_pricing_skill_value` INTEGER, `training_details_dynamic_pricing_type` TEXT, `instruction` TEXT, `specs` TEXT, `need_grade` INTEGER, `average_submit_time_sec` INTEGER, `average_acceptance_time_sec` INTEGER, `maximum_reward` TEXT, `average_reward` TEXT, `uhrs_price_min` TEXT, `uhrs_price_max` TEXT, `grade` REAL, `is_data_policy_check_required` INTEGER NOT NULL DEFAULT 0, `current_worker_agreement_status` TEXT NOT NULL DEFAULT '0', `policy_version` INTEGER NOT NULL DEFAULT 0, `legal_name` TEXT NOT NULL DEFAULT '', `legal_address` TEXT NOT NULL DEFAULT '', `contact_email` TEXT NOT NULL DEFAULT '', `type_of_data` TEXT NOT NULL DEFAULT '', `additional_type_of_data_info` TEXT NOT NULL DEFAULT '', `purpose_of_collection` TEXT NOT NULL DEFAULT '0', `policy_url` TEXT NOT NULL DEFAULT '', `end_of_processing` INTEGER, PRIMARY KEY(`_id`))");
        // INSERT ... SELECT pairs columns by position, not by name, so both lists must keep the
        // same length and order. Here they name the same columns in the same sequence, so a row
        // with _id 7 lands in the new table with _id 7 and every other value unchanged. Adding a
        // column to only one list would make the statement fail or shift values into the wrong
        // columns.
        sqlDatabase.execSQL("INSERT INTO `_new_task_suite_pools_v2` (`_id`,`project_assignments_quota_left`,`last_update_ts`,`last_ext_tec_update_ts`,`ext_tec_initialized`,`partner_url`,`lang`,`project_id`,`pool_started_at`,`may_contain_adult_content`,`title`,`description`,`has_instructions`,`snapshot_major_version`,`snapshot_minor_version`,`snapshot_major_version_actual`,`pool_type`,`assignment_cfg_reward`,`assignment_cfg_max_duration_seconds`,`assignment_cfg_dynamic_pricing_def_reward`,`assignment_cfg_dynamic_pricing_intervals`,`assignment_cfg_dynamic_pricing_skill_id`,`assignment_cfg_dynamic_pricing_skill_name`,`assignment_cfg_dynamic_pricing_public_skill_name`,`assignment_cfg_dynamic_pricing_skill_value`,`assignment_cfg_dynamic_pricing_type`,`assignment_cfg_iss_type`,`assignment_cfg_iss_title_template`,`assignment_cfg_iss_description_template`,`training_cfg_is_training`,`requester_info_id`,`requester_info_name`,`requester_info_trusted`,`bookmarked`,`ignored`,`availability_available`,`availability_hints`,`acc_details_acceptance_rate`,`acc_details_post_accept`,`acc_details_average_acceptance_period_days`,`training_details_regular_pool_reward`,`training_details_is_training`,`training_details_dynamic_pricing_def_reward`,`training_details_dynamic_pricing_intervals`,`training_details_dynamic_pricing_skill_id`,`training_details_dynamic_pricing_skill_name`,`training_details_dynamic_pricing_public_skill_name`,`training_details_dynamic_pricing_skill_value`,`training_details_dynamic_pricing_type`,`instruction`,`specs`,`need_grade`,`average_submit_time_sec`,`average_acceptance_time_sec`,`maximum_reward`,`average_reward`,`uhrs_price_min`,`uhrs_price_max`,`grade`,`is_data_policy_check_required`,`current_worker_agreement_status`,`policy_version`,`legal_name`,`legal_address`,`contact_email`,`type_of_data`,`additional_type_of_data_info`,`purpose_of_collection`,`policy_url`,`end_of_processing`) SELECT `_id`,`project_assignments_quota_left`,`last_update_ts`,`last_ext_tec_update_ts`,`ext_tec_initialized`,`partner_url`,`lang`,`project_id`,`pool_started_at`,`may_contain_adult_content`,`title`,`description`,`has_instructions`,`snapshot_major_version`,`snapshot_minor_version`,`snapshot_major_version_actual`,`pool_type`,`assignment_cfg_reward`,`assignment_cfg_max_duration_seconds`,`assignment_cfg_dynamic_pricing_def_reward`,`assignment_cfg_dynamic_pricing_intervals`,`assignment_cfg_dynamic_pricing_skill_id`,`assignment_cfg_dynamic_pricing_skill_name`,`assignment_cfg_dynamic_pricing_public_skill_name`,`assignment_cfg_dynamic_pricing_skill_value`,`assignment_cfg_dynamic_pricing_type`,`assignment_cfg_iss_type`,`assignment_cfg_iss_title_template`,`assignment_cfg_iss_description_template`,`training_cfg_is_training`,`requester_info_id`,`requester_info_name`,`requester_info_trusted`,`bookmarked`,`ignored`,`availability_available`,`availability_hints`,`acc_details_acceptance_rate`,`acc_details_post_accept`,`acc_details_average_acceptance_period_days`,`training_details_regular_pool_reward`,`training_details_is_training`,`training_details_dynamic_pricing_def_reward`,`training_details_dynamic_pricing_intervals`,`training_details_dynamic_pricing_skill_id`,`training_details_dynamic_pricing_skill_name`,`training_details_dynamic_pricing_public_skill_name`,`training_details_dynamic_pricing_skill_value`,`training_details_dynamic_pricing_type`,`instruction`,`specs`,`need_grade`,`average_submit_time_sec`,`average_acceptance_time_sec`,`maximum_reward`,`average_reward`,`uhrs_price_min`,`uhrs_price_max`,`grade`,`is_data_policy_check_required`,`current_worker_agreement_status`,`policy_version`,`legal_name`,`legal_address`,`contact_email`,`type_of_data`,`additional_type_of_data_info`,`purpose_of_collection`,`policy_url`,`end_of_processing` FROM `task_suite_pools_v2`");
        // The old table is dropped only after the copy has finished. Dropping it first would lose
        // every row.
        sqlDatabase.execSQL("DROP TABLE `task_suite_pools_v2`");
        // Renaming gives the rebuilt table the name that the rest of the schema and the project_id
        // index use.
        sqlDatabase.execSQL("ALTER TABLE `_new_task_suite_pools_v2` RENAME TO `task_suite_pools_v2`");
        // Dropping the old table also dropped its indexes, so the project_id index has to be built
        // again on the renamed table.
        sqlDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_task_suite_pools_v2_project_id` ON `task_suite_pools_v2` (`project_id`)");
        // This runs last so the hook sees the finished task_suite_pools_v2, with the four dropped
        // tables already gone.
        this.callback.onPostMigrate(sqlDatabase);
    }
}
