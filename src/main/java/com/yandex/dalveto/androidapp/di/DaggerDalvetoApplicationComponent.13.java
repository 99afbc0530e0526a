package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import com.google.common.collect.ImmutableMap;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideClipboardUtilsFactory;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalFragment;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadFragment;
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsWork;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV1;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV2;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowComponentHolder;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.services.AssignmentManagerWork;
import com.yandex.dalveto.androidapp.services.SelectedLanguagesTrackingWork;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushPresenterImpl;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportActivity;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportCompositeHelpViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportHelpViewActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskCallbackCollection;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.IncomesTaskCompletionDependencies;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.SuggestionTaskCompletionDependencies;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.TrainingTaskCompletionDependencies;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceRequestInterceptor;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.TaskWorkspaceModelImpl;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.TaskWorkspaceModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.WorkspaceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.WorkspaceInitializer_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.tasks.instruction.TrackInstructionClosedWork;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorFragment;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewFragmentDependendencies;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksCountView;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dependencies.ComponentDependencies;
import java.util.Map;
import javax.inject.Provider;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;

/**
 * Holds the nested component implementations that wire the task screens and the worker-scoped
 * objects. Each nested class reaches its parent's providers through the static accessors on the
 * parent implementation classes.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Task-level component. Anything it does not build itself it takes from the application
     * component or the worker component it was created with. The only objects it caches itself are
     * the three completion-dependency providers.
     */
    private static final class TaskComponentImpl implements TaskComponent {
        private Provider incomesTaskCompletionDependenciesProvider;
        private Provider suggestionTaskCompletionDependenciesProvider;
        private Provider taskComponentProvider;
        private Provider trainingTaskCompletionDependenciesProvider;

        /**
         * Points back to this same instance. It must be assigned before initialize runs, because
         * initialize wraps it in a provider.
         */
        private final TaskComponentImpl taskComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final TaskCallbackCollection callbackCollection;
        private final WorkerComponentImpl workerComponentImpl;

        /**
         * Assigns every field before calling initialize. The providers built there read
         * taskComponentImpl, and moving the call earlier would hand them null.
         */
        private TaskComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, TaskCallbackCollection callbackCollection) {
            this.taskComponentImpl = this;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.callbackCollection = callbackCollection;
            // Must stay the last step of the constructor.
            this.initialize(callbackCollection);
        }

        /**
         * All three completion-dependency providers wrap one InstanceFactory over this component,
         * so each of them yields this same TaskComponentImpl. DoubleCheck caches the first value
         * it returns, so later calls never go back to the factory.
         */
        private void initialize(TaskCallbackCollection collection) {
            // Dagger's InstanceFactory only hands back the instance it was given. Wrapping a value
            // that is already built lets it be used wherever a Provider is expected.
            this.taskComponentProvider = InstanceFactory.create(this.taskComponentImpl);
            // The incomes, suggestion and training entries below all resolve to this component.
            // This is why one task component can serve as the dependency object for each
            // completion flow.
            this.incomesTaskCompletionDependenciesProvider = DoubleCheck.provider(this.taskComponentProvider);
            this.suggestionTaskCompletionDependenciesProvider = DoubleCheck.provider(this.taskComponentProvider);
            this.trainingTaskCompletionDependenciesProvider = DoubleCheck.provider(this.taskComponentProvider);
        }

        /**
         * Field injection for TaskActivity. Each call asks the providers again, so whether the
         * activity shares instances with other consumers depends on how those providers are
         * scoped, not on this method. The same instance is returned so the call can be chained.
         */
        private TaskActivity injectTaskActivity(TaskActivity taskActivity) {
            TaskActivity_MembersInjector.injectMoneyFormatter(taskActivity, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(this.dalvetoApplicationComponentImpl).get());
            TaskActivity_MembersInjector.injectDeviceOrientationService(taskActivity, (DeviceOrientationService) DalvetoApplicationComponentImpl.getDeviceOrientationServiceProvider(this.dalvetoApplicationComponentImpl).get());
            TaskActivity_MembersInjector.injectSupportedVersionChecker(taskActivity, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(this.dalvetoApplicationComponentImpl).get());
            TaskActivity_MembersInjector.injectMapDeeplinks(taskActivity, DalvetoApplicationComponentImpl.getMapDeeplinks(this.dalvetoApplicationComponentImpl));
            TaskActivity_MembersInjector.injectBookmarkedNotificationContainerHolder(taskActivity, (BookmarkedNotificationContainerHolder) WorkerComponentImpl.getBookmarkedNotificationContainerHolderProvider(this.workerComponentImpl).get());
            TaskActivity_MembersInjector.injectBookmarkedNotificationHandler(taskActivity, (BookmarkedNotificationHandler) WorkerComponentImpl.getBookmarkedNotificationHandlerProvider(this.workerComponentImpl).get());
            TaskActivity_MembersInjector.injectCommonTaskDerivedDataResolver(taskActivity, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            // Builds a new map on every injection. Its values are still the same cached component
            // instance each time.
            TaskActivity_MembersInjector.injectDependenciesMap(taskActivity, this.mapOfClassOfAndDependencies());
            return taskActivity;
        }

        /**
         * Field injection for the workspace model. Most values come from the worker component,
         * while environment, localization, tooltips, feedback and the other app-wide services come
         * from the application component. Every setter runs on each call, so injecting the same
         * model twice replaces all of these fields.
         */
        private TaskWorkspaceModelImpl injectTaskWorkspaceModelImpl(TaskWorkspaceModelImpl taskWorkspaceModel) {
            TaskWorkspaceModelImpl_MembersInjector.injectMTaskSuitePoolProvider(taskWorkspaceModel, (TaskSuitePoolProvider) WorkerComponentImpl.getTaskSuitePoolProviderProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMTaskSuitePoolsManager(taskWorkspaceModel, (TaskSuitePoolsManager) WorkerComponentImpl.getTaskSuitePoolsManagerProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMRatingGatherAPIRequests(taskWorkspaceModel, (RatingGatherAPIRequests) WorkerComponentImpl.getRatingGatherAPIRequestsProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMAssignmentExecutionRepository(taskWorkspaceModel, (AssignmentExecutionRepository) WorkerComponentImpl.getAssignmentExecutionRepositoryProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMWorkerManager(taskWorkspaceModel, (WorkerManager) WorkerComponentImpl.getWorkerManagerProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMRequestInterceptor(taskWorkspaceModel, (WorkspaceRequestInterceptor) WorkerComponentImpl.getWorkspaceRequestInterceptorProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMProjectRateConditionsChecker(taskWorkspaceModel, this.workerComponentImpl.getProjectRateConditionsChecker());
            TaskWorkspaceModelImpl_MembersInjector.injectMAssignmentManager(taskWorkspaceModel, WorkerComponentImpl.getAssignmentManager(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectEnvInteractor(taskWorkspaceModel, (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(this.dalvetoApplicationComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectSubmitPossibilityChecker(taskWorkspaceModel, (SubmitPossibilityChecker) WorkerComponentImpl.getSubmitPossibilityCheckerProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectSettingsInteractor(taskWorkspaceModel, (SettingsInteractor) WorkerComponentImpl.getSettingsInteractorProvider(this.workerComponentImpl).get());
            // This factory method is called directly rather than through a provider. Every
            // injection therefore gets whatever provideClipboardUtils returns on that call.
            TaskWorkspaceModelImpl_MembersInjector.injectClipboardService(taskWorkspaceModel, ApplicationCoreModule_ProvideClipboardUtilsFactory.provideClipboardUtils(DalvetoApplicationComponentImpl.getApplicationCoreModule(this.dalvetoApplicationComponentImpl)));
            // The bookmarks interactor is obtained through a create call on each injection, not
            // read from a provider. The same call backs bookmarksInteractor().
            TaskWorkspaceModelImpl_MembersInjector.injectBookmarksInteractor(taskWorkspaceModel, WorkerComponentImpl.createBookmarksInteractorImpl(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectAttachmentsUploadStateRepository(taskWorkspaceModel, (AttachmentsUploadStateRepository) WorkerComponentImpl.getAttachmentsUploadStateRepositoryProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectTooltipsInteractor(taskWorkspaceModel, DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectUserHappinessInteractor(taskWorkspaceModel, DalvetoApplicationComponentImpl.getUserHappinessInteractorImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectFeedbackInteractor(taskWorkspaceModel, DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectDalvetoCookieManager(taskWorkspaceModel, WorkerComponentImpl.getDalvetoCookieManager(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectUserHappinessRepository(taskWorkspaceModel, DalvetoApplicationComponentImpl.getUserHappinessRepositoryImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectLocalizationService(taskWorkspaceModel, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(this.dalvetoApplicationComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMapTaskSuggestInteractor(taskWorkspaceModel, WorkerComponentImpl.getMapTaskSuggestInteractor(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectSourceTrackingPrefs(taskWorkspaceModel, DalvetoApplicationComponentImpl.getSourceTrackingPrefs(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectShouldShowGDPRDisclaimerUpdatesUseCase(taskWorkspaceModel, WorkerComponentImpl.getShouldShowGDPRDisclaimerUpdatesUseCase(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectMarkGDPRDisclaimerShownUseCase(taskWorkspaceModel, WorkerComponentImpl.getMarkGDPRDisclaimerShownUseCase(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectAttachmentsInteractor(taskWorkspaceModel, (AttachmentsInteractor) WorkerComponentImpl.getAttachmentsInteractorProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectContactUsInteractor(taskWorkspaceModel, WorkerComponentImpl.getContactUsInteractor(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectProjectComplaintsInteractor(taskWorkspaceModel, WorkerComponentImpl.getProjectComplaintsInteractor(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectBookmarkGroupInfoConverter(taskWorkspaceModel, DalvetoApplicationComponentImpl.getBookmarkGroupInfoConverterImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectCommonTaskDerivedDataResolver(taskWorkspaceModel, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            return taskWorkspaceModel;
        }

        /**
         * Sets only the two members listed here. Every other dependency of the presenter has to
         * reach it by some other route.
         */
        private TaskWorkspacePresenter injectTaskWorkspacePresenter(TaskWorkspacePresenter taskWorkspacePresenter) {
            TaskWorkspacePresenter_MembersInjector.injectRequesterComplaintsInteractor(taskWorkspacePresenter, WorkerComponentImpl.getRequesterComplaintsInteractor(this.workerComponentImpl));
            TaskWorkspacePresenter_MembersInjector.injectCommonTaskDerivedDataResolver(taskWorkspacePresenter, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            return taskWorkspacePresenter;
        }

        /**
         * The context passed in comes from the application component's context provider, not from
         * any activity. The model and the initializer share the task suite pool provider and the
         * submit-possibility checker, because both come from the same worker component.
         */
        private WorkspaceInitializer injectWorkspaceInitializer(WorkspaceInitializer workspaceInitializer) {
            WorkspaceInitializer_MembersInjector.injectMRequestStrategy(workspaceInitializer, (WorkspaceClientRequestStrategy) WorkerComponentImpl.getWorkspaceClientRequestStrategyProvider(this.workerComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectMAppContext(workspaceInitializer, (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectMTaskSuitePoolProvider(workspaceInitializer, (TaskSuitePoolProvider) WorkerComponentImpl.getTaskSuitePoolProviderProvider(this.workerComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectSubmitPossibilityChecker(workspaceInitializer, (SubmitPossibilityChecker) WorkerComponentImpl.getSubmitPossibilityCheckerProvider(this.workerComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectEnvInteractor(workspaceInitializer, (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(this.dalvetoApplicationComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectDalvetoCookieManager(workspaceInitializer, WorkerComponentImpl.getDalvetoCookieManager(this.workerComponentImpl));
            WorkspaceInitializer_MembersInjector.injectAppEnv(workspaceInitializer, (AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(this.dalvetoApplicationComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectNetworkManager(workspaceInitializer, (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(this.dalvetoApplicationComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectCommonTaskDerivedDataResolver(workspaceInitializer, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            return workspaceInitializer;
        }

        /**
         * Maps each completion-dependencies interface to the object that satisfies it. Callers
         * look up an entry by its interface class.
         */
        private Map<Class<? extends ComponentDependencies>, ComponentDependencies> mapOfClassOfAndDependencies() {
            // ImmutableMap.of rejects duplicate keys and null values. Adding a fourth entry with a
            // class already present, or a provider that returns null, throws while TaskActivity is
            // being injected. Each value is cast to ComponentDependencies at run time, and the
            // cast fails unless this component is one.
            return ImmutableMap.of(IncomesTaskCompletionDependencies.class,
                    (ComponentDependencies) this.incomesTaskCompletionDependenciesProvider.get(),
                    SuggestionTaskCompletionDependencies.class,
                    (ComponentDependencies) this.suggestionTaskCompletionDependenciesProvider.get(),
                    TrainingTaskCompletionDependencies.class,
                    (ComponentDependencies) this.trainingTaskCompletionDependenciesProvider.get());
        }

        @Override
        public BookmarkGroupInfoConverter bookmarksGroupInfoConverter() {
            return DalvetoApplicationComponentImpl.getBookmarkGroupInfoConverterImpl(this.dalvetoApplicationComponentImpl);
        }

        @Override
        public BookmarksInteractor bookmarksInteractor() {
            return WorkerComponentImpl.createBookmarksInteractorImpl(this.workerComponentImpl);
        }

        @Override
        public CommonTaskDerivedDataResolver commonTaskDerivedDataResolver() {
            return DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl);
        }

        /**
         * Returns the same thing as moneyFormatter(). Both go through one application provider, so
         * they differ only in name.
         */
        @Override
        public MoneyFormatter getMoneyFormatter() {
            return (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(this.dalvetoApplicationComponentImpl).get();
        }

        @Override
        public GroupCommonDataViewModelConverter groupCommonDataViewModelConverter() {
            return DalvetoApplicationComponentImpl.getGroupCommonDataViewModelConverterImpl(this.dalvetoApplicationComponentImpl);
        }

        /**
         * The value returned by injectTaskActivity is discarded. The activity is changed in place.
         */
        @Override
        public void inject(TaskActivity activity) {
            this.injectTaskActivity(activity);
        }

        @Override
        public MoneyFormatter moneyFormatter() {
            return (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(this.dalvetoApplicationComponentImpl).get();
        }

        @Override
        public SourceTrackingPrefs sourceTrackingPrefs() {
            return DalvetoApplicationComponentImpl.getSourceTrackingPrefs(this.dalvetoApplicationComponentImpl);
        }

        @Override
        public SyncExperimentsInteractor syncExperimentsInteractor() {
            // Taken from the application component, so it does not depend on the worker that
            // created this task component.
            return (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get();
        }

        @Override
        public TaskSuitePoolProvider taskSuitePoolProvider() {
            return (TaskSuitePoolProvider) WorkerComponentImpl.getTaskSuitePoolProviderProvider(this.workerComponentImpl).get();
        }

        @Override
        public TaskSuitePoolsManager taskSuitePoolsManager() {
            return (TaskSuitePoolsManager) WorkerComponentImpl.getTaskSuitePoolsManagerProvider(this.workerComponentImpl).get();
        }

        @Override
        public WorkRequestsProcessor workRequestsProcessor() {
            return DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(this.dalvetoApplicationComponentImpl);
        }
    }

    /**
     * Worker-level component. The public inject overloads only forward to matching private inject
     * methods.
     */
    private static final class WorkerComponentImpl implements WorkerComponent {

        /**
         * Java picks among these overloads by the declared type of the argument at the call site,
         * not its runtime class. A subclass passed through a variable of a broader type reaches
         * whichever overload matches that broader type. If no overload matches, the call does not
         * compile.
         */
        @Override
        public void inject(MapAvailableTaskSelectorActivity activity) {
            this.injectMapAvailableTaskSelectorActivity(activity);
        }

        @Override
        public void inject(WebView view) {
            this.injectWebView(view);
        }

        @Override
        public void inject(MapAvailableSelectorFragment fragment) {
            this.injectMapAvailableSelectorFragment(fragment);
        }

        @Override
        public void inject(SelectedLanguagesTrackingWork work) {
            this.injectSelectedLanguagesTrackingWork(work);
        }

        @Override
        public void inject(NotificationGeoPushPresenterImpl presenter) {
            this.injectNotificationGeoPushPresenterImpl(presenter);
        }

        @Override
        public void inject(MessagesThreadFragment fragment) {
            this.injectMessagesThreadFragment(fragment);
        }

        @Override
        public void inject(SupportActivity activity) {
            this.injectSupportActivity(activity);
        }

        @Override
        public void inject(MapViewFragment fragment) {
            this.injectMapViewFragment(fragment);
        }

        /**
         * The parameter name is spelled as the interface type is.
         */
        @Override
        public void inject(MapSelectorViewFragmentDependendencies dependendencies) {
            this.injectMapSelectorViewFragmentDependendencies(dependendencies);
        }

        @Override
        public void inject(CreateEarningsGoalFragment fragment) {
            this.injectCreateEarningsGoalFragment(fragment);
        }

        @Override
        public void inject(GeoNotificationsWork work) {
            this.injectGeoNotificationsWork(work);
        }

        /**
         * V1 and V2 have separate overloads, so each version gets only the members declared for
         * its own class.
         */
        @Override
        public void inject(BackendNotificationWorkV1 work) {
            this.injectBackendNotificationWorkV1(work);
        }

        @Override
        public void inject(BackendNotificationWorkV2 work) {
            this.injectBackendNotificationWorkV2(work);
        }

        @Override
        public void inject(ReservedTasksCountView view) {
            this.injectReservedTasksCountView(view);
        }

        /**
         * Fills the holder's fields in place and returns nothing. Callers keep using the same
         * holder object.
         */
        @Override
        public void inject(LanguagesFlowComponentHolder holder) {
            this.injectLanguagesFlowComponentHolder(holder);
        }

        @Override
        public void inject(SupportGroupViewActivity activity) {
            this.injectSupportGroupViewActivity(activity);
        }

        @Override
        public void inject(TrackInstructionClosedWork work) {
            this.injectTrackInstructionClosedWork(work);
        }

        @Override
        public void inject(AssignmentManagerWork work) {
            this.injectAssignmentManagerWork(work);
        }

        @Override
        public void inject(ReferralBonusesActivity activity) {
            this.injectReferralBonusesActivity(activity);
        }

        @Override
        public void inject(SupportHelpViewActivity activity) {
            this.injectSupportHelpViewActivity(activity);
        }

        @Override
        public void inject(SupportCompositeHelpViewActivity activity) {
            this.injectSupportCompositeHelpViewActivity(activity);
        }

    }

}
