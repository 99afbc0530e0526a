package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import android.webkit.CookieManager;
import auth.AuthService;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.announcements.remote.common.di.RemoteAnnouncementsModule;
import com.yandex.dalveto.androidapp.announcements.remote.common.di.RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsRepository;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsTrackedAsShownCachedRepository;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabase;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideProjectsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideShownNotificationsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideShownProjectDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.complains.data.ComplaintsTilesRepositoryImpl;
import com.yandex.dalveto.androidapp.complains.domain.RequesterComplaintsConfigImpl;
import com.yandex.dalveto.androidapp.complains.domain.gateways.InMemoryComplaintsHistoryRepository;
import com.yandex.dalveto.androidapp.complains.domain.gateways.RequesterComplaintsHistoryRepository;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractorImpl;
import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryPreferences;
import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryRepositoryImpl;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences;
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.VerificationInfoRepository;
import com.yandex.dalveto.androidapp.links.UrlNavigationLinkingMethod;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.UnreadMessagesBadgeCountUpdatesUseCase;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.WalletsTaxProvider;
import com.yandex.dalveto.androidapp.money.income.IncomeApiRequests;
import com.yandex.dalveto.androidapp.money.income.model.SyncIncomesUseCase;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionAPIRequestsImpl;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractorImpl;
import com.yandex.dalveto.androidapp.notifications.SettingsBadgeVisibilityUpdatesUseCase;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager;
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao;
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsStatusRepositoryImpl;
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsDao;
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsRepositoryImpl;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.ReplaceGeofencesStep;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.profile.domain.interactors.TrackSelectedLanguagesUseCase;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractorImpl;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCaseImpl;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideMainNavigatorHolderFactory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentLightweightAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.PendingAssignmentsSubmitInteractorImpl;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager;
import com.yandex.dalveto.androidapp.storage.ReferralTable;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepositoryImpl;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectDao;
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectRepositoryImpl;
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherBadgeVisibilityUpdatesUseCaseImpl;
import com.yandex.dalveto.androidapp.support.presentation.SupportCiceroneWrapper;
import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder;
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManagerImpl;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookiesFactory;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.screenshots.Screenshoter;
import com.yandex.dalveto.androidapp.tasks.complaints.data.network.ProjectComplaintsApiRequestsImpl;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractorImpl;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksBadgeUpdatesUseCase;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import filestore.LocalFileStore;
import webview.WebViewVersionCheckerImpl;

/**
 * Object graph for the app. Each worker-scoped object is built from the providers held by the
 * nested worker component, with app-wide objects taken from the parent component.
 */
public final class DaggerDalvetoApplicationComponent {
    /**
     * Worker-scoped part of the graph. Objects returned by the private factory methods below are
     * built anew on every call. Only objects read through a provider field can be shared,
     * depending on what that provider returns from get().
     */
    private static final class WorkerComponentImpl implements WorkerComponent {
        private zg.a_2 bindReferralInteractorProvider;

        private zg.a_2 feedbackTrackerImplProvider;

        private zg.a_2 settingsInteractorImplProvider;

        private zg.a_2 provideMainRouterProvider;

        private zg.a_2 referralTableProvider;

        private zg.a_2 provideWorkerManagerProvider;

        private zg.a_2 provideInvalidationTrackerProvider;

        private zg.a_2 provideWorkerDatabaseProvider;

        private zg.a_2 bookmarksInteractorImplProvider;

        private zg.a_2 dynamicPricingDataProvider;

        private zg.a_2 fiscalInteractorImplProvider;

        private zg.a_2 remoteAnnouncementsRepositoryImplProvider;

        private zg.a_2 remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider;

        private zg.a_2 geoNotificationsInteractorImplProvider;

        private zg.a_2 assignmentLightweightAPIRequestsProvider;

        private zg.a_2 provideTaskSuitePoolRepositoryProvider;

        private zg.a_2 provideAssignmentExecutionRepositoryProvider;

        private zg.a_2 geoNotificationTipsManagerProvider;

        private zg.a_2 provideAndroidCookieManagerProvider;

        /**
         * The two modules and the parent component are final and fixed for the life of this
         * instance. The provider fields are not final, and every factory method reads them at call
         * time.
         */
        private final RemoteAnnouncementsModule remoteAnnouncementsModule;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerModule workerModule;

        private zg.a_2 contactUsInteractorImplProvider;

        private zg.a_2 supportCiceroneWrapperProvider;

        private zg.a_2 provideCiceroneProvider;

        private zg.a_2 emptyStateInteractorImplProvider;

        private zg.a_2 provideComplaintsHistoryRepositoryProvider;

        private zg.a_2 bindMessageThreadsInteractorProvider;

        private zg.a_2 fetchEarningsGoalUseCaseProvider;

        private zg.a_2 incomeApiRequestsProvider;

