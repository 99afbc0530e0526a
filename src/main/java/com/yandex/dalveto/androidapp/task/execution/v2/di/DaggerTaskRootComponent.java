/*
 * Builds the dependency container for the task screen from two inputs, a TaskActivity and a
 * TaskRootDependencies object, which a builder collects and checks before the component is
 * constructed. Most getters forward to TaskRootDependencies on every call and reject a null
 * answer, so that object decides the lifetime of what it returns. The component creates only two
 * objects itself, a ConfigurationStream built from the activity and a WorkflowManager, and caches
 * each through a DoubleCheck provider. The constructor stores both inputs and then wires the
 * providers, activity first, so every getter works as soon as build() returns.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.di;

import okhttp3.OkHttpClient;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.WorkflowManager;
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.BaseTaskExecutionWorkflow;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import com.yandex.dalveto.androidapp.utils.IdGenerator;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import openmaps.MapDeeplinks;
import javax.inject.Provider;

/**
 * Entry point for building the task screen's component. The class has only static members and a
 * private constructor, so it is never instantiated.
 */
@SuppressWarnings("unchecked")
public final class DaggerTaskRootComponent {
    private DaggerTaskRootComponent() {
    }

    /**
     * Returns a fresh builder on each call. Components from separate builders share nothing held
     * here, though they may share objects passed in through the dependencies.
     */
    public static TaskRootComponent.Builder builder() {
        // The nested Builder's constructor is private but can be called here because both classes
        // sit inside the same outer class. This method is the only way to get a builder, so every
        // component passes through the checks in build().
        return new Builder();
    }

    /**
     * Both activity and dependencies must be set before build(). Each setter rejects null at once,
     * so a missing value is reported by build() rather than later by a getter. Calling a setter
     * twice keeps the last value.
     */
    private static final class Builder implements TaskRootComponent.Builder {
        /**
         * Starts as null and is set only by activity(). A value that was never set is reported in
         * build(), not here.
         */
        private TaskActivity activity;

        /**
         * Follows the same rule as the activity field: it stays null until dependencies() is
         * called and is checked in build().
         */
        private TaskRootDependencies taskRootDependencies;

        private Builder() {
        }

        /**
         * Each call constructs a new component from the current fields. Calling build() twice on
         * one builder gives two components that share the activity and dependencies, but each
         * creates and caches its own ConfigurationStream and WorkflowManager.
         */
        @Override
        public TaskRootComponent build() {
            // The activity is checked first, so when both values are missing the error names the
            // activity.
            Preconditions.checkBuilderRequirement(activity, TaskActivity.class);
            // A null here throws an IllegalStateException that names TaskRootDependencies. A
            // builder given only the activity therefore fails at this line, and no component is
            // made.
            Preconditions.checkBuilderRequirement(taskRootDependencies, TaskRootDependencies.class);
            // The constructor takes dependencies first and activity second, the reverse of the
            // checks above.
            return new TaskRootComponentImpl(taskRootDependencies, activity);
        }

