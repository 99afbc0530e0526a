package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepository;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.messages.os.MessagesSyncWork;
import com.yandex.dalveto.androidapp.messages.os.MessagesSyncWork_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesFolderFragment;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesFolderFragment_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesMainFragment;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesMainFragment_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.task.MessagesTaskWriteActivity;
import com.yandex.dalveto.androidapp.messages.presentation.task.MessagesTaskWriteActivity_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadFragment;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadFragment_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadWriteActivity;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadWriteActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.activities.AbstractMoneyWithdrawActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.income.model.MoneyIncomeModelImpl;
import com.yandex.dalveto.androidapp.money.income.model.MoneyIncomeModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewFragmentDependendencies;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewFragmentDependendencies_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher_MembersInjector;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import provider.InstanceProvider;
import web.WebRouterImpl;

/**
 * Holds the injection code for screens, models and background work that depend on worker-level
 * bindings, such as assignments, money, messages and the map. Each inject method fills the fields
 * of an instance that already exists and returns that same instance, so a caller can inject and
 * use it in one expression.
 */
public final class DaggerDalvetoApplicationComponent {
    private static final class WorkerComponentImpl implements WorkerComponent {
        /**
         * None of these provider fields is assigned in this class body, and each inject method
         * calls get() on them with no null check. They must all be set before the first inject
         * call, or injection fails with a NullPointerException.
         */
        private InstanceProvider<MainSmartRouter> provideMainRouterProvider;
        private InstanceProvider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;
        private InstanceProvider<MoneyAccountsInteractor> moneyAccountsInteractorImplProvider;
        private InstanceProvider<IncomeRepository> incomeRepositoryProvider;
        private InstanceProvider<WorkerManager> provideWorkerManagerProvider;
        private InstanceProvider<AssignmentPendingStatesRepository> provideAssignmentPendingStatesRepositoryProvider;
        private InstanceProvider<MessageDraftRepository> bindMessageDraftRepositoryProvider;
        private InstanceProvider<MessageThreadsInteractor> bindMessageThreadsInteractorProvider;
        private InstanceProvider<AssignmentUpdatesRepository> bindAssignmentUpdatesRepositoryProvider;
        private InstanceProvider<AssignmentExecutionRepository> provideAssignmentExecutionRepositoryProvider;
        private InstanceProvider<SubmitPossibilityChecker> provideSubmitPossibilityCheckerProvider;
        private InstanceProvider<SettingsInteractor> settingsInteractorImplProvider;
        private InstanceProvider<TaskSuitePoolProvider> provideTaskSuitePoolProvider;

        /**
         * Bindings that are not held in this class's own provider fields are reached through the
         * static accessors on this parent component. The parent is fixed once this object exists,
         * so every instance injected here shares the parent's graph.
         */
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private MessagesFolderFragment injectMessagesFolderFragment(MessagesFolderFragment instance) {
            // The interactor, localization service and router are all set before the fragment is
            // returned. Nothing here depends on the order of these three calls.
            MessagesFolderFragment_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            // The parent accessor hands back a provider whose get() result is wider than
            // LocalizationService, so the cast narrows it. If the parent ever binds a different
            // type here, the failure is a ClassCastException at injection time, not at build time.
            // The same holds for every other cast on a parent provider's get() below.
            MessagesFolderFragment_MembersInjector.injectLocalizationService(instance, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get());
            MessagesFolderFragment_MembersInjector.injectMainSmartRouter(instance, provideMainRouterProvider.get());
            return instance;
        }

