package com.yandex.dalveto.androidapp.di;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.announcements.remote.common.di.RemoteAnnouncementsModule;
import com.yandex.dalveto.androidapp.captcha.CaptchaDialog;
import com.yandex.dalveto.androidapp.captcha.model.InitializedCaptchaModel;
import com.yandex.dalveto.androidapp.captcha.model.SafeCaptchaModel;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigComponent;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideMapFactoryFactory;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.WorkerHandler;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileDialog;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherModelImpl;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackModel;
import com.yandex.dalveto.androidapp.links.UrlNavigationLinkingMethod;
import com.yandex.dalveto.androidapp.messages.os.MessagesSyncWork;
import com.yandex.dalveto.androidapp.messages.presentation.UnreadMessagesCountView;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesFolderFragment;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesMainFragment;
import com.yandex.dalveto.androidapp.messages.presentation.task.MessagesTaskWriteActivity;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadWriteActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyIncomeFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawFragment;
import com.yandex.dalveto.androidapp.money.activities.PayPalWalletActivity;
import com.yandex.dalveto.androidapp.money.income.model.MoneyIncomeModelImpl;
import com.yandex.dalveto.androidapp.nav.MainNavigationView;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.notifications.NotificationsPrefsAttentionTipDot;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationAttentionTipDot;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.GeofenceMapFragment;
import com.yandex.dalveto.androidapp.notifications.push.android.work.PushSubscriptionsWork;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork;
import com.yandex.dalveto.androidapp.services.DatabaseTrackingWork;
import com.yandex.dalveto.androidapp.services.ProcessedAttachmentsWork;
import com.yandex.dalveto.androidapp.settings.UserPreference;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsComponent;
import com.yandex.dalveto.androidapp.settings.di.SettingsComponent;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsActivity;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsFragment;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsModelImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsPresenterImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushFragment;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsModelImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsPresenterImpl;
import com.yandex.dalveto.androidapp.skills.di.SkillsComponent;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.support.di.OtherComponent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.support.others.OthersSectionAttentionTipDot;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportPresenter;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesModelImpl;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyComponent;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother.BigBrotherService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceCoordinatesPreparer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation.GeolocationService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.network.NetworkWorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.proxy.ProxyWorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.tracks.PositionTrackService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewService;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewModelImpl;
import com.yandex.dalveto.androidapp.task.preview.di.TaskPreviewComponent;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.AvailableFiltersSortButton;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksFragment;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksSyncWork;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewComponent;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksFragment;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionsActivity;
import com.yandex.dalveto.androidapp.tasks.instruction.di.InstructionComponent;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorModel;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapAvailableTasksFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksFragment;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.di.ReservedTasksListComponent;
import com.yandex.dalveto.androidapp.versions.view.NewVersionAvailableAttentionTipDot;
import maps.MapFactory;
import providers.Provider2;

public final class DaggerDalvetoApplicationComponent {

    /**
     * Worker-level scope that hangs off one DalvetoApplicationComponentImpl. Application-wide
     * objects are fetched from that parent on each call, and worker-level objects come from the
     * providers held here. Instances can only be created from code inside
     * DaggerDalvetoApplicationComponent, because the constructor is private.
     */
    private static final class WorkerComponentImpl implements WorkerComponent {
        /**
         * Set by the field initializer, so it already refers to this object when the constructor
         * body runs. The subcomponent builders below receive it to reach the worker-level
         * providers, alongside the application component they also get.
         */
        private final WorkerComponentImpl workerComponentImpl = this;
        /**
         * Shared parent. Several getters below reach its private bindings through static accessors
         * on DalvetoApplicationComponentImpl instead of holding their own providers.
         */
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerModule workerModule;
        /**
         * Not passed in by the caller. Every WorkerComponentImpl builds its own instance in the
         * constructor, so this module has no state shared across worker components.
         */
        private final RemoteAnnouncementsModule remoteAnnouncementsModule;
        /**
         * The providers below are not final because they are assigned during initialize and
         * initialize2, not in the constructor body. They stay null until those calls finish, so
         * nothing may call a getter from inside the constructor before then.
         */
        private Provider2 tracksRepositoryProvider;
        private Provider2 provideWorkerManagerProvider;
        private Provider2 taskSuitePoolsManagerProvider;
        private Provider2 provideSubmitPossibilityCheckerProvider;
        private Provider2 workspaceClientRequestStrategyProvider;
        private Provider2 provideTaskSuitePoolProvider;
        private Provider2 providePoolSelectionContextRepositoryProvider;
        private Provider2 thumbnailsCacheProvider;