        /**
         * Returns this same builder so setters can be chained, as in
         * builder().activity(a).dependencies(d).build(). Returning the concrete Builder type is a
         * legal covariant override of the interface method.
         */
        @Override
        public Builder activity(TaskActivity activity) {
            // checkNotNull throws a NullPointerException before the assignment happens, so a
            // rejected null leaves any earlier activity in place.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Chains the same way as activity(). The two setters can be called in either order,
         * because nothing is checked until build().
         */
        @Override
        public Builder dependencies(TaskRootDependencies dependencies) {
            // As with the activity, a null argument throws at once and the field keeps its
            // previous value, which may itself still be null.
            this.taskRootDependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    /**
     * One instance per build() call. Objects from TaskRootDependencies are fetched again on every
     * getter call, so the implementer of that interface decides their lifetime. Only
     * ConfigurationStream and WorkflowManager are created and held here.
     */
    private static final class TaskRootComponentImpl implements TaskRootComponent {
        /**
         * Kept for the life of the component. Every pass-through getter calls into it again
         * instead of storing what it returned.
         */
        private final TaskRootDependencies taskRootDependencies;

        private final TaskRootComponentImpl taskRootComponentImpl = this;

        /**
         * The Provider type is raw, so each value read from it needs a cast. It holds the
         * builder's activity and feeds it to the stream factory.
         */
        private Provider activityProvider;

        /**
         * Assigned once in initialize() and never replaced, which keeps the cached stream the same
         * for every caller of this component.
         */
        private Provider configurationUpdatesStreamProvider;

        /**
         * Wraps a shared, stateless factory, but this wrapper belongs to this component alone. Its
         * cached manager is therefore never seen by another component.
         */
        private Provider workflowManagerProvider;

        /**
         * Never null, because the builder refused a null activity before this constructor could
         * run.
         */
        private final TaskActivity activity;

        /**
         * Private, so build() is the only caller, and both arguments have already passed the
         * builder's checks.
         */
        private TaskRootComponentImpl(TaskRootDependencies taskRootDependenciesParam,
                                      TaskActivity activityParam) {
            this.taskRootDependencies = taskRootDependenciesParam;
            this.activity = activityParam;
            // Called from the constructor after both fields are assigned, so the providers exist
            // before any getter can run.
            initialize(taskRootDependenciesParam, activityParam);
        }

        /**
         * Runs only from the constructor. A second run would install new DoubleCheck wrappers, and
         * later callers would then receive a second stream and a second manager.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final TaskRootDependencies taskRootDependenciesParam,
                                final TaskActivity activityParam) {
            // activityProvider always returns the same activity that was given to the builder.
            this.activityProvider = InstanceFactory.create(activityParam);
            // Must be built after activityProvider, which it reads. DoubleCheck keeps the first
            // stream it makes, so every getConfigurationStream call on this component returns that
            // stream, and the activity is read only once.
            this.configurationUpdatesStreamProvider =
                    DoubleCheck.provider(TaskRootModule_ConfigurationUpdatesStreamFactory.create(activityProvider));
            // Needs no inputs and is wrapped the same way, so one WorkflowManager serves the whole
            // component. create() returns a shared factory, but the caching wrapper is made per
            // component, so each component gets its own manager.
            this.workflowManagerProvider = DoubleCheck.provider(TaskRootModule_WorkflowManagerFactory.create());
        }

        /**
         * Every dependency getter below follows this pattern. It asks taskRootDependencies on each
         * call and throws a NullPointerException if that call returns null, instead of passing
         * null on.
         */
        @Override
        public AppEnv getAppEnv() {
            // For example, if the dependencies return null from getAppEnv(), the exception is
            // raised here inside the component instead of later at the place where the null would
            // have been used.
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getAppEnv());
        }

        @Override
        public AssetsManager getAssetsManager() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getAssetsManager());
        }

