/*
 * Provider functions that build one worker database and hand out its repositories, DAOs, open
 * helper and transaction manager. Data flows from WorkerManager into a name resolver, whose
 * databaseName() picks the file that WorkerDatabaseFactory opens. Room's own invalidation tracker
 * from that database is wrapped once and passed to every repository provider, which calls init on
 * the repository before returning it. The resolver, database, tracker wrapper and transaction
 * manager carry @WorkerScope, so they are built once per scope and shared. All other providers are
 * unscoped, so they run again on each injection and read the property afresh from the shared
 * database.
 */
package com.yandex.dalveto.androidapp.app.persistence

import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.yandex.dalveto.androidapp.achievements.data.daos.AchievementDao
import com.yandex.dalveto.androidapp.achievements.data.daos.AwardDao
import com.yandex.dalveto.androidapp.achievements.data.daos.CategoryDao
import com.yandex.dalveto.androidapp.achievements.data.daos.ReadAwardDao
import com.yandex.dalveto.androidapp.announcements.common.data.daos.AnnouncementDao
import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalIdentificationStatusRepository
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.VerificationInfoRepository
import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsDao
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsDao
import com.yandex.dalveto.androidapp.resources.user.worker.WorkerDatabaseNameResolver
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataDao
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsRepository
import com.yandex.dalveto.androidapp.storage.IncomeDao
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsDao
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDao
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectDao
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsDao
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterDao
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterNameDao
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.ProjectClassesRepository
import com.yandex.dalveto.androidapp.tasks.complaints.data.persistance.ProjectComplaintsDao

object WorkerDatabaseModule {

    /**
     * The resolver gets the WorkerManager so the database name can depend on it; being scoped, it
     * is created once per scope and reused by provideWorkerDatabase.
     */
    @WorkerScope
    @JvmStatic
    fun provideDatabaseNameResolver(workerManager: WorkerManager): DatabaseNameResolver {
        return WorkerDatabaseNameResolver(
                workerManager
        )
    }

    /**
     * Each repository provider reads the repository from the database and calls init with the
     * scoped tracker before handing it out, so callers never get it unwired. These providers are
     * unscoped, so init runs again every time one of them is called.
     */
    @JvmStatic
    fun providerVerificationInfoRepository(
            database: WorkerDatabase,
            tracker: WorkerRoomDataSourceInvalidationTracker
    ): VerificationInfoRepository {
        // apply returns the repository itself after init, not the result of init.
        return database.roomVerificationInfoRepository.apply { init(tracker) }
    }

    @JvmStatic
    fun provideEarningsGoalStorage(
            database: WorkerDatabase,
            tracker: WorkerRoomDataSourceInvalidationTracker
    ): EarningsGoalRepository {
        return database.roomEarningsGoalRepository.apply { init(tracker) }
    }

    @JvmStatic
    fun provideProjectClassesRepository(
            database: WorkerDatabase,
            tracker: WorkerRoomDataSourceInvalidationTracker
    ): ProjectClassesRepository {
        return database.roomProjectClassesRepository.apply { init(tracker) }
    }

    @JvmStatic
    fun provideAttestableSkillsRepository(
            database: WorkerDatabase,
            tracker: WorkerRoomDataSourceInvalidationTracker
    ): AttestableSkillsRepository {
        return database.attestableSkillsRepository.apply { init(tracker) }
    }

    @JvmStatic
    fun provideFiscalIdentificationStatusRepository(
            database: WorkerDatabase,
            invalidationTracker: WorkerRoomDataSourceInvalidationTracker
    ): FiscalIdentificationStatusRepository {
        return database.roomFiscalIdentificationStatusRepository.apply { init(invalidationTracker) }
    }

    /**
     * Wraps the invalidation tracker of the same scoped database, so all repositories in the scope
     * share one tracker wrapper. Room reports table changes for that database through it.
     */
    @WorkerScope
    @JvmStatic
    fun provideInvalidationTracker(database: WorkerDatabase): WorkerRoomDataSourceInvalidationTracker {
        return WorkerRoomDataSourceInvalidationTracker(database.invalidationTracker)
    }

