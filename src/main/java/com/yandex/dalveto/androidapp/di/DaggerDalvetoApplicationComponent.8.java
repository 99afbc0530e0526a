package com.yandex.dalveto.androidapp.di;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvdeProjecetComplaintsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProviceComplaintsHistoryDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvicePendingAttachmentsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProviceProjectTagsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideDatabaseNameResolverFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideGeofenceDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideInvalidationTrackerFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideOpenHelperFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvidePendingBookmarksDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideProjectClassesRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideProjectsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideRequesterDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideRequesterNameDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideShownNotificationsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideTransactionManagerFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideWorkerDatabaseFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache_Factory;
import com.yandex.dalveto.androidapp.fiscal.data.network.FiscalApiImpl_Factory;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.PayoneerApiRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable_Factory;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeoNotificationsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsStatusRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.BuildGeofenceDataStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.BuildGeofenceDataStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FetchNearbyBalloonsStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FetchNearbyBalloonsStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterGeolocationStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterGeolocationStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterIrrelevantAndBookmarkedStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterIrrelevantAndBookmarkedStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GetLocationStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GetLocationStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GroupBalloonsByDistanceToUserStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GroupBalloonsByDistanceToUserStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.LoadGeoParamsAndSettingsStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.LoadGeoParamsAndSettingsStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.ReplaceGeofencesStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.ReplaceGeofencesStep_Factory;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsAPIRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideAndroidCookieManagerFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideAssignmentPendingStatesRepositoryFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideBookmarksApiRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideCiceroneFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideDataPolicyApiRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideExtTecAPIRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideIgnoredSnippetsRepositoryFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideMainRouterFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvidePoolSelectionContextRepositoryFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvidePoolsInAreaRepositoryFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideSubmitPossibilityCheckerFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideTaskSuitePoolAPIRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideTaskSuitePoolProviderFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideTaskSuitePoolsGroupApiRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideWorkerManagerFactory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentLightweightAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManagerImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.OldAssignmentsActualizerImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager_Factory;
import com.yandex.dalveto.androidapp.resources.v2.project.ProjectQuotaLeftAPIRequests_Factory;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCaseImpl_Factory;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationsApiRequests_Factory;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.storage.tracks.TracksTable_Factory;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions_Factory;
import com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentsToUpdateTable_Factory;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.data.AvailableFiltersRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.ProjectClassesInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolderImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler_Factory;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.complaints.data.network.ProjectComplaintsApiRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractorImpl_Factory;

public final class DaggerDalvetoApplicationComponent {

