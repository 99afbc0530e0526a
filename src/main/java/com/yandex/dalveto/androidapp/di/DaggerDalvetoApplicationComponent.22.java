package com.yandex.dalveto.androidapp.di;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.MasterAttentionDotInteractorImpl;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.RootActivity_MembersInjector;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractorImpl;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideRetentionTrackerFactory;
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.WorkerHandler;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.WorkerHandler_MembersInjector;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.InvalidateEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.messages.presentation.UnreadMessagesCountView;
import com.yandex.dalveto.androidapp.messages.presentation.UnreadMessagesCountView_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.BuildGeofenceDataStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FetchNearbyBalloonsStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterGeolocationStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterIrrelevantAndBookmarkedStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GetLocationStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GroupBalloonsByDistanceToUserStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.LoadGeoParamsAndSettingsStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.ReplaceGeofencesStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.Step;
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCaseImpl;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCaseImpl;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequestsImpl;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractorImpl;
import com.yandex.dalveto.androidapp.services.SelectedLanguagesTrackingWork;
import com.yandex.dalveto.androidapp.services.SelectedLanguagesTrackingWork_MembersInjector;
import com.yandex.dalveto.androidapp.settings.UserPreference;
import com.yandex.dalveto.androidapp.settings.UserPreference_MembersInjector;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectRepositoryImpl;
import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportActivity;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportActivity_MembersInjector;
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportCompositeHelpViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportCompositeHelpViewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportHelpViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportHelpViewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView_MembersInjector;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.tasks.instruction.TrackInstructionClosedWork;
import com.yandex.dalveto.androidapp.tasks.instruction.TrackInstructionClosedWork_MembersInjector;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import java.util.Map;

public final class DaggerDalvetoApplicationComponent {

    private static final class WorkerComponentImpl implements WorkerComponent {

        private zg.a_2 bindAttachmentsUploadStateRepositoryProvider;

        private zg.a_2 bindAvailableFiltersSortInteractorProvider;

        private zg.a_2 bindMessageThreadsInteractorProvider;

        private zg.a_2 bindPushInteractorProvider;

        private zg.a_2 bindReferralInteractorProvider;

        private zg.a_2 bookmarkedNotificationContainerHolderImplProvider;

        private zg.a_2 bookmarkedNotificationHandlerProvider;

        private zg.a_2 getAppSettingsUseCaseImplProvider;

        private zg.a_2 incomeRepositoryProvider;

        private zg.a_2 provideAssignmentExecutionRepositoryProvider;

        private zg.a_2 provideMainRouterProvider;

        private zg.a_2 provideTaskSuitePoolProvider;

        private zg.a_2 provideWorkerManagerProvider;

        private zg.a_2 settingsInteractorImplProvider;

        /**
         * This is the parent component. Anything this worker-scoped component does not hold
         * itself, such as the date-time provider, strings, localization and user manager, is
         * reached through the parent's static accessors with this instance passed in.
         */
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private WorkerHandler injectWorkerHandler(WorkerHandler workerHandler) {
            // This uses the same agreementsInteractorImpl() factory that RootActivity injection
            // calls.
            WorkerHandler_MembersInjector.injectAgreementsInteractor(workerHandler, agreementsInteractorImpl());
            return workerHandler;
        }

        private SelectedLanguagesTrackingWork injectSelectedLanguagesTrackingWork(SelectedLanguagesTrackingWork selectedLanguagesTrackingWork) {
            // The injector method name is spelled injectTrackLanaguagesCountUseCase and has to be
            // called as it is.
            SelectedLanguagesTrackingWork_MembersInjector.injectTrackLanaguagesCountUseCase(selectedLanguagesTrackingWork, trackSelectedLanguagesUseCase());
            return selectedLanguagesTrackingWork;
        }