    /**
     * databaseName() is read once per scope because this provider is scoped. The factory then
     * opens the file with that name, so every DAO in the scope works on the same file.
     */
    @WorkerScope
    @JvmStatic
    fun provideWorkerDatabase(
            workerDatabaseFactory: WorkerDatabaseFactory,
            resolver: DatabaseNameResolver
    ): WorkerDatabase {
        return workerDatabaseFactory.create(resolver.databaseName())
    }

    /**
     * The adapter wraps the same scoped database the DAOs come from, so transactions it opens
     * include the work of those DAOs.
     */
    @WorkerScope
    @JvmStatic
    fun provideTransactionManager(workerDatabase: WorkerDatabase): TransactionManager {
        return TransactionManager.RoomAdapter(workerDatabase)
    }

    /**
     * Gives raw SupportSQLite access to the same database that Room uses, bypassing the DAOs.
     */
    @JvmStatic
    fun provideOpenHelper(database: WorkerDatabase): SupportSQLiteOpenHelper = database.openHelper

    /**
     * The DAO providers from here on are plain property reads on the scoped database, with no
     * setup step and no scope of their own.
     */
    @JvmStatic
    fun provideRequesterDao(database: WorkerDatabase): RequesterDao = database.requesterDao

    @JvmStatic
    fun provideRequesterNameDao(database: WorkerDatabase): RequesterNameDao = database.requesterNameDao

    @JvmStatic
    fun provideSkillsDao(database: WorkerDatabase): SkillsDao = database.skillsDao

    @JvmStatic
    fun provideProjectsDao(database: WorkerDatabase): ProjectsDao = database.projectsDao

    @JvmStatic
    fun provideGeofenceDao(database: WorkerDatabase): GeofenceDao = database.geofenceDao

    @JvmStatic
    fun provideShownNotificationsDao(database: WorkerDatabase): ShownGeoNotificationsDao {
        return database.shownNotificationsDao
    }

    @JvmStatic
    fun provideShownProjectDao(database: WorkerDatabase): ShownProjectDao = database.shownProjectDao

    @JvmStatic
    fun proviceProjectTagsDao(database: WorkerDatabase): ProjectTagsDao = database.projectTagsDao

    @JvmStatic
    fun provicePendingAttachmentsDao(database: WorkerDatabase): PendingAttachmentsDao = database.pendingAttachmentsDao


    @JvmStatic
    fun provideIncomeDao(database: WorkerDatabase): IncomeDao = database.incomeDao

    @JvmStatic
    fun proviceComplaintsHistoryDao(database: WorkerDatabase): ComplaintsHistoryDao {
        return database.complaintsHistoryDao
    }

    @JvmStatic
    fun provdeProjecetComplaintsDao(database: WorkerDatabase): ProjectComplaintsDao {
        return database.projectComplaintsDao
    }

    @JvmStatic
    fun provideAnnouncementsDao(database: WorkerDatabase): AnnouncementDao {
        return database.announcementsDao
    }

    @JvmStatic
    fun provideCategoryDao(database: WorkerDatabase): CategoryDao = database.categoryDao

    @JvmStatic
    fun provideAchievementDao(database: WorkerDatabase): AchievementDao = database.achievementDao

    @JvmStatic
    fun provideAwardDao(database: WorkerDatabase): AwardDao = database.awardDao

    @JvmStatic
    fun provideReadAwardDao(database: WorkerDatabase): ReadAwardDao = database.readAwardDao

    @JvmStatic
    fun provideFinishingAssignmentsDataDao(database: WorkerDatabase): FinishingAssignmentsDataDao {
        return database.finishingAssignmentDataDao
    }

    /**
     * The trailing comma after the single parameter is allowed by Kotlin and changes nothing.
     */
    @JvmStatic
    fun providePendingBookmarksDao(
            database: WorkerDatabase,
    ): PendingBookmarksDao {
        return database.pendingBookmarksDao
    }
}
