/*
 * Defines the app's Room database. The annotation's entity list and version set the schema Room
 * checks against, and the abstract properties hand out DAOs and repositories whose implementations
 * Room generates. The companion object holds hand-written schema upgrades, each rewriting SQLite
 * tables with raw SQL for one version step. Many steps assume the table shapes left by earlier
 * ones, so the steps must run in version order. The 37→38 step differs from the rest: it moves
 * rows through Kotlin code and splits JSON text columns into child tables inside its own
 * transaction.
 */
package com.yandex.dalveto.androidapp.app.persistence

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.yandex.dalveto.androidapp.achievements.data.daos.AchievementDao
import com.yandex.dalveto.androidapp.achievements.data.daos.AwardDao
import com.yandex.dalveto.androidapp.achievements.data.daos.CategoryDao
import com.yandex.dalveto.androidapp.achievements.data.daos.ReadAwardDao
import com.yandex.dalveto.androidapp.announcements.common.data.daos.AnnouncementDao
import com.yandex.dalveto.androidapp.app.persistence.migrations.CompositeMigration
import com.yandex.dalveto.androidapp.app.persistence.migrations.MigrationFrom47To48
import com.yandex.dalveto.androidapp.app.persistence.migrations.NonRoomMigrationFrom44To45
import com.yandex.dalveto.androidapp.app.persistence.migrations.NonRoomMigrationFrom45To46
import com.yandex.dalveto.androidapp.app.persistence.migrations.RoomMigrationFrom44To45
import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao
import com.yandex.dalveto.androidapp.core.persistence.sqlite.EmptyMigration
import com.yandex.dalveto.androidapp.core.persistence.sqlite.SQLiteUtils
import com.yandex.dalveto.androidapp.fiscal.data.persistence.RoomFiscalIdentificationStatusRepository
import com.yandex.dalveto.androidapp.fiscal.data.persistence.RoomVerificationInfoRepository
import com.yandex.dalveto.androidapp.goals.earnings.data.RoomEarningsGoalRepository
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsDao
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsDao
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataDao
import com.yandex.dalveto.androidapp.skills.data.persistence.RoomAttestableSkillsRepository
import com.yandex.dalveto.androidapp.storage.IncomeDao
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsDao
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDao
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectDao
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsDao
import com.yandex.dalveto.androidapp.tasks.available.data.RoomProjectClassesRepository
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterDao
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterNameDao
import com.yandex.dalveto.androidapp.tasks.complaints.data.persistance.ProjectComplaintsDao
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionEntity
import com.yandex.dalveto.androidapp.storage.PendingAttachment
import com.yandex.dalveto.androidapp.money.income.data.CommonIncomeItem
import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolEntity
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionEntity
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDataModel
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectEntity
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceEntity
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceTaskSuiteIdsEntity
import com.yandex.dalveto.androidapp.resources.skill.data.SkillDataModel
import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterEntity
import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterNameEntity
import com.yandex.dalveto.androidapp.achievements.data.entities.CategoryEntity
import com.yandex.dalveto.androidapp.achievements.data.entities.AchievementEntity
import com.yandex.dalveto.androidapp.achievements.data.entities.AwardEntity
import com.yandex.dalveto.androidapp.achievements.data.entities.ReadAwardEntity
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsEntity
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsTaskSuiteGroupsEntity
import com.yandex.dalveto.androidapp.tasks.available.data.entities.ProjectClassEntity
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentDataEntity
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagEntity
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import com.yandex.dalveto.androidapp.fiscal.data.persistence.VerificationInfoEntity
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import org.json.JSONArray
import org.json.JSONObject

/**
 * The entities listed here form the schema Room compares the opened database against, and version
 * 65 is the version an opened database is brought to. exportSchema = false means Room writes no
 * schema JSON file at build time.
 */
@Database(
    entities = [
        AssignmentExecutionEntity::class,
        PendingAttachment::class,
        CommonIncomeItem::class,
        TaskSuitePoolEntity::class,
        WithdrawTransactionEntity::class,
        PendingBookmarksDataModel::class,
        ShownProjectEntity::class,
        GeofenceEntity::class,
        GeofenceTaskSuiteIdsEntity::class,
        SkillDataModel::class,
        RequesterEntity::class,
        RequesterNameEntity::class,
        CategoryEntity::class,
        AchievementEntity::class,
        AwardEntity::class,
        ReadAwardEntity::class,
        ShownGeoNotificationsEntity::class,
        ShownGeoNotificationsTaskSuiteGroupsEntity::class,
        ProjectClassEntity::class,
        FiscalIdentificationStatus::class,
        FinishingAssignmentDataEntity::class,
        ProjectTagEntity::class,
        ProjectComplaint::class,
        VerificationInfoEntity::class,
        AttestableSkill::class,
    ],
    version = 65,
    exportSchema = false,
)
/**
 * Callers never construct this class; Room builds a generated subclass and supplies each abstract
 * accessor below from it, all bound to the same database instance.
 */
abstract class WorkerDatabase : RoomDatabase() {
    abstract val finishingAssignmentDataDao: FinishingAssignmentsDataDao

    // DAOS
    abstract val pendingAttachmentsDao: PendingAttachmentsDao
    abstract val incomeDao: IncomeDao
    abstract val projectsDao: ProjectsDao
    abstract val skillsDao: SkillsDao
    abstract val requesterDao: RequesterDao
    abstract val requesterNameDao: RequesterNameDao
    abstract val shownNotificationsDao: ShownGeoNotificationsDao
    abstract val geofenceDao: GeofenceDao
    abstract val pendingBookmarksDao: PendingBookmarksDao
    abstract val shownProjectDao: ShownProjectDao
    abstract val projectTagsDao: ProjectTagsDao
    abstract val complaintsHistoryDao: ComplaintsHistoryDao
    abstract val announcementsDao: AnnouncementDao
    abstract val projectComplaintsDao: ProjectComplaintsDao
    abstract val categoryDao: CategoryDao
    abstract val achievementDao: AchievementDao
    abstract val awardDao: AwardDao
    abstract val readAwardDao: ReadAwardDao

