/*
 * Builds the worker component's tables and repositories by hand where their constructors need
 * explicit arguments, rather than binding interfaces as WorkerRepositoryBindingModule does. Every
 * provider here is WorkerScope, so Dagger creates each table or repository at most once per worker
 * component and hands that instance to all injectors. Two chains stand out: the assignment
 * execution table feeds both its repository and the task suite pools table, and the message thread
 * items table feeds its repository. Most other repositories wrap DAOs, usually together with
 * WorkerRoomDataSourceInvalidationTracker and sometimes TransactionManager, and one wraps only
 * preferences.
 */
package com.yandex.dalveto.androidapp.di

import com.yandex.dalveto.androidapp.achievements.data.AchievementsRepositoryImpl
import com.yandex.dalveto.androidapp.achievements.data.CategoriesRepositoryImpl
import com.yandex.dalveto.androidapp.achievements.data.SendReadAwardsRepositoryImpl
import com.yandex.dalveto.androidapp.achievements.data.daos.AchievementDao
import com.yandex.dalveto.androidapp.achievements.data.daos.AwardDao
import com.yandex.dalveto.androidapp.achievements.data.daos.CategoryDao
import com.yandex.dalveto.androidapp.achievements.data.daos.ReadAwardDao
import com.yandex.dalveto.androidapp.achievements.domain.gateways.AchievementsRepository
import com.yandex.dalveto.androidapp.achievements.domain.gateways.CategoriesRepository
import com.yandex.dalveto.androidapp.achievements.domain.gateways.SendReadAwardsRepository
import com.yandex.dalveto.androidapp.announcements.common.data.AnnouncementsRepositoryImpl
import com.yandex.dalveto.androidapp.announcements.common.data.daos.AnnouncementDao
import com.yandex.dalveto.androidapp.announcements.common.domain.gateways.AnnouncementsRepository
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.complains.data.RequesterComplaintsHistoryRepositoryImpl
import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao
import com.yandex.dalveto.androidapp.complains.domain.gateways.RequesterComplaintsHistoryRepository
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsRepository
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsRepositoryImpl
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsTable
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsDao
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsRepositoryImpl
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsSortPreferences
import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsRepository
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStatePreferences
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepositoryImpl
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsDao
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepositoryImpl
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepositoryImpl
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepositoryImpl
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable
import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDao
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepository
import com.yandex.dalveto.androidapp.tasks.available.data.RequestersRepositoryImpl
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterDao
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterNameDao
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.RequestersRepository
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepositoryImpl
import com.yandex.dalveto.androidapp.tasks.complaints.data.persistance.ProjectComplaintsDao
import com.yandex.dalveto.androidapp.tasks.complaints.data.persistance.ProjectComplaintsRepositoryImpl
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsRepository
import dagger.Module
import dagger.Provides
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Module
internal object WorkerRepositoryModule {