        private zg.a_2 incomeRepositoryProvider;

        private zg.a_2 provideProjectComplaintsRepositoryProvider;

        /**
         * Static accessors such as this one let other classes in this file reach private members
         * of a given worker component instance. The provider getters return the field itself, not
         * its current value, so a caller sees whatever that provider supplies later.
         */
        static DalvetoCookieManagerImpl getDalvetoCookieManagerImpl(WorkerComponentImpl impl) {
            return impl.dalvetoCookieManagerImpl();
        }

        /**
         * The main navigator holder is derived from the main Cicerone provider. Support navigation
         * is built from a separate Cicerone wrapper, so the two routers do not share a holder.
         */
        private com.github.terrakok.cicerone.NavigatorHolder navigatorHolder() {
            // The cast is checked at run time. If the provider yields anything other than a
            // Cicerone, this call throws ClassCastException.
            return WorkerModule_ProvideMainNavigatorHolderFactory.provideMainNavigatorHolder(workerModule, (com.github.terrakok.cicerone.Cicerone) provideCiceroneProvider.get());
        }

        static zg.a_2 getBookmarksInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.bookmarksInteractorImplProvider;
        }

        static WalletConfigProvider getWalletConfigProvider(WorkerComponentImpl impl) {
            return impl.walletConfigProvider();
        }