    /**
     * Implements WorkerComponent from several sources: WorkerModule, the worker database and
     * repository module factories, and the application-level providers read through
     * DalvetoApplicationComponentImpl's static getters. Every field is a provider assigned in
     * initialize.
     */
    private static final class WorkerComponentImpl implements WorkerComponent {
        private zg.a_2 accountsRepositoryImplProvider;
        private zg.a_2 accountsTableProvider;
        private zg.a_2 assignmentAPIRequestsImplProvider;
        private zg.a_2 assignmentLightweightAPIRequestsProvider;
        private zg.a_2 assignmentManagerImplProvider;
        private zg.a_2 assignmentProvider;
        private zg.a_2 assignmentUpdatesRepositoryImplProvider;
        private zg.a_2 assignmentsToUpdateTableProvider;
        private zg.a_2 attachmentsInteractorImplProvider;
        private zg.a_2 availableFiltersRepositoryImplProvider;
        private zg.a_2 bindAssignmentUpdatesRepositoryProvider;
        private zg.a_2 bindAttachmentManagerProvider;
        private zg.a_2 bindAttachmentsUploadStateRepositoryProvider;
        private zg.a_2 bindAvailableFiltersRepositoryProvider;
        private zg.a_2 bookmarkedNotificationContainerHolderImplProvider;
        private zg.a_2 bookmarkedNotificationHandlerProvider;
        private zg.a_2 bookmarkedNotificationInteractorImplProvider;
        private zg.a_2 bookmarksInteractorImplProvider;
        private zg.a_2 buildGeofenceDataStepProvider;
        private zg.a_2 dbTransactionsProvider;
        private zg.a_2 fetchNearbyBalloonsStepProvider;
        private zg.a_2 filterGeolocationStepProvider;
        private zg.a_2 filterIrrelevantAndBookmarkedStepProvider;
        private zg.a_2 finishingAssignmentsDataRepositoryImplProvider;
        private zg.a_2 fiscalInteractorImplProvider;
        private zg.a_2 geoNotificationTipsManagerProvider;
        private zg.a_2 geoNotificationsInteractorImplProvider;
        private zg.a_2 geoNotificationsRepositoryImplProvider;
        private zg.a_2 geofenceRepositoryImplProvider;
        private zg.a_2 getAppSettingsUseCaseImplProvider;
        private zg.a_2 getLocationStepProvider;
        private zg.a_2 groupBalloonsByDistanceToUserStepProvider;
        private zg.a_2 loadGeoParamsAndSettingsStepProvider;
        private zg.a_2 mapOfClassOfAndStepProvider;
        private zg.a_2 moneyAccountsInteractorImplProvider;
        private zg.a_2 networkNotificationsRepositoryImplProvider;
        private zg.a_2 notificationsApiRequestsProvider;
        private zg.a_2 oldAssignmentsActualizerImplProvider;
        private zg.a_2 poolsInAreaInteractorImplProvider;
        private zg.a_2 projectClassesInteractorImplProvider;
        private zg.a_2 projectComplaintsInteractorImplProvider;
        private zg.a_2 projectQuotaLeftAPIRequestsProvider;
        private zg.a_2 projectTagsRepositoryImplProvider;
        private zg.a_2 projectsStatusRepositoryImplProvider;
        private zg.a_2 provdeProjecetComplaintsDaoProvider;
        private zg.a_2 proviceComplaintsHistoryDaoProvider;
        private zg.a_2 provicePendingAttachmentsDaoProvider;
        private zg.a_2 proviceProjectTagsDaoProvider;
        private zg.a_2 provideAndroidCookieManagerProvider;
        private zg.a_2 provideAssignmentExecutionRepositoryProvider;
        private zg.a_2 provideAssignmentExecutionTableProvider;
        private zg.a_2 provideAssignmentPendingStatesRepositoryProvider;
        private zg.a_2 provideBookmarksApiRequestsProvider;
        private zg.a_2 provideCiceroneProvider;
        private zg.a_2 provideComplaintsHistoryRepositoryProvider;
        private zg.a_2 provideDataPolicyApiRequestsProvider;
        private zg.a_2 provideDatabaseNameResolverProvider;
        private zg.a_2 provideExtTecAPIRequestsProvider;
        private zg.a_2 provideFinishingAssignmentsDataDaoProvider;
        private zg.a_2 provideFiscalIdentificationStatusRepositoryProvider;
        private zg.a_2 provideGeofenceDaoProvider;
        private zg.a_2 provideIgnoredSnippetsRepositoryProvider;
        private zg.a_2 provideInvalidationTrackerProvider;
        private zg.a_2 provideMainRouterProvider;
        private zg.a_2 provideMockLocationProviderStateRepositoryProvider;
        private zg.a_2 provideOpenHelperProvider;
        private zg.a_2 providePendingAttachmentsRepositoryProvider;
        private zg.a_2 providePendingBookmarksDaoProvider;
        private zg.a_2 providePendingBookmarksRepositoryProvider;
        private zg.a_2 providePoolSelectionContextRepositoryProvider;
        private zg.a_2 providePoolsInAreaRepositoryProvider;
        private zg.a_2 provideProjectClassesRepositoryProvider;
        private zg.a_2 provideProjectComplaintsRepositoryProvider;

