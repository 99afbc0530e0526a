package com.yandex.dalveto.androidapp.di;
import com.yandex.dalveto.androidapp.announcements.remote.common.di.RemoteAnnouncementsModule;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabase;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideEarningsGoalStorageFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.databasetracking.interaction.interactors.DatabaseTrackingInteractorImpl;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideRetentionTrackerFactory;
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences;
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementsRepositoryImpl;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors.AgreementsInteractorImpl;
import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.FetchEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.BuildGeofenceDataStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FetchNearbyBalloonsStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterGeolocationStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterIrrelevantAndBookmarkedStep;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentLightweightAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManagerImpl;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.OldAssignmentsActualizer;
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataDao;
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataRepositoryImpl;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.services.ServicePreferences;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.support.android.ContactInfoProviderImpl;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractorImpl;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTrackerImpl;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksApiRequests;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractorImpl;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractorImpl;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.impl.EmptyStateInteractorImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.IgnoredSnippetsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import filestore.LocalFileStore;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;

/**
 * Dagger component for the application graph. Only the nested worker-level implementation appears
 * here; it reaches application-level bindings through its parent's static getters.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Worker-level component. Its bindings come from two places: its own fields, or the parent
     * held in dalvetoApplicationComponentImpl. Every application-level value is read through the
     * parent at call time, so all worker-level objects share the parent's bindings.
     */
    private static final class WorkerComponentImpl implements WorkerComponent {
        /**
         * These binding fields are not final. Each static accessor returns whatever value is
         * currently stored, which is null until the field is assigned.
         */
        private zg.a_2 provideAssignmentExecutionRepositoryProvider;

        private zg.a_2 provideAssignmentPendingStatesRepositoryProvider;

        private zg.a_2 assignmentLightweightAPIRequestsProvider;

        private zg.a_2 assignmentAPIRequestsImplProvider;

        private zg.a_2 bindAssignmentUpdatesRepositoryProvider;

        private zg.a_2 oldAssignmentsActualizerImplProvider;

        private zg.a_2 provideTaskSuitePoolRepositoryProvider;

        private zg.a_2 bindAttachmentManagerProvider;

        private zg.a_2 bindAttachmentsUploadStateRepositoryProvider;

        private zg.a_2 provideMockLocationProviderStateRepositoryProvider;

        private zg.a_2 getAppSettingsUseCaseImplProvider;

        private zg.a_2 workspaceRequestInterceptorProvider;

        private zg.a_2 workspaceClientRequestStrategyProvider;

        private zg.a_2 assignmentManagerImplProvider;

        private zg.a_2 provideBookmarksApiRequestsProvider;

        private zg.a_2 providePendingBookmarksRepositoryProvider;

        private zg.a_2 provideIgnoredSnippetsRepositoryProvider;

        private zg.a_2 provideMainRouterProvider;

        private zg.a_2 settingsProviderImplProvider;

        private zg.a_2 bookmarkedNotificationHandlerProvider;

        private zg.a_2 networkNotificationsRepositoryImplProvider;

        /**
         * Final link to the parent component. Every DalvetoApplicationComponentImpl.getXxx(...)
         * call below passes this reference, so replacing it would switch all application-level
         * dependencies at once.
         */
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        /**
         * Kept final because the module instance must stay the same for the component's lifetime.
         */
        private final WorkerModule workerModule;

        private zg.a_2 provideWorkerDatabaseProvider;

        private zg.a_2 provideTransactionManagerProvider;

        private zg.a_2 assignmentProvider;

        private zg.a_2 provideRemoteAnnouncementInteractorProvider;

        private final RemoteAnnouncementsModule remoteAnnouncementsModule;

        private zg.a_2 projectComplaintsInteractorImplProvider;

        private zg.a_2 projectClassesInteractorImplProvider;

        private zg.a_2 moneyAccountsInteractorImplProvider;

        private zg.a_2 requestersInteractorImplProvider;

        private zg.a_2 taskSuitePoolsManagerProvider;

        private zg.a_2 provideTaskSuitePoolProvider;

        private zg.a_2 updateWorkerInteractorImplProvider;

        private zg.a_2 requesterComplaintsInteractorImplProvider;

        private zg.a_2 supportInteractorImplProvider;

        private zg.a_2 provideDatabaseNameResolverProvider;

        private zg.a_2 provideInvalidationTrackerProvider;

        private zg.a_2 provideSubmitPossibilityCheckerProvider;

        private zg.a_2 provideSupportRouterProvider;

        private zg.a_2 providePoolSelectionContextRepositoryProvider;

        private zg.a_2 skillsInteractorImplProvider;

        private zg.a_2 provideMessageThreadItemsRepositoryProvider;

        private zg.a_2 provideWorkerManagerProvider;

        private zg.a_2 ratingGatherAPIRequestsProvider;

        private zg.a_2 settingsInteractorImplProvider;

        private zg.a_2 providePendingAttachmentsRepositoryProvider;

        private zg.a_2 poolsInAreaInteractorImplProvider;

        private zg.a_2 provideEarningsGoalStorageProvider;

        // Static accessors that expose providers and bindings to the rest of the component.
        static zg.a_2 getMoneyAccountsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.moneyAccountsInteractorImplProvider;
        }

        static zg.a_2 getPoolsInAreaInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.poolsInAreaInteractorImplProvider;
        }

        static zg.a_2 getProjectClassesInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.projectClassesInteractorImplProvider;
        }

        static zg.a_2 getProjectComplaintsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.projectComplaintsInteractorImplProvider;
        }

        static zg.a_2 getProvideAssignmentExecutionRepositoryProvider(WorkerComponentImpl impl) {
            return impl.provideAssignmentExecutionRepositoryProvider;
        }

        static zg.a_2 getProvideAssignmentPendingStatesRepositoryProvider(WorkerComponentImpl impl) {
            return impl.provideAssignmentPendingStatesRepositoryProvider;
        }

        static zg.a_2 getProvideEarningsGoalStorageProvider(WorkerComponentImpl impl) {
            return impl.provideEarningsGoalStorageProvider;
        }

        static zg.a_2 getProvideIgnoredSnippetsRepositoryProvider(WorkerComponentImpl impl) {
            return impl.provideIgnoredSnippetsRepositoryProvider;
        }

        static zg.a_2 getProvideMainRouterProvider(WorkerComponentImpl impl) {
            return impl.provideMainRouterProvider;
        }

        static zg.a_2 getProvidePendingAttachmentsRepositoryProvider(WorkerComponentImpl impl) {
            return impl.providePendingAttachmentsRepositoryProvider;
        }

        static zg.a_2 getProvidePoolSelectionContextRepositoryProvider(WorkerComponentImpl impl) {
            return impl.providePoolSelectionContextRepositoryProvider;
        }

        static zg.a_2 getProvideRemoteAnnouncementInteractorProvider(WorkerComponentImpl impl) {
            return impl.provideRemoteAnnouncementInteractorProvider;
        }

        static zg.a_2 getProvideSubmitPossibilityCheckerProvider(WorkerComponentImpl impl) {
            return impl.provideSubmitPossibilityCheckerProvider;
        }

        static zg.a_2 getProvideSupportRouterProvider(WorkerComponentImpl impl) {
            return impl.provideSupportRouterProvider;
        }

        static zg.a_2 getProvideTaskSuitePoolProvider(WorkerComponentImpl impl) {
            return impl.provideTaskSuitePoolProvider;
        }

        static zg.a_2 getProvideWorkerManagerProvider(WorkerComponentImpl impl) {
            return impl.provideWorkerManagerProvider;
        }

        static zg.a_2 getRatingGatherAPIRequestsProvider(WorkerComponentImpl impl) {
            return impl.ratingGatherAPIRequestsProvider;
        }

        static zg.a_2 getRequesterComplaintsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.requesterComplaintsInteractorImplProvider;
        }

        static zg.a_2 getRequestersInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.requestersInteractorImplProvider;
        }

        static zg.a_2 getSettingsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.settingsInteractorImplProvider;
        }

        static zg.a_2 getSettingsProviderImplProvider(WorkerComponentImpl impl) {
            return impl.settingsProviderImplProvider;
        }

        static zg.a_2 getSkillsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.skillsInteractorImplProvider;
        }

        static zg.a_2 getSupportInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.supportInteractorImplProvider;
        }

        static zg.a_2 getTaskSuitePoolsManagerProvider(WorkerComponentImpl impl) {
            return impl.taskSuitePoolsManagerProvider;
        }

        static zg.a_2 getUpdateWorkerInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.updateWorkerInteractorImplProvider;
        }

        static zg.a_2 getWorkspaceClientRequestStrategyProvider(WorkerComponentImpl impl) {
            return impl.workspaceClientRequestStrategyProvider;
        }

        static zg.a_2 getWorkspaceRequestInterceptorProvider(WorkerComponentImpl impl) {
            return impl.workspaceRequestInterceptorProvider;
        }

        /**
         * Builds a new AssignmentManagerImpl on every call. In contrast,
         * getAssignmentManagerImplProvider returns the stored field, and callers that need one
         * shared manager should use that field.
         */
        static AssignmentManagerImpl getAssignmentManagerImpl(WorkerComponentImpl impl) {
            return impl.assignmentManagerImpl();
        }

        static BookmarksInteractorImpl getBookmarksInteractorImpl(WorkerComponentImpl impl) {
            return impl.bookmarksInteractorImpl();
        }

        static ContactUsInteractorImpl getContactUsInteractorImpl(WorkerComponentImpl impl) {
            return impl.contactUsInteractorImpl();
        }

        /**
         * Returns the stored field, not a fresh build. See getAssignmentManagerImpl for the
         * difference.
         */
        static zg.a_2 getAssignmentManagerImplProvider(WorkerComponentImpl impl) {
            return impl.assignmentManagerImplProvider;
        }

        static EmptyStateInteractorImpl getEmptyStateInteractorImpl(WorkerComponentImpl impl) {
            return impl.emptyStateInteractorImpl();
        }

        static zg.a_2 getAssignmentProvider(WorkerComponentImpl impl) {
            return impl.assignmentProvider;
        }

        static FeedbackTrackerImpl getFeedbackTrackerImpl(WorkerComponentImpl impl) {
            return impl.feedbackTrackerImpl();
        }

        /**
         * This and the other private builder methods below create a new object on each call with
         * `new` or a static factory. Nothing is cached here, so two callers never share the
         * returned instance.
         */
        private FeedbackTrackerImpl feedbackTrackerImpl() {
            return new FeedbackTrackerImpl(fiscalInteractorImpl());
        }

        private FetchEarningsGoalUseCase fetchEarningsGoalUseCase() {
            return new FetchEarningsGoalUseCase(earningsGoalRepository());
        }

        private BookmarkedNotificationInteractorImpl bookmarkedNotificationInteractorImpl() {
            // Arguments are positional and must follow the constructor's parameter order. Each
            // get() result is cast at runtime. If a field holds the wrong type, the failure is a
            // ClassCastException at this call, not when the component is built.
            return new BookmarkedNotificationInteractorImpl((NetworkNotificationsRepository) this.networkNotificationsRepositoryImplProvider.get(), (ServicePreferences) DalvetoApplicationComponentImpl.getServicePreferencesProvider(dalvetoApplicationComponentImpl).get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), (BookmarkedNotificationHandler) this.bookmarkedNotificationHandlerProvider.get(), DalvetoApplicationComponentImpl.getDalvetoNotificationMangerImpl(dalvetoApplicationComponentImpl), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl).get());
        }

        private EmptyStateInteractorImpl emptyStateInteractorImpl() {
            return new EmptyStateInteractorImpl(fiscalInteractorImpl());
        }

        private DatabaseTrackingInteractorImpl databaseTrackingInteractorImpl() {
            // Mixes worker-level repositories with application-level services. The LocalFileStore
            // comes from provideLocalFileStore() on the parent's file-store module, which is
            // called again every time this interactor is built.
            return new DatabaseTrackingInteractorImpl(trackingHistoryRepositoryImpl(), (TaskSuitePoolRepository) provideTaskSuitePoolRepositoryProvider.get(), (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (MessageThreadItemsRepository) provideMessageThreadItemsRepositoryProvider.get(), (DatabaseNameResolver) provideDatabaseNameResolverProvider.get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), (LocalFileStore) sf.i_2.d(DalvetoApplicationComponentImpl.getFileStoreModule(dalvetoApplicationComponentImpl).provideLocalFileStore()));
        }

        private BuildGeofenceDataStep buildGeofenceDataStep() {
            return new BuildGeofenceDataStep((DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private AgreementsRepositoryImpl agreementsRepositoryImpl() {
            return new AgreementsRepositoryImpl((AgreementPreferences) DalvetoApplicationComponentImpl.getAgreementPreferencesProvider(dalvetoApplicationComponentImpl).get());
        }

        private AgreementsInteractorImpl agreementsInteractorImpl() {
            // Each call also builds its own AgreementsRepositoryImpl over the parent's
            // AgreementPreferences. Two interactors therefore hold separate repository objects.
            return new AgreementsInteractorImpl((EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get(), (WorkerManager) this.provideWorkerManagerProvider.get(), agreementsRepositoryImpl(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private BookmarksInteractorImpl bookmarksInteractorImpl() {
            // Builds a new BookmarkedNotificationInteractorImpl for each BookmarksInteractorImpl,
            // so notification state kept inside that object is not shared between bookmark
            // interactors.
            return new BookmarksInteractorImpl((BookmarksApiRequests) provideBookmarksApiRequestsProvider.get(), (PendingBookmarksRepository) providePendingBookmarksRepositoryProvider.get(), (IgnoredSnippetsRepository) provideIgnoredSnippetsRepositoryProvider.get(), geoNotificationsInteractorImpl(), DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(dalvetoApplicationComponentImpl), bookmarkedNotificationInteractorImpl(), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
        }

        private FilterIrrelevantAndBookmarkedStep filterIrrelevantAndBookmarkedStep() {
            // Of its three dependencies, only the DateTimeProvider comes from the parent. The
            // other two are built fresh for this step.
            return new FilterIrrelevantAndBookmarkedStep(projectsStatusRepositoryImpl(), shownGeoNotificationsRepositoryImpl(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private ContactInfoProviderImpl contactInfoProviderImpl() {
            return new ContactInfoProviderImpl((StringsProvider) DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private ContactUsInteractorImpl contactUsInteractorImpl() {
            // Builds a new ContactInfoProviderImpl on each call. Its strings come from the
            // parent's StringsProvider, while the separate StringsProviderFactory argument is
            // passed through as is.
            return new ContactUsInteractorImpl((UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get(), (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getSyslogInteractorImpl(dalvetoApplicationComponentImpl), contactInfoProviderImpl(), DalvetoApplicationComponentImpl.getDeviceInfoProviderImpl(dalvetoApplicationComponentImpl), (StringsProviderFactory) DalvetoApplicationComponentImpl.getStringsProviderFactoryProvider(dalvetoApplicationComponentImpl).get(), (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceProvider(dalvetoApplicationComponentImpl).get());
        }

        private FetchNearbyBalloonsStep fetchNearbyBalloonsStep() {
            // Depends only on the pools-in-area interactor, so nearby balloons are fetched with
            // worker-level settings.
            return new FetchNearbyBalloonsStep((PoolsInAreaInteractor) poolsInAreaInteractorImplProvider.get());
        }

        private EarningsGoalRepository earningsGoalRepository() {
            // Built through the WorkerDatabaseModule static factory rather than `new`. It uses
            // this component's worker database and invalidation tracker, so the repository is
            // bound to this worker's storage. Each call returns a new repository.
            return WorkerDatabaseModule_ProvideEarningsGoalStorageFactory.provideEarningsGoalStorage((WorkerDatabase) this.provideWorkerDatabaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.provideInvalidationTrackerProvider.get());
        }

        private AssignmentManagerImpl assignmentManagerImpl() {
            // Twenty positional arguments that must match the constructor's parameter order. The
            // retention tracker comes from the ApplicationCoreModule factory on every build.
            // FinishingAssignmentsDataRepositoryImpl and projectComplaintsInteractorImpl are also
            // built fresh for each manager, while the remaining dependencies are read from fields
            // or from the parent. A wrongly typed field shows up as a ClassCastException here.
            return new AssignmentManagerImpl((AssignmentLightweightAPIRequests) assignmentLightweightAPIRequestsProvider.get(), (AssignmentAPIRequests) assignmentAPIRequestsImplProvider.get(), (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (AssignmentUpdatesRepository) bindAssignmentUpdatesRepositoryProvider.get(), (OldAssignmentsActualizer) oldAssignmentsActualizerImplProvider.get(), (TaskSuitePoolProvider) provideTaskSuitePoolProvider.get(), (TaskSuitePoolRepository) provideTaskSuitePoolRepositoryProvider.get(), (TransactionManager) provideTransactionManagerProvider.get(), (AttachmentsInteractor) bindAttachmentManagerProvider.get(), (AttachmentsUploadStateRepository) bindAttachmentsUploadStateRepositoryProvider.get(), (AssignmentPendingStatesRepository) provideAssignmentPendingStatesRepositoryProvider.get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getUserHappinessInteractorImpl(dalvetoApplicationComponentImpl), ApplicationCoreModule_ProvideRetentionTrackerFactory.provideRetentionTracker(DalvetoApplicationComponentImpl.getApplicationCoreModule(dalvetoApplicationComponentImpl)), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl).get(), finishingAssignmentsDataRepositoryImpl(), (MockLocationProviderStateRepository) provideMockLocationProviderStateRepositoryProvider.get(), (GetAppSettingsUseCase) getAppSettingsUseCaseImplProvider.get(), projectComplaintsInteractorImpl(), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
        }

        private FinishingAssignmentsDataDao finishingAssignmentsDataDao() {
            // The DAO is obtained from the worker database each time, so it always refers to this
            // component's database instance.
            return WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory.provideFinishingAssignmentsDataDao((WorkerDatabase) this.provideWorkerDatabaseProvider.get());
        }

        private FinishingAssignmentsDataRepositoryImpl finishingAssignmentsDataRepositoryImpl() {
            // Pairs the fresh DAO with the parent's DateTimeProvider. No other dependency is
            // involved.
            return new FinishingAssignmentsDataRepositoryImpl(finishingAssignmentsDataDao(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private FilterGeolocationStep filterGeolocationStep() {
            // Takes the current time from the parent's DateTimeProvider, like the other steps.
            return new FilterGeolocationStep(geoNotificationsRepositoryImpl(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }
    }
}
