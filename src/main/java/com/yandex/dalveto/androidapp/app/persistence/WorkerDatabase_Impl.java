/*
 * Sets up the local SQLite store at schema version 65: forty entity tables plus Room's one-row
 * room_master_table, and the objects that read and write them. createOpenHelper wraps a delegate
 * that RoomOpenHelper calls at the right moments: createAllTables for a new file, dropAllTables on
 * a destructive upgrade, onValidateSchema after migrating, and onOpen on every open.
 * createInvalidationTracker, clearAllTables and dropAllTables each repeat the same table names, so
 * a table added or renamed in one must change in all. The getters at the end build each DAO or
 * repository once, under a lock on this database, and then keep returning that instance.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.yandex.dalveto.androidapp.achievements.data.daos.AchievementDao;
import com.yandex.dalveto.androidapp.achievements.data.daos.AchievementDao_Impl;
import com.yandex.dalveto.androidapp.achievements.data.daos.AwardDao;
import com.yandex.dalveto.androidapp.achievements.data.daos.AwardDao_Impl;
import com.yandex.dalveto.androidapp.achievements.data.daos.CategoryDao;
import com.yandex.dalveto.androidapp.achievements.data.daos.CategoryDao_Impl;
import com.yandex.dalveto.androidapp.achievements.data.daos.ReadAwardDao;
import com.yandex.dalveto.androidapp.achievements.data.daos.ReadAwardDao_Impl;
import com.yandex.dalveto.androidapp.announcements.common.data.daos.AnnouncementDao;
import com.yandex.dalveto.androidapp.announcements.common.data.daos.AnnouncementDao_Impl;
import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao;
import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao_Impl;
import com.yandex.dalveto.androidapp.fiscal.data.persistence.RoomFiscalIdentificationStatusRepository;
import com.yandex.dalveto.androidapp.fiscal.data.persistence.RoomFiscalIdentificationStatusRepository_Impl;
import com.yandex.dalveto.androidapp.fiscal.data.persistence.RoomVerificationInfoRepository;
import com.yandex.dalveto.androidapp.fiscal.data.persistence.RoomVerificationInfoRepository_Impl;
import com.yandex.dalveto.androidapp.goals.earnings.data.RoomEarningsGoalRepository;
import com.yandex.dalveto.androidapp.goals.earnings.data.RoomEarningsGoalRepository_Impl;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao_Impl;
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao;
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao_Impl;
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsDao;
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsDao_Impl;
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsDao;
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsDao_Impl;
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataDao;
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataDao_Impl;
import com.yandex.dalveto.androidapp.skills.data.persistence.RoomAttestableSkillsRepository;
import com.yandex.dalveto.androidapp.skills.data.persistence.RoomAttestableSkillsRepository_Impl;
import com.yandex.dalveto.androidapp.storage.IncomeDao;
import com.yandex.dalveto.androidapp.storage.IncomeDao_Impl;
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsDao;
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsDao_Impl;
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDao;
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDao_Impl;
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectDao;
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectDao_Impl;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsDao;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsDao_Impl;
import com.yandex.dalveto.androidapp.tasks.available.data.RoomProjectClassesRepository;
import com.yandex.dalveto.androidapp.tasks.available.data.RoomProjectClassesRepository_Impl;
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterDao;
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterDao_Impl;
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterNameDao;
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterNameDao_Impl;
import com.yandex.dalveto.androidapp.tasks.complaints.data.persistance.ProjectComplaintsDao;
import com.yandex.dalveto.androidapp.tasks.complaints.data.persistance.ProjectComplaintsDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database implementation of WorkerDatabase at schema version 65. It creates, drops,
 * tracks and clears the same 40 tables (36 of them validated); those lists must stay in step.
 * It also hands out one lazily built instance of each DAO and repository.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkerDatabase_Impl extends WorkerDatabase {
  // Set on the first call to getAnnouncementsDao and reused after that. It is volatile so that a
  // thread reading it as non-null outside the lock also sees a fully built object, which every
  // getter's unlocked first check depends on.
  private volatile AnnouncementDao _announcementDao;

  // Backs getCategoryDao and stays null until that getter runs. clearAllTables empties the tables
  // but never resets this or any other DAO field.
  private volatile CategoryDao _categoryDao;

  // Backs getAchievementDao. It is built at most once for each instance of this database.
  private volatile AchievementDao _achievementDao;

  // Backs getAwardDao. Like every field of this kind, it is written only inside a block
  // synchronized on this database.
  private volatile AwardDao _awardDao;

  // Backs getReadAwardDao, which is built on demand like the others.
  private volatile ReadAwardDao _readAwardDao;

  // Backs getAttestableSkillsRepository, whose name differs from the field's name. The map in
  // getRequiredTypeConverters is keyed by the type, not by the getter.
  private volatile RoomAttestableSkillsRepository _roomAttestableSkillsRepository;

  // Backs getComplaintsHistoryDao.
  private volatile ComplaintsHistoryDao _complaintsHistoryDao;

  // Backs getFinishingAssignmentDataDao. The getter name is singular, while the type and field
  // names are plural.
  private volatile FinishingAssignmentsDataDao _finishingAssignmentsDataDao;

  // Backs getGeofenceDao.
  private volatile GeofenceDao _geofenceDao;

  // Backs getIncomeDao.
  private volatile IncomeDao _incomeDao;

  // Backs getPendingAttachmentsDao.
  private volatile PendingAttachmentsDao _pendingAttachmentsDao;

  // Backs getPendingBookmarksDao.
  private volatile PendingBookmarksDao _pendingBookmarksDao;

  // Backs getProjectComplaintsDao.
  private volatile ProjectComplaintsDao _projectComplaintsDao;

  // Backs getProjectTagsDao.
  private volatile ProjectTagsDao _projectTagsDao;

  // Backs getProjectsDao.
  private volatile ProjectsDao _projectsDao;

  // Backs getRequesterDao.
  private volatile RequesterDao _requesterDao;

  // Backs getRequesterNameDao.
  private volatile RequesterNameDao _requesterNameDao;

  // Backs getRoomEarningsGoalRepository.
  private volatile RoomEarningsGoalRepository _roomEarningsGoalRepository;

  // Backs getRoomFiscalIdentificationStatusRepository.
  private volatile RoomFiscalIdentificationStatusRepository _roomFiscalIdentificationStatusRepository;

  // Backs getRoomProjectClassesRepository.
  private volatile RoomProjectClassesRepository _roomProjectClassesRepository;

  // Backs getRoomVerificationInfoRepository.
  private volatile RoomVerificationInfoRepository _roomVerificationInfoRepository;

  // Backs getShownNotificationsDao, whose name leaves out the Geo that appears in the type name.
  private volatile ShownGeoNotificationsDao _shownGeoNotificationsDao;

  // Backs getShownProjectDao.
  private volatile ShownProjectDao _shownProjectDao;

  // Backs getSkillsDao, the last of the twenty-four lazily built fields.
  private volatile SkillsDao _skillsDao;

  // Builds the helper that the superclass opens on first use. The RoomOpenHelper pairs the
  // delegate below with two hash strings. The first must equal the value createAllTables writes
  // into room_master_table. On open, a stored hash that matches neither string is refused as a
  // schema that changed without a new version number. The SupportSQLiteOpenHelper itself comes
  // from the factory in the configuration, so this delegate works the same with any factory
  // implementation.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 65 with the version stored in the file to choose between
    // creating, upgrading or just opening. The last step returned by getAutoMigrations ends at 65,
    // so a file at 62, 63 or 64 climbs through those steps in order.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(65) {
      // Runs on a new, empty file, and again right after dropAllTables during a destructive
      // upgrade. Every statement uses IF NOT EXISTS, so a table that somehow survived keeps its
      // old columns instead of causing an error. Parent tables are created before the tables whose
      // foreign keys point at them.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // The column projectId is in camelCase, unlike the others, and onValidateSchema expects
        // that exact spelling. Renaming it in only one of the two places makes validation fail.
        // projectId alone is the key, so there is at most one pending row per project.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_bookmarks` (`projectId` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `ignored` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
        // skill_name is the only nullable text column. The other columns are NOT NULL, so
        // inserting a row with a null public_skill_name fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skills` (`id` INTEGER NOT NULL, `skill_name` TEXT, `public_skill_name` TEXT NOT NULL, `value` INTEGER NOT NULL, `requester_name` TEXT NOT NULL, `last_modified_ts` INTEGER NOT NULL, `load_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // uid is a TEXT key that callers supply, and it is the parent key that requester_names
        // points at. trusted is stored as INTEGER because SQLite has no boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `requesters` (`uid` TEXT NOT NULL, `trusted` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Each localized name belongs to a requester through requester_id. onOpen turns foreign
        // keys on, which makes ON DELETE CASCADE act. Deleting requester 'r1' therefore also
        // deletes every requester_names row whose requester_id is 'r1'. Inserting a name for an
        // unknown requester_id fails. AUTOINCREMENT means uid values are never reused after a
        // delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `requester_names` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requester_id` TEXT NOT NULL, `language_code` TEXT NOT NULL, `localized_name` TEXT NOT NULL, FOREIGN KEY(`requester_id`) REFERENCES `requesters`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Allows at most one name per requester and language. A second row for ('r1', 'en') breaks
        // this unique index, while a row for ('r1', 'ru') next to it is fine.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_requester_names_requester_id_language_code` ON `requester_names` (`requester_id`, `language_code`)");
        // Latitude, longitude, radius and distance_meters are REAL. triggered is an INTEGER flag.
        // id is a TEXT key supplied by the writer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geofences` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `creation_timestamp` INTEGER NOT NULL, `distance_meters` REAL NOT NULL, `triggered` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Maps each task suite to one geofence. task_suite_id is the key, so a suite cannot point
        // at two geofences, while many suites may share one geofence_id. geofence_id has no
        // foreign key, so the schema does not check it against the geofences table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_task_suite_ids` (`task_suite_id` TEXT NOT NULL, `geofence_id` TEXT NOT NULL, PRIMARY KEY(`task_suite_id`))");
        // Holds one status per project_id, because project_id is the whole key. Writing a second
        // status for the same project replaces or conflicts with the first row, depending on the
        // DAO's conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project_tracking` (`project_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`project_id`))");
        // id_task_group is an AUTOINCREMENT key. The last shown longitude column comes before the
        // latitude column here, the opposite of their order in geofences and geo_tracks.
        // Validation compares columns by name, so the order does not affect it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geopush_shown_geonotifications` (`id_task_group` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_shown_timestamp` INTEGER NOT NULL, `last_shown_position_lon` REAL NOT NULL, `last_shown_position_lat` REAL NOT NULL, `notification_visible` INTEGER NOT NULL)");
        // Links each task suite to one group through task_group_id, because task_suite_id is the
        // key. There is no foreign key to geopush_shown_geonotifications, so a group id is not
        // checked against it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geopush_shown_geonotifications_task_suite_groups` (`task_suite_id` TEXT NOT NULL, `task_group_id` INTEGER NOT NULL, PRIMARY KEY(`task_suite_id`))");
        // Four INTEGER columns, one AUTOINCREMENT id and three NOT NULL status values.
        // last_verification_form_submit_at is the only nullable column, so a row can be stored
        // with no submit time at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fiscal_identification_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `verification_status` INTEGER NOT NULL, `self_employed_status` INTEGER NOT NULL, `self_employed_status_change_reason` INTEGER NOT NULL, `last_verification_form_submit_at` INTEGER)");
        // Any rename of this table or its columns must be made in createAllTables, dropAllTables,
        // clearAllTables, the tracker list and onValidateSchema together, because each one repeats
        // these exact strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `finishing_assingment_data` (`assigment_id` TEXT NOT NULL, `was_online_when_subbmited` INTEGER NOT NULL, `record_creation_timestamp` INTEGER NOT NULL, PRIMARY KEY(`assigment_id`))");
        // amount and bonus_amount are TEXT, so a stored value comes back as the same string
        // instead of being rounded to a double. id is declared last but is still the AUTOINCREMENT
        // key. Validation matches columns by name, so their order in this statement does not
        // matter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `income` (`income_date` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `requester_name` TEXT NOT NULL, `amount` TEXT NOT NULL, `income_type` TEXT NOT NULL, `bonus_amount` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Dates are INTEGER, money amounts are TEXT, and is_closed is an INTEGER flag. uid is a
        // TEXT key supplied by the writer rather than generated by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `earnings_goals` (`uid` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `due_date` INTEGER NOT NULL, `closing_date` INTEGER NOT NULL, `target_amount` TEXT NOT NULL, `earned_amount` TEXT NOT NULL, `is_closed` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // This index is not unique, so several goals may share a created_date. Queries that filter
        // or sort on that column can use the index instead of scanning every goal.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_earnings_goals_created_date` ON `earnings_goals` (`created_date`)");
        // Keyed by name, with the whole payload held as a single TEXT value in data. Writing the
        // same name again hits the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `announcements` (`name` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // The widest table, with 70 columns grouped by prefixes such as assignment_cfg_,
        // training_details_, acc_details_ and requester_info_. Ten of the trailing columns carry
        // DEFAULT clauses, so an insert that leaves them out stores 0, '0' or ''. onValidateSchema
        // lists the same default texts and compares them with what SQLite reports, so a default
        // changed here must change there too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_suite_pools_v2` (`_id` INTEGER NOT NULL, `project_assignments_quota_left` INTEGER, `last_update_ts` INTEGER NOT NULL, `last_ext_tec_update_ts` INTEGER, `ext_tec_initialized` INTEGER, `partner_url` TEXT, `lang` TEXT NOT NULL, `project_id` INTEGER NOT NULL, `pool_started_at` INTEGER, `may_contain_adult_content` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `has_instructions` INTEGER NOT NULL, `snapshot_major_version` INTEGER NOT NULL, `snapshot_minor_version` INTEGER NOT NULL, `snapshot_major_version_actual` INTEGER NOT NULL, `pool_type` TEXT, `assignment_cfg_reward` TEXT NOT NULL, `assignment_cfg_max_duration_seconds` INTEGER NOT NULL, `assignment_cfg_dynamic_pricing_def_reward` TEXT, `assignment_cfg_dynamic_pricing_intervals` TEXT, `assignment_cfg_dynamic_pricing_skill_id` TEXT, `assignment_cfg_dynamic_pricing_skill_name` TEXT, `assignment_cfg_dynamic_pricing_public_skill_name` TEXT, `assignment_cfg_dynamic_pricing_skill_value` INTEGER, `assignment_cfg_dynamic_pricing_type` TEXT, `assignment_cfg_iss_type` TEXT NOT NULL, `assignment_cfg_iss_title_template` TEXT, `assignment_cfg_iss_description_template` TEXT, `training_cfg_is_training` INTEGER NOT NULL, `requester_info_id` TEXT NOT NULL, `requester_info_name` TEXT NOT NULL, `requester_info_trusted` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `ignored` INTEGER NOT NULL, `availability_available` INTEGER NOT NULL, `availability_hints` TEXT NOT NULL, `acc_details_acceptance_rate` INTEGER, `acc_details_post_accept` INTEGER NOT NULL, `acc_details_average_acceptance_period_days` REAL, `training_details_regular_pool_reward` TEXT, `training_details_is_training` INTEGER NOT NULL, `training_details_dynamic_pricing_def_reward` TEXT, `training_details_dynamic_pricing_intervals` TEXT, `training_details_dynamic_pricing_skill_id` TEXT, `training_details_dynamic_pricing_skill_name` TEXT, `training_details_dynamic_pricing_public_skill_name` TEXT, `training_details_dynamic_pricing_skill_value` INTEGER, `training_details_dynamic_pricing_type` TEXT, `instruction` TEXT, `specs` TEXT, `need_grade` INTEGER, `average_submit_time_sec` INTEGER, `average_acceptance_time_sec` INTEGER, `maximum_reward` TEXT, `average_reward` TEXT, `uhrs_price_min` TEXT, `uhrs_price_max` TEXT, `grade` REAL, `is_data_policy_check_required` INTEGER NOT NULL DEFAULT 0, `current_worker_agreement_status` TEXT NOT NULL DEFAULT '0', `policy_version` INTEGER NOT NULL DEFAULT 0, `legal_name` TEXT NOT NULL DEFAULT '', `legal_address` TEXT NOT NULL DEFAULT '', `contact_email` TEXT NOT NULL DEFAULT '', `type_of_data` TEXT NOT NULL DEFAULT '', `additional_type_of_data_info` TEXT NOT NULL DEFAULT '', `purpose_of_collection` TEXT NOT NULL DEFAULT '0', `policy_url` TEXT NOT NULL DEFAULT '', `end_of_processing` INTEGER, PRIMARY KEY(`_id`))");
        // This index is not unique, so one project can own many pools, and all pools of a project
        // are found without a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_task_suite_pools_v2_project_id` ON `task_suite_pools_v2` (`project_id`)");
        // A project can have several tags. id is an AUTOINCREMENT key, and project_id is only
        // indexed, not unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project_tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_id` INTEGER NOT NULL, `prefix` TEXT NOT NULL, `tag_type` TEXT NOT NULL, `tag_name` TEXT NOT NULL)");
        // Lets all tags of one project be read through the index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_project_tags_project_id` ON `project_tags` (`project_id`)");
        // Assignments are keyed by a TEXT _id. pool_id must name an existing row in
        // task_suite_pools_v2 while foreign keys are on. With NO ACTION, deleting a pool that
        // still has assignments fails at the end of that statement instead of cascading. The
        // submitted, accepted, rejected, skipped and expired timestamps may be null, while
        // created_ts may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assignment_execution_v2` (`_id` TEXT NOT NULL, `task_suite_id` TEXT, `task_suite_title` TEXT, `task_suite_description` TEXT, `latitude` REAL, `longitude` REAL, `pool_id` INTEGER NOT NULL, `comment` TEXT NOT NULL, `status` TEXT NOT NULL, `reward` TEXT NOT NULL, `project_id` INTEGER NOT NULL, `project_assignments_quota_left` INTEGER, `reward_change_reason` TEXT, `allow_force_submit` INTEGER, `submitted_time` INTEGER, `expiration_time` INTEGER NOT NULL, `last_modified_time` INTEGER NOT NULL, `created_ts` INTEGER NOT NULL, `submitted_ts` INTEGER, `accepted_ts` INTEGER, `rejected_ts` INTEGER, `skipped_ts` INTEGER, `expired_ts` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`pool_id`) REFERENCES `task_suite_pools_v2`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // SQLite does not index a foreign key column by itself. Without this index, every delete
        // or key change in task_suite_pools_v2 would scan this table to check for references.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_execution_v2_pool_id` ON `assignment_execution_v2` (`pool_id`)");
        // Lets filtering by status use the index instead of a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_execution_v2_status` ON `assignment_execution_v2` (`status`)");
        // Supports lookups of all assignments belonging to one project.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_execution_v2_project_id` ON `assignment_execution_v2` (`project_id`)");
        // Supports ordering or range filters on last_modified_time.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_execution_v2_last_modified_time` ON `assignment_execution_v2` (`last_modified_time`)");
        // Supports finding assignments by expiration_time, for example all rows that expire before
        // a given time.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_execution_v2_expiration_time` ON `assignment_execution_v2` (`expiration_time`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_assignment_execution_v2__id_task_suite_id` ON `assignment_execution_v2` (`_id`, `task_suite_id`)");
        // Task rows that belong to one assignment, each with its own AUTOINCREMENT _id.
        // assignment_id must exist in assignment_execution_v2. Tasks therefore have to be written
        // after their assignment, and the assignment cannot be deleted while tasks still point at
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assignment_execution_v2_tasks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assignment_id` TEXT NOT NULL, `task` TEXT NOT NULL, FOREIGN KEY(`assignment_id`) REFERENCES `assignment_execution_v2`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes the child side of the foreign key, so checks that run when an assignment is
        // deleted or updated do not scan this table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_execution_v2_tasks_assignment_id` ON `assignment_execution_v2_tasks` (`assignment_id`)");
        // Solution rows follow the same rules as the tasks table: an AUTOINCREMENT _id and a NO
        // ACTION foreign key to assignment_execution_v2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assignment_execution_v2_solutions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assignment_id` TEXT NOT NULL, `solution` TEXT NOT NULL, FOREIGN KEY(`assignment_id`) REFERENCES `assignment_execution_v2`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes the foreign key column of the solutions table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assignment_execution_v2_solutions_assignment_id` ON `assignment_execution_v2_solutions` (`assignment_id`)");
        // Attachments are keyed by a TEXT _id and tied to an assignment through a NO ACTION
        // foreign key. remote_id and tmp_file_path may be null. field, filename and mime_group are
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_attachments_v2` (`_id` TEXT NOT NULL, `remote_id` TEXT, `assignment_id` TEXT NOT NULL, `field` TEXT NOT NULL, `filename` TEXT NOT NULL, `tmp_file_path` TEXT, `mime_group` TEXT NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`assignment_id`) REFERENCES `assignment_execution_v2`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes assignment_id so that attachment lookups and the checks run on assignment
        // deletes do not scan the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_attachments_v2_assignment_id` ON `pending_attachments_v2` (`assignment_id`)");
        // A set of assignment ids with nothing else stored. The single TEXT key makes a second
        // insert of the same id conflict instead of adding a duplicate. It has no foreign key, so
        // the ids are not checked against assignment_execution_v2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assignment_to_update` (`_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // One row per INTEGER _id, with payment_system and details both required as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`_id` INTEGER NOT NULL, `payment_system` TEXT NOT NULL, `details` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // min_amount and fee_ratio are nullable TEXT, so a row can exist without a minimum amount
        // or a fee.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `withdrawal_info` (`_id` INTEGER NOT NULL, `payment_system` TEXT NOT NULL, `min_amount` TEXT, `fee_ratio` TEXT, `details` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // amount is TEXT, the two timestamps are INTEGER, and fail_msg and fail_msg_code may be
        // null. receipt_status is a required INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `withdraw_transaction` (`_id` INTEGER NOT NULL, `payment_system` TEXT NOT NULL, `account` TEXT NOT NULL, `amount` TEXT NOT NULL, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `status` TEXT NOT NULL, `fail_msg` TEXT, `fail_msg_code` TEXT, `receipt_status` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // A non-unique index, so many transactions may share a payment_system.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_withdraw_transaction_payment_system` ON `withdraw_transaction` (`payment_system`)");
        // Supports filtering transactions by status.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_withdraw_transaction_status` ON `withdraw_transaction` (`status`)");
        // Supports ordering transactions by start time.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_withdraw_transaction_start_ts` ON `withdraw_transaction` (`start_ts`)");
        // Message threads keyed by a local INTEGER _id. remote_id and remote_uid may be null.
        // read, answerable, flag and the two folder columns are INTEGER flags or codes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msg_thread` (`_id` INTEGER NOT NULL, `remote_id` TEXT, `remote_uid` TEXT, `read` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `topic` TEXT NOT NULL, `type` INTEGER NOT NULL, `interlocutors` TEXT NOT NULL, `answerable` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `folder_inbox` INTEGER NOT NULL, `folder_outbox` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // In a SQLite unique index, NULLs count as distinct. Any number of threads may therefore
        // have no remote_id, while two threads with the same non-null remote_id conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_msg_thread_remote_id` ON `msg_thread` (`remote_id`)");
        // Follows the same NULL rule as remote_id: remote_uid is unique only among the rows where
        // it is set.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_msg_thread_remote_uid` ON `msg_thread` (`remote_uid`)");
        // Supports queries for read or unread threads.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_msg_thread_read` ON `msg_thread` (`read`)");
        // Supports ordering threads by time.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_msg_thread_timestamp` ON `msg_thread` (`timestamp`)");
        // Supports listing the threads that are in the inbox.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_msg_thread_folder_inbox` ON `msg_thread` (`folder_inbox`)");
        // Supports listing the threads that are in the outbox.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_msg_thread_folder_outbox` ON `msg_thread` (`folder_outbox`)");
        // Each item points at its thread through thread_local_id, with a NO ACTION foreign key. A
        // thread cannot be deleted while items still reference it. synced is an INTEGER flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msg_thread_item` (`_id` INTEGER NOT NULL, `thread_local_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT NOT NULL, `sender` TEXT NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`thread_local_id`) REFERENCES `msg_thread`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes the foreign key column, so the items of one thread can be read quickly and
        // thread deletes can be checked quickly.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_msg_thread_item_thread_local_id` ON `msg_thread_item` (`thread_local_id`)");
        // Supports ordering items by timestamp.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_msg_thread_item_timestamp` ON `msg_thread_item` (`timestamp`)");
        // Holds two foreign keys, one to the thread and one to a specific item of it. Both rows
        // must exist before this row is inserted, and they cannot be deleted while this row refers
        // to them. thread_assignment_id is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msg_pending_thread_info` (`_id` INTEGER NOT NULL, `thread_local_id` INTEGER NOT NULL, `head_item_local_id` INTEGER NOT NULL, `recipients` TEXT NOT NULL, `thread_assignment_id` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`thread_local_id`) REFERENCES `msg_thread`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`head_item_local_id`) REFERENCES `msg_thread_item`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes the thread side of the two foreign keys.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_msg_pending_thread_info_thread_local_id` ON `msg_pending_thread_info` (`thread_local_id`)");
        // Indexes the head item side of the two foreign keys.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_msg_pending_thread_info_head_item_local_id` ON `msg_pending_thread_info` (`head_item_local_id`)");
        // Pending read markers keyed by _id, each pointing at a thread through a NO ACTION foreign
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msg_pending_read_events` (`_id` INTEGER NOT NULL, `thread_local_id` INTEGER NOT NULL, `read_ts` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`thread_local_id`) REFERENCES `msg_thread`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // This index is unique on thread_local_id, so there is at most one pending read event per
        // thread. A second insert for the same thread conflicts.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_msg_pending_read_events_thread_local_id` ON `msg_pending_read_events` (`thread_local_id`)");
        // A small table keyed by id, holding a date and a count, with all three columns required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invites` (`id` INTEGER NOT NULL, `date_ts` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Location samples with INTEGER time and provider, and REAL values for coordinates,
        // altitude, accuracy, speed and bearing, all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geo_tracks` (`_id` INTEGER NOT NULL, `provider` INTEGER NOT NULL, `time` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `speed` REAL NOT NULL, `bearing` REAL NOT NULL, PRIMARY KEY(`_id`))");
        // Supports time range queries over the samples.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_geo_tracks_time` ON `geo_tracks` (`time`)");
        // An AUTOINCREMENT id lets the same project_id appear many times, once for each time it
        // was shown.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `requester_complaints_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_id` INTEGER NOT NULL, `shown_timestamp` INTEGER NOT NULL)");
        // Supports queries such as how many rows were shown after a given time.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_requester_complaints_history_shown_timestamp` ON `requester_complaints_history` (`shown_timestamp`)");
        // A set of class ids. The single TEXT column is the key, so duplicates conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project_classes` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // Holds one shown_timestamp per project, because project_id is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project_shown` (`project_id` INTEGER NOT NULL, `shown_timestamp` INTEGER NOT NULL, PRIMARY KEY(`project_id`))");
        // The primary key is the pair (type, project_id). Rows (1, 7) and (2, 7) can live side by
        // side, but a second (1, 7) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project_complaints` (`type` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `export_date` INTEGER NOT NULL, PRIMARY KEY(`type`, `project_id`))");
        // skill_id is the key even though it is the fifth column. pool_id, skill_value, retry_date
        // and metadata may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attestable_skills` (`type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `pool_id` INTEGER, `skill_id` INTEGER NOT NULL, `skill_name` TEXT NOT NULL, `skill_value` INTEGER, `retry_date` INTEGER, `metadata` TEXT, PRIMARY KEY(`skill_id`))");
        // An AUTOINCREMENT id with a required TEXT type and required TEXT metadata.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `verification_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `metadata` TEXT NOT NULL)");
        // room_master_table is created without backticks and is not in dropAllTables,
        // clearAllTables or the tracker list. Its only columns are an id and the identity hash.
        // The achievement tables, in the columns their DAOs read and write.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`uid` TEXT NOT NULL, `name` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `order_number` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Every achievement belongs to a category. With foreign keys on, deleting category 'c1'
        // also deletes every achievement whose category_id is 'c1', and inserting an achievement
        // with an unknown category_id fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievements` (`uid` TEXT NOT NULL, `category_id` TEXT NOT NULL, `default_icon_id` TEXT, `icon_id` TEXT NOT NULL, `name` TEXT NOT NULL, `awarding_name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `created_date` INTEGER NOT NULL, PRIMARY KEY(`uid`), FOREIGN KEY(`category_id`) REFERENCES `categories`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes category_id so the cascade from a category delete finds its achievements without
        // scanning the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_achievements_category_id` ON `achievements` (`category_id`)");
        // achievement_id has no foreign key, so awards are not removed when their achievement or
        // its category is deleted. metadata and level may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `awards` (`uid` TEXT NOT NULL, `achievement_id` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `comment` TEXT NOT NULL, `metadata` TEXT, `type` TEXT NOT NULL, `level` INTEGER, PRIMARY KEY(`uid`))");
        // Keyed by award_id alone, so there is at most one row per award. token may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_awards` (`award_id` TEXT NOT NULL, `token` TEXT, PRIMARY KEY(`award_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id always leaves exactly one row. Running this again after
        // a destructive upgrade overwrites the stored hash instead of adding a second row. The
        // string must equal the first hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3986c929cbd61f6fc0634900b75e043')");
      }

      // Drops all 40 entity tables, then tells each callback about the destructive migration.
      // room_master_table is left in place, and the following createAllTables overwrites its row.
      // The list must name every table created; a table left behind would survive with its old
      // columns, because creation uses IF NOT EXISTS.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `pending_bookmarks`");
        _db.execSQL("DROP TABLE IF EXISTS `skills`");
        _db.execSQL("DROP TABLE IF EXISTS `requesters`");
        _db.execSQL("DROP TABLE IF EXISTS `requester_names`");
        _db.execSQL("DROP TABLE IF EXISTS `geofences`");
        _db.execSQL("DROP TABLE IF EXISTS `geofence_task_suite_ids`");
        _db.execSQL("DROP TABLE IF EXISTS `project_tracking`");
        _db.execSQL("DROP TABLE IF EXISTS `geopush_shown_geonotifications`");
        _db.execSQL("DROP TABLE IF EXISTS `geopush_shown_geonotifications_task_suite_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `fiscal_identification_status`");
        _db.execSQL("DROP TABLE IF EXISTS `finishing_assingment_data`");
        _db.execSQL("DROP TABLE IF EXISTS `income`");
        _db.execSQL("DROP TABLE IF EXISTS `earnings_goals`");
        _db.execSQL("DROP TABLE IF EXISTS `announcements`");
        _db.execSQL("DROP TABLE IF EXISTS `task_suite_pools_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `project_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `assignment_execution_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `assignment_execution_v2_tasks`");
        _db.execSQL("DROP TABLE IF EXISTS `assignment_execution_v2_solutions`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_attachments_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `assignment_to_update`");
        _db.execSQL("DROP TABLE IF EXISTS `account`");
        _db.execSQL("DROP TABLE IF EXISTS `withdrawal_info`");
        _db.execSQL("DROP TABLE IF EXISTS `withdraw_transaction`");
        _db.execSQL("DROP TABLE IF EXISTS `msg_thread`");
        _db.execSQL("DROP TABLE IF EXISTS `msg_thread_item`");
        _db.execSQL("DROP TABLE IF EXISTS `msg_pending_thread_info`");
        _db.execSQL("DROP TABLE IF EXISTS `msg_pending_read_events`");
        _db.execSQL("DROP TABLE IF EXISTS `invites`");
        _db.execSQL("DROP TABLE IF EXISTS `geo_tracks`");
        _db.execSQL("DROP TABLE IF EXISTS `requester_complaints_history`");
        _db.execSQL("DROP TABLE IF EXISTS `project_classes`");
        _db.execSQL("DROP TABLE IF EXISTS `project_shown`");
        _db.execSQL("DROP TABLE IF EXISTS `project_complaints`");
        _db.execSQL("DROP TABLE IF EXISTS `attestable_skills`");
        _db.execSQL("DROP TABLE IF EXISTS `verification_info`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `achievements`");
        _db.execSQL("DROP TABLE IF EXISTS `awards`");
        _db.execSQL("DROP TABLE IF EXISTS `read_awards`");
        // mCallbacks is null when no callback was registered with the builder. The callbacks learn
        // of the drop after the tables are gone and before createAllTables rebuilds them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file. It only forwards the event
      // to the callbacks, which therefore see the full schema but no data.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time a connection opens, after any create or upgrade. The connection is stored,
      // foreign keys are turned on, the invalidation tracker is attached, and only then are the
      // callbacks told.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Keeps this connection in the superclass field, which later database work reads.
        mDatabase = _db;
        // SQLite starts every new connection with foreign key checks off, so they are turned on at
        // each open. Without this, the CASCADE and NO ACTION clauses above have no effect.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Attaches the tracker to this connection, so that later writes to the 40 listed tables
        // can be reported to observers.
        internalInitInvalidationTracker(_db);
        // The callbacks run last, so they see a connection with foreign keys on and tracking
        // already set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration. It drops any full-text sync triggers so that a migration can
      // change tables without them firing. The tracker is given an empty shadow-table map, so in
      // practice there is usually nothing to drop.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, because nothing needs rebuilding after a migration.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Runs after migrations. For each of 36 tables it builds the expected TableInfo from
      // columns, foreign keys and indices, and reads the table actually present with
      // TableInfo.read. It returns a failed result at the first difference, so later tables are
      // not checked. Success is returned only after every block has matched.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // The Column arguments are the name, the type, whether it is NOT NULL, its position in the
        // primary key (0 if it is not part of it), the default value text and its origin. Here
        // projectId has primary key position 1 and the other three columns have 0.
        final HashMap<String, TableInfo.Column> _columnsPendingBookmarks = new HashMap<String, TableInfo.Column>(4);
        _columnsPendingBookmarks.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBookmarks.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBookmarks.put("ignored", new TableInfo.Column("ignored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBookmarks.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty expected set means the table must have no foreign keys. One found in the file
        // but not listed here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingBookmarks = new HashSet<TableInfo.ForeignKey>(0);
        // An empty expected set means the table must have no indices, and any extra index found in
        // the file causes a mismatch.
        final HashSet<TableInfo.Index> _indicesPendingBookmarks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingBookmarks = new TableInfo("pending_bookmarks", _columnsPendingBookmarks, _foreignKeysPendingBookmarks, _indicesPendingBookmarks);
        // Reads the real table shape from the file. A missing table comes back with no columns and
        // so fails the equality below.
        final TableInfo _existingPendingBookmarks = TableInfo.read(_db, "pending_bookmarks");
        // The failed result's message names the table and its entity, followed by the expected and
        // found shapes. RoomOpenHelper treats this as a failed migration and stops the open.
        if (!_infoPendingBookmarks.equals(_existingPendingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_bookmarks(com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDataModel).\n"
                  + " Expected:\n" + _infoPendingBookmarks + "\n"
                  + " Found:\n" + _existingPendingBookmarks);
        }
        // skills: seven columns. Only skill_name is expected with notNull false, matching the
        // single nullable column in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSkills = new HashMap<String, TableInfo.Column>(7);
        _columnsSkills.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkills.put("skill_name", new TableInfo.Column("skill_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkills.put("public_skill_name", new TableInfo.Column("public_skill_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkills.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkills.put("requester_name", new TableInfo.Column("requester_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkills.put("last_modified_ts", new TableInfo.Column("last_modified_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkills.put("load_ts", new TableInfo.Column("load_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkills = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkills = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkills = new TableInfo("skills", _columnsSkills, _foreignKeysSkills, _indicesSkills);
        final TableInfo _existingSkills = TableInfo.read(_db, "skills");
        if (!_infoSkills.equals(_existingSkills)) {
          return new RoomOpenHelper.ValidationResult(false, "skills(com.yandex.dalveto.androidapp.resources.skill.data.SkillDataModel).\n"
                  + " Expected:\n" + _infoSkills + "\n"
                  + " Found:\n" + _existingSkills);
        }
        // requesters: the TEXT uid is primary key position 1, and trusted is a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRequesters = new HashMap<String, TableInfo.Column>(2);
        _columnsRequesters.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequesters.put("trusted", new TableInfo.Column("trusted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequesters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequesters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequesters = new TableInfo("requesters", _columnsRequesters, _foreignKeysRequesters, _indicesRequesters);
        final TableInfo _existingRequesters = TableInfo.read(_db, "requesters");
        if (!_infoRequesters.equals(_existingRequesters)) {
          return new RoomOpenHelper.ValidationResult(false, "requesters(com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterEntity).\n"
                  + " Expected:\n" + _infoRequesters + "\n"
                  + " Found:\n" + _existingRequesters);
        }
        // requester_names: this block expects a foreign key and a unique index as well as columns.
        final HashMap<String, TableInfo.Column> _columnsRequesterNames = new HashMap<String, TableInfo.Column>(4);
        _columnsRequesterNames.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequesterNames.put("requester_id", new TableInfo.Column("requester_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequesterNames.put("language_code", new TableInfo.Column("language_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequesterNames.put("localized_name", new TableInfo.Column("localized_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequesterNames = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. "CASCADE" here must agree with ON
        // DELETE CASCADE in createAllTables.
        _foreignKeysRequesterNames.add(new TableInfo.ForeignKey("requesters", "CASCADE", "NO ACTION", Arrays.asList("requester_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesRequesterNames = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the name, whether it is unique, the columns and their sort
        // orders. The column order (requester_id, language_code) has to match the CREATE INDEX
        // statement.
        _indicesRequesterNames.add(new TableInfo.Index("index_requester_names_requester_id_language_code", true, Arrays.asList("requester_id", "language_code"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRequesterNames = new TableInfo("requester_names", _columnsRequesterNames, _foreignKeysRequesterNames, _indicesRequesterNames);
        final TableInfo _existingRequesterNames = TableInfo.read(_db, "requester_names");
        if (!_infoRequesterNames.equals(_existingRequesterNames)) {
          return new RoomOpenHelper.ValidationResult(false, "requester_names(com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterNameEntity).\n"
                  + " Expected:\n" + _infoRequesterNames + "\n"
                  + " Found:\n" + _existingRequesterNames);
        }
        // geofences: seven columns, four of them REAL and all NOT NULL, with id as the TEXT key.
        final HashMap<String, TableInfo.Column> _columnsGeofences = new HashMap<String, TableInfo.Column>(7);
        _columnsGeofences.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofences.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofences.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofences.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofences.put("creation_timestamp", new TableInfo.Column("creation_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofences.put("distance_meters", new TableInfo.Column("distance_meters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofences.put("triggered", new TableInfo.Column("triggered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofences = new TableInfo("geofences", _columnsGeofences, _foreignKeysGeofences, _indicesGeofences);
        final TableInfo _existingGeofences = TableInfo.read(_db, "geofences");
        if (!_infoGeofences.equals(_existingGeofences)) {
          return new RoomOpenHelper.ValidationResult(false, "geofences(com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceEntity).\n"
                  + " Expected:\n" + _infoGeofences + "\n"
                  + " Found:\n" + _existingGeofences);
        }
        // geofence_task_suite_ids: two TEXT columns, with task_suite_id as the key.
        final HashMap<String, TableInfo.Column> _columnsGeofenceTaskSuiteIds = new HashMap<String, TableInfo.Column>(2);
        _columnsGeofenceTaskSuiteIds.put("task_suite_id", new TableInfo.Column("task_suite_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceTaskSuiteIds.put("geofence_id", new TableInfo.Column("geofence_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceTaskSuiteIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceTaskSuiteIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceTaskSuiteIds = new TableInfo("geofence_task_suite_ids", _columnsGeofenceTaskSuiteIds, _foreignKeysGeofenceTaskSuiteIds, _indicesGeofenceTaskSuiteIds);
        final TableInfo _existingGeofenceTaskSuiteIds = TableInfo.read(_db, "geofence_task_suite_ids");
        if (!_infoGeofenceTaskSuiteIds.equals(_existingGeofenceTaskSuiteIds)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence_task_suite_ids(com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceTaskSuiteIdsEntity).\n"
                  + " Expected:\n" + _infoGeofenceTaskSuiteIds + "\n"
                  + " Found:\n" + _existingGeofenceTaskSuiteIds);
        }
        // project_tracking: two INTEGER columns, with project_id as the key.
        final HashMap<String, TableInfo.Column> _columnsProjectTracking = new HashMap<String, TableInfo.Column>(2);
        _columnsProjectTracking.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectTracking.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectTracking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectTracking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectTracking = new TableInfo("project_tracking", _columnsProjectTracking, _foreignKeysProjectTracking, _indicesProjectTracking);
        final TableInfo _existingProjectTracking = TableInfo.read(_db, "project_tracking");
        if (!_infoProjectTracking.equals(_existingProjectTracking)) {
          return new RoomOpenHelper.ValidationResult(false, "project_tracking(com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectsStatusData).\n"
                  + " Expected:\n" + _infoProjectTracking + "\n"
                  + " Found:\n" + _existingProjectTracking);
        }
        // geopush_shown_geonotifications: the five columns are compared by name, so their order in
        // the CREATE statement does not matter.
        final HashMap<String, TableInfo.Column> _columnsGeopushShownGeonotifications = new HashMap<String, TableInfo.Column>(5);
        _columnsGeopushShownGeonotifications.put("id_task_group", new TableInfo.Column("id_task_group", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeopushShownGeonotifications.put("last_shown_timestamp", new TableInfo.Column("last_shown_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeopushShownGeonotifications.put("last_shown_position_lon", new TableInfo.Column("last_shown_position_lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeopushShownGeonotifications.put("last_shown_position_lat", new TableInfo.Column("last_shown_position_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeopushShownGeonotifications.put("notification_visible", new TableInfo.Column("notification_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeopushShownGeonotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeopushShownGeonotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeopushShownGeonotifications = new TableInfo("geopush_shown_geonotifications", _columnsGeopushShownGeonotifications, _foreignKeysGeopushShownGeonotifications, _indicesGeopushShownGeonotifications);
        final TableInfo _existingGeopushShownGeonotifications = TableInfo.read(_db, "geopush_shown_geonotifications");
        if (!_infoGeopushShownGeonotifications.equals(_existingGeopushShownGeonotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "geopush_shown_geonotifications(com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsEntity).\n"
                  + " Expected:\n" + _infoGeopushShownGeonotifications + "\n"
                  + " Found:\n" + _existingGeopushShownGeonotifications);
        }
        // The suite-to-group mapping table: the TEXT task_suite_id is the key, and task_group_id
        // is a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsGeopushShownGeonotificationsTaskSuiteGroups = new HashMap<String, TableInfo.Column>(2);
        _columnsGeopushShownGeonotificationsTaskSuiteGroups.put("task_suite_id", new TableInfo.Column("task_suite_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeopushShownGeonotificationsTaskSuiteGroups.put("task_group_id", new TableInfo.Column("task_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeopushShownGeonotificationsTaskSuiteGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeopushShownGeonotificationsTaskSuiteGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeopushShownGeonotificationsTaskSuiteGroups = new TableInfo("geopush_shown_geonotifications_task_suite_groups", _columnsGeopushShownGeonotificationsTaskSuiteGroups, _foreignKeysGeopushShownGeonotificationsTaskSuiteGroups, _indicesGeopushShownGeonotificationsTaskSuiteGroups);
        final TableInfo _existingGeopushShownGeonotificationsTaskSuiteGroups = TableInfo.read(_db, "geopush_shown_geonotifications_task_suite_groups");
        if (!_infoGeopushShownGeonotificationsTaskSuiteGroups.equals(_existingGeopushShownGeonotificationsTaskSuiteGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "geopush_shown_geonotifications_task_suite_groups(com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsTaskSuiteGroupsEntity).\n"
                  + " Expected:\n" + _infoGeopushShownGeonotificationsTaskSuiteGroups + "\n"
                  + " Found:\n" + _existingGeopushShownGeonotificationsTaskSuiteGroups);
        }
        // fiscal_identification_status: only last_verification_form_submit_at is expected as
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsFiscalIdentificationStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsFiscalIdentificationStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalIdentificationStatus.put("verification_status", new TableInfo.Column("verification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalIdentificationStatus.put("self_employed_status", new TableInfo.Column("self_employed_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalIdentificationStatus.put("self_employed_status_change_reason", new TableInfo.Column("self_employed_status_change_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiscalIdentificationStatus.put("last_verification_form_submit_at", new TableInfo.Column("last_verification_form_submit_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiscalIdentificationStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiscalIdentificationStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFiscalIdentificationStatus = new TableInfo("fiscal_identification_status", _columnsFiscalIdentificationStatus, _foreignKeysFiscalIdentificationStatus, _indicesFiscalIdentificationStatus);
        final TableInfo _existingFiscalIdentificationStatus = TableInfo.read(_db, "fiscal_identification_status");
        if (!_infoFiscalIdentificationStatus.equals(_existingFiscalIdentificationStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "fiscal_identification_status(com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus).\n"
                  + " Expected:\n" + _infoFiscalIdentificationStatus + "\n"
                  + " Found:\n" + _existingFiscalIdentificationStatus);
        }
        // finishing_assingment_data: the names here must match the CREATE statement exactly,
        // letter for letter.
        final HashMap<String, TableInfo.Column> _columnsFinishingAssingmentData = new HashMap<String, TableInfo.Column>(3);
        _columnsFinishingAssingmentData.put("assigment_id", new TableInfo.Column("assigment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinishingAssingmentData.put("was_online_when_subbmited", new TableInfo.Column("was_online_when_subbmited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinishingAssingmentData.put("record_creation_timestamp", new TableInfo.Column("record_creation_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinishingAssingmentData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinishingAssingmentData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFinishingAssingmentData = new TableInfo("finishing_assingment_data", _columnsFinishingAssingmentData, _foreignKeysFinishingAssingmentData, _indicesFinishingAssingmentData);
        final TableInfo _existingFinishingAssingmentData = TableInfo.read(_db, "finishing_assingment_data");
        if (!_infoFinishingAssingmentData.equals(_existingFinishingAssingmentData)) {
          return new RoomOpenHelper.ValidationResult(false, "finishing_assingment_data(com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentDataEntity).\n"
                  + " Expected:\n" + _infoFinishingAssingmentData + "\n"
                  + " Found:\n" + _existingFinishingAssingmentData);
        }
        // income: id is expected as primary key position 1 even though it is listed last, and the
        // other seven columns are required.
        final HashMap<String, TableInfo.Column> _columnsIncome = new HashMap<String, TableInfo.Column>(8);
        _columnsIncome.put("income_date", new TableInfo.Column("income_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncome.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncome.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncome.put("requester_name", new TableInfo.Column("requester_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncome.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncome.put("income_type", new TableInfo.Column("income_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncome.put("bonus_amount", new TableInfo.Column("bonus_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncome.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncome = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncome = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIncome = new TableInfo("income", _columnsIncome, _foreignKeysIncome, _indicesIncome);
        final TableInfo _existingIncome = TableInfo.read(_db, "income");
        if (!_infoIncome.equals(_existingIncome)) {
          return new RoomOpenHelper.ValidationResult(false, "income(com.yandex.dalveto.androidapp.money.income.data.CommonIncomeItem).\n"
                  + " Expected:\n" + _infoIncome + "\n"
                  + " Found:\n" + _existingIncome);
        }
        // earnings_goals: one non-unique index on created_date is expected, and a mismatch in its
        // name or columns fails validation.
        final HashMap<String, TableInfo.Column> _columnsEarningsGoals = new HashMap<String, TableInfo.Column>(7);
        _columnsEarningsGoals.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEarningsGoals.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEarningsGoals.put("due_date", new TableInfo.Column("due_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEarningsGoals.put("closing_date", new TableInfo.Column("closing_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEarningsGoals.put("target_amount", new TableInfo.Column("target_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEarningsGoals.put("earned_amount", new TableInfo.Column("earned_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEarningsGoals.put("is_closed", new TableInfo.Column("is_closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEarningsGoals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEarningsGoals = new HashSet<TableInfo.Index>(1);
        _indicesEarningsGoals.add(new TableInfo.Index("index_earnings_goals_created_date", false, Arrays.asList("created_date"), Arrays.asList("ASC")));
        final TableInfo _infoEarningsGoals = new TableInfo("earnings_goals", _columnsEarningsGoals, _foreignKeysEarningsGoals, _indicesEarningsGoals);
        final TableInfo _existingEarningsGoals = TableInfo.read(_db, "earnings_goals");
        if (!_infoEarningsGoals.equals(_existingEarningsGoals)) {
          return new RoomOpenHelper.ValidationResult(false, "earnings_goals(com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal).\n"
                  + " Expected:\n" + _infoEarningsGoals + "\n"
                  + " Found:\n" + _existingEarningsGoals);
        }
        // announcements: two required TEXT columns, with name as the key.
        final HashMap<String, TableInfo.Column> _columnsAnnouncements = new HashMap<String, TableInfo.Column>(2);
        _columnsAnnouncements.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnouncements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnouncements = new TableInfo("announcements", _columnsAnnouncements, _foreignKeysAnnouncements, _indicesAnnouncements);
        final TableInfo _existingAnnouncements = TableInfo.read(_db, "announcements");
        if (!_infoAnnouncements.equals(_existingAnnouncements)) {
          return new RoomOpenHelper.ValidationResult(false, "announcements(com.yandex.dalveto.androidapp.announcements.common.data.entities.AnnouncementEntity).\n"
                  + " Expected:\n" + _infoAnnouncements + "\n"
                  + " Found:\n" + _existingAnnouncements);
        }
        // task_suite_pools_v2: the map is sized for the 70 columns. Nullability is checked column
        // by column, so turning an optional column into a required one in only one place fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsTaskSuitePoolsV2 = new HashMap<String, TableInfo.Column>(70);
        _columnsTaskSuitePoolsV2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("project_assignments_quota_left", new TableInfo.Column("project_assignments_quota_left", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("last_update_ts", new TableInfo.Column("last_update_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("last_ext_tec_update_ts", new TableInfo.Column("last_ext_tec_update_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("ext_tec_initialized", new TableInfo.Column("ext_tec_initialized", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("partner_url", new TableInfo.Column("partner_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("pool_started_at", new TableInfo.Column("pool_started_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("may_contain_adult_content", new TableInfo.Column("may_contain_adult_content", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("has_instructions", new TableInfo.Column("has_instructions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("snapshot_major_version", new TableInfo.Column("snapshot_major_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("snapshot_minor_version", new TableInfo.Column("snapshot_minor_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("snapshot_major_version_actual", new TableInfo.Column("snapshot_major_version_actual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("pool_type", new TableInfo.Column("pool_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_reward", new TableInfo.Column("assignment_cfg_reward", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_max_duration_seconds", new TableInfo.Column("assignment_cfg_max_duration_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_dynamic_pricing_def_reward", new TableInfo.Column("assignment_cfg_dynamic_pricing_def_reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_dynamic_pricing_intervals", new TableInfo.Column("assignment_cfg_dynamic_pricing_intervals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_dynamic_pricing_skill_id", new TableInfo.Column("assignment_cfg_dynamic_pricing_skill_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_dynamic_pricing_skill_name", new TableInfo.Column("assignment_cfg_dynamic_pricing_skill_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_dynamic_pricing_public_skill_name", new TableInfo.Column("assignment_cfg_dynamic_pricing_public_skill_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_dynamic_pricing_skill_value", new TableInfo.Column("assignment_cfg_dynamic_pricing_skill_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_dynamic_pricing_type", new TableInfo.Column("assignment_cfg_dynamic_pricing_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_iss_type", new TableInfo.Column("assignment_cfg_iss_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_iss_title_template", new TableInfo.Column("assignment_cfg_iss_title_template", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("assignment_cfg_iss_description_template", new TableInfo.Column("assignment_cfg_iss_description_template", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_cfg_is_training", new TableInfo.Column("training_cfg_is_training", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("requester_info_id", new TableInfo.Column("requester_info_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("requester_info_name", new TableInfo.Column("requester_info_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("requester_info_trusted", new TableInfo.Column("requester_info_trusted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("ignored", new TableInfo.Column("ignored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("availability_available", new TableInfo.Column("availability_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("availability_hints", new TableInfo.Column("availability_hints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("acc_details_acceptance_rate", new TableInfo.Column("acc_details_acceptance_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("acc_details_post_accept", new TableInfo.Column("acc_details_post_accept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("acc_details_average_acceptance_period_days", new TableInfo.Column("acc_details_average_acceptance_period_days", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_details_regular_pool_reward", new TableInfo.Column("training_details_regular_pool_reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_details_is_training", new TableInfo.Column("training_details_is_training", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_details_dynamic_pricing_def_reward", new TableInfo.Column("training_details_dynamic_pricing_def_reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_details_dynamic_pricing_intervals", new TableInfo.Column("training_details_dynamic_pricing_intervals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_details_dynamic_pricing_skill_id", new TableInfo.Column("training_details_dynamic_pricing_skill_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_details_dynamic_pricing_skill_name", new TableInfo.Column("training_details_dynamic_pricing_skill_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_details_dynamic_pricing_public_skill_name", new TableInfo.Column("training_details_dynamic_pricing_public_skill_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_details_dynamic_pricing_skill_value", new TableInfo.Column("training_details_dynamic_pricing_skill_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("training_details_dynamic_pricing_type", new TableInfo.Column("training_details_dynamic_pricing_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("specs", new TableInfo.Column("specs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("need_grade", new TableInfo.Column("need_grade", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("average_submit_time_sec", new TableInfo.Column("average_submit_time_sec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("average_acceptance_time_sec", new TableInfo.Column("average_acceptance_time_sec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("maximum_reward", new TableInfo.Column("maximum_reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("average_reward", new TableInfo.Column("average_reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("uhrs_price_min", new TableInfo.Column("uhrs_price_min", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("uhrs_price_max", new TableInfo.Column("uhrs_price_max", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("grade", new TableInfo.Column("grade", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on, each default text must match its DEFAULT clause in createAllTables, quotes
        // included. For example, TEXT defaults are written as '0' or '', while INTEGER defaults
        // are written as 0.
        _columnsTaskSuitePoolsV2.put("is_data_policy_check_required", new TableInfo.Column("is_data_policy_check_required", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("current_worker_agreement_status", new TableInfo.Column("current_worker_agreement_status", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("policy_version", new TableInfo.Column("policy_version", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("legal_name", new TableInfo.Column("legal_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("legal_address", new TableInfo.Column("legal_address", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("contact_email", new TableInfo.Column("contact_email", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("type_of_data", new TableInfo.Column("type_of_data", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("additional_type_of_data_info", new TableInfo.Column("additional_type_of_data_info", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("purpose_of_collection", new TableInfo.Column("purpose_of_collection", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSuitePoolsV2.put("policy_url", new TableInfo.Column("policy_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // end_of_processing is a nullable INTEGER with no default, so rows written before it
        // existed read as null.
        _columnsTaskSuitePoolsV2.put("end_of_processing", new TableInfo.Column("end_of_processing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskSuitePoolsV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskSuitePoolsV2 = new HashSet<TableInfo.Index>(1);
        // One non-unique index on project_id, and no foreign keys, are expected for the pool
        // table.
        _indicesTaskSuitePoolsV2.add(new TableInfo.Index("index_task_suite_pools_v2_project_id", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        final TableInfo _infoTaskSuitePoolsV2 = new TableInfo("task_suite_pools_v2", _columnsTaskSuitePoolsV2, _foreignKeysTaskSuitePoolsV2, _indicesTaskSuitePoolsV2);
        final TableInfo _existingTaskSuitePoolsV2 = TableInfo.read(_db, "task_suite_pools_v2");
        if (!_infoTaskSuitePoolsV2.equals(_existingTaskSuitePoolsV2)) {
          return new RoomOpenHelper.ValidationResult(false, "task_suite_pools_v2(com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolEntity).\n"
                  + " Expected:\n" + _infoTaskSuitePoolsV2 + "\n"
                  + " Found:\n" + _existingTaskSuitePoolsV2);
        }
        // project_tags: five columns, with the AUTOINCREMENT id as the key.
        final HashMap<String, TableInfo.Column> _columnsProjectTags = new HashMap<String, TableInfo.Column>(5);
        _columnsProjectTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectTags.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectTags.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectTags.put("tag_type", new TableInfo.Column("tag_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectTags.put("tag_name", new TableInfo.Column("tag_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectTags = new HashSet<TableInfo.Index>(1);
        _indicesProjectTags.add(new TableInfo.Index("index_project_tags_project_id", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        final TableInfo _infoProjectTags = new TableInfo("project_tags", _columnsProjectTags, _foreignKeysProjectTags, _indicesProjectTags);
        final TableInfo _existingProjectTags = TableInfo.read(_db, "project_tags");
        if (!_infoProjectTags.equals(_existingProjectTags)) {
          return new RoomOpenHelper.ValidationResult(false, "project_tags(com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagEntity).\n"
                  + " Expected:\n" + _infoProjectTags + "\n"
                  + " Found:\n" + _existingProjectTags);
        }
        // assignment_execution_v2: 23 columns, one foreign key and six indices. A difference in
        // any of them fails validation.
        final HashMap<String, TableInfo.Column> _columnsAssignmentExecutionV2 = new HashMap<String, TableInfo.Column>(23);
        _columnsAssignmentExecutionV2.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("task_suite_id", new TableInfo.Column("task_suite_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("task_suite_title", new TableInfo.Column("task_suite_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("task_suite_description", new TableInfo.Column("task_suite_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("pool_id", new TableInfo.Column("pool_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("reward", new TableInfo.Column("reward", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("project_assignments_quota_left", new TableInfo.Column("project_assignments_quota_left", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("reward_change_reason", new TableInfo.Column("reward_change_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("allow_force_submit", new TableInfo.Column("allow_force_submit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("submitted_time", new TableInfo.Column("submitted_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("expiration_time", new TableInfo.Column("expiration_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("last_modified_time", new TableInfo.Column("last_modified_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("created_ts", new TableInfo.Column("created_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("submitted_ts", new TableInfo.Column("submitted_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("accepted_ts", new TableInfo.Column("accepted_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("rejected_ts", new TableInfo.Column("rejected_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("skipped_ts", new TableInfo.Column("skipped_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2.put("expired_ts", new TableInfo.Column("expired_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignmentExecutionV2 = new HashSet<TableInfo.ForeignKey>(1);
        // pool_id references task_suite_pools_v2._id, with NO ACTION for both delete and update.
        _foreignKeysAssignmentExecutionV2.add(new TableInfo.ForeignKey("task_suite_pools_v2", "NO ACTION", "NO ACTION", Arrays.asList("pool_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesAssignmentExecutionV2 = new HashSet<TableInfo.Index>(6);
        _indicesAssignmentExecutionV2.add(new TableInfo.Index("index_assignment_execution_v2_pool_id", false, Arrays.asList("pool_id"), Arrays.asList("ASC")));
        _indicesAssignmentExecutionV2.add(new TableInfo.Index("index_assignment_execution_v2_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        _indicesAssignmentExecutionV2.add(new TableInfo.Index("index_assignment_execution_v2_project_id", false, Arrays.asList("project_id"), Arrays.asList("ASC")));
        _indicesAssignmentExecutionV2.add(new TableInfo.Index("index_assignment_execution_v2_last_modified_time", false, Arrays.asList("last_modified_time"), Arrays.asList("ASC")));
        _indicesAssignmentExecutionV2.add(new TableInfo.Index("index_assignment_execution_v2_expiration_time", false, Arrays.asList("expiration_time"), Arrays.asList("ASC")));
        // This is the only unique index of the six, over the pair (_id, task_suite_id) in that
        // order.
        _indicesAssignmentExecutionV2.add(new TableInfo.Index("index_assignment_execution_v2__id_task_suite_id", true, Arrays.asList("_id", "task_suite_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoAssignmentExecutionV2 = new TableInfo("assignment_execution_v2", _columnsAssignmentExecutionV2, _foreignKeysAssignmentExecutionV2, _indicesAssignmentExecutionV2);
        final TableInfo _existingAssignmentExecutionV2 = TableInfo.read(_db, "assignment_execution_v2");
        if (!_infoAssignmentExecutionV2.equals(_existingAssignmentExecutionV2)) {
          return new RoomOpenHelper.ValidationResult(false, "assignment_execution_v2(com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionEntity).\n"
                  + " Expected:\n" + _infoAssignmentExecutionV2 + "\n"
                  + " Found:\n" + _existingAssignmentExecutionV2);
        }
        // assignment_execution_v2_tasks: one foreign key and its matching index are expected.
        final HashMap<String, TableInfo.Column> _columnsAssignmentExecutionV2Tasks = new HashMap<String, TableInfo.Column>(3);
        _columnsAssignmentExecutionV2Tasks.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2Tasks.put("assignment_id", new TableInfo.Column("assignment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2Tasks.put("task", new TableInfo.Column("task", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignmentExecutionV2Tasks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAssignmentExecutionV2Tasks.add(new TableInfo.ForeignKey("assignment_execution_v2", "NO ACTION", "NO ACTION", Arrays.asList("assignment_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesAssignmentExecutionV2Tasks = new HashSet<TableInfo.Index>(1);
        _indicesAssignmentExecutionV2Tasks.add(new TableInfo.Index("index_assignment_execution_v2_tasks_assignment_id", false, Arrays.asList("assignment_id"), Arrays.asList("ASC")));
        final TableInfo _infoAssignmentExecutionV2Tasks = new TableInfo("assignment_execution_v2_tasks", _columnsAssignmentExecutionV2Tasks, _foreignKeysAssignmentExecutionV2Tasks, _indicesAssignmentExecutionV2Tasks);
        final TableInfo _existingAssignmentExecutionV2Tasks = TableInfo.read(_db, "assignment_execution_v2_tasks");
        if (!_infoAssignmentExecutionV2Tasks.equals(_existingAssignmentExecutionV2Tasks)) {
          return new RoomOpenHelper.ValidationResult(false, "assignment_execution_v2_tasks(com.yandex.dalveto.androidapp.storage.v2.AssignmentTaskEntity).\n"
                  + " Expected:\n" + _infoAssignmentExecutionV2Tasks + "\n"
                  + " Found:\n" + _existingAssignmentExecutionV2Tasks);
        }
        // assignment_execution_v2_solutions: same shape as the tasks table, with a solution column
        // in place of task.
        final HashMap<String, TableInfo.Column> _columnsAssignmentExecutionV2Solutions = new HashMap<String, TableInfo.Column>(3);
        _columnsAssignmentExecutionV2Solutions.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2Solutions.put("assignment_id", new TableInfo.Column("assignment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentExecutionV2Solutions.put("solution", new TableInfo.Column("solution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignmentExecutionV2Solutions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAssignmentExecutionV2Solutions.add(new TableInfo.ForeignKey("assignment_execution_v2", "NO ACTION", "NO ACTION", Arrays.asList("assignment_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesAssignmentExecutionV2Solutions = new HashSet<TableInfo.Index>(1);
        _indicesAssignmentExecutionV2Solutions.add(new TableInfo.Index("index_assignment_execution_v2_solutions_assignment_id", false, Arrays.asList("assignment_id"), Arrays.asList("ASC")));
        final TableInfo _infoAssignmentExecutionV2Solutions = new TableInfo("assignment_execution_v2_solutions", _columnsAssignmentExecutionV2Solutions, _foreignKeysAssignmentExecutionV2Solutions, _indicesAssignmentExecutionV2Solutions);
        final TableInfo _existingAssignmentExecutionV2Solutions = TableInfo.read(_db, "assignment_execution_v2_solutions");
        if (!_infoAssignmentExecutionV2Solutions.equals(_existingAssignmentExecutionV2Solutions)) {
          return new RoomOpenHelper.ValidationResult(false, "assignment_execution_v2_solutions(com.yandex.dalveto.androidapp.storage.v2.AssignmentSolutionEntity).\n"
                  + " Expected:\n" + _infoAssignmentExecutionV2Solutions + "\n"
                  + " Found:\n" + _existingAssignmentExecutionV2Solutions);
        }
        // pending_attachments_v2: seven columns, one foreign key to assignments and one index on
        // assignment_id.
        final HashMap<String, TableInfo.Column> _columnsPendingAttachmentsV2 = new HashMap<String, TableInfo.Column>(7);
        _columnsPendingAttachmentsV2.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAttachmentsV2.put("remote_id", new TableInfo.Column("remote_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAttachmentsV2.put("assignment_id", new TableInfo.Column("assignment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAttachmentsV2.put("field", new TableInfo.Column("field", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAttachmentsV2.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAttachmentsV2.put("tmp_file_path", new TableInfo.Column("tmp_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAttachmentsV2.put("mime_group", new TableInfo.Column("mime_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingAttachmentsV2 = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPendingAttachmentsV2.add(new TableInfo.ForeignKey("assignment_execution_v2", "NO ACTION", "NO ACTION", Arrays.asList("assignment_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesPendingAttachmentsV2 = new HashSet<TableInfo.Index>(1);
        _indicesPendingAttachmentsV2.add(new TableInfo.Index("index_pending_attachments_v2_assignment_id", false, Arrays.asList("assignment_id"), Arrays.asList("ASC")));
        final TableInfo _infoPendingAttachmentsV2 = new TableInfo("pending_attachments_v2", _columnsPendingAttachmentsV2, _foreignKeysPendingAttachmentsV2, _indicesPendingAttachmentsV2);
        final TableInfo _existingPendingAttachmentsV2 = TableInfo.read(_db, "pending_attachments_v2");
        if (!_infoPendingAttachmentsV2.equals(_existingPendingAttachmentsV2)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_attachments_v2(com.yandex.dalveto.androidapp.storage.PendingAttachment).\n"
                  + " Expected:\n" + _infoPendingAttachmentsV2 + "\n"
                  + " Found:\n" + _existingPendingAttachmentsV2);
        }
        // assignment_to_update: a single TEXT key column, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsAssignmentToUpdate = new HashMap<String, TableInfo.Column>(1);
        _columnsAssignmentToUpdate.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignmentToUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignmentToUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignmentToUpdate = new TableInfo("assignment_to_update", _columnsAssignmentToUpdate, _foreignKeysAssignmentToUpdate, _indicesAssignmentToUpdate);
        final TableInfo _existingAssignmentToUpdate = TableInfo.read(_db, "assignment_to_update");
        if (!_infoAssignmentToUpdate.equals(_existingAssignmentToUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "assignment_to_update(com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentToUpdateEntity).\n"
                  + " Expected:\n" + _infoAssignmentToUpdate + "\n"
                  + " Found:\n" + _existingAssignmentToUpdate);
        }
        // account: three required columns, with the INTEGER _id as the key.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(3);
        _columnsAccount.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("payment_system", new TableInfo.Column("payment_system", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "account");
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.yandex.dalveto.androidapp.money.accounts.associated.AccountEntity).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // withdrawal_info: min_amount and fee_ratio are expected as nullable.
        final HashMap<String, TableInfo.Column> _columnsWithdrawalInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsWithdrawalInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawalInfo.put("payment_system", new TableInfo.Column("payment_system", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawalInfo.put("min_amount", new TableInfo.Column("min_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawalInfo.put("fee_ratio", new TableInfo.Column("fee_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawalInfo.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWithdrawalInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWithdrawalInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWithdrawalInfo = new TableInfo("withdrawal_info", _columnsWithdrawalInfo, _foreignKeysWithdrawalInfo, _indicesWithdrawalInfo);
        final TableInfo _existingWithdrawalInfo = TableInfo.read(_db, "withdrawal_info");
        if (!_infoWithdrawalInfo.equals(_existingWithdrawalInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "withdrawal_info(com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoEntity).\n"
                  + " Expected:\n" + _infoWithdrawalInfo + "\n"
                  + " Found:\n" + _existingWithdrawalInfo);
        }
        // withdraw_transaction: ten columns and three non-unique indices.
        final HashMap<String, TableInfo.Column> _columnsWithdrawTransaction = new HashMap<String, TableInfo.Column>(10);
        _columnsWithdrawTransaction.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawTransaction.put("payment_system", new TableInfo.Column("payment_system", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawTransaction.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawTransaction.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawTransaction.put("start_ts", new TableInfo.Column("start_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawTransaction.put("end_ts", new TableInfo.Column("end_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawTransaction.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawTransaction.put("fail_msg", new TableInfo.Column("fail_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawTransaction.put("fail_msg_code", new TableInfo.Column("fail_msg_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawTransaction.put("receipt_status", new TableInfo.Column("receipt_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWithdrawTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWithdrawTransaction = new HashSet<TableInfo.Index>(3);
        _indicesWithdrawTransaction.add(new TableInfo.Index("index_withdraw_transaction_payment_system", false, Arrays.asList("payment_system"), Arrays.asList("ASC")));
        _indicesWithdrawTransaction.add(new TableInfo.Index("index_withdraw_transaction_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        _indicesWithdrawTransaction.add(new TableInfo.Index("index_withdraw_transaction_start_ts", false, Arrays.asList("start_ts"), Arrays.asList("ASC")));
        final TableInfo _infoWithdrawTransaction = new TableInfo("withdraw_transaction", _columnsWithdrawTransaction, _foreignKeysWithdrawTransaction, _indicesWithdrawTransaction);
        final TableInfo _existingWithdrawTransaction = TableInfo.read(_db, "withdraw_transaction");
        if (!_infoWithdrawTransaction.equals(_existingWithdrawTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "withdraw_transaction(com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionEntity).\n"
                  + " Expected:\n" + _infoWithdrawTransaction + "\n"
                  + " Found:\n" + _existingWithdrawTransaction);
        }
        // msg_thread: twelve columns and six indices, two of which are unique on the nullable
        // remote_id and remote_uid.
        final HashMap<String, TableInfo.Column> _columnsMsgThread = new HashMap<String, TableInfo.Column>(12);
        _columnsMsgThread.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("remote_id", new TableInfo.Column("remote_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("remote_uid", new TableInfo.Column("remote_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("topic", new TableInfo.Column("topic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("interlocutors", new TableInfo.Column("interlocutors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("answerable", new TableInfo.Column("answerable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("folder_inbox", new TableInfo.Column("folder_inbox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThread.put("folder_outbox", new TableInfo.Column("folder_outbox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgThread = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgThread = new HashSet<TableInfo.Index>(6);
        _indicesMsgThread.add(new TableInfo.Index("index_msg_thread_remote_id", true, Arrays.asList("remote_id"), Arrays.asList("ASC")));
        _indicesMsgThread.add(new TableInfo.Index("index_msg_thread_remote_uid", true, Arrays.asList("remote_uid"), Arrays.asList("ASC")));
        _indicesMsgThread.add(new TableInfo.Index("index_msg_thread_read", false, Arrays.asList("read"), Arrays.asList("ASC")));
        _indicesMsgThread.add(new TableInfo.Index("index_msg_thread_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        _indicesMsgThread.add(new TableInfo.Index("index_msg_thread_folder_inbox", false, Arrays.asList("folder_inbox"), Arrays.asList("ASC")));
        _indicesMsgThread.add(new TableInfo.Index("index_msg_thread_folder_outbox", false, Arrays.asList("folder_outbox"), Arrays.asList("ASC")));
        final TableInfo _infoMsgThread = new TableInfo("msg_thread", _columnsMsgThread, _foreignKeysMsgThread, _indicesMsgThread);
        final TableInfo _existingMsgThread = TableInfo.read(_db, "msg_thread");
        if (!_infoMsgThread.equals(_existingMsgThread)) {
          return new RoomOpenHelper.ValidationResult(false, "msg_thread(com.yandex.dalveto.androidapp.messages.data.entity.MessageThreadEntity).\n"
                  + " Expected:\n" + _infoMsgThread + "\n"
                  + " Found:\n" + _existingMsgThread);
        }
        // msg_thread_item: a foreign key to msg_thread, plus indices on thread_local_id and
        // timestamp.
        final HashMap<String, TableInfo.Column> _columnsMsgThreadItem = new HashMap<String, TableInfo.Column>(6);
        _columnsMsgThreadItem.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThreadItem.put("thread_local_id", new TableInfo.Column("thread_local_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThreadItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThreadItem.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThreadItem.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgThreadItem.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgThreadItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMsgThreadItem.add(new TableInfo.ForeignKey("msg_thread", "NO ACTION", "NO ACTION", Arrays.asList("thread_local_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesMsgThreadItem = new HashSet<TableInfo.Index>(2);
        _indicesMsgThreadItem.add(new TableInfo.Index("index_msg_thread_item_thread_local_id", false, Arrays.asList("thread_local_id"), Arrays.asList("ASC")));
        _indicesMsgThreadItem.add(new TableInfo.Index("index_msg_thread_item_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoMsgThreadItem = new TableInfo("msg_thread_item", _columnsMsgThreadItem, _foreignKeysMsgThreadItem, _indicesMsgThreadItem);
        final TableInfo _existingMsgThreadItem = TableInfo.read(_db, "msg_thread_item");
        if (!_infoMsgThreadItem.equals(_existingMsgThreadItem)) {
          return new RoomOpenHelper.ValidationResult(false, "msg_thread_item(com.yandex.dalveto.androidapp.messages.data.entity.MessageThreadItemEntity).\n"
                  + " Expected:\n" + _infoMsgThreadItem + "\n"
                  + " Found:\n" + _existingMsgThreadItem);
        }
        // msg_pending_thread_info: two foreign keys, each with its own index.
        final HashMap<String, TableInfo.Column> _columnsMsgPendingThreadInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsMsgPendingThreadInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgPendingThreadInfo.put("thread_local_id", new TableInfo.Column("thread_local_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgPendingThreadInfo.put("head_item_local_id", new TableInfo.Column("head_item_local_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgPendingThreadInfo.put("recipients", new TableInfo.Column("recipients", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgPendingThreadInfo.put("thread_assignment_id", new TableInfo.Column("thread_assignment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgPendingThreadInfo = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMsgPendingThreadInfo.add(new TableInfo.ForeignKey("msg_thread", "NO ACTION", "NO ACTION", Arrays.asList("thread_local_id"), Arrays.asList("_id")));
        // The second key points at a single item, head_item_local_id, rather than at the thread.
        _foreignKeysMsgPendingThreadInfo.add(new TableInfo.ForeignKey("msg_thread_item", "NO ACTION", "NO ACTION", Arrays.asList("head_item_local_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesMsgPendingThreadInfo = new HashSet<TableInfo.Index>(2);
        _indicesMsgPendingThreadInfo.add(new TableInfo.Index("index_msg_pending_thread_info_thread_local_id", false, Arrays.asList("thread_local_id"), Arrays.asList("ASC")));
        _indicesMsgPendingThreadInfo.add(new TableInfo.Index("index_msg_pending_thread_info_head_item_local_id", false, Arrays.asList("head_item_local_id"), Arrays.asList("ASC")));
        final TableInfo _infoMsgPendingThreadInfo = new TableInfo("msg_pending_thread_info", _columnsMsgPendingThreadInfo, _foreignKeysMsgPendingThreadInfo, _indicesMsgPendingThreadInfo);
        final TableInfo _existingMsgPendingThreadInfo = TableInfo.read(_db, "msg_pending_thread_info");
        if (!_infoMsgPendingThreadInfo.equals(_existingMsgPendingThreadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "msg_pending_thread_info(com.yandex.dalveto.androidapp.messages.data.entity.PendingMessageThreadEntity).\n"
                  + " Expected:\n" + _infoMsgPendingThreadInfo + "\n"
                  + " Found:\n" + _existingMsgPendingThreadInfo);
        }
        // msg_pending_read_events: the index on thread_local_id is expected to be unique.
        final HashMap<String, TableInfo.Column> _columnsMsgPendingReadEvents = new HashMap<String, TableInfo.Column>(3);
        _columnsMsgPendingReadEvents.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgPendingReadEvents.put("thread_local_id", new TableInfo.Column("thread_local_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgPendingReadEvents.put("read_ts", new TableInfo.Column("read_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgPendingReadEvents = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMsgPendingReadEvents.add(new TableInfo.ForeignKey("msg_thread", "NO ACTION", "NO ACTION", Arrays.asList("thread_local_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesMsgPendingReadEvents = new HashSet<TableInfo.Index>(1);
        _indicesMsgPendingReadEvents.add(new TableInfo.Index("index_msg_pending_read_events_thread_local_id", true, Arrays.asList("thread_local_id"), Arrays.asList("ASC")));
        final TableInfo _infoMsgPendingReadEvents = new TableInfo("msg_pending_read_events", _columnsMsgPendingReadEvents, _foreignKeysMsgPendingReadEvents, _indicesMsgPendingReadEvents);
        final TableInfo _existingMsgPendingReadEvents = TableInfo.read(_db, "msg_pending_read_events");
        if (!_infoMsgPendingReadEvents.equals(_existingMsgPendingReadEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "msg_pending_read_events(com.yandex.dalveto.androidapp.messages.data.entity.PendingReadEventEntity).\n"
                  + " Expected:\n" + _infoMsgPendingReadEvents + "\n"
                  + " Found:\n" + _existingMsgPendingReadEvents);
        }
        // invites: three required INTEGER columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsInvites = new HashMap<String, TableInfo.Column>(3);
        _columnsInvites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("date_ts", new TableInfo.Column("date_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvites = new TableInfo("invites", _columnsInvites, _foreignKeysInvites, _indicesInvites);
        final TableInfo _existingInvites = TableInfo.read(_db, "invites");
        if (!_infoInvites.equals(_existingInvites)) {
          return new RoomOpenHelper.ValidationResult(false, "invites(com.yandex.dalveto.androidapp.storage.ReferralEntity).\n"
                  + " Expected:\n" + _infoInvites + "\n"
                  + " Found:\n" + _existingInvites);
        }
        // geo_tracks: nine required columns and one index on time.
        final HashMap<String, TableInfo.Column> _columnsGeoTracks = new HashMap<String, TableInfo.Column>(9);
        _columnsGeoTracks.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoTracks.put("provider", new TableInfo.Column("provider", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoTracks.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoTracks.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoTracks.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoTracks.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoTracks.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoTracks.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoTracks.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoTracks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoTracks = new HashSet<TableInfo.Index>(1);
        _indicesGeoTracks.add(new TableInfo.Index("index_geo_tracks_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        final TableInfo _infoGeoTracks = new TableInfo("geo_tracks", _columnsGeoTracks, _foreignKeysGeoTracks, _indicesGeoTracks);
        final TableInfo _existingGeoTracks = TableInfo.read(_db, "geo_tracks");
        if (!_infoGeoTracks.equals(_existingGeoTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "geo_tracks(com.yandex.dalveto.androidapp.storage.tracks.TrackEntity).\n"
                  + " Expected:\n" + _infoGeoTracks + "\n"
                  + " Found:\n" + _existingGeoTracks);
        }
        // requester_complaints_history: three INTEGER columns and one index on shown_timestamp.
        final HashMap<String, TableInfo.Column> _columnsRequesterComplaintsHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsRequesterComplaintsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequesterComplaintsHistory.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequesterComplaintsHistory.put("shown_timestamp", new TableInfo.Column("shown_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequesterComplaintsHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequesterComplaintsHistory = new HashSet<TableInfo.Index>(1);
        _indicesRequesterComplaintsHistory.add(new TableInfo.Index("index_requester_complaints_history_shown_timestamp", false, Arrays.asList("shown_timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoRequesterComplaintsHistory = new TableInfo("requester_complaints_history", _columnsRequesterComplaintsHistory, _foreignKeysRequesterComplaintsHistory, _indicesRequesterComplaintsHistory);
        final TableInfo _existingRequesterComplaintsHistory = TableInfo.read(_db, "requester_complaints_history");
        if (!_infoRequesterComplaintsHistory.equals(_existingRequesterComplaintsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "requester_complaints_history(com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintEntity).\n"
                  + " Expected:\n" + _infoRequesterComplaintsHistory + "\n"
                  + " Found:\n" + _existingRequesterComplaintsHistory);
        }
        // project_classes: a single TEXT uid key column.
        final HashMap<String, TableInfo.Column> _columnsProjectClasses = new HashMap<String, TableInfo.Column>(1);
        _columnsProjectClasses.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectClasses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectClasses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectClasses = new TableInfo("project_classes", _columnsProjectClasses, _foreignKeysProjectClasses, _indicesProjectClasses);
        final TableInfo _existingProjectClasses = TableInfo.read(_db, "project_classes");
        if (!_infoProjectClasses.equals(_existingProjectClasses)) {
          return new RoomOpenHelper.ValidationResult(false, "project_classes(com.yandex.dalveto.androidapp.tasks.available.data.entities.ProjectClassEntity).\n"
                  + " Expected:\n" + _infoProjectClasses + "\n"
                  + " Found:\n" + _existingProjectClasses);
        }
        // project_shown: project_id is the key, and shown_timestamp is required.
        final HashMap<String, TableInfo.Column> _columnsProjectShown = new HashMap<String, TableInfo.Column>(2);
        _columnsProjectShown.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectShown.put("shown_timestamp", new TableInfo.Column("shown_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectShown = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectShown = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectShown = new TableInfo("project_shown", _columnsProjectShown, _foreignKeysProjectShown, _indicesProjectShown);
        final TableInfo _existingProjectShown = TableInfo.read(_db, "project_shown");
        if (!_infoProjectShown.equals(_existingProjectShown)) {
          return new RoomOpenHelper.ValidationResult(false, "project_shown(com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectEntity).\n"
                  + " Expected:\n" + _infoProjectShown + "\n"
                  + " Found:\n" + _existingProjectShown);
        }
        // project_complaints: the key has two parts. type has position 1 and project_id has
        // position 2, so swapping them in the CREATE statement fails validation.
        final HashMap<String, TableInfo.Column> _columnsProjectComplaints = new HashMap<String, TableInfo.Column>(3);
        _columnsProjectComplaints.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectComplaints.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectComplaints.put("export_date", new TableInfo.Column("export_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectComplaints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectComplaints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectComplaints = new TableInfo("project_complaints", _columnsProjectComplaints, _foreignKeysProjectComplaints, _indicesProjectComplaints);
        final TableInfo _existingProjectComplaints = TableInfo.read(_db, "project_complaints");
        if (!_infoProjectComplaints.equals(_existingProjectComplaints)) {
          return new RoomOpenHelper.ValidationResult(false, "project_complaints(com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint).\n"
                  + " Expected:\n" + _infoProjectComplaints + "\n"
                  + " Found:\n" + _existingProjectComplaints);
        }
        // attestable_skills: skill_id is the key, and four of the nine columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsAttestableSkills = new HashMap<String, TableInfo.Column>(9);
        _columnsAttestableSkills.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttestableSkills.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttestableSkills.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttestableSkills.put("pool_id", new TableInfo.Column("pool_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttestableSkills.put("skill_id", new TableInfo.Column("skill_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttestableSkills.put("skill_name", new TableInfo.Column("skill_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttestableSkills.put("skill_value", new TableInfo.Column("skill_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttestableSkills.put("retry_date", new TableInfo.Column("retry_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttestableSkills.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttestableSkills = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttestableSkills = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttestableSkills = new TableInfo("attestable_skills", _columnsAttestableSkills, _foreignKeysAttestableSkills, _indicesAttestableSkills);
        final TableInfo _existingAttestableSkills = TableInfo.read(_db, "attestable_skills");
        if (!_infoAttestableSkills.equals(_existingAttestableSkills)) {
          return new RoomOpenHelper.ValidationResult(false, "attestable_skills(com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill).\n"
                  + " Expected:\n" + _infoAttestableSkills + "\n"
                  + " Found:\n" + _existingAttestableSkills);
        }
        // verification_info: three required columns, with the AUTOINCREMENT id as the key.
        final HashMap<String, TableInfo.Column> _columnsVerificationInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsVerificationInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerificationInfo.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerificationInfo.put("metadata", new TableInfo.Column("metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerificationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVerificationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerificationInfo = new TableInfo("verification_info", _columnsVerificationInfo, _foreignKeysVerificationInfo, _indicesVerificationInfo);
        final TableInfo _existingVerificationInfo = TableInfo.read(_db, "verification_info");
        if (!_infoVerificationInfo.equals(_existingVerificationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "verification_info(com.yandex.dalveto.androidapp.fiscal.data.persistence.VerificationInfoEntity).\n"
                  + " Expected:\n" + _infoVerificationInfo + "\n"
                  + " Found:\n" + _existingVerificationInfo);
        }
        // Reached only when every listed table matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3986c929cbd61f6fc0634900b75e043", "a1f5f7eede2150b5f61eae2be2d4b5e4");
    // Passes the file name unchanged. The delegate is reached only through the RoomOpenHelper
    // callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the type of helper returned depends on how the
    // database was built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes are reported to observers. This must cover every table that the
  // DAOs write.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Stays empty, because none of these tables is a full-text table with shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Stays empty because the schema declares no views, so no view has to be mapped onto the
    // tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The list must match the tables in createAllTables, all 40 of them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_bookmarks","skills","requesters","requester_names","geofences","geofence_task_suite_ids","project_tracking","geopush_shown_geonotifications","geopush_shown_geonotifications_task_suite_groups","fiscal_identification_status","finishing_assingment_data","income","earnings_goals","announcements","task_suite_pools_v2","project_tags","assignment_execution_v2","assignment_execution_v2_tasks","assignment_execution_v2_solutions","pending_attachments_v2","assignment_to_update","account","withdrawal_info","withdraw_transaction","msg_thread","msg_thread_item","msg_pending_thread_info","msg_pending_read_events","invites","geo_tracks","requester_complaints_history","project_classes","project_shown","project_complaints","attestable_skills","verification_info","categories","achievements","awards","read_awards");
  }

  @Override
  public void clearAllTables() {
    // Emptying 40 tables and possibly running VACUUM is blocking disk work, so a call from the
    // main thread is rejected before anything is touched.
    super.assertNotMainThread();
    // Opens the file if it is not already open, which can trigger creation or migration before
    // anything is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the superclass rather than on _db, so that Room's
      // tracker takes part in it.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Each DELETE removes all rows of one table. Within each parent-and-child group, the child
      // tables are still emptied first.
      _db.execSQL("DELETE FROM `pending_bookmarks`");
      _db.execSQL("DELETE FROM `skills`");
      _db.execSQL("DELETE FROM `requesters`");
      _db.execSQL("DELETE FROM `requester_names`");
      _db.execSQL("DELETE FROM `geofences`");
      _db.execSQL("DELETE FROM `geofence_task_suite_ids`");
      _db.execSQL("DELETE FROM `project_tracking`");
      _db.execSQL("DELETE FROM `geopush_shown_geonotifications`");
      _db.execSQL("DELETE FROM `geopush_shown_geonotifications_task_suite_groups`");
      _db.execSQL("DELETE FROM `fiscal_identification_status`");
      _db.execSQL("DELETE FROM `finishing_assingment_data`");
      _db.execSQL("DELETE FROM `income`");
      _db.execSQL("DELETE FROM `earnings_goals`");
      _db.execSQL("DELETE FROM `announcements`");
      _db.execSQL("DELETE FROM `task_suite_pools_v2`");
      _db.execSQL("DELETE FROM `project_tags`");
      // Tasks, solutions and attachments are cleared before assignment_execution_v2, the table
      // they reference.
      _db.execSQL("DELETE FROM `assignment_execution_v2_tasks`");
      _db.execSQL("DELETE FROM `assignment_execution_v2_solutions`");
      _db.execSQL("DELETE FROM `pending_attachments_v2`");
      _db.execSQL("DELETE FROM `assignment_execution_v2`");
      _db.execSQL("DELETE FROM `assignment_to_update`");
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `withdrawal_info`");
      _db.execSQL("DELETE FROM `withdraw_transaction`");
      // The pending thread info rows are cleared before the items and threads they reference, and
      // the read events before the threads.
      _db.execSQL("DELETE FROM `msg_pending_thread_info`");
      _db.execSQL("DELETE FROM `msg_thread_item`");
      _db.execSQL("DELETE FROM `msg_pending_read_events`");
      _db.execSQL("DELETE FROM `msg_thread`");
      _db.execSQL("DELETE FROM `invites`");
      _db.execSQL("DELETE FROM `geo_tracks`");
      _db.execSQL("DELETE FROM `requester_complaints_history`");
      _db.execSQL("DELETE FROM `project_classes`");
      _db.execSQL("DELETE FROM `project_shown`");
      _db.execSQL("DELETE FROM `project_complaints`");
      _db.execSQL("DELETE FROM `attestable_skills`");
      _db.execSQL("DELETE FROM `verification_info`");
      // Achievements are deleted before categories, so the cascade from deleting categories has
      // nothing left to remove.
      _db.execSQL("DELETE FROM `achievements`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `awards`");
      _db.execSQL("DELETE FROM `read_awards`");
      // Marks the transaction successful only after all 40 deletes. If any DELETE throws, the
      // finally block rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction through the superclass, so the tracker can report the cleared tables.
      // The checkpoint and VACUUM below still run even if a DELETE threw.
      super.endTransaction();
      // Flush the WAL and reclaim space once no transaction is active.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction only closed the inner level, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO or repository type to the converter classes it declares it needs. Room compares
  // this map against the converters supplied when the database is built. Its 24 entries match the
  // 24 getters below.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PendingBookmarksDao.class, PendingBookmarksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkillsDao.class, SkillsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequesterDao.class, RequesterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequesterNameDao.class, RequesterNameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeofenceDao.class, GeofenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectsDao.class, ProjectsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShownGeoNotificationsDao.class, ShownGeoNotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomFiscalIdentificationStatusRepository.class, RoomFiscalIdentificationStatusRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(FinishingAssignmentsDataDao.class, FinishingAssignmentsDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IncomeDao.class, IncomeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomEarningsGoalRepository.class, RoomEarningsGoalRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnnouncementDao.class, AnnouncementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ComplaintsHistoryDao.class, ComplaintsHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectTagsDao.class, ProjectTagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomProjectClassesRepository.class, RoomProjectClassesRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingAttachmentsDao.class, PendingAttachmentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShownProjectDao.class, ShownProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectComplaintsDao.class, ProjectComplaintsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomAttestableSkillsRepository.class, RoomAttestableSkillsRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomVerificationInfoRepository.class, RoomVerificationInfoRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AwardDao.class, AwardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadAwardDao.class, ReadAwardDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, because none of the auto migrations needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the steps 62→63, 63→64 and 64→65. The spec map argument is not used, since none of
  // these steps takes a spec. This list gives no path to 65 from any version older than 62.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Each step covers exactly one version jump, and Room chains them to reach 65.
    _autoMigrations.add(new WorkerDatabase_AutoMigration_62_63_Impl());
    _autoMigrations.add(new WorkerDatabase_AutoMigration_63_64_Impl());
    _autoMigrations.add(new WorkerDatabase_AutoMigration_64_65_Impl());
    return _autoMigrations;
  }

  // Uses double-checked locking. The unlocked read returns at once when the DAO already exists.
  // Otherwise a second check under the lock on this database means two racing threads build only
  // one AnnouncementDao_Impl, and both get the same instance.
  @Override
  public AnnouncementDao getAnnouncementsDao() {
    if (_announcementDao != null) {
      return _announcementDao;
    } else {
      synchronized(this) {
        if(_announcementDao == null) {
          _announcementDao = new AnnouncementDao_Impl(this);
        }
        return _announcementDao;
      }
    }
  }

  // Follows the same pattern for the attestable skills repository. It is built with this database
  // and kept for the database's lifetime.
  @Override
  public RoomAttestableSkillsRepository getAttestableSkillsRepository() {
    if (_roomAttestableSkillsRepository != null) {
      return _roomAttestableSkillsRepository;
    } else {
      synchronized(this) {
        if(_roomAttestableSkillsRepository == null) {
          _roomAttestableSkillsRepository = new RoomAttestableSkillsRepository_Impl(this);
        }
        return _roomAttestableSkillsRepository;
      }
    }
  }

  // Creates the complaints history DAO once and returns that same object on every later call.
  @Override
  public ComplaintsHistoryDao getComplaintsHistoryDao() {
    if (_complaintsHistoryDao != null) {
      return _complaintsHistoryDao;
    } else {
      synchronized(this) {
        if(_complaintsHistoryDao == null) {
          _complaintsHistoryDao = new ComplaintsHistoryDao_Impl(this);
        }
        return _complaintsHistoryDao;
      }
    }
  }

  // Uses the same locking pattern and fills _finishingAssignmentsDataDao on first use.
  @Override
  public FinishingAssignmentsDataDao getFinishingAssignmentDataDao() {
    if (_finishingAssignmentsDataDao != null) {
      return _finishingAssignmentsDataDao;
    } else {
      synchronized(this) {
        if(_finishingAssignmentsDataDao == null) {
          _finishingAssignmentsDataDao = new FinishingAssignmentsDataDao_Impl(this);
        }
        return _finishingAssignmentsDataDao;
      }
    }
  }

  // Builds the geofence DAO under the lock only if no other thread has already set it.
  @Override
  public GeofenceDao getGeofenceDao() {
    if (_geofenceDao != null) {
      return _geofenceDao;
    } else {
      synchronized(this) {
        if(_geofenceDao == null) {
          _geofenceDao = new GeofenceDao_Impl(this);
        }
        return _geofenceDao;
      }
    }
  }

  // The first call builds IncomeDao_Impl, and later calls return it without locking.
  @Override
  public IncomeDao getIncomeDao() {
    if (_incomeDao != null) {
      return _incomeDao;
    } else {
      synchronized(this) {
        if(_incomeDao == null) {
          _incomeDao = new IncomeDao_Impl(this);
        }
        return _incomeDao;
      }
    }
  }

  // Builds the pending attachments DAO the first time it is asked for, and reuses it afterwards.
  @Override
  public PendingAttachmentsDao getPendingAttachmentsDao() {
    if (_pendingAttachmentsDao != null) {
      return _pendingAttachmentsDao;
    } else {
      synchronized(this) {
        if(_pendingAttachmentsDao == null) {
          _pendingAttachmentsDao = new PendingAttachmentsDao_Impl(this);
        }
        return _pendingAttachmentsDao;
      }
    }
  }

  // Returns the one PendingBookmarksDao_Impl kept for this database instance.
  @Override
  public PendingBookmarksDao getPendingBookmarksDao() {
    if (_pendingBookmarksDao != null) {
      return _pendingBookmarksDao;
    } else {
      synchronized(this) {
        if(_pendingBookmarksDao == null) {
          _pendingBookmarksDao = new PendingBookmarksDao_Impl(this);
        }
        return _pendingBookmarksDao;
      }
    }
  }

  // Fills _projectComplaintsDao at most once, with the lock taken only on the first call or in a
  // race.
  @Override
  public ProjectComplaintsDao getProjectComplaintsDao() {
    if (_projectComplaintsDao != null) {
      return _projectComplaintsDao;
    } else {
      synchronized(this) {
        if(_projectComplaintsDao == null) {
          _projectComplaintsDao = new ProjectComplaintsDao_Impl(this);
        }
        return _projectComplaintsDao;
      }
    }
  }

  // Creates the category DAO on demand. It shares the lock on this database with every other
  // getter.
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Builds the achievement DAO once. Because every getter locks this same object, two different
  // DAOs are never built at the same moment.
  @Override
  public AchievementDao getAchievementDao() {
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        if(_achievementDao == null) {
          _achievementDao = new AchievementDao_Impl(this);
        }
        return _achievementDao;
      }
    }
  }

  // Returns the single AwardDao_Impl, creating it on the first call.
  @Override
  public AwardDao getAwardDao() {
    if (_awardDao != null) {
      return _awardDao;
    } else {
      synchronized(this) {
        if(_awardDao == null) {
          _awardDao = new AwardDao_Impl(this);
        }
        return _awardDao;
      }
    }
  }

  // Returns the single ReadAwardDao_Impl, creating it under the lock on first use.
  @Override
  public ReadAwardDao getReadAwardDao() {
    if (_readAwardDao != null) {
      return _readAwardDao;
    } else {
      synchronized(this) {
        if(_readAwardDao == null) {
          _readAwardDao = new ReadAwardDao_Impl(this);
        }
        return _readAwardDao;
      }
    }
  }

  // Builds ProjectTagsDao_Impl lazily, and reads the volatile field once before locking.
  @Override
  public ProjectTagsDao getProjectTagsDao() {
    if (_projectTagsDao != null) {
      return _projectTagsDao;
    } else {
      synchronized(this) {
        if(_projectTagsDao == null) {
          _projectTagsDao = new ProjectTagsDao_Impl(this);
        }
        return _projectTagsDao;
      }
    }
  }

  // Returns the projects DAO, built once with this database as its argument.
  @Override
  public ProjectsDao getProjectsDao() {
    if (_projectsDao != null) {
      return _projectsDao;
    } else {
      synchronized(this) {
        if(_projectsDao == null) {
          _projectsDao = new ProjectsDao_Impl(this);
        }
        return _projectsDao;
      }
    }
  }

  // Builds RequesterDao_Impl only when the field is still null inside the lock.
  @Override
  public RequesterDao getRequesterDao() {
    if (_requesterDao != null) {
      return _requesterDao;
    } else {
      synchronized(this) {
        if(_requesterDao == null) {
          _requesterDao = new RequesterDao_Impl(this);
        }
        return _requesterDao;
      }
    }
  }

  // Returns the requester name DAO, whose writes depend on the foreign key that onOpen turns on.
  @Override
  public RequesterNameDao getRequesterNameDao() {
    if (_requesterNameDao != null) {
      return _requesterNameDao;
    } else {
      synchronized(this) {
        if(_requesterNameDao == null) {
          _requesterNameDao = new RequesterNameDao_Impl(this);
        }
        return _requesterNameDao;
      }
    }
  }

  // Builds the earnings goal repository once, and returns the same instance from then on.
  @Override
  public RoomEarningsGoalRepository getRoomEarningsGoalRepository() {
    if (_roomEarningsGoalRepository != null) {
      return _roomEarningsGoalRepository;
    } else {
      synchronized(this) {
        if(_roomEarningsGoalRepository == null) {
          _roomEarningsGoalRepository = new RoomEarningsGoalRepository_Impl(this);
        }
        return _roomEarningsGoalRepository;
      }
    }
  }

  // Returns the fiscal identification status repository, created lazily like the other getters.
  @Override
  public RoomFiscalIdentificationStatusRepository getRoomFiscalIdentificationStatusRepository() {
    if (_roomFiscalIdentificationStatusRepository != null) {
      return _roomFiscalIdentificationStatusRepository;
    } else {
      synchronized(this) {
        if(_roomFiscalIdentificationStatusRepository == null) {
          _roomFiscalIdentificationStatusRepository = new RoomFiscalIdentificationStatusRepository_Impl(this);
        }
        return _roomFiscalIdentificationStatusRepository;
      }
    }
  }

  // Builds RoomProjectClassesRepository_Impl on first use and reuses it afterwards.
  @Override
  public RoomProjectClassesRepository getRoomProjectClassesRepository() {
    if (_roomProjectClassesRepository != null) {
      return _roomProjectClassesRepository;
    } else {
      synchronized(this) {
        if(_roomProjectClassesRepository == null) {
          _roomProjectClassesRepository = new RoomProjectClassesRepository_Impl(this);
        }
        return _roomProjectClassesRepository;
      }
    }
  }

  // Returns the verification info repository, built at most once for this database.
  @Override
  public RoomVerificationInfoRepository getRoomVerificationInfoRepository() {
    if (_roomVerificationInfoRepository != null) {
      return _roomVerificationInfoRepository;
    } else {
      synchronized(this) {
        if(_roomVerificationInfoRepository == null) {
          _roomVerificationInfoRepository = new RoomVerificationInfoRepository_Impl(this);
        }
        return _roomVerificationInfoRepository;
      }
    }
  }

  // Creates the shown geo notifications DAO on demand. The getter name leaves out Geo, while the
  // type name keeps it.
  @Override
  public ShownGeoNotificationsDao getShownNotificationsDao() {
    if (_shownGeoNotificationsDao != null) {
      return _shownGeoNotificationsDao;
    } else {
      synchronized(this) {
        if(_shownGeoNotificationsDao == null) {
          _shownGeoNotificationsDao = new ShownGeoNotificationsDao_Impl(this);
        }
        return _shownGeoNotificationsDao;
      }
    }
  }

  // Returns the shown project DAO, built under the lock only when needed.
  @Override
  public ShownProjectDao getShownProjectDao() {
    if (_shownProjectDao != null) {
      return _shownProjectDao;
    } else {
      synchronized(this) {
        if(_shownProjectDao == null) {
          _shownProjectDao = new ShownProjectDao_Impl(this);
        }
        return _shownProjectDao;
      }
    }
  }

  // Returns the skills DAO. Like every getter here, it creates its instance on the first call and
  // reuses it.
  @Override
  public SkillsDao getSkillsDao() {
    if (_skillsDao != null) {
      return _skillsDao;
    } else {
      synchronized(this) {
        if(_skillsDao == null) {
          _skillsDao = new SkillsDao_Impl(this);
        }
        return _skillsDao;
      }
    }
  }
}