        /**
         * Both references are stored before either initialize call. Provider setup then reads
         * assigned fields and never a null module or parent. The two initialize steps run in a
         * fixed order, first then second, and this order should be kept when bindings are added.
         */
        private WorkerComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl, WorkerModule workerModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerModule = workerModule;
            // Created before initialize so the module is already assigned when provider setup
            // runs.
            remoteAnnouncementsModule = new RemoteAnnouncementsModule();
            initialize(workerModule);
            initialize2(workerModule);

        }

        /**
         * Each call returns a new builder tied to both this worker component and the application
         * component. A subcomponent built from it can therefore resolve bindings from either
         * scope. The same pattern holds for every builder method through
         * newbieSurveyComponentBuilder.
         */
        @Override
        public InstructionComponent.Builder instructionComponentBuilder() {
            return new InstructionComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public TaskPreviewComponent.Builder taskPreviewComponentBuilder() {
            return new TaskPreviewComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public ReservedTasksListComponent.Builder reservedTasksListComponentBuilder() {
            return new ReservedTasksListComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public StatusViewComponent.Builder getStatusViewComponentBuilder() {
            return new StatusViewComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public OtherComponent.Builder otherComponentBuilder() {
            return new OtherComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public PinViewTypeSettingsComponent.Builder pinViewTypeSettingsComponentBuilder() {
            return new PinViewTypeSettingsComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public SettingsComponent.Builder settingsComponentBuilder() {
            return new SettingsComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public LocalConfigComponent.Builder localConfigComponentBuilder() {
            return new LocalConfigComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public SkillsComponent.Builder skillsComponentBuilder() {
            return new SkillsComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public NewbieSurveyComponent.Builder newbieSurveyComponentBuilder() {
            return new NewbieSurveyComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        /**
         * Delegated to the application component on every call. No worker-level provider exists
         * for this binding, so all worker components see the parent's result.
         */
        @Override
        public SourceTrackingPrefs getSourceTrackingPreferences() {
            return DalvetoApplicationComponentImpl.getSourceTrackingPrefs(dalvetoApplicationComponentImpl);
        }

        @Override
        public StringsProviderFactory getStringsProviderFactory() {
            // The parent's provider is typed loosely, so the cast is where a mismatched binding
            // would surface, as a ClassCastException at call time rather than at construction.
            return (StringsProviderFactory) DalvetoApplicationComponentImpl.getStringsProviderFactoryProvider(dalvetoApplicationComponentImpl).get();
        }

        /**
         * Provider getters from here on call get() every time. Whether the same instance comes
         * back depends on how each provider was set up in initialize, not on this method.
         */
        @Override
        public SubmitPossibilityChecker getSubmitPossibilityChecker() {
            // The cast to SubmitPossibilityChecker is unchecked until runtime, because the field
            // is a raw Provider2.
            return (SubmitPossibilityChecker) provideSubmitPossibilityCheckerProvider.get();
        }

        @Override
        public TaskSelectionContextRepository getTaskSelectionContextRepository() {
            return (TaskSelectionContextRepository) providePoolSelectionContextRepositoryProvider.get();
        }

        @Override
        public TaskSuitePoolProvider getTaskSuitePoolProvider() {
            return (TaskSuitePoolProvider) provideTaskSuitePoolProvider.get();
        }

        @Override
        public TaskSuitePoolsManager getTaskSuitePoolsManager() {
            return (TaskSuitePoolsManager) taskSuitePoolsManagerProvider.get();
        }

        @Override
        public ThumbnailsCache getThumbnailsCache() {
            return (ThumbnailsCache) thumbnailsCacheProvider.get();
        }

        @Override
        public DalvetoApiRequestsProcessor getDalvetoApiRequestsProcessor() {
            return (DalvetoApiRequestsProcessor) DalvetoApplicationComponentImpl.getDalvetoApiRequestsProcessorProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public TracksRepository getTracksRepository() {
            return (TracksRepository) tracksRepositoryProvider.get();
        }

        @Override
        public WorkerManager getWorkerManager() {
            return (WorkerManager) provideWorkerManagerProvider.get();
        }

        @Override
        public WorkspaceClientRequestStrategy getWorkspaceClientRequestStrategy() {
            return (WorkspaceClientRequestStrategy) workspaceClientRequestStrategyProvider.get();
        }

        /**
         * Handed back straight from the application component without a get() on a held provider.
         * Unlike getStringsProviderFactory, no cast is needed here.
         */
        @Override
        public TooltipsInteractor getTooltipsInteractor() {
            return DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public UpdateWorkerInteractor getUpdateWorkerInteractor() {
            // Built through a private helper of this class instead of a provider field, so each
            // call runs that helper again.
            return updateWorkerInteractorImpl();
        }

        @Override
        public UserHappinessInteractor getUserHappinessInteractor() {
            return DalvetoApplicationComponentImpl.getUserHappinessInteractorImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public UserHappinessRepository getUserHappinessRepository() {
            return DalvetoApplicationComponentImpl.getUserHappinessRepositoryImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public UserManager getUserManager() {
            return (UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public DalvetoCookieManager getDalvetoCookieManager() {
            // Also built through a private helper. Callers should not assume the same
            // DalvetoCookieManager object is returned twice unless that helper guarantees it.
            return dalvetoCookieManagerImpl();
        }

        /**
         * Each call asks ApplicationCoreModule_ProvideMapFactoryFactory again with the parent's
         * core module. Nothing is cached at this level, so repeated calls get whatever that
         * factory method returns each time.
         */
        @Override
        public MapFactory mapFactoryProvider() {
            return ApplicationCoreModule_ProvideMapFactoryFactory.provideMapFactory(DalvetoApplicationComponentImpl.getApplicationCoreModule(dalvetoApplicationComponentImpl));
        }

        /**
         * The empty inject methods from here through MapAvailableSelectorPresenterImpl leave their
         * target untouched. They exist only so the component accepts these types. If one of these
         * classes later gains fields meant to be injected, its body must start delegating like the
         * ones below, or those fields will stay unset.
         */
        @Override
        public void inject(BigBrotherService bigBrotherService) {}

        @Override
        public void inject(CaptchaDialog captchaDialog) {}

        @Override
        public void inject(GoToProfileDialog goToProfileDialog) {}

        @Override
        public void inject(RatingGatherDialog ratingGatherDialog) {}

        @Override
        public void inject(FeedbackModel feedbackModel) {}

        @Override
        public void inject(FileService fileService) {}

        @Override
        public void inject(FileServiceCoordinatesPreparer fileServiceCoordinatesPreparer) {}

        @Override
        public void inject(GeolocationService geolocationService) {}

        @Override
        public void inject(ProxyWorkspaceService proxyWorkspaceService) {}

        @Override
        public void inject(NetworkWorkspaceService networkWorkspaceService) {}

        @Override
        public void inject(PositionTrackService positionTrackService) {}

        @Override
        public void inject(WebViewService webViewService) {}

        @Override
        public void inject(FileServiceModel fileServiceModel) {}

        @Override
        public void inject(SafeCaptchaModel safeCaptchaModel) {}

        @Override
        public void inject(UrlNavigationLinkingMethod urlNavigationLinkingMethod) {}

        @Override
        public void inject(MoneyIncomeFragment moneyIncomeFragment) {}

        @Override
        public void inject(NotificationsActivity notificationsActivity) {}

        @Override
        public void inject(SupportPresenter supportPresenter) {}

        @Override
        public void inject(TaskPreviewModelImpl taskPreviewModelImpl) {}

        @Override
        public void inject(DoneTasksFragment doneTasksFragment) {}

        @Override
        public void inject(InstructionsActivity instructionsActivity) {}

        @Override
        public void inject(MapAvailableSelectorPresenterImpl mapAvailableSelectorPresenterImpl) {}

        /**
         * From here on, each inject method hands its target to a matching private injectX method,
         * which fills the target's fields from this component and its parent. One target type maps
         * to one such method, so adding a new injectable type needs both the interface method and
         * its helper.
         */
        @Override
        public void inject(ActualizeAssignmentsWork actualizeAssignmentsWork) {
            injectActualizeAssignmentsWork(actualizeAssignmentsWork);
        }

        @Override
        public void inject(ProcessedAttachmentsWork processedAttachmentsWork) {
            injectProcessedAttachmentsWork(processedAttachmentsWork);
        }

        @Override
        public void inject(AvailableTasksFragment availableTasksFragment) {
            injectAvailableTasksFragment(availableTasksFragment);
        }

        @Override
        public void inject(ReservedTasksFragment reservedTasksFragment) {
            injectReservedTasksFragment(reservedTasksFragment);
        }

        @Override
        public void inject(MoneyWithdrawFragment moneyWithdrawFragment) {
            injectMoneyWithdrawFragment(moneyWithdrawFragment);
        }

        @Override
        public void inject(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity) {
            injectMoneyWithdrawAmountActivity(moneyWithdrawAmountActivity);
        }

        @Override
        public void inject(MoneyEditableWalletActivity moneyEditableWalletActivity) {
            injectMoneyEditableWalletActivity(moneyEditableWalletActivity);
        }

        @Override
        public void inject(PayPalWalletActivity payPalWalletActivity) {
            injectPayPalWalletActivity(payPalWalletActivity);
        }

        /**
         * RootActivity goes through the same worker-level injection as the fragments and works.
         * Injecting it requires a worker component to exist, not just the application component.
         */
        @Override
        public void inject(RootActivity rootActivity) {
            injectRootActivity(rootActivity);
        }

        /**
         * WorkerHandler is injected here as well, so it receives bindings from this worker scope
         * rather than only application-wide ones.
         */
        @Override
        public void inject(WorkerHandler workerHandler) {
            injectWorkerHandler(workerHandler);
        }

        @Override
        public void inject(MessagesSyncWork messagesSyncWork) {
            injectMessagesSyncWork(messagesSyncWork);
        }

        @Override
        public void inject(MainNavigationView mainNavigationView) {
            injectMainNavigationView(mainNavigationView);
        }

        @Override
        public void inject(UserPreference userPreference) {
            injectUserPreference(userPreference);
        }

        @Override
        public void inject(MessagesMainFragment messagesMainFragment) {
            injectMessagesMainFragment(messagesMainFragment);
        }

        @Override
        public void inject(MessagesTaskWriteActivity messagesTaskWriteActivity) {
            injectMessagesTaskWriteActivity(messagesTaskWriteActivity);
        }

        @Override
        public void inject(MessagesThreadWriteActivity messagesThreadWriteActivity) {
            injectMessagesThreadWriteActivity(messagesThreadWriteActivity);
        }

        @Override
        public void inject(MessagesFolderFragment messagesFolderFragment) {
            injectMessagesFolderFragment(messagesFolderFragment);
        }

        @Override
        public void inject(UnreadMessagesCountView unreadMessagesCountView) {
            injectUnreadMessagesCountView(unreadMessagesCountView);
        }

        @Override
        public void inject(OthersSectionAttentionTipDot othersSectionAttentionTipDot) {
            injectOthersSectionAttentionTipDot(othersSectionAttentionTipDot);
        }

        @Override
        public void inject(NewVersionAvailableAttentionTipDot newVersionAvailableAttentionTipDot) {
            injectNewVersionAvailableAttentionTipDot(newVersionAvailableAttentionTipDot);
        }

        @Override
        public void inject(TaskPreviewActivity taskPreviewActivity) {
            injectTaskPreviewActivity(taskPreviewActivity);
        }

        @Override
        public void inject(MapAvailableTasksFetcher mapAvailableTasksFetcher) {
            injectMapAvailableTasksFetcher(mapAvailableTasksFetcher);
        }

        @Override
        public void inject(MapTasksReservedFetcher mapTasksReservedFetcher) {
            injectMapTasksReservedFetcher(mapTasksReservedFetcher);
        }

        @Override
        public void inject(MapAvailableSelectorModel mapAvailableSelectorModel) {
            injectMapAvailableSelectorModel(mapAvailableSelectorModel);
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        @Override
        public void inject(InitializedCaptchaModel initializedCaptchaModel) {
            injectInitializedCaptchaModel(initializedCaptchaModel);
        }

        @Override
        public void inject(RatingGatherModelImpl ratingGatherModelImpl) {
            injectRatingGatherModelImpl(ratingGatherModelImpl);
        }

        @Override
        public void inject(MoneyMainFragment moneyMainFragment) {
            injectMoneyMainFragment(moneyMainFragment);
        }

        @Override
        public void inject(MoneyIncomeModelImpl moneyIncomeModelImpl) {
            injectMoneyIncomeModelImpl(moneyIncomeModelImpl);
        }

        @Override
        public void inject(NotificationsModelImpl notificationsModelImpl) {
            injectNotificationsModelImpl(notificationsModelImpl);
        }

        @Override
        public void inject(NotificationTransportsModelImpl notificationTransportsModelImpl) {
            injectNotificationTransportsModelImpl(notificationTransportsModelImpl);
        }

        @Override
        public void inject(PushSubscriptionsWork pushSubscriptionsWork) {
            injectPushSubscriptionsWork(pushSubscriptionsWork);
        }

        @Override
        public void inject(ReferralBonusesModelImpl referralBonusesModelImpl) {
            injectReferralBonusesModelImpl(referralBonusesModelImpl);
        }

        @Override
        public void inject(MapListModel mapListModel) {
            injectMapListModel(mapListModel);
        }

        @Override
        public void inject(BookmarksSyncWork bookmarksSyncWork) {
            injectBookmarksSyncWork(bookmarksSyncWork);
        }

        @Override
        public void inject(MapTaskSelectorFragment mapTaskSelectorFragment) {
            injectMapTaskSelectorFragment(mapTaskSelectorFragment);
        }

        @Override
        public void inject(DatabaseTrackingWork databaseTrackingWork) {
            injectDatabaseTrackingWork(databaseTrackingWork);
        }

        @Override
        public void inject(AvailableFiltersSortButton availableFiltersSortButton) {
            injectAvailableFiltersSortButton(availableFiltersSortButton);
        }

        @Override
        public void inject(GeofenceMapFragment geofenceMapFragment) {
            injectGeofenceMapFragment(geofenceMapFragment);
        }

        @Override
        public void inject(NotificationsFragment notificationsFragment) {
            injectNotificationsFragment(notificationsFragment);
        }

        @Override
        public void inject(NotificationTransportsPresenterImpl notificationTransportsPresenterImpl) {
            injectNotificationTransportsPresenterImpl(notificationTransportsPresenterImpl);
        }

        @Override
        public void inject(NotificationsPresenterImpl notificationsPresenterImpl) {
            injectNotificationsPresenterImpl(notificationsPresenterImpl);
        }

        @Override
        public void inject(NotificationGeoPushFragment notificationGeoPushFragment) {
            injectNotificationGeoPushFragment(notificationGeoPushFragment);
        }

        @Override
        public void inject(GeoNotificationAttentionTipDot geoNotificationAttentionTipDot) {
            injectGeoNotificationAttentionTipDot(geoNotificationAttentionTipDot);
        }

        @Override
        public void inject(NotificationsPrefsAttentionTipDot notificationsPrefsAttentionTipDot) {
            injectNotificationsPrefsAttentionTipDot(notificationsPrefsAttentionTipDot);
        }

    }

}