        private TrackInstructionClosedWork injectTrackInstructionClosedWork(TrackInstructionClosedWork trackInstructionClosedWork) {
            // Work objects are injected after creation. Pool, assignment repository and time
            // provider must all be available when this runs.
            TrackInstructionClosedWork_MembersInjector.injectTaskSuitePoolProvider(trackInstructionClosedWork, (com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider) provideTaskSuitePoolProvider.get());
            TrackInstructionClosedWork_MembersInjector.injectAssignmentExecutionRepository(trackInstructionClosedWork, (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get());
            // The date-time provider is taken from the parent component rather than held in this
            // worker component.
            TrackInstructionClosedWork_MembersInjector.injectDateTimeProvider(trackInstructionClosedWork, (com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
            return trackInstructionClosedWork;
        }

        /**
         * The activity is already constructed and is filled in field by field. The same instance
         * is returned, so every dependency below must resolve without the activity itself. Values
         * read from a stored field via get() are cast, because the fields are declared with a
         * non-generic type.
         */
        private RootActivity injectRootActivity(RootActivity rootActivity) {
            RootActivity_MembersInjector.injectSupportedVersionNotifyer(rootActivity, DalvetoApplicationComponentImpl.getSupportedVersionNotifyer(dalvetoApplicationComponentImpl));
            // The worker manager is read from the same field also used by injectUserPreference.
            RootActivity_MembersInjector.injectWorkerManager(rootActivity, (com.yandex.dalveto.androidapp.resources.WorkerManager) provideWorkerManagerProvider.get());
            RootActivity_MembersInjector.injectAssignmentManager(rootActivity, assignmentManagerImpl());
            // The router is read from the same field used when injecting UserPreference.
            RootActivity_MembersInjector.injectRouter(rootActivity, (com.yandex.dalveto.androidapp.MainSmartRouter) provideMainRouterProvider.get());
            RootActivity_MembersInjector.injectNavigatorHolder(rootActivity, navigatorHolder());
            RootActivity_MembersInjector.injectTooltipsInteractor(rootActivity, DalvetoApplicationComponentImpl.getTooltipsInteractor(dalvetoApplicationComponentImpl));
            // This is the second call to agreementsInteractorImpl() in this method. If that
            // factory builds a new object, the activity and any other caller do not share one.
            RootActivity_MembersInjector.injectAgreementsInteractor(rootActivity, agreementsInteractorImpl());
            RootActivity_MembersInjector.injectUserHappinessInteractor(rootActivity, DalvetoApplicationComponentImpl.getUserHappinessInteractor(dalvetoApplicationComponentImpl));
            RootActivity_MembersInjector.injectMessageThreadsInteractor(rootActivity, (MessageThreadsInteractor) bindMessageThreadsInteractorProvider.get());
            RootActivity_MembersInjector.injectSettingsInteractor(rootActivity, (com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor) settingsInteractorImplProvider.get());
            RootActivity_MembersInjector.injectGeoNotificationsInteractor(rootActivity, geoNotificationsInteractorImpl());
            RootActivity_MembersInjector.injectExperimentsInteractor(rootActivity, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
            // The retention tracker is created by the module factory call on each injection, from
            // the dependency the parent component supplies.
            RootActivity_MembersInjector.injectRetentionTracker(rootActivity, ApplicationCoreModule_ProvideRetentionTrackerFactory.provideRetentionTracker(DalvetoApplicationComponentImpl.getRetentionTrackerDependency(dalvetoApplicationComponentImpl)));
            RootActivity_MembersInjector.injectPushInteractor(rootActivity, (PushInteractor) bindPushInteractorProvider.get());
            RootActivity_MembersInjector.injectMasterAttentionDotInteractor(rootActivity, masterAttentionDotInteractorImpl());
            // Platform services come through the platform dependencies held by the parent
            // component, not from a field of this component.
            RootActivity_MembersInjector.injectPlatformServices(rootActivity, (platform.PlatformServices) sf.i_2.d(DalvetoApplicationComponentImpl.getPlatformDependencies(dalvetoApplicationComponentImpl).platformServices()));
            RootActivity_MembersInjector.injectUserHappinessRepository(rootActivity, DalvetoApplicationComponentImpl.getUserHappinessRepository(dalvetoApplicationComponentImpl));
            RootActivity_MembersInjector.injectLogoutInteractor(rootActivity, (com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor) DalvetoApplicationComponentImpl.getLogoutInteractorProvider(dalvetoApplicationComponentImpl).get());
            RootActivity_MembersInjector.injectBookmarksInteractor(rootActivity, bookmarksInteractorImpl());
            RootActivity_MembersInjector.injectFacebookCampaignInteractor(rootActivity, DalvetoApplicationComponentImpl.getFacebookCampaignInteractor(dalvetoApplicationComponentImpl));
            // The bookmarked-notification holder and handler are read from the same fields that
            // TaskPreviewActivity uses, so both screens get them from one source.
            RootActivity_MembersInjector.injectBookmarkedNotificationContainerHolder(rootActivity, (BookmarkedNotificationContainerHolder) bookmarkedNotificationContainerHolderImplProvider.get());
            RootActivity_MembersInjector.injectBookmarkedNotificationHandler(rootActivity, (BookmarkedNotificationHandler) bookmarkedNotificationHandlerProvider.get());
            RootActivity_MembersInjector.injectInstallerSourceInteractor(rootActivity, DalvetoApplicationComponentImpl.getInstallerSourceInteractor(dalvetoApplicationComponentImpl));
            RootActivity_MembersInjector.injectPendingLoggedInWorkerDeeplinkProcessor(rootActivity, (com.yandex.dalveto.androidapp.utils.PendingLoggedInWorkerDeeplinkProcessor) DalvetoApplicationComponentImpl.getPendingLoggedInWorkerDeeplinkProcessorProvider(dalvetoApplicationComponentImpl).get());
            RootActivity_MembersInjector.injectUserManager(rootActivity, (com.yandex.dalveto.androidapp.resources.user.UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get());
            RootActivity_MembersInjector.injectDeepLinkEventsTracker(rootActivity, (com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor) DalvetoApplicationComponentImpl.getDeepLinkEventsTrackerProvider(dalvetoApplicationComponentImpl).get());
            return rootActivity;
        }

        private SupportActivity injectSupportActivity(SupportActivity supportActivity) {
            // The navigator holder comes from supportNavigatorHolder(), the same method used by
            // the static accessor getSupportNavigatorHolder, so the two share whatever instance
            // that method returns.
            SupportActivity_MembersInjector.injectNavigatorHolder(supportActivity, supportNavigatorHolder());
            return supportActivity;
        }

        private SupportHelpViewActivity injectSupportHelpViewActivity(SupportHelpViewActivity supportHelpViewActivity) {
            // A new WebRouterImpl is created for every injected activity. No router state is
            // carried between screens.
            SupportHelpViewActivity_MembersInjector.injectWebRouter(supportHelpViewActivity, new webrouter.WebRouterImpl());
            return supportHelpViewActivity;
        }

        private SupportCompositeHelpViewActivity injectSupportCompositeHelpViewActivity(SupportCompositeHelpViewActivity supportCompositeHelpViewActivity) {
            SupportCompositeHelpViewActivity_MembersInjector.injectWebRouter(supportCompositeHelpViewActivity, new webrouter.WebRouterImpl());
            return supportCompositeHelpViewActivity;
        }

        private SupportGroupViewActivity injectSupportGroupViewActivity(SupportGroupViewActivity supportGroupViewActivity) {
            SupportGroupViewActivity_MembersInjector.injectStringsProvider(supportGroupViewActivity, (com.yandex.dalveto.androidapp.core.utils.StringsProvider) DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl).get());
            // The strings provider comes from the parent component, and the web router is again a
            // fresh instance.
            SupportGroupViewActivity_MembersInjector.injectWebRouter(supportGroupViewActivity, new webrouter.WebRouterImpl());
            return supportGroupViewActivity;
        }

        private TaskPreviewActivity injectTaskPreviewActivity(TaskPreviewActivity taskPreviewActivity) {
            TaskPreviewActivity_MembersInjector.injectLocalizationService(taskPreviewActivity, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceProvider(dalvetoApplicationComponentImpl).get());
            TaskPreviewActivity_MembersInjector.injectMoneyFormatter(taskPreviewActivity, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            TaskPreviewActivity_MembersInjector.injectRewardUtils(taskPreviewActivity, dalvetoApplicationComponentImpl.getRewardUtils());
            TaskPreviewActivity_MembersInjector.injectBookmarkedNotificationContainerHolder(taskPreviewActivity, (BookmarkedNotificationContainerHolder) bookmarkedNotificationContainerHolderImplProvider.get());
            TaskPreviewActivity_MembersInjector.injectBookmarkedNotificationHandler(taskPreviewActivity, (BookmarkedNotificationHandler) bookmarkedNotificationHandlerProvider.get());
            TaskPreviewActivity_MembersInjector.injectCommonTaskDerivedDataResolver(taskPreviewActivity, DalvetoApplicationComponentImpl.getCommonTaskDerivedDataResolver(dalvetoApplicationComponentImpl));
            TaskPreviewActivity_MembersInjector.injectSyncExperimentsInteractor(taskPreviewActivity, (com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorProvider(dalvetoApplicationComponentImpl).get());
            // Like the support screens, the preview gets its own WebRouterImpl. All other preview
            // dependencies are shared through providers or the parent.
            TaskPreviewActivity_MembersInjector.injectWebRouter(taskPreviewActivity, new webrouter.WebRouterImpl());
            return taskPreviewActivity;
        }

        private UnreadMessagesCountView injectUnreadMessagesCountView(UnreadMessagesCountView unreadMessagesCountView) {
            // unreadMessagesBadgeCountUpdatesUseCase() is called here and again inside
            // masterAttentionDotInteractorImpl(). The view and the attention dot get separate
            // instances.
            UnreadMessagesCountView_MembersInjector.injectUnreadMessagesBadgeCountUpdatesUseCase(unreadMessagesCountView, unreadMessagesBadgeCountUpdatesUseCase());
            return unreadMessagesCountView;
        }

        private UserPreference injectUserPreference(UserPreference userPreference) {
            UserPreference_MembersInjector.injectWorkerManager(userPreference, (com.yandex.dalveto.androidapp.resources.WorkerManager) provideWorkerManagerProvider.get());
            UserPreference_MembersInjector.injectFiscalInteractor(userPreference, fiscalInteractorImpl());
            UserPreference_MembersInjector.injectAuthorizedWebUrls(userPreference, (com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
            UserPreference_MembersInjector.injectRouter(userPreference, (MainSmartRouter) provideMainRouterProvider.get());
            // A new UserDataResolver is created for each injected preference, separate from any
            // other instance.
            UserPreference_MembersInjector.injectAuthServiceUserValuesProvider(userPreference, new com.yandex.dalveto.androidapp.resources.UserDataResolver());
            return userPreference;
        }

        private WebView injectWebView(WebView webView) {
            // The version tracker comes from webViewVersionTrackerImpl(), a factory method, not
            // from a stored field.
            WebView_MembersInjector.injectWebViewVersionTracker(webView, webViewVersionTrackerImpl());
            return webView;
        }

        private WebViewActivity injectWebViewActivity(WebViewActivity webViewActivity) {
            // The screenshoter and cookie manager are produced by factory methods. The task suite
            // pool is read from the stored field that is also used for TrackInstructionClosedWork.
            WebViewActivity_MembersInjector.injectScreenshoter(webViewActivity, screenshoter());
            WebViewActivity_MembersInjector.injectCookieManager(webViewActivity, dalvetoCookieManagerImpl());
            WebViewActivity_MembersInjector.injectTaskSuitePoolProvider(webViewActivity, (TaskSuitePoolProvider) provideTaskSuitePoolProvider.get());
            return webViewActivity;
        }

        /**
         * This creates a new use case per call. Incomes and the date-time provider come from
         * shared sources, while the sync use case and goal repository come from their own factory
         * methods.
         */
        private InvalidateEarningsGoalUseCase invalidateEarningsGoalUseCase() {
            return new InvalidateEarningsGoalUseCase(syncIncomesUseCase(),
                    (IncomeRepository) incomeRepositoryProvider.get(), earningsGoalRepository(),
                    (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * These static accessors take the component as an argument so the enclosing class can
         * reach its private members. This one hands out the stored field itself, not its value, so
         * callers decide when to call get().
         */
        static zg.a_2 getAttachmentsUploadStateRepositoryProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bindAttachmentsUploadStateRepositoryProvider;
        }

        /**
         * Each call runs requesterComplaintsInteractorImpl() again rather than returning a stored
         * value.
         */
        static RequesterComplaintsInteractorImpl getRequesterComplaintsInteractor2(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.requesterComplaintsInteractorImpl();
        }

        static zg.a_2 getAvailableFiltersSortInteractorProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bindAvailableFiltersSortInteractorProvider;
        }

        /**
         * Like the other non-field accessors, this delegates to a factory method on every call.
         */
        static ShouldShowGDPRDisclaimerUpdatesUseCaseImpl getShouldShowGDPRDisclaimerUpdatesUseCase2(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.shouldShowGDPRDisclaimerUpdatesUseCaseImpl();
        }

        static zg.a_2 getReferralInteractorProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bindReferralInteractorProvider;
        }

        /**
         * This delegates to shownProjectRepositoryImpl() on every call and returns no cached
         * reference.
         */
        static ShownProjectRepositoryImpl getShownProjectRepository(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.shownProjectRepositoryImpl();
        }

        /**
         * This step depends only on parent-level objects, experiments and app settings, and is
         * rebuilt every time the step map is built.
         */
        private LoadGeoParamsAndSettingsStep loadGeoParamsAndSettingsStep() {
            return new LoadGeoParamsAndSettingsStep(DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl),
                    (AppSettingsRepository) DalvetoApplicationComponentImpl.getAppSettingsRepositoryProvider(dalvetoApplicationComponentImpl).get());
        }

        static zg.a_2 getBookmarkedNotificationContainerHolderProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bookmarkedNotificationContainerHolderImplProvider;
        }

        /**
         * The support navigator holder is obtained through a method on each call. Whether callers
         * get the same holder depends on that method.
         */
        static SupportNavigatorHolder getSupportNavigatorHolder(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.supportNavigatorHolder();
        }

        // Geo-notification steps keyed by their class
        private Map<Class<? extends Step>, Step> mapOfClassOfAndStep() {
            // Adding a geo-notification step takes both its own factory method and another entry
            // here, since lookups go by the step's class. Every listed step is built anew each
            // time this map is requested.
            return h7.o_2.a(8).f(GetLocationStep.class, getLocationStep())
                    .f(LoadGeoParamsAndSettingsStep.class, loadGeoParamsAndSettingsStep())
                    .f(FilterIrrelevantAndBookmarkedStep.class, filterIrrelevantAndBookmarkedStep())
                    .f(BuildGeofenceDataStep.class, buildGeofenceDataStep())
                    .f(FilterGeolocationStep.class, filterGeolocationStep())
                    .f(FetchNearbyBalloonsStep.class, fetchNearbyBalloonsStep())
                    .f(GroupBalloonsByDistanceToUserStep.class, groupBalloonsByDistanceToUserStep())
                    .f(ReplaceGeofencesStep.class, replaceGeofencesStep()).a();
        }

        /**
         * Settings, geolocation, worker prefs and languages come from shared providers. The API
         * requests object is created new for each interactor.
         */
        private MapTaskSuggestInteractorImpl mapTaskSuggestInteractorImpl() {
            return new MapTaskSuggestInteractorImpl((GetAppSettingsUseCase) getAppSettingsUseCaseImplProvider.get(),
                    (GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(dalvetoApplicationComponentImpl).get(),
                    dalvetoApplicationComponentImpl.getPlatformVersionService(),
                    (WorkerPrefs) DalvetoApplicationComponentImpl.getWorkerPrefsProvider(dalvetoApplicationComponentImpl).get(),
                    (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorProvider(dalvetoApplicationComponentImpl).get(),
                    new TaskSuiteExecutionsApiRequestsImpl());
        }

        /**
         * This pairs agreement preferences with the date-time provider, both taken from the parent
         * component, so it has no worker-scoped dependency.
         */
        private MarkGDPRDisclaimerShownUseCaseImpl markGDPRDisclaimerShownUseCaseImpl() {
            return new MarkGDPRDisclaimerShownUseCaseImpl((AgreementPreferences) DalvetoApplicationComponentImpl.getAgreementPreferencesProvider(dalvetoApplicationComponentImpl)
                    .get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * This builds a new interactor on every call from four badge sources. Each source is also
         * produced anew by its own method, so two callers never share the same use-case instances.
         */
        private MasterAttentionDotInteractorImpl masterAttentionDotInteractorImpl() {
            return new MasterAttentionDotInteractorImpl(reservedTasksBadgeUpdatesUseCase(),
                    unreadMessagesBadgeCountUpdatesUseCase(), otherBadgeVisibilityUpdatesUseCaseImpl(),
                    settingsBadgeVisibilityUpdatesUseCase());
        }

        static zg.a_2 getBookmarkedNotificationHandlerProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bookmarkedNotificationHandlerProvider;
        }

    }

}