    // REPOSITORIES
    abstract val roomEarningsGoalRepository: RoomEarningsGoalRepository
    abstract val roomProjectClassesRepository: RoomProjectClassesRepository
    abstract val roomFiscalIdentificationStatusRepository: RoomFiscalIdentificationStatusRepository

    abstract val roomVerificationInfoRepository: RoomVerificationInfoRepository

    abstract val attestableSkillsRepository: RoomAttestableSkillsRepository

    /**
     * AutoMigrationSpec for the 64→65 step. onPostMigrate only delegates to the interface's
     * default, so no extra statements run after Room's generated ones.
     */
    class AUTOMIGRATION_64_65 : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            super.onPostMigrate(db)
        }
    }

    companion object {
        @JvmStatic
        fun generateEmptyMigrations(from: Int, to: Int): Array<Migration> {
            // Builds to - from steps that each raise the version by one. For example, from = 8 and
            // to = 24 gives 16 steps, 8→9 through 23→24, which fill the gap between MIGRATION_7_8
            // and MIGRATION_24_25. Equal arguments give an empty array. A smaller `to` gives a
            // negative size, which the Array constructor rejects with an exception.
            return Array<Migration>(to - from) { i ->
                EmptyMigration(from + i, from + i + 1)
            }
        }

        /**
         * A plain val, so this Migration is created once, when the companion initializes. Later
         * steps declared with get() build a new object on every read. The ratings table made here
         * lasts only until the 25→26 step drops it.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE `ratings` (" +
                            "`_id` INTEGER PRIMARY KEY, " +
                            "`type` TEXT, " +
                            "`value` REAL, " +
                            "`ts` INTEGER)"
                )
                database.execSQL("CREATE INDEX `ratings_type_idx` ON `ratings` (`type`)")
            }
        }

        /**
         * Also a plain val. The unique index means a second row with an existing package_name
         * fails to insert. The 55→56 step later drops this table without IF EXISTS, so it relies
         * on the table created here.
         */
        val MIGRATION_24_25 = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE `notification_tracking_settings` (" +
                            "`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `tracking_type` INTEGER NOT NULL)"
                )
                database.execSQL("CREATE UNIQUE INDEX `index_notification_tracking_settings_package_name` ON `notification_tracking_settings` (`package_name`)")
            }
        }

        val MIGRATION_25_26 = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF EXISTS keeps this step from failing when ratings is absent.
                database.execSQL("DROP TABLE IF EXISTS `ratings`")
            }
        }

        val MIGRATION_26_27 = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // projectId is the sole primary key, so the table holds at most one row per
                // project.
                database.execSQL(
                    "CREATE TABLE `pending_bookmarks` (" +
                            "`projectId` INTEGER PRIMARY KEY NOT NULL," +
                            " `bookmarked` INTEGER NOT NULL," +
                            " `ignored` INTEGER NOT NULL," +
                            " `status` INTEGER NOT NULL)"
                )
            }
        }

        val MIGRATION_27_28 = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows of the dropped `skill` table are not carried over, so `skills` starts
                // empty. The column order created here matters later: the 35→36 step copies these
                // rows with SELECT *, which matches columns by position.
                database.execSQL("DROP TABLE IF EXISTS `skill`")
                database.execSQL(
                    "CREATE TABLE `skills` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`skill_name` TEXT NOT NULL, " +
                            "`value` INTEGER NOT NULL, " +
                            "`requester_name` TEXT NOT NULL, " +
                            "`update_ts` INTEGER NOT NULL, " +
                            "`last_update_ts` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
            }
        }

        val MIGRATION_28_29 = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is nullable with no default, so every existing assignment row gets
                // NULL.
                database.execSQL("ALTER TABLE `assignment_execution_v2` ADD COLUMN `reward_change_reason` TEXT")
            }
        }

        val MIGRATION_29_30 = object : Migration(29, 30) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // requesters is created first because requester_names declares a foreign key to
                // it. With foreign-key enforcement on, deleting a requester also deletes its names
                // through ON DELETE CASCADE.
                database.execSQL(
                    "CREATE TABLE `requesters` (\n" +
                            "`uid` TEXT NOT NULL,\n" +
                            "`trusted` INTEGER NOT NULL,\n" +
                            "PRIMARY KEY(`uid`)\n" +
                            ")"
                )

                database.execSQL(
                    "CREATE TABLE `requester_names` (\n" +
                            "`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                            "`requester_id` TEXT NOT NULL,\n" +
                            "`language_code` TEXT NOT NULL,\n" +
                            "`localized_name` TEXT NOT NULL,\n" +
                            "FOREIGN KEY(`requester_id`) REFERENCES `requesters`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE\n" +
                            ")"
                )
            }
        }

        val MIGRATION_30_31 = object : Migration(30, 31) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // All four columns are nullable, so existing pool rows get NULL in each of them.
                database.execSQL("ALTER TABLE task_suite_pools_v2 ADD assignment_cfg_dynamic_pricing_skill_name TEXT")
                database.execSQL("ALTER TABLE task_suite_pools_v2 ADD assignment_cfg_dynamic_pricing_skill_value INTEGER")
                database.execSQL("ALTER TABLE task_suite_pools_v2 ADD training_details_dynamic_pricing_skill_name TEXT")
                database.execSQL("ALTER TABLE task_suite_pools_v2 ADD training_details_dynamic_pricing_skill_value INTEGER")
            }
        }

        val MIGRATION_31_32 = object : Migration(31, 32) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE task_suite_pools_v2 ADD last_ext_tec_update_ts INTEGER")
            }
        }

        val MIGRATION_32_33 = object : Migration(32, 33) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Tables are created parent first: categories, then achievements pointing at
                // categories, then awards pointing at achievements. Under the cascades, deleting a
                // category removes its achievements and their awards, and a changed uid propagates
                // down the same chain.
                database.execSQL(
                    "CREATE TABLE `categories` (\n" +
                            "    `uid` TEXT NOT NULL,\n" +
                            "    `name` TEXT NOT NULL,\n" +
                            "    `created_date` INTEGER NOT NULL,\n" +
                            "    `order_number` INTEGER NOT NULL,\n" +
                            "    PRIMARY KEY(`uid`)\n" +
                            ")"
                )

                database.execSQL(
                    "CREATE TABLE `achievements` (\n" +
                            "    `uid` TEXT NOT NULL,\n" +
                            "    `category_id` TEXT NOT NULL,\n" +
                            "    `default_icon_id` TEXT,\n" +
                            "    `icon_id` TEXT NOT NULL,\n" +
                            "    `name` TEXT NOT NULL,\n" +
                            "    `description` TEXT NOT NULL,\n" +
                            "    `type` TEXT NOT NULL,\n" +
                            "    `created_date` INTEGER NOT NULL,\n" +
                            "    PRIMARY KEY(`uid`),\n" +
                            "    FOREIGN KEY(`category_id`) REFERENCES `categories`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE\n" +
                            ")"
                )
                // Indexes the foreign-key column that the cascade from categories looks rows up
                // by.
                database.execSQL(
                    "CREATE INDEX `index_achievements_category_id`\n" +
                            "ON `achievements` (`category_id`)"
                )

                database.execSQL(
                    "CREATE TABLE `awards` (\n" +
                            "    `uid` TEXT NOT NULL,\n" +
                            "    `achievement_id` TEXT NOT NULL,\n" +
                            "    `is_read` INTEGER NOT NULL,\n" +
                            "    `created_date` INTEGER NOT NULL,\n" +
                            "    `comment` TEXT NOT NULL,\n" +
                            "    `metadata` TEXT,\n" +
                            "    `type` TEXT NOT NULL,\n" +
                            "    `level` INTEGER,\n" +
                            "    PRIMARY KEY(`uid`),\n" +
                            "    FOREIGN KEY(`achievement_id`) REFERENCES `achievements`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE\n" +
                            ")"
                )
                // Indexes the child side of the achievements→awards cascade. The next index covers
                // lookups by the is_read flag.
                database.execSQL(
                    "CREATE INDEX `index_awards_achievement_id`\n" +
                            "ON `awards` (`achievement_id`)"
                )
                database.execSQL(
                    "CREATE INDEX `index_awards_is_read`\n" +
                            "ON `awards` (`is_read`)"
                )

                // read_awards has no foreign key, so its rows are not touched when awards or
                // achievements are deleted.
                database.execSQL(
                    "CREATE TABLE `read_awards` (\n" +
                            "    `uid` TEXT NOT NULL,\n" +
                            "    `token` TEXT,\n" +
                            "    PRIMARY KEY(`uid`)\n" +
                            ")"
                )
            }
        }

        val MIGRATION_33_34 = object : Migration(33, 34) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only accepts an added NOT NULL column when it has a non-null default,
                // hence DEFAULT ''. The UPDATE that follows overwrites that default, so an
                // achievement whose name is "X" ends with awarding_name "X" instead of ''.
                database.execSQL(
                    "ALTER TABLE `achievements` \n" +
                            "ADD COLUMN `awarding_name` TEXT NOT NULL DEFAULT ''"
                )
                database.execSQL(
                    "UPDATE `achievements` \n" +
                            "SET `awarding_name` = `name`"
                )
            }
        }

        val MIGRATION_34_35 = object : Migration(34, 35) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable with no default, so existing rows get NULL.
                database.execSQL("ALTER TABLE `assignment_execution_v2` ADD COLUMN `allow_force_submit` INTEGER")
            }
        }

        val MIGRATION_35_36 = object : Migration(35, 36) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // geofences is new at this version. The 38→39 step later drops it and recreates it
                // with a different set of columns.
                database.execSQL("CREATE TABLE `geofences` (`id` TEXT PRIMARY KEY NOT NULL, `title` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `expiration_duration_ms` INTEGER NOT NULL, `distance_meters` REAL NOT NULL, `tasks_in_balloon` INTEGER NOT NULL, `triggered` INTEGER NOT NULL)")
                // SQLite cannot add a unique constraint or change a column's nullability in place.
                // Both requester_names and skills are therefore rebuilt the same way: rename the
                // old table, create the new one, copy the rows, drop the old one.
                database.execSQL("ALTER TABLE `requester_names` RENAME TO `requester_names_temp`")
                database.execSQL(
                    "CREATE TABLE `requester_names` " +
                            "(`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requester_id` TEXT NOT NULL, `language_code` TEXT NOT NULL, `localized_name` TEXT NOT NULL, FOREIGN KEY(`requester_id`) REFERENCES `requesters`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // The unique index exists before the copy, so the copy runs under it. INSERT OR
                // REPLACE keeps one row per (requester_id, language_code): when two old rows share
                // a pair, the one inserted later replaces the earlier one. SELECT * lines up
                // because the new table has the same four columns, in the same order, as the one
                // the 29→30 step created.
                database.execSQL("CREATE UNIQUE INDEX `index_requester_names_requester_id_language_code` ON `requester_names` (`requester_id`, `language_code`)")
                database.execSQL("INSERT OR REPLACE INTO `requester_names` SELECT * FROM `requester_names_temp`")
                database.execSQL("DROP TABLE `requester_names_temp`")

                database.execSQL("ALTER TABLE `skills` RENAME TO `skills_temp`")
                database.execSQL(
                    "CREATE TABLE `skills` " +
                            "(`id` INTEGER PRIMARY KEY NOT NULL, `skill_name` TEXT, `public_skill_name` TEXT NOT NULL DEFAULT '{}', `value` INTEGER NOT NULL, `requester_name` TEXT NOT NULL, `update_ts` INTEGER NOT NULL, `last_update_ts` INTEGER NOT NULL )"
                )
                // The column list names six columns and leaves out public_skill_name, which takes
                // its default '{}'. SELECT * on skills_temp returns id, skill_name, value,
                // requester_name, update_ts and last_update_ts in the order the 27→28 step created
                // them, matching the list position by position. skill_name also becomes nullable
                // here.
                database.execSQL("INSERT INTO `skills` (`id`, `skill_name`, `value`, `requester_name`, `update_ts`, `last_update_ts`) SELECT * FROM `skills_temp`")
                database.execSQL("DROP TABLE `skills_temp`")

                database.execSQL("CREATE TABLE `classification_category` (`key` TEXT NOT NULL, `title` TEXT NOT NULL, `hint` TEXT NOT NULL, PRIMARY KEY(`key`))")

                // The composite key allows one row per (project, category) pair. Deleting or
                // re-keying a classification_category row cascades to its join rows.
                database.execSQL("CREATE TABLE `project_category_join` (`project_id` INTEGER NOT NULL, `category_key` TEXT NOT NULL, PRIMARY KEY(`project_id`, `category_key`), FOREIGN KEY(`category_key`) REFERENCES `classification_category`(`key`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // The primary key starts with project_id, yet a separate index on it is also
                // created. The 51→52 step drops this index by name before dropping the table.
                database.execSQL("CREATE INDEX `index_project_category_join_project_id` ON `project_category_join` (`project_id`)")
            }
        }

        val MIGRATION_36_37 = object : Migration(36, 37) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both new columns are nullable, so existing pools get NULL.
                database.execSQL("ALTER TABLE task_suite_pools_v2 ADD assignment_cfg_dynamic_pricing_public_skill_name TEXT")
                database.execSQL("ALTER TABLE task_suite_pools_v2 ADD training_details_dynamic_pricing_public_skill_name TEXT")
            }
        }

        /**
         * Declared with a getter, so each read builds a new anonymous Migration along with its
         * private helpers. MIGRATIONS keeps the instance it read when the companion initialized.
         */
        val MIGRATION_37_38: Migration
            get() = object : Migration(37, 38) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Начинаем транзакцию
                database.beginTransaction()
                // If any step below throws, setTransactionSuccessful is never reached, so
                // endTransaction in the finally block ends the transaction without marking it
                // successful, and the exception leaves migrate.
                try {
                // Called first, before the renames and inserts below touch tables that declare
                // foreign keys.
                SQLiteUtils.disableForeignKeys(database)

                    // 1. Переименовываем существующие таблицы
                    alterAssignmentExecutionTable(database)
                    // Rebuilt after assignment_execution_v2, so the foreign key in its new
                    // definition names the newly created assignment_execution_v2 rather than the
                    // renamed old table.
                    alterPendingAttachmentsTable(database)

                    // 2. Переносим данные из старой таблицы assignment_execution
                    migrateAssignmentExecutionData(database)

                    // 3. Переносим данные из pending_attachments_v2_old
                    migratePendingAttachmentsData(database)

                    // 4. Создаем индексы для новой таблицы
                    createAssignmentExecutionIndices(database)

                    // 5. Удаляем старые таблицы
                    dropOldTables(database)

                    // Коммитим транзакцию
                    database.setTransactionSuccessful()
                } finally {
                    // Commits only when setTransactionSuccessful ran earlier in the try block;
                    // otherwise the work is rolled back.
                    database.endTransaction()
                }
            }

            // 1. Переименование существующих таблиц
            private fun alterAssignmentExecutionTable(db: SupportSQLiteDatabase) {
                // The rename keeps the old rows readable under the _old name while a table with
                // the original name and a new shape is created. The new assignment table has no
                // tasks or solutions columns; that data moves into the two child tables created
                // next, one row per JSON element.
                db.execSQL("ALTER TABLE `assignment_execution_v2` RENAME TO `assignment_execution_v2_old`")
                // Создаем новую таблицу assignment_execution_v2
                db.execSQL(
                    """CREATE TABLE `assignment_execution_v2` (
                            `_id` VARCHAR(32),
                            `task_suite_id` VARCHAR(32),
                            `task_suite_title` TEXT,
                            `task_suite_description` TEXT,
                            `latitude` REAL,
                            `longitude` REAL,
                            `pool_id` INTEGER,
                            `comment` TEXT,
                            `status` VARCHAR(24),
                            `reward` REAL,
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
                            PRIMARY KEY (`_id`, `task_suite_id`),
                            FOREIGN KEY (`pool_id`) REFERENCES `task_suite_pools_v2`(`_id`)
                        )"""
                )

                // Создаем таблицу для tasks
                db.execSQL(
                    """CREATE TABLE `assignment_execution_v2_tasks` (
                            `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            `assignment_id` TEXT NOT NULL,
                            `task` TEXT NOT NULL,
                            FOREIGN KEY (`assignment_id`) REFERENCES `assignment_execution_v2`(`_id`)
                        )"""
                )

                // Создаем таблицу для решений
                db.execSQL(
                    """CREATE TABLE `assignment_execution_v2_solutions` (
                            `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            `assignment_id` TEXT NOT NULL,
                            `solution` TEXT NOT NULL,
                            FOREIGN KEY (`assignment_id`) REFERENCES `assignment_execution_v2`(`_id`)
                        )"""
                )
            }

            private fun alterPendingAttachmentsTable(db: SupportSQLiteDatabase) {
                // Same rename-then-recreate pattern as the assignment table, so
                // migratePendingAttachmentsData can read the _old copy.
                db.execSQL("ALTER TABLE `pending_attachments_v2` RENAME TO `pending_attachments_v2_old`")

                // Создаем а новую таблицу pending_attachments_v2
                db.execSQL(
                    """CREATE TABLE `pending_attachments_v2` (
                            `_id` VARCHAR(32) PRIMARY KEY,
                            `remote_id` VARCHAR(32),
                            `assignment_id` VARCHAR(32),
                            `field` VARCHAR(64),
                            `filename` TEXT,
                            `tmp_file_path` TEXT,
                            FOREIGN KEY (`assignment_id`) REFERENCES `assignment_execution_v2`(`_id`)
                        )"""
                )
            }

            // 2. Перенос данных
            @SuppressLint("Recycle", "Range")
            private fun migrateAssignmentExecutionData(db: SupportSQLiteDatabase) {
                // cursor.use closes the cursor even if the loop ends with an exception that
                // escapes the per-row catch.
                val cursor = db.query("SELECT * FROM `assignment_execution_v2_old`")
                cursor.use {
                    // Walks positions 0 through count − 1. A position that moveToPosition cannot
                    // reach is skipped instead of stopping the loop.
                    for (i in 0..<cursor.count) {
                        // Each row has its own try block, so a malformed JSON value or a failed
                        // insert abandons only that row and the loop moves on to the next.
                        try {
                            if (!cursor.moveToPosition(i)) {
                                continue
                            }

                            val newValues = buildAssignmentContentValues(cursor)
                            // A duplicate key fails the insert instead of
                            // replacing a row. The parent row goes in before the children. A later
                            // failure in the same row stops only that row's remaining inserts, and
                            // rows already inserted stay.
                            db.insert("assignment_execution_v2", SQLiteDatabase.CONFLICT_NONE, newValues)

                            // The parent row's _id becomes the assignment_id of every task and
                            // solution row built from this row.
                            val assignmentId = SQLiteUtils.getString(cursor, "_id")

                            // A null or blank value becomes an empty array, so an assignment with
                            // no tasks gets its parent row and no child rows. Any other text must
                            // parse as a JSON array, or JSONArray throws a JSONException and the
                            // row's remaining inserts are abandoned.
                            val tasksJson = SQLiteUtils.optString(cursor, "tasks")
                            val tasksArray = tasksJson?.let {
                                if (!it.isBlank()) JSONArray(tasksJson) else JSONArray()
                            } ?: JSONArray()

                            // Example: tasks text [{"a":1},{"b":2}] on assignment "A1" inserts two
                            // rows, ("A1", {"a":1}) and ("A1", {"b":2}), each with its own
                            // AUTOINCREMENT _id.
                            for (j in 0..<tasksArray.length()) {
                                // getJSONObject throws when an element is not an object. For
                                // example, [1] abandons the row at its first element.
                                val taskObj = tasksArray.getJSONObject(j)
                                val taskValues = buildTaskContentValues(
                                    taskObj,
                                    assignmentId
                                )
                                db.insert("assignment_execution_v2_tasks", SQLiteDatabase.CONFLICT_NONE, taskValues)
                            }

                            // Parsed the same way as tasks, but only after every task of this row
                            // has been inserted.
                            val solutionsJson = SQLiteUtils.optString(cursor, "solutions")
                            val solutionsArray = solutionsJson?.let {
                                if (!it.isBlank()) JSONArray(solutionsJson) else JSONArray()
                            } ?: JSONArray()

                            for (k in 0..<solutionsArray.length()) {
                                val solutionObj = solutionsArray.getJSONObject(k)
                                val solutionValues = buildSolutionContentValues(
                                    solutionObj,
                                    assignmentId
                                )
                                db.insert("assignment_execution_v2_solutions", SQLiteDatabase.CONFLICT_NONE, solutionValues)
                            }
                        } catch (e: Exception) {
                            // Строка, которую не удалось перенести, пропускается
                        }
                    }
                }
            }

            private fun migratePendingAttachmentsData(db: SupportSQLiteDatabase) {
                // SELECT * maps by position, so the old table must have exactly six columns, in
                // the order _id, remote_id, assignment_id, field, filename, tmp_file_path. A
                // different column count makes the insert throw, which rolls back the whole 37→38
                // transaction.
                db.execSQL("INSERT INTO `pending_attachments_v2` SELECT * FROM pending_attachments_v2_old")
            }
            // 3. Создание индексов

            private fun createAssignmentExecutionIndices(db: SupportSQLiteDatabase) {
                // The indexes are built once over the already copied rows instead of being updated
                // on every insert during the copy.
                val indexTableAssignmentsQuery =
                    "CREATE INDEX index_assignment_execution_v2_pool_id ON `assignment_execution_v2`(`pool_id`)"
                val indexTableAssignmentsQuery1 =
                    "CREATE INDEX index_assignment_execution_v2_status ON `assignment_execution_v2`(`status`)"
                val indexTableAssignmentsQuery2 =
                    "CREATE INDEX index_assignment_execution_v2_project_id ON `assignment_execution_v2`(`project_id`)"
                val indexTableAssignmentsQuery3 =
                    "CREATE INDEX index_assignment_execution_v2_last_modified_time ON `assignment_execution_v2`(`last_modified_time`)"
                val indexTableAssignmentsQuery4 =
                    "CREATE INDEX index_assignment_execution_v2_expiration_time ON `assignment_execution_v2`(`expiration_time`)"

                db.execSQL(indexTableAssignmentsQuery)
                db.execSQL(indexTableAssignmentsQuery1)
                db.execSQL(indexTableAssignmentsQuery2)
                db.execSQL(indexTableAssignmentsQuery3)
                db.execSQL(indexTableAssignmentsQuery4)

                val indexTasksQuery =
                    "CREATE INDEX index_assignment_execution_v2_tasks_assignment_id ON `assignment_execution_v2_tasks`(`assignment_id`)"
                val indexSolutionsQuery =
                    "CREATE INDEX index_assignment_execution_v2_solutions_assignment_id ON `assignment_execution_v2_solutions`(`assignment_id`)"

                db.execSQL(indexTasksQuery)
                db.execSQL(indexSolutionsQuery)
            }

            // 4. Уадление старых таблиц
            private fun dropOldTables(db: SupportSQLiteDatabase) {
                // The old tables are dropped last because both data copies read from them.
                // Dropping earlier would leave nothing to copy.
                db.execSQL("DROP TABLE `pending_attachments_v2_old`")
                db.execSQL("DROP TABLE `assignment_execution_v2_old`")
            }

            // HELPER METHODS
            private fun buildAssignmentContentValues(cursor: Cursor): ContentValues {
                // Copies the old row's columns by name into the new table's columns of the same
                // name, reading each with the opt* getter for its type: strings for ids and text,
                // doubles for coordinates and reward, longs for times and ids, ints for quota and
                // flag. tasks and solutions are not copied here.
                val v = ContentValues()

                v.put("_id", SQLiteUtils.optString(cursor, "_id"))
                v.put("task_suite_id", SQLiteUtils.optString(cursor, "task_suite_id"))
                v.put(
                    "task_suite_title",
                    SQLiteUtils.optString(cursor, "task_suite_title")
                )
                v.put(
                    "task_suite_description",
                    SQLiteUtils.optString(cursor, "task_suite_description")
                )
                v.put(
                    "latitude", SQLiteUtils.optDouble(cursor, "latitude")
                )
                v.put(
                    "longitude", SQLiteUtils.optDouble(cursor, "longitude")
                )
                v.put("pool_id", SQLiteUtils.optLong(cursor, "pool_id"))
                v.put("comment", SQLiteUtils.optString(cursor, "comment"))
                v.put("status", SQLiteUtils.optString(cursor, "status"))
                v.put("reward", SQLiteUtils.optDouble(cursor, "reward"))
                v.put("project_id", SQLiteUtils.optLong(cursor, "project_id"))
                v.put(
                    "project_assignments_quota_left",
                    SQLiteUtils.optInt(cursor, "project_assignments_quota_left")
                )
                v.put(
                    "reward_change_reason",
                    SQLiteUtils.optString(cursor, "reward_change_reason")
                )
                v.put(
                    "allow_force_submit",
                    SQLiteUtils.optInt(cursor, "allow_force_submit")
                )
                v.put(
                    "submitted_time",
                    SQLiteUtils.optLong(cursor, "submitted_time")
                )
                v.put(
                    "expiration_time",
                    SQLiteUtils.optLong(cursor, "expiration_time")
                )
                v.put(
                    "last_modified_time",
                    SQLiteUtils.optLong(cursor, "last_modified_time")
                )
                v.put("created_ts", SQLiteUtils.optLong(cursor, "created_ts"))
                v.put("submitted_ts", SQLiteUtils.optLong(cursor, "submitted_ts"))
                v.put("accepted_ts", SQLiteUtils.optLong(cursor, "accepted_ts"))
                v.put("rejected_ts", SQLiteUtils.optLong(cursor, "rejected_ts"))
                v.put("skipped_ts", SQLiteUtils.optLong(cursor, "skipped_ts"))
                v.put("expired_ts", SQLiteUtils.optLong(cursor, "expired_ts"))
                return v
            }

            // Stores the element as the text JSONObject.toString produces, which is compact JSON
            // and not necessarily the original substring.
            private fun buildTaskContentValues(taskObj: JSONObject, assignmentId: String) =
                ContentValues().apply {
                    put("assignment_id", assignmentId)
                    put("task", taskObj.toString())
                }

            private fun buildSolutionContentValues(
                solutionObj: JSONObject,
                assignmentId: String
            ) =
                ContentValues().apply {
                    put("assignment_id", assignmentId)
                    put("solution", solutionObj.toString())
                }
        }

        val MIGRATION_38_39 = object : Migration(38, 39) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // project_tracking holds one row per project, keyed by project_id.
                database.execSQL("CREATE TABLE project_tracking(project_id INTEGER  NOT NULL PRIMARY KEY, status INTEGER NOT NULL)")

                // task_suite_id alone is the key, so each task suite maps to at most one task
                // group. In the notifications table, AUTOINCREMENT gives each new task group an id
                // that is never reused.
                database.execSQL("CREATE TABLE `geopush_shown_geonotifications_task_suite_groups` (`task_suite_id` TEXT NOT NULL, `task_group_id` INTEGER NOT NULL, PRIMARY KEY(`task_suite_id`))")
                database.execSQL("CREATE TABLE `geopush_shown_geonotifications` (`id_task_group` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `last_shown_timestamp` INTEGER NOT NULL, `last_shown_position_lon` REAL NOT NULL, `last_shown_position_lat` REAL NOT NULL, `notification_visible` INTEGER NOT NULL)")

                // Each task suite maps to one geofence, since task_suite_id is the key.
                database.execSQL("CREATE TABLE `geofence_task_suite_ids` (`task_suite_id` TEXT NOT NULL, `geofence_id` TEXT NOT NULL, PRIMARY KEY(`task_suite_id`))")
                // Dropping and recreating discards every stored geofence. The new shape drops
                // title, expiration_duration_ms and tasks_in_balloon and adds creation_timestamp.
                database.execSQL("DROP TABLE geofences")
                database.execSQL("CREATE TABLE `geofences` (`id` TEXT PRIMARY KEY NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `creation_timestamp` INTEGER NOT NULL, `distance_meters` REAL NOT NULL, `triggered` INTEGER NOT NULL)")

            }
        }

        val MIGRATION_39_40: Migration
            get() = object : Migration(39, 40) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing withdrawal rows get receipt_status 0 from the default, and the column
                // stays nullable.
                database.execSQL("ALTER TABLE `withdraw_transaction` ADD COLUMN `receipt_status` INTEGER DEFAULT 0")
            }
        }


        val MIGRATION_40_41: Migration
            get() = object : Migration(40, 41) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets the step pass when the table is already present; in that case
                // the table keeps whatever shape it had.
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `fiscal_identification_status` (
                            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                            `verification_status` INTEGER NOT NULL, 
                            `self_employed_status` INTEGER NOT NULL, 
                            `self_employed_status_change_reason` INTEGER NOT NULL, 
                            `old_fiscal_identification_status` INTEGER NOT NULL, 
                            `last_verification_form_submit_at` INTEGER
                        )"""
                )
            }
        }

        val MIGRATION_41_42: Migration
            get() = object : Migration(41, 42) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Most address and passport fields are NOT NULL while residence fields are
                // nullable. The whole table is dropped again in the 59→60 step.
                database.execSQL(
                    """CREATE TABLE `verification_documents` (
                            `uid` INTEGER NOT NULL, 
                            `live_where_registered` INTEGER NOT NULL, 
                            `inn_number` TEXT NOT NULL, 
                            `snills_number` TEXT NOT NULL, 
                            `registration_post_code` TEXT NOT NULL, 
                            `registration_house` TEXT NOT NULL, 
                            `registration_building` TEXT, 
                            `registration_construction` TEXT, 
                            `registration_flat` TEXT, 
                            `registration_region_formal_name` TEXT NOT NULL, 
                            `registration_region_short_name` TEXT NOT NULL, 
                            `registration_district_formal_name` TEXT, 
                            `registration_district_short_name` TEXT, 
                            `registration_city_formal_name` TEXT, 
                            `registration_city_short_name` TEXT, 
                            `registration_settlement_formal_name` TEXT, 
                            `registration_settlement_short_name` TEXT, 
                            `registration_street_formal_name` TEXT, 
                            `registration_street_short_name` TEXT, 
                            `residence_post_code` TEXT, 
                            `residence_house` TEXT, 
                            `residence_building` TEXT, 
                            `residence_construction` TEXT, 
                            `residence_flat` TEXT, 
                            `residence_region_formal_name` TEXT, 
                            `residence_region_short_name` TEXT, 
                            `residence_district_formal_name` TEXT, 
                            `residence_district_short_name` TEXT, 
                            `residence_city_formal_name` TEXT, 
                            `residence_city_short_name` TEXT, 
                            `residence_settlement_formal_name` TEXT, 
                            `residence_settlement_short_name` TEXT, 
                            `residence_street_formal_name` TEXT, 
                            `residence_street_short_name` TEXT, 
                            `passport_series` TEXT NOT NULL, 
                            `passport_number` TEXT NOT NULL, 
                            `passport_issued_by` TEXT NOT NULL, 
                            `passport_department_code` TEXT NOT NULL, 
                            PRIMARY KEY(`uid`)
                        )"""
                )
                // Table and column names are used exactly as spelled here. Room's schema check
                // compares them literally with the entity's mapping.
                database.execSQL(
                    """CREATE TABLE `finishing_assingment_data` (
                            `assigment_id` TEXT NOT NULL, 
                            `was_online_when_subbmited` INTEGER NOT NULL, 
                            `record_creation_timestamp` INTEGER NOT NULL, 
                            PRIMARY KEY(`assigment_id`)
                        )"""
                )
            }
        }

        val MIGRATION_42_43: Migration
            get() = object : Migration(42, 43) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping and recreating discards all stored income rows. The new table keys rows
                // with an AUTOINCREMENT id.
                database.execSQL("DROP TABLE income")
                database.execSQL(
                    """CREATE TABLE income(
                            `income_date` INTEGER NOT NULL, 
                            `title` TEXT NOT NULL, 
                            `message` TEXT NOT NULL, 
                            `requester_name` TEXT NOT NULL, 
                            `amount` REAL NOT NULL, 
                            `income_type` TEXT NOT NULL, 
                            `bonus_amount` REAL NOT NULL, 
                            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
                        )"""
                )
            }
        }

        val MIGRATION_43_44: Migration
            get() = object : Migration(43, 44) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping discards every stored skill. The new shape replaces update_ts and
                // last_update_ts with last_modified_ts and load_ts, and public_skill_name no
                // longer has a default.
                database.execSQL("DROP TABLE `skills`")
                database.execSQL(
                    """CREATE TABLE `skills` (
                            `id` INTEGER NOT NULL, 
                            `skill_name` TEXT, 
                            `public_skill_name` TEXT NOT NULL, 
                            `value` INTEGER NOT NULL, 
                            `requester_name` TEXT NOT NULL, 
                            `last_modified_ts` INTEGER NOT NULL, 
                            `load_ts` INTEGER NOT NULL, 
                            PRIMARY KEY(`id`)
                        )"""
                )
            }
        }

        /**
         * Each read builds a new CompositeMigration that presents two separate migration objects
         * to Room as one 44→45 step.
         */
        val MIGRATION_44_45: Migration
            get() = CompositeMigration(
            startVersion = 44,
            endVersion = 45,
            migrations = listOf(
                RoomMigrationFrom44To45(),
                NonRoomMigrationFrom44To45()
            )
        )

        /**
         * This step and the 47→48 step are defined in their own classes and only exposed here.
         */
        val MIGRATION_45_46: Migration
            get() = NonRoomMigrationFrom45To46()

        val MIGRATION_46_47: Migration
            get() = object : Migration(46, 47) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Keyed by name, so each announcement name holds one data value.
                database.execSQL(
                    """CREATE TABLE `announcements` (
                                `name` TEXT NOT NULL, 
                                `data` TEXT NOT NULL, 
                                PRIMARY KEY(`name`)
                        )"""
                )
            }
        }

        val MIGRATION_47_48: Migration
            get() = MigrationFrom47To48()


        val MIGRATION_48_49: Migration
            get() = object : Migration(48, 49) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The index on shown_timestamp is created in the same step as the table.
                database.execSQL(
                    """CREATE TABLE `requester_complaints_history` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                        `project_id` INTEGER NOT NULL, 
                        `shown_timestamp` INTEGER NOT NULL
                        )"""
                )
                database.execSQL(
                    "CREATE  INDEX `index_requester_complaints_history_shown_timestamp` ON `requester_complaints_history` (`shown_timestamp`)"
                )
            }
        }

        val MIGRATION_49_50: Migration
            get() = object : Migration(49, 50) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable and without a default, so existing pools get NULL.
                database.execSQL(
                    """ALTER TABLE `task_suite_pools_v2` 
                            ADD `maximum_reward` TEXT"""
                )
            }
        }

        val MIGRATION_50_51: Migration
            get() = object : Migration(50, 51) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Tags are keyed by id, and project_id gets a separate index for per-project
                // lookups.
                database.execSQL(
                    """CREATE TABLE `project_tags` (
                                `id` INTEGER NOT NULL, 
                                `project_id` INTEGER NOT NULL, 
                                `prefix` TEXT NOT NULL, 
                                `tag_type` TEXT NOT NULL, 
                                `tag_name` TEXT NOT NULL, 
                                PRIMARY KEY(`id`)
                            )"""
                )
                database.execSQL(
                    "CREATE  INDEX `index_project_tags_project_id` ON `project_tags` (`project_id`)"
                )
            }
        }

        val MIGRATION_51_52: Migration
            get() = object : Migration(51, 52) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The index and the join table go first, so no row references
                // classification_category when it is dropped. project_classes starts empty; no
                // rows are carried over from the dropped tables.
                database.execSQL("DROP INDEX `index_project_category_join_project_id`")
                database.execSQL("DROP TABLE `project_category_join`")
                database.execSQL("DROP TABLE `classification_category`")
                database.execSQL("CREATE TABLE `project_classes` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))")
            }
        }

        val MIGRATION_52_53: Migration
            get() = object : Migration(52, 53) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable column, so existing pools get NULL.
                database.execSQL(
                    """ALTER TABLE `task_suite_pools_v2` 
                            ADD `average_reward` TEXT"""
                )
            }
        }

        val MIGRATION_53_54: Migration
            get() = object : Migration(53, 54) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable column, so existing pools get NULL.
                database.execSQL(
                    """ALTER TABLE `task_suite_pools_v2` 
                            ADD `map_supplier` TEXT"""
                )
            }
        }

        val MIGRATION_54_55: Migration
            get() = object : Migration(54, 55) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The NOT NULL column needs a default when added, so every existing attachment row
                // gets 'DOCUMENT'.
                database.execSQL(
                    """
                            ALTER TABLE `pending_attachments_v2` 
                                ADD `mime_group` TEXT NOT NULL DEFAULT 'DOCUMENT'
                        """
                )
            }
        }

        /**
         * A plain val like the early steps, so only one instance is created.
         */
        val MIGRATION_55_56 = object : Migration(55, 56) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No IF EXISTS here: the step expects the table the 24→25 step created.
                database.execSQL("DROP TABLE `notification_tracking_settings`")
            }
        }

        val MIGRATION_56_57: Migration
            get() = object : Migration(56, 57) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both price columns are nullable. project_shown keeps one row per project.
                database.execSQL(
                    """ALTER TABLE `task_suite_pools_v2` 
                            ADD `uhrs_price_min` TEXT"""
                )
                database.execSQL(
                    """ALTER TABLE `task_suite_pools_v2` 
                            ADD `uhrs_price_max` TEXT"""
                )
                database.execSQL(
                    """CREATE TABLE `project_shown` (
                                `project_id` INTEGER NOT NULL, 
                                `shown_timestamp` INTEGER NOT NULL,
                                PRIMARY KEY(`project_id`)
                            )"""
                )
            }
        }

        val MIGRATION_57_58: Migration
            get() = object : Migration(57, 58) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The composite key allows one row per (type, project_id) pair.
                database.execSQL(
                    """CREATE TABLE `project_complaints` (
                            `type` INTEGER NOT NULL,
                            `project_id` INTEGER NOT NULL, 
                            `export_date` INTEGER NOT NULL,
                            PRIMARY KEY(`type`, `project_id`)
                        )"""
                )
            }
        }

        val MIGRATION_58_59: Migration
            get() = object : Migration(58, 59) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable column, so existing pools get NULL.
                database.execSQL("ALTER TABLE `task_suite_pools_v2` ADD `partner_url` TEXT")

                // Migrate table fiscal_identification_status
                database.execSQL("ALTER TABLE `fiscal_identification_status` RENAME TO `fiscal_identification_status_temp`")
                database.execSQL(
                    "CREATE TABLE `fiscal_identification_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `verification_status` INTEGER NOT NULL, `self_employed_status` INTEGER NOT NULL, `self_employed_status_change_reason` INTEGER NOT NULL, `last_verification_form_submit_at` INTEGER)"
                )
                database.execSQL("INSERT INTO `fiscal_identification_status` (`id`, `verification_status`, `self_employed_status`, `self_employed_status_change_reason`, `last_verification_form_submit_at`) SELECT `id`, `verification_status`, `self_employed_status`, `self_employed_status_change_reason`,`last_verification_form_submit_at` FROM `fiscal_identification_status_temp`")
                database.execSQL("DROP TABLE `fiscal_identification_status_temp`")
            }
        }

        val MIGRATION_59_60: Migration
            get() = object : Migration(59, 60) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // attestable_skills is keyed by skill_id, so each skill has at most one row.
                database.execSQL("CREATE TABLE `attestable_skills` (`type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `pool_id` INTEGER, `skill_id` INTEGER NOT NULL, `skill_name` TEXT NOT NULL, `skill_value` INTEGER, `retry_date` INTEGER, `metadata` TEXT, PRIMARY KEY(`skill_id`))")
                // Rows of verification_documents are not copied into verification_info, which
                // starts empty.
                database.execSQL("DROP TABLE `verification_documents`")
                database.execSQL("CREATE TABLE `verification_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `metadata` TEXT NOT NULL)")
            }
        }

        val MIGRATION_60_61: Migration
            get() = object : Migration(60, 61) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The NOT NULL column gets '' in every existing pool row through its default.
                database.execSQL("ALTER TABLE `task_suite_pools_v2` ADD `lang` TEXT NOT NULL DEFAULT ''")
            }
        }

        val MIGRATION_61_62: Migration
            get() = object : Migration(61, 62) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A nullable column with an explicit NULL default, so existing withdrawal_info
                // rows get NULL.
                database.execSQL("ALTER TABLE `withdrawal_info` ADD `fee_ratio` TEXT DEFAULT NULL")
            }
        }

        // Declared after the stored migrations so that they are initialized before being collected here
        val MIGRATIONS: Array<Migration> = arrayOf(
            *generateEmptyMigrations(1, 7),
            MIGRATION_7_8,
            *generateEmptyMigrations(8, 24),
            MIGRATION_24_25,
            MIGRATION_25_26,
            MIGRATION_26_27,
            MIGRATION_27_28,
            MIGRATION_28_29,
            MIGRATION_29_30,
            MIGRATION_30_31,
            MIGRATION_31_32,
            MIGRATION_32_33,
            MIGRATION_33_34,
            MIGRATION_34_35,
            MIGRATION_35_36,
            MIGRATION_36_37,
            MIGRATION_37_38,
            MIGRATION_38_39,
            MIGRATION_39_40,
            MIGRATION_40_41,
            MIGRATION_41_42,
            MIGRATION_42_43,
            MIGRATION_43_44,
            MIGRATION_44_45,
            MIGRATION_45_46,
            MIGRATION_46_47,
            MIGRATION_47_48,
            MIGRATION_48_49,
            MIGRATION_49_50,
            MIGRATION_50_51,
            MIGRATION_51_52,
            MIGRATION_52_53,
            MIGRATION_53_54,
            MIGRATION_54_55,
            MIGRATION_55_56,
            MIGRATION_56_57,
            MIGRATION_57_58,
            MIGRATION_58_59,
            MIGRATION_59_60,
            MIGRATION_60_61,
            MIGRATION_61_62,
        )
    }
}