    /**
     * TaskSuitePoolsTable takes the worker-scoped AssignmentExecutionTable, so both tables are
     * built on the same injected SupportSQLiteOpenHelper. The pools table always holds this component's single
     * execution-table instance. Construction order follows the dependency graph, not the order of
     * declarations.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideTaskSuitePoolsTable(
        dbHelper: SupportSQLiteOpenHelper,
        assignmentExecutionTable: AssignmentExecutionTable,
        projectTagsRepository: ProjectTagsRepository
    ): TaskSuitePoolsTable {
        // Both tables also receive ProjectTagsRepository, whose @Binds in
        // WorkerRepositoryBindingModule carries no scope. Unless ProjectTagsRepositoryImpl is
        // scoped itself, the pools table and the execution table may each hold a different
        // instance.
        return TaskSuitePoolsTable(dbHelper, assignmentExecutionTable, projectTagsRepository)
    }

    /**
     * Scoped, giving one TaskSuitePoolRepositoryImpl per component around the single pools table.
     * An unscoped provider would still share the table but would create a new wrapper per
     * injection.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideTaskSuitePoolRepository(table: TaskSuitePoolsTable): TaskSuitePoolRepository =
        TaskSuitePoolRepositoryImpl(table)

    /**
     * Worker-scoped because TaskSuitePoolsTable and AssignmentExecutionRepository both depend on
     * it. Both must see the same instance, not two tables over the same SupportSQLiteOpenHelper.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideAssignmentExecutionTable(
        dbHelper: SupportSQLiteOpenHelper,
        projectTagsRepository: ProjectTagsRepository
    ): AssignmentExecutionTable {
        return AssignmentExecutionTable(dbHelper, projectTagsRepository)
    }

    @JvmStatic
    @WorkerScope
    @Provides
    fun provideAssignmentExecutionRepository(table: AssignmentExecutionTable): AssignmentExecutionRepository =
        AssignmentExecutionRepositoryImpl(table)

    /**
     * Builds one MessageThreadItemsTable per component on the injected SupportSQLiteOpenHelper.
     * Unlike the two assignment tables, it does not take ProjectTagsRepository.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideMessageThreadItemsTable(sqliteOpenHelper: SupportSQLiteOpenHelper): MessageThreadItemsTable =
        MessageThreadItemsTable(sqliteOpenHelper)

    /**
     * Wraps that scoped table, so every MessageThreadItemsRepository consumer in the component
     * reaches the same table.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideMessageThreadItemsRepository(table: MessageThreadItemsTable): MessageThreadItemsRepository =
        MessageThreadItemsRepositoryImpl(table)

    /**
     * Like the achievements provider, this passes two DAOs plus TransactionManager. Only these two
     * providers and the announcements provider receive a TransactionManager.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideRequesterRepository(
        requesterDao: RequesterDao,
        requesterNameDao: RequesterNameDao,
        invalidationTracker: WorkerRoomDataSourceInvalidationTracker,
        transactionManager: TransactionManager
    ): RequestersRepository = RequestersRepositoryImpl(
        requesterDao,
        requesterNameDao,
        invalidationTracker,
        transactionManager
    )

    /**
     * The only DAO-backed repository here that is built without
     * WorkerRoomDataSourceInvalidationTracker.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideComplaintsHistoryRepository(
        complaintsHistoryDao: ComplaintsHistoryDao
    ): RequesterComplaintsHistoryRepository =
        RequesterComplaintsHistoryRepositoryImpl(complaintsHistoryDao)

    @JvmStatic
    @WorkerScope
    @Provides
    fun providePendingAttachmentsRepository(
        pendingAttachmentsDao: PendingAttachmentsDao,
        invalidationTracker: WorkerRoomDataSourceInvalidationTracker
    ): PendingAttachmentsRepository {
        return PendingAttachmentsRepositoryImpl(pendingAttachmentsDao, invalidationTracker)
    }

    @JvmStatic
    @WorkerScope
    @Provides
    fun provideAnnouncementRepository(
        announcementDao: AnnouncementDao,
        transactionManager: TransactionManager,
        invalidationTracker: WorkerRoomDataSourceInvalidationTracker,
    ): AnnouncementsRepository {
        // Named arguments tie each value to its constructor parameter by name, so the provider's
        // parameter order need not match that of AnnouncementsRepositoryImpl.
        return AnnouncementsRepositoryImpl(
            announcementDao = announcementDao,
            transactionManager = transactionManager,
            invalidationTracker = invalidationTracker
        )
    }

    /**
     * The bookmarks repository gets its DAO plus the invalidation tracker, with one instance per
     * worker component.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun providePendingBookmarksRepository(
        bookmarksDao: PendingBookmarksDao,
        invalidationTracker: WorkerRoomDataSourceInvalidationTracker
    ): PendingBookmarksRepository {
        return PendingBookmarksRepositoryImpl(bookmarksDao, invalidationTracker)
    }

    /**
     * Project complaints use a separate DAO and repository from the requester complaints history
     * provided above.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideProjectComplaintsRepository(
        projectComplaintsDao: ProjectComplaintsDao,
        invalidationTracker: WorkerRoomDataSourceInvalidationTracker
    ): ProjectComplaintsRepository {
        return ProjectComplaintsRepositoryImpl(projectComplaintsDao, invalidationTracker)
    }

    /**
     * Combines the DAO with SkillsSortPreferences. The preferences object is injected rather than
     * created here, so its own binding sets its lifetime.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideSkillsRepository(
        skillsDao: SkillsDao,
        skillsSortingPreferences: SkillsSortPreferences,
        databaseInvalidationTracker: WorkerRoomDataSourceInvalidationTracker
    ): SkillsRepository =
        SkillsRepositoryImpl(
            skillsDao,
            skillsSortingPreferences,
            databaseInvalidationTracker
        )

    /**
     * The only provider here whose result depends on neither a DAO nor SupportSQLiteOpenHelper; it
     * wraps MockLocationProviderStatePreferences alone.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideMockLocationProviderStateRepository(
        mockLocationProviderStatePreferences: MockLocationProviderStatePreferences
    ): MockLocationProviderStateRepository =
        MockLocationProviderStateRepositoryImpl(mockLocationProviderStatePreferences)

    /**
     * The first of three achievements-package providers; each receives its own DAOs together with
     * the invalidation tracker.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideCategoriesRepository(
        categoryDao: CategoryDao,
        invalidationTracker: WorkerRoomDataSourceInvalidationTracker
    ): CategoriesRepository =
        CategoriesRepositoryImpl(categoryDao, invalidationTracker)

    @JvmStatic
    @WorkerScope
    @Provides
    fun provideAchievementsRepository(
        achievementDao: AchievementDao,
        awardDao: AwardDao,
        invalidationTracker: WorkerRoomDataSourceInvalidationTracker,
        transactionManager: TransactionManager
    ): AchievementsRepository =
        AchievementsRepositoryImpl(achievementDao, awardDao, invalidationTracker, transactionManager)

    /**
     * Wraps ReadAwardDao with the tracker. Because the provider is scoped, every consumer in the
     * component shares one SendReadAwardsRepositoryImpl.
     */
    @JvmStatic
    @WorkerScope
    @Provides
    fun provideSendReadAwardRepository(
        readAwardDao: ReadAwardDao,
        invalidationTracker: WorkerRoomDataSourceInvalidationTracker
    ): SendReadAwardsRepository =
        SendReadAwardsRepositoryImpl(readAwardDao, invalidationTracker)
}