        /**
         * Fields are assigned in dependency order. Each factory is created with the current value
         * of every provider field it is given. A field that is still null at that moment is passed
         * as null, and assigning it later does not change what the factory already received.
         * Moving an assignment below its first use therefore breaks the wiring. The one forward
         * reference, the bookmarked notification interactor, goes through the delegate set up
         * below. workerModule is the source for every WorkerModule factory called here.
         */
        private void initialize(final WorkerModule workerModule) {
            // The worker manager comes first because many later objects take it: the database name
            // resolver, the geo notifications repository, the thumbnails cache, the main router
            // and the money accounts interactor.
            this.provideWorkerManagerProvider = sf.d_2.b(WorkerModule_ProvideWorkerManagerFactory.create(workerModule));

            // The worker database depends on the worker manager only through this resolver. The
            // resolver must therefore exist before the database provider is built.
            this.provideDatabaseNameResolverProvider = sf.d_2.b(
                    WorkerDatabaseModule_ProvideDatabaseNameResolverFactory.create(provideWorkerManagerProvider));

            // Every DAO is created from this one database provider, as are the open helper, the
            // transaction manager and the invalidation tracker. The DAO-based repositories and the
            // table classes built on the open helper therefore work against the same database.
            this.provideWorkerDatabaseProvider = sf.d_2.b(WorkerDatabaseModule_ProvideWorkerDatabaseFactory.create(
                    DalvetoApplicationComponentImpl.getApplicationContextProvider(dalvetoApplicationComponentImpl),
                    provideDatabaseNameResolverProvider));

            this.provicePendingAttachmentsDaoProvider =
                    WorkerDatabaseModule_ProvicePendingAttachmentsDaoFactory.create(provideWorkerDatabaseProvider);

            // One invalidation tracker is built from the database and shared by several
            // repositories. These are the pending attachments, pending bookmarks, geofence,
            // project complaints, requester, project classes, fiscal identification status and
            // verification info repositories.
            this.provideInvalidationTrackerProvider = sf.d_2.b(
                    WorkerDatabaseModule_ProvideInvalidationTrackerFactory.create(provideWorkerDatabaseProvider));

            // Needs both the pending attachments DAO and the invalidation tracker, so both are
            // assigned first.
            this.providePendingAttachmentsRepositoryProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvidePendingAttachmentsRepositoryFactory.create(
                            provicePendingAttachmentsDaoProvider,
                            provideInvalidationTrackerProvider));

            // Shared by the attachments interactor, the assignment manager and the settings
            // interactor, so it must come before all three.
            this.getAppSettingsUseCaseImplProvider = sf.d_2.b(GetAppSettingsUseCaseImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getSettingsRepositoryProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getAppConfigProvider(dalvetoApplicationComponentImpl)));