        private OtherBadgeVisibilityUpdatesUseCaseImpl otherBadgeVisibilityUpdatesUseCaseImpl() {
            return new OtherBadgeVisibilityUpdatesUseCaseImpl((ReferralInteractor) bindReferralInteractorProvider.get(), (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
        }

        static zg.a_2 getContactUsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.contactUsInteractorImplProvider;
        }

        /**
         * Java evaluates the arguments left to right. All provider reads and the nested
         * assignmentManagerImpl() call finish before the constructor runs, and if any of them
         * throws, no interactor is created.
         */
        private PendingAssignmentsSubmitInteractorImpl pendingAssignmentsSubmitInteractorImpl() {
            return new PendingAssignmentsSubmitInteractorImpl((AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (AssignmentLightweightAPIRequests) assignmentLightweightAPIRequestsProvider.get(), assignmentManagerImpl(), (WorkerManager) provideWorkerManagerProvider.get(), (SettingsInteractor) settingsInteractorImplProvider.get(), DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(dalvetoApplicationComponentImpl));
        }

        private ProjectComplaintsInteractorImpl projectComplaintsInteractorImpl() {
            // A new ProjectComplaintsApiRequestsImpl is built for every interactor. Only the
            // repository and the date-time provider come from shared providers.
            return new ProjectComplaintsInteractorImpl(new ProjectComplaintsApiRequestsImpl(), (ProjectComplaintsRepository) provideProjectComplaintsRepositoryProvider.get(), DalvetoApplicationComponentImpl.getServiceRepositoryImpl(dalvetoApplicationComponentImpl), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * All worker DAOs below read the database from the same provideWorkerDatabaseProvider
         * field. They therefore work against whatever single database object that provider
         * returns.
         */
        private ProjectsDao projectsDao() {
            return WorkerDatabaseModule_ProvideProjectsDaoFactory.provideProjectsDao((WorkerDatabase) provideWorkerDatabaseProvider.get());
        }

        /**
         * Each call builds a new repository around a newly obtained DAO. Callers that need one
         * shared instance must keep the result themselves.
         */
        private ProjectsStatusRepositoryImpl projectsStatusRepositoryImpl() {
            return new ProjectsStatusRepositoryImpl(projectsDao());
        }

        static zg.a_2 getDynamicPricingDataProvider(WorkerComponentImpl impl) {
            return impl.dynamicPricingDataProvider;
        }

        static zg.a_2 getEmptyStateInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.emptyStateInteractorImplProvider;
        }

        /**
         * Referral data is split between a worker-scoped table and app-wide preferences taken from
         * the parent component.
         */
        private ReferralRepositoryImpl referralRepositoryImpl() {
            return new ReferralRepositoryImpl((ReferralTable) referralTableProvider.get(), (ReferralPreferences) DalvetoApplicationComponentImpl.getReferralPreferencesProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * This has many dependencies and several are worker-bound: the repositories, the fiscal
         * interactor and the worker manager. Because of that, it is only assembled here and not in
         * the parent component.
         */
        private RemoteAnnouncementInteractor remoteAnnouncementInteractor() {
            return RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory.provideRemoteAnnouncementInteractor(remoteAnnouncementsModule, dalvetoApplicationComponentImpl.getPlatformVersionService(), (RemoteAnnouncementsRepository) remoteAnnouncementsRepositoryImplProvider.get(), (RemoteAnnouncementsTrackedAsShownCachedRepository) remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider.get(), fiscalInteractorImpl(), (WorkerManager) provideWorkerManagerProvider.get(), DalvetoApplicationComponentImpl.getUserHappinessRepositoryImpl(dalvetoApplicationComponentImpl), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getAppVersionRepositoryImpl(dalvetoApplicationComponentImpl));
        }

        /**
         * A new step is built per call, along with a new geofence repository from
         * geofenceRepositoryImpl().
         */
        private ReplaceGeofencesStep replaceGeofencesStep() {
            return new ReplaceGeofencesStep(geofenceRepositoryImpl());
        }

        private RequesterComplaintsInteractorImpl requesterComplaintsInteractorImpl() {
            // The tiles repository and the config are built with no arguments on each call. The
            // history comes from two sources: a worker-scoped repository and an app-wide in-memory
            // repository.
            return new RequesterComplaintsInteractorImpl(new ComplaintsTilesRepositoryImpl(), (RequesterComplaintsHistoryRepository) provideComplaintsHistoryRepositoryProvider.get(), (InMemoryComplaintsHistoryRepository) DalvetoApplicationComponentImpl.getInMemoryComplaintsHistoryRepositoryImplProvider(dalvetoApplicationComponentImpl).get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), new RequesterComplaintsConfigImpl());
        }

        private ReservedTasksBadgeUpdatesUseCase reservedTasksBadgeUpdatesUseCase() {
            // The badge count depends on both reserved assignments and task-suite pools. The
            // fiscal interactor is created anew for each use case.
            return new ReservedTasksBadgeUpdatesUseCase(DalvetoApplicationComponentImpl.getAndroidBroadcastManager(dalvetoApplicationComponentImpl), (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (TaskSuitePoolRepository) provideTaskSuitePoolRepositoryProvider.get(), fiscalInteractorImpl());
        }

        static zg.a_2 getFeedbackTrackerImplProvider(WorkerComponentImpl impl) {
            return impl.feedbackTrackerImplProvider;
        }

        private Screenshoter screenshoter() {
            // The local file store comes from the parent's file-store dependencies and is passed
            // through sf.i_2.d before the cast to LocalFileStore.
            return new Screenshoter((LocalFileStore) sf.i_2.d(DalvetoApplicationComponentImpl.getFileStoreDependencies(dalvetoApplicationComponentImpl).localFileStore()), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private SettingsBadgeVisibilityUpdatesUseCase settingsBadgeVisibilityUpdatesUseCase() {
            // The settings badge combines app-wide notification tips with worker-scoped geo
            // notification tips.
            return new SettingsBadgeVisibilityUpdatesUseCase((NotificationTipsManager) DalvetoApplicationComponentImpl.getNotificationTipsManagerProvider(dalvetoApplicationComponentImpl).get(), (GeoNotificationTipsManager) geoNotificationTipsManagerProvider.get());
        }

        private ShouldShowGDPRDisclaimerUpdatesUseCaseImpl shouldShowGDPRDisclaimerUpdatesUseCaseImpl() {
            // The GDPR disclaimer decision uses only app-wide preferences and the date-time
            // provider, but each worker component builds its own use case.
            return new ShouldShowGDPRDisclaimerUpdatesUseCaseImpl((AgreementPreferences) DalvetoApplicationComponentImpl.getAgreementPreferencesProvider(dalvetoApplicationComponentImpl).get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private ShownGeoNotificationsDao shownGeoNotificationsDao() {
            return WorkerDatabaseModule_ProvideShownNotificationsDaoFactory.provideShownNotificationsDao((WorkerDatabase) provideWorkerDatabaseProvider.get());
        }

        private ShownGeoNotificationsRepositoryImpl shownGeoNotificationsRepositoryImpl() {
            return new ShownGeoNotificationsRepositoryImpl(shownGeoNotificationsDao());
        }

        private ShownProjectDao shownProjectDao() {
            return WorkerDatabaseModule_ProvideShownProjectDaoFactory.provideShownProjectDao((WorkerDatabase) provideWorkerDatabaseProvider.get());
        }

        private ShownProjectRepositoryImpl shownProjectRepositoryImpl() {
            return new ShownProjectRepositoryImpl(shownProjectDao());
        }

        private SupportNavigatorHolder supportNavigatorHolder() {
            // Support navigation has its own holder, built from the support Cicerone wrapper and
            // not from provideCiceroneProvider.
            return WorkerRoutingModule_ProvideSupportNavigatorHolderFactory.provideSupportNavigatorHolder((SupportCiceroneWrapper) supportCiceroneWrapperProvider.get());
        }

        private SyncIncomesUseCase syncIncomesUseCase() {
            // Income sync needs both localization and language data from the parent in addition to
            // the worker-scoped API and repository.
            return new SyncIncomesUseCase((IncomeApiRequests) incomeApiRequestsProvider.get(), (IncomeRepository) incomeRepositoryProvider.get(), (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get(), (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
        }

        static zg.a_2 getFetchEarningsGoalUseCaseProvider(WorkerComponentImpl impl) {
            return impl.fetchEarningsGoalUseCaseProvider;
        }

        private DalvetoCookieManagerImpl dalvetoCookieManagerImpl() {
            // The Android CookieManager comes from a provider field. The cookies factory is
            // rebuilt on each call, so it reads the auth service and environment as they are when
            // this call is made.
            return new DalvetoCookieManagerImpl((CookieManager) provideAndroidCookieManagerProvider.get(), dalvetoCookiesFactory());
        }

        private DalvetoCookiesFactory dalvetoCookiesFactory() {
            // The cookie factory draws entirely on app-wide objects (assets, auth and
            // environment), yet it is assembled per call here.
            return new DalvetoCookiesFactory(DalvetoApplicationComponentImpl.getAssetsManagerImpl(dalvetoApplicationComponentImpl), (AuthService) DalvetoApplicationComponentImpl.getAuthServiceProvider(dalvetoApplicationComponentImpl).get(), (AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(dalvetoApplicationComponentImpl).get());
        }

        private TrackSelectedLanguagesUseCase trackSelectedLanguagesUseCase() {
            // Selected-language tracking pairs the worker manager with a new tracking-history
            // repository over app-wide preferences.
            return new TrackSelectedLanguagesUseCase((WorkerManager) provideWorkerManagerProvider.get(), trackingHistoryRepositoryImpl());
        }

        private TrackingHistoryRepositoryImpl trackingHistoryRepositoryImpl() {
            return new TrackingHistoryRepositoryImpl((TrackingHistoryPreferences) DalvetoApplicationComponentImpl.getTrackingHistoryPreferencesProvider(dalvetoApplicationComponentImpl).get());
        }

        static zg.a_2 getFiscalInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.fiscalInteractorImplProvider;
        }

        private UnreadMessagesBadgeCountUpdatesUseCase unreadMessagesBadgeCountUpdatesUseCase() {
            return new UnreadMessagesBadgeCountUpdatesUseCase(DalvetoApplicationComponentImpl.getAndroidBroadcastManager(dalvetoApplicationComponentImpl), (MessageThreadsInteractor) bindMessageThreadsInteractorProvider.get());
        }

        private UpdateWorkerInteractorImpl updateWorkerInteractorImpl() {
            // Profile updates need the worker manager, the app-wide profile validator and a fiscal
            // interactor built for this call.
            return new UpdateWorkerInteractorImpl((WorkerManager) provideWorkerManagerProvider.get(), DalvetoApplicationComponentImpl.getProfileValidatorImpl(dalvetoApplicationComponentImpl), fiscalInteractorImpl());
        }

        private UrlNavigationLinkingMethod urlNavigationLinkingMethod() {
            // Link navigation routes through the worker's main router. The user manager and
            // deep-link tracker come from the parent.
            return new UrlNavigationLinkingMethod((MainSmartRouter) provideMainRouterProvider.get(), (UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get(), (DeepLinkEventsTrackerInteractor) DalvetoApplicationComponentImpl.getDeepLinkEventsTrackerInteractorProvider(dalvetoApplicationComponentImpl).get());
        }

        static zg.a_2 getGeoNotificationTipsManagerProvider(WorkerComponentImpl impl) {
            return impl.geoNotificationTipsManagerProvider;
        }

        private VerificationInfoRepository verificationInfoRepository() {
            // The verification repository needs both the worker database and its invalidation
            // tracker. Both are read from this component's provider fields.
            return WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory.providerVerificationInfoRepository((WorkerDatabase) provideWorkerDatabaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) provideInvalidationTrackerProvider.get());
        }

        static zg.a_2 getGeoNotificationsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.geoNotificationsInteractorImplProvider;
        }

        private WalletConfigProvider walletConfigProvider() {
            // Wallet configuration combines the app-wide exchange-rate interactor with a tax
            // provider created for this call.
            return new WalletConfigProvider(DalvetoApplicationComponentImpl.getExchangeRateInteractorImpl(dalvetoApplicationComponentImpl), walletsTaxProvider());
        }

        private WalletsTaxProvider walletsTaxProvider() {
            // Tax data is derived only from the environment interactor.
            return new WalletsTaxProvider((EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get());
        }

        private WebViewVersionCheckerImpl webViewVersionTrackerImpl() {
            // The WebView version checker needs only the application Context from the parent's
            // provider.
            return new WebViewVersionCheckerImpl((Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
        }

        private WithdrawTransactionInteractorImpl withdrawTransactionInteractorImpl() {
            // A new API request object and a new transactions repository are built for every
            // interactor instance.
            return new WithdrawTransactionInteractorImpl(new WithdrawTransactionAPIRequestsImpl(), withdrawTransactionsRepositoryImpl());
        }
    }
}