        @Override
        public AssignmentManager getAssignmentManager() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getAssignmentManager());
        }

        @Override
        public AssignmentProvider getAssignmentProvider() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getAssignmentProvider());
        }

        @Override
        public AttachmentsInteractor getAttachmentsInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getAttachmentsInteractor());
        }

        @Override
        public BookmarkGroupInfoConverter getBookmarksGroupInfoConverter() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getBookmarksGroupInfoConverter());
        }

        @Override
        public BookmarksInteractor getBookmarksInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getBookmarksInteractor());
        }

        @Override
        public BroadcastManager getBroadcastManager() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getBroadcastManager());
        }

        @Override
        public ClipboardService getClipboardService() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getClipboardService());
        }

        @Override
        public CommonTaskDerivedDataResolver getCommonTaskDerivedDataResolver() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getCommonTaskDerivedDataResolver());
        }

        /**
         * No null check here, because the factory already checks the value the module returns.
         */
        @Override
        public ConfigurationStream getConfigurationStream() {
            // The cast is needed because the provider field is raw. On the first call, DoubleCheck
            // asks the factory, which reads the activity and builds the stream. Later calls from
            // any thread get that same stream back without the factory running again.
            return (ConfigurationStream) configurationUpdatesStreamProvider.get();
        }

        @Override
        public ContactUsInteractor getContactUsInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getContactUsInteractor());
        }

        @Override
        public DateTimeProvider getDateTimeProvider() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getDateTimeProvider());
        }

        @Override
        public DeviceInfoProvider getDeviceInfoProvider() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getDeviceInfoProvider());
        }

        @Override
        public EnvInteractor getEnvInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getEnvInteractor());
        }

        @Override
        public FeedbackInteractor getFeedbackInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getFeedbackInteractor());
        }

        @Override
        public GeolocationManager getGeolocationManager() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getGeolocationManager());
        }

        @Override
        public IdGenerator getIdGenerator() {
            // Forwarded like the other dependencies. Whether successive calls share one
            // IdGenerator is decided by the dependencies implementation, not by this component.
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getIdGenerator());
        }

        @Override
        public LanguagesInteractor getLanguagesInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getLanguagesInteractor());
        }

        @Override
        public LocalizationService getLocalizationService() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getLocalizationService());
        }

        @Override
        public MapDeeplinks getMapDeeplinks() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getMapDeeplinks());
        }

        @Override
        public MapTaskSuggestInteractor getMapTaskSuggestInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getMapTaskSuggestInteractor());
        }

        @Override
        public MarkGDPRDisclaimerShownUseCase getMarkGDPRDisclaimerShownUseCase() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getMarkGDPRDisclaimerShownUseCase());
        }

        @Override
        public MockLocationProviderStateRepository getMockLocationProviderStateRepository() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getMockLocationProviderStateRepository());
        }

        @Override
        public MoneyFormatter getMoneyFormatter() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getMoneyFormatter());
        }

        @Override
        public NetworkManager getNetworkManager() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getNetworkManager());
        }

        @Override
        public OkHttpClient getOkHttpClient() {
            // The component adds no configuration to the client. It returns whichever OkHttpClient
            // the dependencies supply, after the null check.
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getOkHttpClient());
        }

        @Override
        public PermissionsRequester getPermissionsRequester() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getPermissionsRequester());
        }

        @Override
        public ProjectComplaintsInteractor getProjectComplaintsInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getProjectComplaintsInteractor());
        }

        @Override
        public ProjectRateConditionsChecker getProjectRateConditionsChecker() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getProjectRateConditionsChecker());
        }

        @Override
        public RequesterComplaintsInteractor getRequesterComplaintsInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getRequesterComplaintsInteractor());
        }

        @Override
        public SettingsInteractor getSettingsInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getSettingsInteractor());
        }

        @Override
        public ShouldShowGDPRDisclaimerUpdatesUseCase getShouldShowGDPRDisclaimerUpdatesUseCase() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getShouldShowGDPRDisclaimerUpdatesUseCase());
        }

        @Override
        public SourceTrackingPrefs getSourceTrackingPreferences() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getSourceTrackingPreferences());
        }

        @Override
        public StringsProviderFactory getStringsProviderFactory() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getStringsProviderFactory());
        }

        @Override
        public SubmitPossibilityChecker getSubmitPossibilityChecker() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getSubmitPossibilityChecker());
        }

        @Override
        public TaskSuitePoolProvider getTaskSuitePoolProvider() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getTaskSuitePoolProvider());
        }

        @Override
        public TaskSuitePoolsManager getTaskSuitePoolsManager() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getTaskSuitePoolsManager());
        }

        @Override
        public ThumbnailsCache getThumbnailsCache() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getThumbnailsCache());
        }

        @Override
        public DalvetoApiRequestsProcessor getDalvetoApiRequestsProcessor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getDalvetoApiRequestsProcessor());
        }

        @Override
        public DalvetoCookieManager getDalvetoCookieManager() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getDalvetoCookieManager());
        }

        @Override
        public TooltipsInteractor getTooltipsInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getTooltipsInteractor());
        }

        @Override
        public TracksRepository getTracksRepository() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getTracksRepository());
        }

        @Override
        public UserHappinessInteractor getUserHappinessInteractor() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getUserHappinessInteractor());
        }

        @Override
        public UserHappinessRepository getUserHappinessRepository() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getUserHappinessRepository());
        }

        @Override
        public WorkerManager getWorkerManager() {
            return Preconditions.checkNotNullFromComponent(taskRootDependencies.getWorkerManager());
        }

        /**
         * The raw cast drops the type argument. The factory declares
         * WorkflowManager<BaseTaskExecutionWorkflow>, which is the type callers get.
         */
        @Override
        public WorkflowManager<BaseTaskExecutionWorkflow> getWorkflowManager() {
            // The first call runs the module's workflowManager() once through the factory and
            // caches the result. Every later call on this component returns that same manager, so
            // any state kept in it lasts as long as the component.
            return (WorkflowManager) workflowManagerProvider.get();
        }

        /**
         * Returns the field, which is the same object activityProvider hands out, so both paths
         * give the same activity.
         */
        @Override
        public TaskActivity getTaskActivity() {
            // Read straight from the field rather than through activityProvider, so no cast or
            // provider call is involved. Both paths give the same object.
            return activity;
        }
    }
}