            this.attachmentsInteractorImplProvider = AttachmentsInteractorImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl),
                    AttachmentsAPIRequestsImpl_Factory.create(),
                    providePendingAttachmentsRepositoryProvider,
                    getAppSettingsUseCaseImplProvider);
            // The attachment manager binding is built from the interactor provider just assigned.
            // The assignment manager receives this binding, not the interactor provider itself.
            this.bindAttachmentManagerProvider = sf.d_2.b(attachmentsInteractorImplProvider);

            // The open helper backs the table classes created below: assignment execution, task
            // suite pools, assignments to update, db transactions, tracks, accounts, withdrawal
            // info and withdraw transactions.
            this.provideOpenHelperProvider = WorkerDatabaseModule_ProvideOpenHelperFactory.create(provideWorkerDatabaseProvider);

            this.provideTransactionManagerProvider = sf.d_2.b(
                    WorkerDatabaseModule_ProvideTransactionManagerFactory.create(provideWorkerDatabaseProvider));

            this.proviceProjectTagsDaoProvider =
                    WorkerDatabaseModule_ProviceProjectTagsDaoFactory.create(provideWorkerDatabaseProvider);

            // The project tags repository is needed by both the assignment execution table and the
            // task suite pools table, so it has to come before them.
            this.projectTagsRepositoryImplProvider = ProjectTagsRepositoryImpl_Factory.create(
                    provideTransactionManagerProvider,
                    proviceProjectTagsDaoProvider);

            this.provideAssignmentExecutionTableProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvideAssignmentExecutionTableFactory.create(
                            provideOpenHelperProvider,
                            projectTagsRepositoryImplProvider));

            // The pools table takes the assignment execution table, which fixes the order of the
            // two.
            this.provideTaskSuitePoolsTableProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvideTaskSuitePoolsTableFactory.create(
                            provideOpenHelperProvider,
                            provideAssignmentExecutionTableProvider,
                            projectTagsRepositoryImplProvider));
            this.provideTaskSuitePoolRepositoryProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvideTaskSuitePoolRepositoryFactory.create(provideTaskSuitePoolsTableProvider));

            this.provideTaskSuitePoolAPIRequestsProvider = sf.d_2.b(WorkerModule_ProvideTaskSuitePoolAPIRequestsFactory.create(workerModule));

            this.provideExtTecAPIRequestsProvider = sf.d_2.b(WorkerModule_ProvideExtTecAPIRequestsFactory.create(workerModule));

            this.provideTaskSuitePoolsGroupApiRequestsProvider = sf.d_2.b(WorkerModule_ProvideTaskSuitePoolsGroupApiRequestsFactory.create(workerModule));

            this.provideBookmarksApiRequestsProvider = sf.d_2.b(WorkerModule_ProvideBookmarksApiRequestsFactory.create(workerModule));

            this.providePendingBookmarksDaoProvider =
                    WorkerDatabaseModule_ProvidePendingBookmarksDaoFactory.create(provideWorkerDatabaseProvider);
            this.providePendingBookmarksRepositoryProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvidePendingBookmarksRepositoryFactory.create(
                            providePendingBookmarksDaoProvider,
                            provideInvalidationTrackerProvider));

            this.provideIgnoredSnippetsRepositoryProvider = sf.d_2.b(WorkerModule_ProvideIgnoredSnippetsRepositoryFactory.create(workerModule));

            this.provideGeofenceDaoProvider = WorkerDatabaseModule_ProvideGeofenceDaoFactory.create(provideWorkerDatabaseProvider);

            // The geofence repository is shared by the replace-geofences step and the geo
            // notifications interactor.
            this.geofenceRepositoryImplProvider = GeofenceRepositoryImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getGeofencingServiceProvider(dalvetoApplicationComponentImpl),
                    provideGeofenceDaoProvider,
                    provideInvalidationTrackerProvider);

            this.geoNotificationsRepositoryImplProvider = GeoNotificationsRepositoryImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getGeoNotificationsPrefsProvider(dalvetoApplicationComponentImpl),
                    provideWorkerManagerProvider);

            this.provideShownNotificationsDaoProvider =
                    WorkerDatabaseModule_ProvideShownNotificationsDaoFactory.create(provideWorkerDatabaseProvider);
            // The shown notifications repository is used by the irrelevant-and-bookmarked filter
            // step and by the geo notifications interactor.
            this.shownGeoNotificationsRepositoryImplProvider =
                    ShownGeoNotificationsRepositoryImpl_Factory.create(provideShownNotificationsDaoProvider);

            this.provideProjectsDaoProvider = WorkerDatabaseModule_ProvideProjectsDaoFactory.create(provideWorkerDatabaseProvider);
            // The projects status repository likewise feeds both the filter step and the
            // interactor.
            this.projectsStatusRepositoryImplProvider = ProjectsStatusRepositoryImpl_Factory.create(provideProjectsDaoProvider);

            this.provideAssignmentExecutionRepositoryProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvideAssignmentExecutionRepositoryFactory.create(provideAssignmentExecutionTableProvider));

            // The tips manager reads the assignment execution repository, so that repository is
            // assigned just above it.
            this.geoNotificationTipsManagerProvider = sf.d_2.b(GeoNotificationTipsManager_Factory.create(
                    DalvetoApplicationComponentImpl.getGeoNotificationTipsPrefsProvider(dalvetoApplicationComponentImpl),
                    provideAssignmentExecutionRepositoryProvider,
                    DalvetoApplicationComponentImpl.getPlatformServicesProvider(dalvetoApplicationComponentImpl)));

            this.getLocationStepProvider = GetLocationStep_Factory.create(
                    DalvetoApplicationComponentImpl.getLocationRepositoryProvider(dalvetoApplicationComponentImpl));

            this.loadGeoParamsAndSettingsStepProvider = LoadGeoParamsAndSettingsStep_Factory.create(
                    DalvetoApplicationComponentImpl.getAppConfigProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSettingsRepositoryProvider(dalvetoApplicationComponentImpl));

            this.filterIrrelevantAndBookmarkedStepProvider = FilterIrrelevantAndBookmarkedStep_Factory.create(
                    projectsStatusRepositoryImplProvider,
                    shownGeoNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            this.buildGeofenceDataStepProvider = BuildGeofenceDataStep_Factory.create(
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            this.filterGeolocationStepProvider = FilterGeolocationStep_Factory.create(
                    geoNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            this.providePoolsInAreaRepositoryProvider = sf.d_2.b(WorkerModule_ProvidePoolsInAreaRepositoryFactory.create(workerModule));

            // The pools-in-area interactor must exist before the fetch-nearby-balloons step that
            // is built from it.
            this.poolsInAreaInteractorImplProvider = sf.d_2.b(PoolsInAreaInteractorImpl_Factory.create(
                    TaskSuiteExecutionsApiRequestsImpl_Factory.create(),
                    providePoolsInAreaRepositoryProvider,
                    DalvetoApplicationComponentImpl.getAvailablePoolsRepositoryProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl)));
            this.fetchNearbyBalloonsStepProvider = FetchNearbyBalloonsStep_Factory.create(poolsInAreaInteractorImplProvider);

            this.groupBalloonsByDistanceToUserStepProvider = GroupBalloonsByDistanceToUserStep_Factory.create(
                    DalvetoApplicationComponentImpl.getGeofencingServiceProvider(dalvetoApplicationComponentImpl));

            this.replaceGeofencesStepProvider = ReplaceGeofencesStep_Factory.create(geofenceRepositoryImplProvider);

            // Registers the eight geo notification steps, each keyed by its own class, and hands
            // them as one map to GeoNotificationsInteractorImpl. The 8 equals the number of
            // entries that follow. Every step provider used here must be assigned above this
            // statement.
            this.mapOfClassOfAndStepProvider = sf.g_2.b(8)
                    .c(GetLocationStep.class, getLocationStepProvider)
                    .c(LoadGeoParamsAndSettingsStep.class, loadGeoParamsAndSettingsStepProvider)
                    .c(FilterIrrelevantAndBookmarkedStep.class, filterIrrelevantAndBookmarkedStepProvider)
                    .c(BuildGeofenceDataStep.class, buildGeofenceDataStepProvider)
                    .c(FilterGeolocationStep.class, filterGeolocationStepProvider)
                    .c(FetchNearbyBalloonsStep.class, fetchNearbyBalloonsStepProvider)
                    .c(GroupBalloonsByDistanceToUserStep.class, groupBalloonsByDistanceToUserStepProvider)
                    .c(ReplaceGeofencesStep.class, replaceGeofencesStepProvider).b();

            // Takes the step map built above together with several of the same repositories the
            // steps use. The bookmarks interactor and the task suite pools manager both depend on
            // this interactor further down.
            this.geoNotificationsInteractorImplProvider = GeoNotificationsInteractorImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getAppConfigProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getLocationRepositoryProvider(dalvetoApplicationComponentImpl),
                    geofenceRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getAvailablePoolsRepositoryProvider(dalvetoApplicationComponentImpl),
                    geoNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl),
                    shownGeoNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getSettingsRepositoryProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getProvideNotificationServiceProvider(dalvetoApplicationComponentImpl),
                    projectsStatusRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getApplicationStateWatcherProvider(dalvetoApplicationComponentImpl),
                    geoNotificationTipsManagerProvider,
                    mapOfClassOfAndStepProvider,
                    DalvetoApplicationComponentImpl.getPlatformServicesProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getWorkRequestsProcessorImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl));

            this.notificationsApiRequestsProvider = sf.d_2.b(NotificationsApiRequests_Factory.create());
            this.networkNotificationsRepositoryImplProvider = sf.d_2.b(
                    NetworkNotificationsRepositoryImpl_Factory.create(notificationsApiRequestsProvider));

            // The interactor and its handler depend on each other, so the interactor is bound through a delegate.
            this.bookmarkedNotificationInteractorImplProvider = new sf.c_2();
            // The holder receives the delegate object before the binding call further down. Keep
            // the holder and the handler between the delegate's creation and that call. Anything
            // that needs the bound interactor must take the delegate object, not a value built
            // later.
            this.bookmarkedNotificationContainerHolderImplProvider = sf.d_2.b(
                    BookmarkedNotificationContainerHolderImpl_Factory.create(
                            bookmarkedNotificationInteractorImplProvider,
                            DalvetoApplicationComponentImpl.getDalvetoNotificationMangerImplProvider(dalvetoApplicationComponentImpl)));

            // The handler takes both the delegate and the container holder, so the holder must be
            // created first. The interactor in turn needs this handler, which is why the
            // interactor cannot be created directly in place of the delegate.
            this.bookmarkedNotificationHandlerProvider = sf.d_2.b(
                    BookmarkedNotificationHandler_Factory.create(bookmarkedNotificationInteractorImplProvider,
                            bookmarkedNotificationContainerHolderImplProvider));

            // This call gives the delegate created above its real source, the
            // BookmarkedNotificationInteractorImpl factory. It has to act on that same object
            // rather than assign a new one to the field. The container holder and the notification
            // handler were already built with that object, and a replacement would never reach
            // them. The handler passed in here was itself built from the delegate, which closes
            // the loop between interactor and handler.
            sf.c_2.a(bookmarkedNotificationInteractorImplProvider, BookmarkedNotificationInteractorImpl_Factory.create(
                    networkNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getProvideServicePrefsProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl),
                    bookmarkedNotificationHandlerProvider,
                    DalvetoApplicationComponentImpl.getDalvetoNotificationMangerImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl)));

            // Depends on the geo notifications interactor and on the bookmarked notification
            // delegate. The task suite pool provider and the task suite pools manager take it in
            // turn.
            this.bookmarksInteractorImplProvider = BookmarksInteractorImpl_Factory.create(
                    provideBookmarksApiRequestsProvider,
                    providePendingBookmarksRepositoryProvider,
                    provideIgnoredSnippetsRepositoryProvider,
                    geoNotificationsInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getWorkRequestsProcessorImplProvider(dalvetoApplicationComponentImpl),
                    bookmarkedNotificationInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl));

            // Needs the pools repository, three API request providers, the bookmarks interactor
            // and the pending bookmarks repository. The assignment manager, the assignment
            // provider and the pools manager all take it.
            this.provideTaskSuitePoolProvider = sf.d_2.b(WorkerModule_ProvideTaskSuitePoolProviderFactory.create(
                    workerModule,
                    provideTaskSuitePoolRepositoryProvider,
                    provideTaskSuitePoolAPIRequestsProvider,
                    provideExtTecAPIRequestsProvider,
                    provideTaskSuitePoolsGroupApiRequestsProvider,
                    bookmarksInteractorImplProvider,
                    providePendingBookmarksRepositoryProvider,
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl)));

            this.assignmentLightweightAPIRequestsProvider = sf.d_2.b(AssignmentLightweightAPIRequests_Factory.create());

            this.assignmentAPIRequestsImplProvider = sf.d_2.b(AssignmentAPIRequestsImpl_Factory.create());

            this.assignmentUpdatesRepositoryImplProvider = AssignmentUpdatesRepositoryImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getUserHappinessInteractorImplProvider(dalvetoApplicationComponentImpl));
            // The assignment manager and the pools manager receive this binding rather than the
            // repository factory itself.
            this.bindAssignmentUpdatesRepositoryProvider = sf.d_2.b(assignmentUpdatesRepositoryImplProvider);

            this.assignmentsToUpdateTableProvider = sf.d_2.b(AssignmentsToUpdateTable_Factory.create(provideOpenHelperProvider));

            this.dbTransactionsProvider = sf.d_2.b(DbTransactions_Factory.create(provideOpenHelperProvider));

            // Combines the to-update table, the execution table, the lightweight API requests and
            // db transactions, so all four must be assigned above.
            this.oldAssignmentsActualizerImplProvider = sf.d_2.b(
                    OldAssignmentsActualizerImpl_Factory.create(
                            assignmentsToUpdateTableProvider,
                            provideAssignmentExecutionTableProvider,
                            assignmentLightweightAPIRequestsProvider,
                            dbTransactionsProvider));

            this.bindAttachmentsUploadStateRepositoryProvider = sf.d_2.b(
                    AttachmentsUploadStateRepositoryImpl_Factory.create());

            this.provideAssignmentPendingStatesRepositoryProvider = sf.d_2.b(
                    WorkerModule_ProvideAssignmentPendingStatesRepositoryFactory.create(workerModule));

            this.provideMockLocationProviderStateRepositoryProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvideMockLocationProviderStateRepositoryFactory.create(
                            DalvetoApplicationComponentImpl.getProvidePermissionsProvider(dalvetoApplicationComponentImpl)));

            this.provdeProjecetComplaintsDaoProvider =
                    WorkerDatabaseModule_ProvdeProjecetComplaintsDaoFactory.create(provideWorkerDatabaseProvider);
            this.provideProjectComplaintsRepositoryProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvideProjectComplaintsRepositoryFactory.create(
                            provdeProjecetComplaintsDaoProvider,
                            provideInvalidationTrackerProvider));

            this.provideFinishingAssignmentsDataDaoProvider =
                    WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory.create(provideWorkerDatabaseProvider);
            this.finishingAssignmentsDataRepositoryImplProvider = FinishingAssignmentsDataRepositoryImpl_Factory.create(
                    provideFinishingAssignmentsDataDaoProvider,
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            this.projectComplaintsInteractorImplProvider = ProjectComplaintsInteractorImpl_Factory.create(
                    ProjectComplaintsApiRequestsImpl_Factory.create(),
                    provideProjectComplaintsRepositoryProvider,
                    DalvetoApplicationComponentImpl.getProjectComplaintsTrackerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            // This has the widest set of inputs in the method, and every worker-level provider in
            // its argument list must already be set. The settings interactor and the task suite
            // pools manager are built from it.
            this.assignmentManagerImplProvider = AssignmentManagerImpl_Factory.create(
                    assignmentLightweightAPIRequestsProvider,
                    assignmentAPIRequestsImplProvider,
                    provideAssignmentExecutionRepositoryProvider,
                    bindAssignmentUpdatesRepositoryProvider,
                    oldAssignmentsActualizerImplProvider,
                    provideTaskSuitePoolProvider,
                    provideTaskSuitePoolRepositoryProvider,
                    provideTransactionManagerProvider,
                    bindAttachmentManagerProvider,
                    bindAttachmentsUploadStateRepositoryProvider,
                    provideAssignmentPendingStatesRepositoryProvider,
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getProvideRetentionTrackerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getProvideMainRouterProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl),
                    finishingAssignmentsDataRepositoryImplProvider,
                    provideMockLocationProviderStateRepositoryProvider,
                    getAppSettingsUseCaseImplProvider,
                    projectComplaintsInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl));

            // The settings interactor depends on the assignment manager. Both the submit
            // possibility checker and the main router depend on the settings interactor, which
            // puts all three after the assignment manager.
            this.settingsInteractorImplProvider = sf.d_2.b(SettingsInteractorImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getSettingsRepositoryProvider(dalvetoApplicationComponentImpl),
                    getAppSettingsUseCaseImplProvider,
                    assignmentManagerImplProvider));
            this.provideSubmitPossibilityCheckerProvider = sf.d_2.b(
                    WorkerModule_ProvideSubmitPossibilityCheckerFactory.create(workerModule,
                            settingsInteractorImplProvider,
                            DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl)));

            this.assignmentProvider = sf.d_2.b(AssignmentProvider_Factory.create(
                    provideAssignmentExecutionRepositoryProvider,
                    assignmentAPIRequestsImplProvider,
                    provideTaskSuitePoolProvider));

            this.projectQuotaLeftAPIRequestsProvider = sf.d_2.b(
                    ProjectQuotaLeftAPIRequests_Factory.create());

            this.providePoolSelectionContextRepositoryProvider = sf.d_2.b(
                    WorkerModule_ProvidePoolSelectionContextRepositoryFactory.create(workerModule,
                            DalvetoApplicationComponentImpl.getTaskSelectionContextPreferencesProvider(dalvetoApplicationComponentImpl),
                            DalvetoApplicationComponentImpl.getSourceTrackingPrefsProvider(dalvetoApplicationComponentImpl)));

            this.provideRequesterDaoProvider = WorkerDatabaseModule_ProvideRequesterDaoFactory.create(provideWorkerDatabaseProvider);
            this.provideRequesterNameDaoProvider =
                    WorkerDatabaseModule_ProvideRequesterNameDaoFactory.create(provideWorkerDatabaseProvider);
            // Needs both requester DAOs plus the invalidation tracker and the transaction manager.
            this.provideRequesterRepositoryProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvideRequesterRepositoryFactory.create(
                            provideRequesterDaoProvider,
                            provideRequesterNameDaoProvider,
                            provideInvalidationTrackerProvider,
                            provideTransactionManagerProvider));

            this.availableFiltersRepositoryImplProvider = AvailableFiltersRepositoryImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getShownProjectRepository(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));
            // The requesters interactor and the project classes interactor both receive this
            // binding.
            this.bindAvailableFiltersRepositoryProvider = sf.d_2.b(availableFiltersRepositoryImplProvider);

            this.requestersInteractorImplProvider = RequestersInteractorImpl_Factory.create(
                    provideRequesterRepositoryProvider, bindAvailableFiltersRepositoryProvider);

            this.provideProjectClassesRepositoryProvider =
                    WorkerDatabaseModule_ProvideProjectClassesRepositoryFactory.create(
                            provideWorkerDatabaseProvider,
                            provideInvalidationTrackerProvider);

            this.projectClassesInteractorImplProvider = ProjectClassesInteractorImpl_Factory.create(
                    provideProjectClassesRepositoryProvider, bindAvailableFiltersRepositoryProvider);

            this.provideDataPolicyApiRequestsProvider =
                    sf.d_2.b(WorkerModule_ProvideDataPolicyApiRequestsFactory.create(workerModule));

            // Takes nearly every interactor and repository built above, so it has to stay near the
            // end of the method.
            this.taskSuitePoolsManagerProvider = sf.d_2.b(TaskSuitePoolsManager_Factory.create(
                    provideAssignmentExecutionRepositoryProvider,
                    assignmentAPIRequestsImplProvider,
                    assignmentManagerImplProvider,
                    bindAssignmentUpdatesRepositoryProvider,
                    provideTaskSuitePoolRepositoryProvider,
                    provideTaskSuitePoolProvider,
                    projectQuotaLeftAPIRequestsProvider,
                    provideAssignmentPendingStatesRepositoryProvider,
                    providePoolSelectionContextRepositoryProvider,
                    DalvetoApplicationComponentImpl.getSourceTrackingPrefsProvider(dalvetoApplicationComponentImpl),
                    geoNotificationsInteractorImplProvider,
                    requestersInteractorImplProvider,
                    projectClassesInteractorImplProvider,
                    bookmarksInteractorImplProvider,
                    projectComplaintsInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSupportNavigatorHolder(dalvetoApplicationComponentImpl),
                    provideDataPolicyApiRequestsProvider));

            this.tracksTableProvider = sf.d_2.b(TracksTable_Factory.create(provideOpenHelperProvider));
            this.tracksRepositoryProvider = sf.d_2.b(TracksRepository_Factory.create(tracksTableProvider));

            this.proviceComplaintsHistoryDaoProvider =
                    WorkerDatabaseModule_ProviceComplaintsHistoryDaoFactory.create(provideWorkerDatabaseProvider);
            this.provideComplaintsHistoryRepositoryProvider = sf.d_2.b(
                    WorkerRepositoryModule_ProvideComplaintsHistoryRepositoryFactory.create(
                            proviceComplaintsHistoryDaoProvider));

            this.thumbnailsCacheProvider = sf.d_2.b(ThumbnailsCache_Factory.create(
                    DalvetoApplicationComponentImpl.getThumbnailsContextProvider(dalvetoApplicationComponentImpl),
                    provideWorkerManagerProvider));

            this.provideAndroidCookieManagerProvider = sf.d_2.b(WorkerModule_ProvideAndroidCookieManagerFactory.create(workerModule));

            this.provideCiceroneProvider = sf.d_2.b(WorkerModule_ProvideCiceroneFactory.create(workerModule));

            // Needs the settings interactor and the cicerone provider, both assigned above.
            this.provideMainRouterProvider = sf.d_2.b(WorkerModule_ProvideMainRouterFactory.create(
                    workerModule,
                    settingsInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getProvideSupportRouterProvider(dalvetoApplicationComponentImpl),
                    provideWorkerManagerProvider,
                    provideCiceroneProvider));

            this.accountsTableProvider = sf.d_2.b(AccountsTable_Factory.create(provideOpenHelperProvider));
            this.accountsRepositoryImplProvider = AccountsRepositoryImpl_Factory.create(accountsTableProvider);

            this.withdrawalInfoTableProvider = sf.d_2.b(WithdrawalInfoTable_Factory.create(provideOpenHelperProvider));
            this.withdrawalInfoRepositoryImplProvider = sf.d_2.b(WithdrawalInfoRepositoryImpl_Factory.create(withdrawalInfoTableProvider));

            // Like the verification info repository below, this comes straight from the database
            // module and is tied to the shared invalidation tracker.
            this.provideFiscalIdentificationStatusRepositoryProvider =
                    WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory.create(
                            provideWorkerDatabaseProvider,
                            provideInvalidationTrackerProvider);

            this.providerVerificationInfoRepositoryProvider =
                    WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory.create(
                            provideWorkerDatabaseProvider,
                            provideInvalidationTrackerProvider);

            // Combines the fiscal identification status repository and the verification info
            // repository. The money accounts interactor takes this interactor.
            this.fiscalInteractorImplProvider = FiscalInteractorImpl_Factory.create(
                    FiscalApiImpl_Factory.create(),
                    provideFiscalIdentificationStatusRepositoryProvider,
                    providerVerificationInfoRepositoryProvider);

            // The accounts repository, the withdrawal info repository, the worker manager and the
            // fiscal interactor must all be assigned before this call.
            this.moneyAccountsInteractorImplProvider = sf.d_2.b(
                    MoneyAccountsInteractorImpl_Factory.create(
                            AccountsAPIRequestsImpl_Factory.create(),
                            WithdrawalAccountsAPIRequestsImpl_Factory.create(),
                            PayoneerApiRequestsImpl_Factory.create(),
                            accountsRepositoryImplProvider,
                            withdrawalInfoRepositoryImplProvider,
                            provideWorkerManagerProvider,
                            fiscalInteractorImplProvider));

            this.withdrawTransactionsTableProvider = sf.d_2.b(WithdrawTransactionsTable_Factory.create(provideOpenHelperProvider));
        }
    }
}