        /**
         * Two write activities use the same draft repository provider field.
         * MessagesThreadWriteActivity also receives a localization service, which this activity
         * does not.
         */
        private MessagesTaskWriteActivity injectMessagesTaskWriteActivity(MessagesTaskWriteActivity instance) {
            MessagesTaskWriteActivity_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            MessagesTaskWriteActivity_MembersInjector.injectMessageDraftRepository(instance, bindMessageDraftRepositoryProvider.get());
            MessagesTaskWriteActivity_MembersInjector.injectLanguagesInteractor(instance, (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            return instance;
        }

        /**
         * Only the thread interactor is injected here. This fragment gets no localization service
         * and no router.
         */
        private MessagesMainFragment injectMessagesMainFragment(MessagesMainFragment instance) {
            MessagesMainFragment_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            return instance;
        }

        private MessagesThreadFragment injectMessagesThreadFragment(MessagesThreadFragment instance) {
            MessagesThreadFragment_MembersInjector.injectLocalizationService(instance, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get());
            MessagesThreadFragment_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            MessagesThreadFragment_MembersInjector.injectRouter(instance, provideMainRouterProvider.get());
            // The linking method comes from a local helper and not from a provider field. Each
            // thread fragment gets the value that urlNavigationLinkingMethod() returns at
            // injection time.
            MessagesThreadFragment_MembersInjector.injectLinkingMethod(instance, urlNavigationLinkingMethod());
            return instance;
        }

        private MapSelectorViewFragmentDependendencies injectMapSelectorViewFragmentDependendencies(MapSelectorViewFragmentDependendencies instance) {
            MapSelectorViewFragmentDependendencies_MembersInjector.injectTooltipsInteractor(instance, DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(dalvetoApplicationComponentImpl));
            MapSelectorViewFragmentDependendencies_MembersInjector.injectMapDeeplinks(instance, DalvetoApplicationComponentImpl.getMapDeeplinksProvider(dalvetoApplicationComponentImpl));
            MapSelectorViewFragmentDependendencies_MembersInjector.injectSyncExperimentsInteractor(instance, (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            MapSelectorViewFragmentDependendencies_MembersInjector.injectCommonTaskDerivedDataResolver(instance, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
            // WebRouterImpl is created directly here rather than taken from a provider, so each
            // injected instance gets its own router.
            MapSelectorViewFragmentDependendencies_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            return instance;
        }

        private MoneyWithdrawAmountActivity injectMoneyWithdrawAmountActivity(MoneyWithdrawAmountActivity instance) {
            // The fields declared on the shared withdraw base class are set first, then the ones
            // on this activity. Each injection creates a new WebRouterImpl, so this activity's
            // router is never the instance held by any other screen.
            AbstractMoneyWithdrawActivity_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            MoneyWithdrawAmountActivity_MembersInjector.injectMWorkerManager(instance, provideWorkerManagerProvider.get());
            MoneyWithdrawAmountActivity_MembersInjector.injectFeedbackInteractor(instance, DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(dalvetoApplicationComponentImpl));
            // feedbackTrackerImpl(), withdrawTransactionInteractorImpl() and
            // contactUsInteractorImpl() run on each injection of either money activity. Both
            // activities take their values from the same helpers.
            MoneyWithdrawAmountActivity_MembersInjector.injectFeedbackTracker(instance, feedbackTrackerImpl());
            MoneyWithdrawAmountActivity_MembersInjector.injectMWithdrawTransactionInteractor(instance, withdrawTransactionInteractorImpl());
            MoneyWithdrawAmountActivity_MembersInjector.injectMMoneyAccountsInteractor(instance, moneyAccountsInteractorImplProvider.get());
            MoneyWithdrawAmountActivity_MembersInjector.injectMAuthorizedWebUrls(instance, (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
            MoneyWithdrawAmountActivity_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            MoneyWithdrawAmountActivity_MembersInjector.injectContactUsInteractor(instance, contactUsInteractorImpl());
            MoneyWithdrawAmountActivity_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
            return instance;
        }

        private MessagesThreadWriteActivity injectMessagesThreadWriteActivity(MessagesThreadWriteActivity instance) {
            MessagesThreadWriteActivity_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            MessagesThreadWriteActivity_MembersInjector.injectMessageDraftRepository(instance, bindMessageDraftRepositoryProvider.get());
            MessagesThreadWriteActivity_MembersInjector.injectLocalizationService(instance, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get());
            MessagesThreadWriteActivity_MembersInjector.injectLanguagesInteractor(instance, (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            return instance;
        }

        private MapTasksReservedFetcher injectMapTasksReservedFetcher(MapTasksReservedFetcher instance) {
            MapTasksReservedFetcher_MembersInjector.injectAssignmentExecutionRepository(instance, provideAssignmentExecutionRepositoryProvider.get());
            MapTasksReservedFetcher_MembersInjector.injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
            MapTasksReservedFetcher_MembersInjector.injectTaskSuitePoolProvider(instance, provideTaskSuitePoolProvider.get());
            MapTasksReservedFetcher_MembersInjector.injectSettingsInteractor(instance, settingsInteractorImplProvider.get());
            // The task-data resolver is fetched from the parent each time it is injected.
            // MapTasksReservedFetcher, MapListModel and the map selector dependencies each call
            // the accessor separately.
            MapTasksReservedFetcher_MembersInjector.injectCommonTaskDerivedDataResolver(instance, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
            return instance;
        }

        private MapListModel injectMapListModel(MapListModel instance) {
            MapListModel_MembersInjector.injectAssignmentPendingStatesRepository(instance, provideAssignmentPendingStatesRepositoryProvider.get());
            MapListModel_MembersInjector.injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
            // The Context is taken from the parent's provider and cast. The same provider also
            // supplies MessagesSyncWork and MoneyIncomeModelImpl, so all three receive whatever
            // Context the parent binds.
            MapListModel_MembersInjector.injectContext(instance, (Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
            MapListModel_MembersInjector.injectAssignmentUpdatesRepository(instance, bindAssignmentUpdatesRepositoryProvider.get());
            MapListModel_MembersInjector.injectAssignmentExecutionRepository(instance, provideAssignmentExecutionRepositoryProvider.get());
            // assignmentManagerImpl() and bookmarksInteractorImpl() are called once per injection.
            // Any per-call construction inside them happens again for every MapListModel.
            MapListModel_MembersInjector.injectAssignmentManager(instance, assignmentManagerImpl());
            MapListModel_MembersInjector.injectSubmitPossibilityChecker(instance, provideSubmitPossibilityCheckerProvider.get());
            MapListModel_MembersInjector.injectBookmarksInteractor(instance, bookmarksInteractorImpl());
            MapListModel_MembersInjector.injectExperimentsInteractor(instance, (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            // This value comes from an instance method on the parent, not from one of its static
            // provider accessors. Unlike the lines around it, it needs no cast.
            MapListModel_MembersInjector.injectRewardUtils(instance, dalvetoApplicationComponentImpl.getRewardUtils());
            MapListModel_MembersInjector.injectCommonTaskDerivedDataResolver(instance, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
            return instance;
        }

        private MoneyEditableWalletActivity injectMoneyEditableWalletActivity(MoneyEditableWalletActivity instance) {
            // The same base-class step as the withdraw-amount activity runs first, with its own
            // new WebRouterImpl. Both money activities must keep this call, or the base class's
            // router field stays unset.
            AbstractMoneyWithdrawActivity_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            MoneyEditableWalletActivity_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
            MoneyEditableWalletActivity_MembersInjector.injectWithdrawTransactionInteractor(instance, withdrawTransactionInteractorImpl());
            MoneyEditableWalletActivity_MembersInjector.injectFeedbackInteractor(instance, DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(dalvetoApplicationComponentImpl));
            MoneyEditableWalletActivity_MembersInjector.injectFeedbackTracker(instance, feedbackTrackerImpl());
            MoneyEditableWalletActivity_MembersInjector.injectAuthorizedWebUrls(instance, (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
            MoneyEditableWalletActivity_MembersInjector.injectMoneyAccountsInteractor(instance, moneyAccountsInteractorImplProvider.get());
            MoneyEditableWalletActivity_MembersInjector.injectContactUsInteractor(instance, contactUsInteractorImpl());
            MoneyEditableWalletActivity_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            MoneyEditableWalletActivity_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
            MoneyEditableWalletActivity_MembersInjector.injectWalletConfigProvider(instance, walletConfigProvider());
            // A new WithdrawTransactionMinAmountAPIRequests is built for every injected activity.
            // It is not shared or reused across screens.
            MoneyEditableWalletActivity_MembersInjector.injectMinAmountApi(instance, new WithdrawTransactionMinAmountAPIRequests());
            return instance;
        }

        private MapViewFragment injectMapViewFragment(MapViewFragment instance) {
            MapViewFragment_MembersInjector.injectPermissionsRequester(instance, (PermissionsRequester) DalvetoApplicationComponentImpl.getPermissionsRequesterImplProvider(dalvetoApplicationComponentImpl).get());
            MapViewFragment_MembersInjector.injectLocationManager(instance, (GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(dalvetoApplicationComponentImpl).get());
            // The accessor's result is passed on as returned, with no get() call and no cast. The
            // fragment's field must accept exactly the type that getMapPrefsProvider yields.
            MapViewFragment_MembersInjector.injectMapPrefs(instance, DalvetoApplicationComponentImpl.getMapPrefsProvider(dalvetoApplicationComponentImpl));
            return instance;
        }

        private MapTaskSelectorFragment injectMapTaskSelectorFragment(MapTaskSelectorFragment instance) {
            MapTaskSelectorFragment_MembersInjector.injectRouter(instance, provideMainRouterProvider.get());
            // Like the map preferences, the accessor's result is injected as returned, without
            // get().
            MapTaskSelectorFragment_MembersInjector.injectSourceTrackingPrefs(instance, DalvetoApplicationComponentImpl.getSourceTrackingPrefsProvider(dalvetoApplicationComponentImpl));
            return instance;
        }

        private MoneyMainFragment injectMoneyMainFragment(MoneyMainFragment instance) {
            MoneyMainFragment_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
            MoneyMainFragment_MembersInjector.injectEnvironmentUtils(instance, (EnvironmentUtils) DalvetoApplicationComponentImpl.getEnvironmentUtilsProvider(dalvetoApplicationComponentImpl).get());
            MoneyMainFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            MoneyMainFragment_MembersInjector.injectAppInstallsInteractor(instance, DalvetoApplicationComponentImpl.getAppInstallsInteractor(dalvetoApplicationComponentImpl));
            return instance;
        }

        /**
         * This is a background work object, not a screen. Its Context and interactor are set here,
         * and they must be in place before the work body reads them.
         */
        private MessagesSyncWork injectMessagesSyncWork(MessagesSyncWork instance) {
            MessagesSyncWork_MembersInjector.injectContext(instance, (Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
            MessagesSyncWork_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            return instance;
        }

        private MoneyIncomeModelImpl injectMoneyIncomeModelImpl(MoneyIncomeModelImpl instance) {
            // syncIncomesUseCase() is called on every injection. The income repository, by
            // contrast, comes from the shared provider field.
            MoneyIncomeModelImpl_MembersInjector.injectSyncIncomesUseCase(instance, syncIncomesUseCase());
            MoneyIncomeModelImpl_MembersInjector.injectIncomeRepository(instance, incomeRepositoryProvider.get());
            MoneyIncomeModelImpl_MembersInjector.injectContext(instance, (Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
            return instance;
        }
    }
}
