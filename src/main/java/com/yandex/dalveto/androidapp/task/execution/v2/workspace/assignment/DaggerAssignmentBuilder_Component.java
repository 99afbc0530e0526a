/*
 * Builds and holds the object graph for one assignment screen: a builder takes an input value and
 * a parent component, and each build creates a separate graph. The graph wires the presenter, the
 * interactor, 11 menu plugins, 15 service plugins and the router. initialize sets all providers up
 * in one pass and creates no objects itself. Wrapped providers keep one instance per graph, while
 * the bridge providers ask the parent component again on every get. The router and the plugins
 * depend on each other, so the router starts as an empty placeholder and is filled in only at the
 * end of initialize.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceVariables;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls.ControlsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementHighlightRequestsStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import openmaps.MapDeeplinks;
import com.yandex.dalveto.androidapp.utils.IdGenerator;
import javax.inject.Provider;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;

/**
 * The plugin providers are stored as raw Provider fields and passed into typed factory methods, so
 * the unchecked warnings this produces are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class DaggerAssignmentBuilder_Component {
    /**
     * Never instantiated; the only way in is the static builder method.
     */
    private DaggerAssignmentBuilder_Component() {
    }

    /**
     * Each call returns a new, empty Builder, so settings on one builder never reach another. Both
     * input and parentComponent must be set before build.
     */
    public static AssignmentBuilder.Component.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two required values. Each setter rejects null straight away, and build rejects
     * any value that was never set, so a ComponentImpl is never created with a missing dependency.
     */
    private static final class Builder implements AssignmentBuilder.Component.Builder {
        /**
         * Assignment input; it stays null until input(...) is called, and build checks for that.
         */
        private AssignmentInteractor.Input input;

        /**
         * Parent graph that supplies every shared dependency this component does not create
         * itself; it also stays null until set.
         */
        private AssignmentBuilder.ParentComponent parentComponent;

        /**
         * Fails with an exception naming the missing type if input or parentComponent was never
         * set. Each call creates a new ComponentImpl, so building twice from one builder gives two
         * graphs that share no scoped instances.
         */
        @Override
        public AssignmentBuilder.Component build() {
            Preconditions.checkBuilderRequirement(input, AssignmentInteractor.Input.class);
            Preconditions.checkBuilderRequirement(parentComponent, AssignmentBuilder.ParentComponent.class);
            // The constructor takes the parent first and the input second, the reverse of the
            // order the setters are usually written in.
            return new ComponentImpl(parentComponent, input);
        }

        /**
         * Calling this again overwrites the earlier value; it returns the same builder so calls
         * can be chained.
         */
        @Override
        public Builder input(AssignmentInteractor.Input input) {
            // checkNotNull throws a NullPointerException here, at set time, so a null input never
            // reaches build.
            this.input = Preconditions.checkNotNull(input);
            return this;
        }

        @Override
        public Builder parentComponent(AssignmentBuilder.ParentComponent parentComponent) {
            // A null parent fails here for the same reason, before any bridge provider could
            // capture it.
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }
    }

    /**
     * One instance per built assignment graph. Providers wrapped with DoubleCheck hold a single
     * object for the life of this instance, so every consumer inside the graph sees the same
     * presenter, interactor, plugins and router.
     */
    private static final class ComponentImpl implements AssignmentBuilder.Component {
        /**
         * Self reference that initialize wraps in an InstanceFactory, so the router factory can
         * receive this very component as one of its dependencies.
         */
        private final ComponentImpl componentImpl = this;

        /**
         * Fields named get...Provider are bridges to the parent component; they keep no instance,
         * and each get asks the parent again.
         */
        private Provider<TaskActivity> getTaskActivityProvider;

        private Provider<StandardErrorHandlers> getStandardErrorHandlersProvider;

        /**
         * One presenter per graph, built from the task activity and the error handlers. The
         * interactor injection, copy identifier, directions, postpone and reactivate menu plugins
         * and the validation failed service plugin all receive this same instance.
         */
        private Provider<AssignmentPresenter> presenterProvider;

        /**
         * Scope object built from the date and time provider. It is shared by the scoped listener
         * and the interactor.
         */
        private Provider<AssignmentScopeProvider> assignmentScopeProvider;

        private Provider<DateTimeProvider> getDateTimeProvider;

        private Provider<WorkspaceVariables> getWorkspaceVariablesProvider;

        /**
         * Assignment variables derived from the workspace variables. The interactor, all 11 menu
         * plugins and five of the service plugins take them, so they must exist before any plugin
         * resolves.
         */
        private Provider<AssignmentVariables> assignmentVariablesProvider;

        /**
         * Wraps the builder input; every get returns that same object.
         */
        private Provider<AssignmentInteractor.Input> inputProvider;

        private Provider<AssignmentInteractor.Listener> getAssignmentListenerProvider;

        /**
         * Combines the assignment scope with the listener from the parent. The interactor and the
         * reactivate menu plugin use it, rather than the raw parent listener.
         */
        private Provider<ScopedAssignmentListener> scopedAssignmentListenerProvider;

        private Provider<ActivityIndicatorStateStream> getActivityIndicatorStateStreamProvider;

        private Provider<AssignmentProvider> getAssignmentProvider;

        /**
         * Created with no dependencies, so each graph owns a fresh stream. The interactor and the
         * component getter return the same one.
         */
        private Provider<GdprAgreementStateStream> gdprAgreementStateStreamProvider;

        /**
         * Also owned per graph. The interactor and getGdprAgreementHighlightRequestsStream share
         * one instance.
         */
        private Provider<GdprAgreementHighlightRequestsStream> gdprAgreementHighlightRequestsStreamProvider;

        private Provider<ProjectComplaintsInteractor> getProjectComplaintsInteractorProvider;

        private Provider<SandboxChannel> getSandboxChannelProvider;

        private Provider<ServicesSyncStream> getServicesSyncStreamProvider;

        private Provider<SettingsInteractor> getSettingsInteractorProvider;

        private Provider<CommonTaskDerivedDataResolver> getCommonTaskDerivedDataResolverProvider;

        /**
         * Single interactor per graph, assembled from 15 providers that cover the input, listener,
         * presenter, streams, scope, channel and resolvers.
         */
        private Provider<AssignmentInteractor> interactorProvider;

        /**
         * Derived from the interactor. It is handed to five menu plugins, to the finish, skip and
         * submit service plugins, and to the controls through getControlsListener, so all of these
         * actions reach the same interactor.
         */
        private Provider<AssignmentInteractor.AssignmentActionsListener> assignmentActionsListenerProvider;

        /**
         * Supplies this component itself, so the router can be given access to the graph it
         * belongs to.
         */
        private Provider<AssignmentBuilder.Component> componentProvider;

        private Provider<TaskExecutionView> getTaskExecutionViewProvider;

        private Provider<IdGenerator> getIdGeneratorProvider;

        private Provider<MapDeeplinks> getMapDeeplinksProvider;

        /**
         * Raw type; the element type of the plugin set is not spelled out in these fields.
         */
        private Provider contactRequesterMenuPluginProvider;

        private Provider<LocalizationService> getLocalizationServiceProvider;

        private Provider<ClipboardService> getClipboardServiceProvider;

        private Provider copyIdentifierMenuPluginProvider;

        private Provider finishTaskMenuPluginProvider;

        private Provider getDirectionsMenuPluginProvider;

        private Provider<TaskSuitePoolsManager> getTaskSuitePoolsManagerProvider;

        private Provider postponeTaskMenuPluginProvider;

        private Provider rateProjectMenuPluginProvider;

        private Provider<AssignmentManager> getAssignmentManagerProvider;

        private Provider reactivateTaskMenuPluginProvider;

        private Provider showInstructionMenuPluginProvider;

        private Provider skipTaskMenuPluginProvider;

        private Provider submitTaskAndExitMenuPluginProvider;

        private Provider submitTaskFromHistoryMenuPluginProvider;

        /**
         * Combines the menu plugin set with the activity, the activity indicator stream and the
         * services sync stream into one entry point that the router receives.
         */
        private Provider assignmentMenuPluginPointProvider;

        private Provider<PermissionsRequester> getPermissionsRequesterProvider;

        /**
         * Obtained from the task activity once and then cached; only the cell points service
         * plugin uses it.
         */
        private Provider telephonyManagerProvider;

        private Provider cellPointsInfoServicePluginProvider;

        private Provider<DeviceInfoProvider> getDeviceInfoProvider;

        private Provider clientInfoServicePluginProvider;

        private Provider deviceEnvironmentsServicePluginProvider;

        private Provider<GeolocationManager> getGeolocationManagerProvider;

        private Provider<MockLocationProviderStateRepository> getMockLocationProviderStateRepositoryProvider;

        private Provider locationProviderCheckServicePluginProvider;

        private Provider observableLocationServicePluginProvider;

        private Provider singleLocationServicePluginProvider;

        private Provider<TracksRepository> getTracksRepositoryProvider;

        private Provider locationTrackServicePluginProvider;

        private Provider networkInfoServicePluginProvider;

        private Provider<NetworkManager> getNetworkManagerProvider;

        private Provider<AppEnv> getAppEnvProvider;

        private Provider<DalvetoApiRequestsProcessor> getDalvetoApiRequestsProcessorProvider;

        private Provider proxyServicePluginProvider;

        private Provider finishTaskServicePluginProvider;

        private Provider skipTaskServicePluginProvider;

        private Provider submitTaskServicePluginProvider;

        private Provider taskValidationFailedServicePluginProvider;

        private Provider<BroadcastManager> getBroadcastManagerProvider;

        /**
         * Obtained from the task activity once and then cached; only the wifi points service
         * plugin uses it.
         */
        private Provider wifiManagerProvider;

        private Provider wifiPointsInfoServicePluginProvider;

        private Provider taskWorkspaceSdkServicePluginProvider;

        /**
         * Wraps the set of 15 service plugins; the router receives it alongside the menu plugin
         * point.
         */
        private Provider servicesPluginPointProvider;

        /**
         * Starts as a DelegateFactory so that plugins can hold a reference to the router before
         * the router itself can be built.
         */
        private Provider<AssignmentRouter> routerProvider;

        /**
         * Set provider for the 11 menu plugins; assembled in initialize and read only by the menu
         * plugin point.
         */
        private Provider assignmentInternalSetOfMenuPluginProvider;

        /**
         * Set provider for the 15 service plugins; read only by the services plugin point.
         */
        private Provider assignmentInternalSetOfServicePluginProvider;

        /**
         * Kept for the public getters, which forward straight to the parent on each call.
         */
        private final AssignmentBuilder.ParentComponent parentComponent;

        /**
         * Wires providers in dependency order: each provider must be assigned before any factory
         * that captures it. An unassigned field would be captured as null and fail only on the
         * first get. The router placeholder is the one exception that may be captured before it is
         * complete.
         */
        private void initialize(final AssignmentBuilder.ParentComponent parentComponentParam,
                AssignmentInteractor.Input inputParam) {
            // Bridge constructors only store the parent reference, so the parent is not queried
            // until something calls get.
            this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponentParam);
            this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parentComponentParam);
            // DoubleCheck.provider defers the factory call until the first get and then returns
            // the cached presenter, also when called from several threads.
            this.presenterProvider = DoubleCheck.provider(AssignmentBuilder_Module_PresenterFactory.create(getTaskActivityProvider, getStandardErrorHandlersProvider));
            this.getDateTimeProvider = new GetDateTimeProviderProvider(parentComponentParam);
            // The date and time bridge is assigned first because the scope factory captures it
            // right away.
            this.assignmentScopeProvider = DoubleCheck.provider(AssignmentBuilder_Module_AssignmentScopeProviderFactory.create(getDateTimeProvider));
            this.getWorkspaceVariablesProvider = new GetWorkspaceVariablesProvider(parentComponentParam);
            this.assignmentVariablesProvider = DoubleCheck.provider(AssignmentBuilder_Module_AssignmentVariablesFactory.create(getWorkspaceVariablesProvider));
            // InstanceFactory rejects null, and the builder has already ensured that the input is
            // not null.
            this.inputProvider = InstanceFactory.create(inputParam);
            this.getAssignmentListenerProvider = new GetAssignmentListenerProvider(parentComponentParam);
            // The scope provider must already be assigned here, since the scoped listener factory
            // captures it.
            this.scopedAssignmentListenerProvider = DoubleCheck.provider(AssignmentBuilder_Module_ScopedAssignmentListenerFactory.create(assignmentScopeProvider, getAssignmentListenerProvider));
            this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponentParam);
            this.getAssignmentProvider = new GetAssignmentProviderProvider(parentComponentParam);
            // The GDPR streams are created inside this graph rather than fetched from the parent.
            this.gdprAgreementStateStreamProvider = DoubleCheck.provider(AssignmentBuilder_Module_GdprAgreementStateStreamFactory.create());
            this.gdprAgreementHighlightRequestsStreamProvider = DoubleCheck.provider(AssignmentBuilder_Module_GdprAgreementHighlightRequestsStreamFactory.create());
            this.getProjectComplaintsInteractorProvider = new GetProjectComplaintsInteractorProvider(parentComponentParam);
            this.getSandboxChannelProvider = new GetSandboxChannelProvider(parentComponentParam);
            this.getServicesSyncStreamProvider = new GetServicesSyncStreamProvider(parentComponentParam);
            this.getSettingsInteractorProvider = new GetSettingsInteractorProvider(parentComponentParam);
            this.getCommonTaskDerivedDataResolverProvider = new GetCommonTaskDerivedDataResolverProvider(parentComponentParam);
            // Every argument must already be non-null at this point; the argument order must match
            // the factory's create signature exactly.
            this.interactorProvider = DoubleCheck.provider(AssignmentBuilder_Module_InteractorFactory.create(inputProvider, scopedAssignmentListenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, assignmentVariablesProvider, getAssignmentProvider, assignmentScopeProvider, getDateTimeProvider, gdprAgreementStateStreamProvider, gdprAgreementHighlightRequestsStreamProvider, getProjectComplaintsInteractorProvider, getSandboxChannelProvider, getServicesSyncStreamProvider, getSettingsInteractorProvider, getCommonTaskDerivedDataResolverProvider));
            // Depends on the interactor, so the interactor must be wired first. Resolving this
            // listener also creates the interactor.
            this.assignmentActionsListenerProvider = DoubleCheck.provider(AssignmentBuilder_Module_AssignmentActionsListenerFactory.create(interactorProvider));
            // Uses the componentImpl field rather than this; both refer to the same object.
            this.componentProvider = InstanceFactory.create(componentImpl);
            this.getTaskExecutionViewProvider = new GetTaskExecutionViewProvider(parentComponentParam);
            this.getIdGeneratorProvider = new GetIdGeneratorProvider(parentComponentParam);
            this.getMapDeeplinksProvider = new GetMapDeeplinksProvider(parentComponentParam);
            // Placeholder with no delegate yet. Calling get on it before setDelegate throws, so
            // nothing below may resolve the router during initialize.
            this.routerProvider = new DelegateFactory<>();
            this.getLocalizationServiceProvider = new GetLocalizationServiceProvider(parentComponentParam);
            // The contact requester plugin captures the placeholder; it can reach the router only
            // once the delegate has been set at the end.
            this.contactRequesterMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_ContactRequesterMenuPluginFactory.create(routerProvider, getLocalizationServiceProvider, assignmentVariablesProvider));
            this.getClipboardServiceProvider = new GetClipboardServiceProvider(parentComponentParam);
            // Copy identifier needs the presenter, the assignment variables and the clipboard
            // service.
            this.copyIdentifierMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_CopyIdentifierMenuPluginFactory.create(presenterProvider, assignmentVariablesProvider, getClipboardServiceProvider));
            this.finishTaskMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_FinishTaskMenuPluginFactory.create(assignmentActionsListenerProvider, assignmentVariablesProvider, getCommonTaskDerivedDataResolverProvider));
            // The directions plugin also captures the router placeholder.
            this.getDirectionsMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_GetDirectionsMenuPluginFactory.create(presenterProvider, routerProvider, assignmentVariablesProvider, getCommonTaskDerivedDataResolverProvider));
            this.getTaskSuitePoolsManagerProvider = new GetTaskSuitePoolsManagerProvider(parentComponentParam);
            // Postpone needs the largest set of inputs among the menu plugins, including the task
            // suite pools manager from the parent.
            this.postponeTaskMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_PostponeTaskMenuPluginFactory.create(assignmentActionsListenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, assignmentVariablesProvider, getCommonTaskDerivedDataResolverProvider, getTaskSuitePoolsManagerProvider));
            // The rate project plugin also captures the router placeholder.
            this.rateProjectMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_RateProjectMenuPluginFactory.create(routerProvider, assignmentVariablesProvider, getCommonTaskDerivedDataResolverProvider));
            this.getAssignmentManagerProvider = new GetAssignmentManagerProvider(parentComponentParam);
            // Reactivate uses the scoped listener and the assignment manager instead of the
            // actions listener.
            this.reactivateTaskMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_ReactivateTaskMenuPluginFactory.create(scopedAssignmentListenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, assignmentVariablesProvider, getAssignmentManagerProvider, getCommonTaskDerivedDataResolverProvider));
            // The show instruction plugin also captures the router placeholder.
            this.showInstructionMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_ShowInstructionMenuPluginFactory.create(routerProvider, assignmentVariablesProvider));
            this.skipTaskMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_SkipTaskMenuPluginFactory.create(assignmentActionsListenerProvider, assignmentVariablesProvider, getCommonTaskDerivedDataResolverProvider));
            this.submitTaskAndExitMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_SubmitTaskAndExitMenuPluginFactory.create(assignmentActionsListenerProvider, assignmentVariablesProvider, getCommonTaskDerivedDataResolverProvider));
            this.submitTaskFromHistoryMenuPluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_SubmitTaskFromHistoryMenuPluginFactory.create(assignmentActionsListenerProvider, assignmentVariablesProvider));
            // The first argument is the number of single-element providers (11 here, one per
            // addProvider call) and the second the number of collection providers (none). Adding
            // or removing a plugin means changing both the calls and the count.
            this.assignmentInternalSetOfMenuPluginProvider = SetFactory.builder(11, 0).addProvider(contactRequesterMenuPluginProvider).addProvider(copyIdentifierMenuPluginProvider).addProvider(finishTaskMenuPluginProvider).addProvider(getDirectionsMenuPluginProvider).addProvider(postponeTaskMenuPluginProvider).addProvider(rateProjectMenuPluginProvider).addProvider(reactivateTaskMenuPluginProvider).addProvider(showInstructionMenuPluginProvider).addProvider(skipTaskMenuPluginProvider).addProvider(submitTaskAndExitMenuPluginProvider).addProvider(submitTaskFromHistoryMenuPluginProvider).build();
            // Built after the set, so every menu plugin, including those that hold the router
            // placeholder, is part of it.
            this.assignmentMenuPluginPointProvider = DoubleCheck.provider(AssignmentBuilder_Module_AssignmentMenuPluginPointFactory.create(assignmentInternalSetOfMenuPluginProvider, getTaskActivityProvider, getActivityIndicatorStateStreamProvider, getServicesSyncStreamProvider));
            this.getPermissionsRequesterProvider = new GetPermissionsRequesterProvider(parentComponentParam);
            // The telephony manager is derived from the task activity and then cached for the cell
            // points plugin.
            this.telephonyManagerProvider = DoubleCheck.provider(AssignmentBuilder_Module_TelephonyManagerFactory.create(getTaskActivityProvider));
            // Cell points needs permissions, the sandbox channel and the telephony manager.
            this.cellPointsInfoServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_CellPointsInfoServicePluginFactory.create(getPermissionsRequesterProvider, getSandboxChannelProvider, telephonyManagerProvider));
            this.getDeviceInfoProvider = new GetDeviceInfoProviderProvider(parentComponentParam);
            this.clientInfoServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_ClientInfoServicePluginFactory.create(assignmentVariablesProvider, getDeviceInfoProvider, getSandboxChannelProvider));
            this.deviceEnvironmentsServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_DeviceEnvironmentsServicePluginFactory.create(getTaskActivityProvider, assignmentVariablesProvider, getSandboxChannelProvider, getLocalizationServiceProvider));
            this.getGeolocationManagerProvider = new GetGeolocationManagerProvider(parentComponentParam);
            this.getMockLocationProviderStateRepositoryProvider = new GetMockLocationProviderStateRepositoryProvider(parentComponentParam);
            // The only service plugin that does not take the sandbox channel; it uses the
            // geolocation and mock location state sources instead.
            this.locationProviderCheckServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_LocationProviderCheckServicePluginFactory.create(assignmentVariablesProvider, getGeolocationManagerProvider, getMockLocationProviderStateRepositoryProvider));
            this.observableLocationServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_ObservableLocationServicePluginFactory.create(getGeolocationManagerProvider, getSandboxChannelProvider));
            this.singleLocationServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_SingleLocationServicePluginFactory.create(getGeolocationManagerProvider, getSandboxChannelProvider));
            this.getTracksRepositoryProvider = new GetTracksRepositoryProvider(parentComponentParam);
            // The location track plugin uses the date and time provider together with the tracks
            // repository.
            this.locationTrackServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_LocationTrackServicePluginFactory.create(getDateTimeProvider, getSandboxChannelProvider, getTracksRepositoryProvider));
            this.getNetworkManagerProvider = new GetNetworkManagerProvider(parentComponentParam);
            this.networkInfoServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_NetworkInfoServicePluginFactory.create(getNetworkManagerProvider, getSandboxChannelProvider));
            this.getAppEnvProvider = new GetAppEnvProvider(parentComponentParam);
            this.getDalvetoApiRequestsProcessorProvider = new GetDalvetoApiRequestsProcessorProvider(parentComponentParam);
            // The proxy plugin combines the app environment, the assignment variables, the request
            // processor and the sandbox channel.
            this.proxyServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_ProxyServicePluginFactory.create(getAppEnvProvider, assignmentVariablesProvider, getDalvetoApiRequestsProcessorProvider, getSandboxChannelProvider));
            // Finish, skip and submit service plugins each route through the actions listener, the
            // same object the menu plugins use.
            this.finishTaskServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_FinishTaskServicePluginFactory.create(assignmentActionsListenerProvider, getSandboxChannelProvider));
            this.skipTaskServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_SkipTaskServicePluginFactory.create(assignmentActionsListenerProvider, getSandboxChannelProvider));
            this.submitTaskServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_SubmitTaskServicePluginFactory.create(assignmentActionsListenerProvider, getSandboxChannelProvider));
            this.taskValidationFailedServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_TaskValidationFailedServicePluginFactory.create(presenterProvider, getSandboxChannelProvider));
            this.getBroadcastManagerProvider = new GetBroadcastManagerProvider(parentComponentParam);
            // The wifi manager is derived from the task activity and cached for the wifi points
            // plugin.
            this.wifiManagerProvider = DoubleCheck.provider(AssignmentBuilder_Module_WifiManagerFactory.create(getTaskActivityProvider));
            this.wifiPointsInfoServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_WifiPointsInfoServicePluginFactory.create(getBroadcastManagerProvider, getPermissionsRequesterProvider, getSandboxChannelProvider, wifiManagerProvider));
            this.taskWorkspaceSdkServicePluginProvider = DoubleCheck.provider(AssignmentBuilder_Module_TaskWorkspaceSdkServicePluginFactory.create(assignmentVariablesProvider, getSandboxChannelProvider));
            // 15 single-element providers, matching the 15 addProvider calls. Keep the count in
            // step with the calls when plugins change.
            this.assignmentInternalSetOfServicePluginProvider = SetFactory.builder(15, 0).addProvider(cellPointsInfoServicePluginProvider).addProvider(clientInfoServicePluginProvider).addProvider(deviceEnvironmentsServicePluginProvider).addProvider(locationProviderCheckServicePluginProvider).addProvider(observableLocationServicePluginProvider).addProvider(singleLocationServicePluginProvider).addProvider(locationTrackServicePluginProvider).addProvider(networkInfoServicePluginProvider).addProvider(proxyServicePluginProvider).addProvider(finishTaskServicePluginProvider).addProvider(skipTaskServicePluginProvider).addProvider(submitTaskServicePluginProvider).addProvider(taskValidationFailedServicePluginProvider).addProvider(wifiPointsInfoServicePluginProvider).addProvider(taskWorkspaceSdkServicePluginProvider).build();
            this.servicesPluginPointProvider = DoubleCheck.provider(AssignmentBuilder_Module_ServicesPluginPointFactory.create(assignmentInternalSetOfServicePluginProvider));
            // Must stay last: the router factory needs both plugin points, which are only complete
            // here. Setting the delegate any earlier would capture unassigned providers, and never
            // setting it would make every router get throw.
            DelegateFactory.setDelegate(routerProvider, DoubleCheck.provider(AssignmentBuilder_Module_RouterFactory.create(componentProvider, interactorProvider, getTaskExecutionViewProvider, getTaskActivityProvider, getIdGeneratorProvider, getMapDeeplinksProvider, assignmentMenuPluginPointProvider, servicesPluginPointProvider)));
        }

        /**
         * Performs field injection on an interactor created outside this graph. The same presenter
         * instance is set each time, because presenterProvider caches it.
         */
        private AssignmentInteractor injectAssignmentInteractor(
                AssignmentInteractor instance) {
            // Resolving the presenter here triggers its first creation if nothing has asked for it
            // yet.
            com.uber.rib.core.Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        /**
         * Each call asks the parent again with no local caching; checkNotNullFromComponent throws
         * a NullPointerException if the parent returns null.
         */
        @Override
        public ActivityIndicatorStateStream getActivityIndicatorStateStream() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
        }

        @Override
        public AssignmentManager getAssignmentManager() {
            // Same forwarding pattern: no caching here, and null from the parent throws.
            return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentManager());
        }

        /**
         * The first call resolves the router, which in turn creates the interactor, both plugin
         * points and all 26 plugins.
         */
        @Override
        public AssignmentRouter getAssignmentRouter() {
            return routerProvider.get();
        }

        @Override
        public AssignmentVariables getAssignmentVariables() {
            // Returns the graph's cached variables, the same instance the plugins received.
            return assignmentVariablesProvider.get();
        }

        @Override
        public AssignmentScopeProvider getAssingmentScopeProvider() {
            // Returns the same scope object the interactor and the scoped listener hold.
            return assignmentScopeProvider.get();
        }

        @Override
        public AttachmentsInteractor getAttachmentsInteractor() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getAttachmentsInteractor());
        }

        @Override
        public CommonTaskDerivedDataResolver getCommonTaskDerivedDataResolver() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getCommonTaskDerivedDataResolver());
        }

        @Override
        public ConfigurationStream getConfigurationStream() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getConfigurationStream());
        }

        /**
         * Controls receive the assignment actions listener, so control events reach the same
         * interactor as the menu and service plugins.
         */
        @Override
        public ControlsInteractor.Listener getControlsListener() {
            return assignmentActionsListenerProvider.get();
        }

        @Override
        public FeedbackInteractor getFeedbackInteractor() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getFeedbackInteractor());
        }

        @Override
        public GdprAgreementHighlightRequestsStream getGdprAgreementHighlightRequestsStream() {
            // Cached per graph; repeated calls return one stream.
            return gdprAgreementHighlightRequestsStreamProvider.get();
        }

        @Override
        public GdprAgreementStateStream getGdprAgreementStateStream() {
            // Cached per graph and shared with the interactor.
            return gdprAgreementStateStreamProvider.get();
        }

        @Override
        public MarkGDPRDisclaimerShownUseCase getMarkGDPRDisclaimerShownUseCase() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getMarkGDPRDisclaimerShownUseCase());
        }

        @Override
        public MoneyFormatter getMoneyFormatter() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getMoneyFormatter());
        }

        @Override
        public ProjectRateConditionsChecker getProjectRateConditionsChecker() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getProjectRateConditionsChecker());
        }

        @Override
        public ServicesSyncStream getServicesSyncStream() {
            // Goes to the parent directly rather than through the bridge field; both paths query
            // the parent on each call.
            return Preconditions.checkNotNullFromComponent(parentComponent.getServicesSyncStream());
        }

        @Override
        public SettingsInteractor getSettingsInteractor() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getSettingsInteractor());
        }

        @Override
        public ShouldShowGDPRDisclaimerUpdatesUseCase getShouldShowGDPRDisclaimerUpdatesUseCase(
                ) {
            return Preconditions.checkNotNullFromComponent(parentComponent.getShouldShowGDPRDisclaimerUpdatesUseCase());
        }

        @Override
        public StandardErrorHandlers getStandardErrorHandlers() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
        }

        @Override
        public SubmitPossibilityChecker getSubmitPossibilityChecker() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getSubmitPossibilityChecker());
        }

        @Override
        public TaskActivity getTaskActivity() {
            // Goes to the parent directly rather than through the bridge provider; both return
            // whatever the parent gives at call time.
            return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
        }

        @Override
        public TooltipsInteractor getTooltipsInteractor() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getTooltipsInteractor());
        }

        @Override
        public UserHappinessInteractor getUserHappinessInteractor() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getUserHappinessInteractor());
        }

        @Override
        public UserHappinessRepository getUserHappinessRepository() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getUserHappinessRepository());
        }

        @Override
        public WorkerManager getWorkerManager() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getWorkerManager());
        }

        /**
         * Stores the parent for the forwarding getters, then wires everything. initialize reads
         * its parameters rather than this field.
         */
        private ComponentImpl(final AssignmentBuilder.ParentComponent parentComponentParam,
                AssignmentInteractor.Input inputParam) {
            this.parentComponent = parentComponentParam;
            initialize(parentComponentParam, inputParam);
        }

        /**
         * Fills the interactor's presenter; the return value of the helper is discarded.
         */
        @Override
        public void inject(AssignmentInteractor interactor) {
            injectAssignmentInteractor(interactor);
        }

        /**
         * Bridge used by the presenter, the menu plugin point, the telephony and wifi managers,
         * the device environments plugin and the router. No caching, so each get returns whatever
         * activity the parent holds at that moment.
         */
        private static final class GetTaskActivityProvider implements Provider<TaskActivity> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetTaskActivityProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskActivity get() {
                // Throws a NullPointerException if the parent gives back null.
                return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
            }
        }

        /**
         * Bridge used only by the presenter factory.
         */
        private static final class GetStandardErrorHandlersProvider implements Provider<StandardErrorHandlers> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetStandardErrorHandlersProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public StandardErrorHandlers get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
            }
        }

        /**
         * Bridge read by the scope, the interactor and the location track plugin.
         */
        private static final class GetDateTimeProviderProvider implements Provider<DateTimeProvider> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetDateTimeProviderProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public DateTimeProvider get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getDateTimeProvider());
            }
        }

        /**
         * Bridge read only when building the assignment variables.
         */
        private static final class GetWorkspaceVariablesProvider implements Provider<WorkspaceVariables> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetWorkspaceVariablesProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public WorkspaceVariables get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getWorkspaceVariables());
            }
        }

        /**
         * Bridge to the parent's listener; only the scoped listener wraps it.
         */
        private static final class GetAssignmentListenerProvider implements Provider<AssignmentInteractor.Listener> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetAssignmentListenerProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public AssignmentInteractor.Listener get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentListener());
            }
        }

        /**
         * Bridge shared by the interactor, the postpone and reactivate plugins and the menu plugin
         * point.
         */
        private static final class GetActivityIndicatorStateStreamProvider implements Provider<ActivityIndicatorStateStream> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetActivityIndicatorStateStreamProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ActivityIndicatorStateStream get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
            }
        }

        /**
         * Bridge read only by the interactor factory.
         */
        private static final class GetAssignmentProviderProvider implements Provider<AssignmentProvider> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetAssignmentProviderProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public AssignmentProvider get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentProvider());
            }
        }

        /**
         * Bridge read only by the interactor factory.
         */
        private static final class GetProjectComplaintsInteractorProvider implements Provider<ProjectComplaintsInteractor> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetProjectComplaintsInteractorProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ProjectComplaintsInteractor get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getProjectComplaintsInteractor());
            }
        }

        /**
         * Bridge used by the interactor and by 14 of the 15 service plugins; the location provider
         * check plugin does not take it.
         */
        private static final class GetSandboxChannelProvider implements Provider<SandboxChannel> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetSandboxChannelProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public SandboxChannel get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getSandboxChannel());
            }
        }

        /**
         * Bridge used by the interactor and the menu plugin point.
         */
        private static final class GetServicesSyncStreamProvider implements Provider<ServicesSyncStream> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetServicesSyncStreamProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ServicesSyncStream get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getServicesSyncStream());
            }
        }

        /**
         * Bridge read only by the interactor factory.
         */
        private static final class GetSettingsInteractorProvider implements Provider<SettingsInteractor> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetSettingsInteractorProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public SettingsInteractor get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getSettingsInteractor());
            }
        }

        /**
         * Bridge used by the interactor and by the finish, directions, postpone, rate, reactivate,
         * skip and submit and exit menu plugins.
         */
        private static final class GetCommonTaskDerivedDataResolverProvider implements Provider<CommonTaskDerivedDataResolver> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetCommonTaskDerivedDataResolverProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public CommonTaskDerivedDataResolver get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getCommonTaskDerivedDataResolver());
            }
        }

        /**
         * Bridge read only by the router factory.
         */
        private static final class GetTaskExecutionViewProvider implements Provider<TaskExecutionView> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetTaskExecutionViewProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskExecutionView get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getTaskExecutionView());
            }
        }

        /**
         * Bridge read only by the router factory.
         */
        private static final class GetIdGeneratorProvider implements Provider<IdGenerator> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetIdGeneratorProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public IdGenerator get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getIdGenerator());
            }
        }

        /**
         * Bridge read only by the router factory.
         */
        private static final class GetMapDeeplinksProvider implements Provider<MapDeeplinks> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetMapDeeplinksProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public MapDeeplinks get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getMapDeeplinks());
            }
        }

        /**
         * Bridge used by the contact requester menu plugin and the device environments service
         * plugin.
         */
        private static final class GetLocalizationServiceProvider implements Provider<LocalizationService> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetLocalizationServiceProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public LocalizationService get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getLocalizationService());
            }
        }

        /**
         * Bridge read only by the copy identifier plugin.
         */
        private static final class GetClipboardServiceProvider implements Provider<ClipboardService> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetClipboardServiceProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ClipboardService get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getClipboardService());
            }
        }

        /**
         * Bridge read only by the postpone plugin.
         */
        private static final class GetTaskSuitePoolsManagerProvider implements Provider<TaskSuitePoolsManager> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetTaskSuitePoolsManagerProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskSuitePoolsManager get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getTaskSuitePoolsManager());
            }
        }

        /**
         * Bridge read only by the reactivate plugin; the public getter goes to the parent
         * directly.
         */
        private static final class GetAssignmentManagerProvider implements Provider<AssignmentManager> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetAssignmentManagerProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public AssignmentManager get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentManager());
            }
        }

        /**
         * Bridge used by the cell points and wifi points plugins.
         */
        private static final class GetPermissionsRequesterProvider implements Provider<PermissionsRequester> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetPermissionsRequesterProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public PermissionsRequester get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getPermissionsRequester());
            }
        }

        /**
         * Bridge read only by the client info plugin.
         */
        private static final class GetDeviceInfoProviderProvider implements Provider<DeviceInfoProvider> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetDeviceInfoProviderProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public DeviceInfoProvider get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getDeviceInfoProvider());
            }
        }

        /**
         * Bridge used by the location provider check, observable location and single location
         * plugins.
         */
        private static final class GetGeolocationManagerProvider implements Provider<GeolocationManager> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetGeolocationManagerProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public GeolocationManager get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getGeolocationManager());
            }
        }

        /**
         * Bridge read only by the location provider check plugin.
         */
        private static final class GetMockLocationProviderStateRepositoryProvider implements Provider<MockLocationProviderStateRepository> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetMockLocationProviderStateRepositoryProvider(
                    AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public MockLocationProviderStateRepository get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getMockLocationProviderStateRepository());
            }
        }

        /**
         * Bridge read only by the location track plugin.
         */
        private static final class GetTracksRepositoryProvider implements Provider<TracksRepository> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetTracksRepositoryProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TracksRepository get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getTracksRepository());
            }
        }

        /**
         * Bridge read only by the network info plugin.
         */
        private static final class GetNetworkManagerProvider implements Provider<NetworkManager> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetNetworkManagerProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public NetworkManager get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getNetworkManager());
            }
        }

        /**
         * Bridge read only by the proxy plugin.
         */
        private static final class GetAppEnvProvider implements Provider<AppEnv> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetAppEnvProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public AppEnv get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getAppEnv());
            }
        }

        /**
         * Bridge read only by the proxy plugin.
         */
        private static final class GetDalvetoApiRequestsProcessorProvider implements Provider<DalvetoApiRequestsProcessor> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetDalvetoApiRequestsProcessorProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public DalvetoApiRequestsProcessor get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getDalvetoApiRequestsProcessor());
            }
        }

        /**
         * Bridge read only by the wifi points plugin.
         */
        private static final class GetBroadcastManagerProvider implements Provider<BroadcastManager> {
            private final AssignmentBuilder.ParentComponent parentComponent;

            GetBroadcastManagerProvider(AssignmentBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public BroadcastManager get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getBroadcastManager());
            }
        }
    }
}
