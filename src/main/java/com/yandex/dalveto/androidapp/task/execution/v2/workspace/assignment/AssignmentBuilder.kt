/*
 * Builds the assignment screen's RIB by assembling a Dagger component that is scoped to one
 * assignment. The parent supplies the streams, views and shared services through ParentComponent.
 * The module turns these into a router, an interactor, a presenter and two qualified plugin sets:
 * ServicePlugin objects that answer requests arriving over the SandboxChannel, and MenuPlugin
 * objects for the task menu. The router receives both plugin points, and several menu plugins
 * receive the router back, so the plugin sets are injected through Dagger Lazy to let the graph
 * resolve. The generated component also acts as the ParentComponent for every child builder the
 * router creates.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import com.uber.rib.core.Builder
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester
import com.yandex.dalveto.androidapp.core.utils.ClipboardService
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint
import com.yandex.dalveto.androidapp.task.execution.v2.rate.ProjectRateBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceVariables
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish.FinishTaskBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip.SkipTaskBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls.ControlsBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls.ControlsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementHighlightRequestsStream
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info.InfoBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.feedback.ContactRequesterMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.feedback.CopyIdentifierMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.feedback.RateProjectMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.other.GetDirectionsMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.other.ShowInstructionMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.FinishTaskMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.PostponeTaskMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.ReactivateTaskMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.SkipTaskMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.SubmitTaskAndExitMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task.SubmitTaskFromHistoryMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.cellular.CellPointsInfoServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.client.ClientInfoServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.device.DeviceEnvironmentsServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.mock.LocationProviderCheckServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.request.ObservableLocationServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.request.SingleLocationServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.track.LocationTrackServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.network.NetworkInfoServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.proxy.ProxyServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.task.FinishTaskServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.task.SkipTaskServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.task.SubmitTaskServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.task.TaskValidationFailedServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.wifi.WifiPointsInfoServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.wsdk.TaskWorkspaceSdkServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Qualifier
import javax.inject.Scope

import com.yandex.dalveto.androidapp.utils.IdGenerator
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import openmaps.MapDeeplinks
import dagger.Lazy
import systemservices.SystemServices

/**
 * The parent component passed in here is held by the RIB Builder base as dependency, and every
 * call to build reads from it.
 */
class AssignmentBuilder(dependency: ParentComponent) :
        Builder<AssignmentRouter, AssignmentBuilder.ParentComponent>(dependency) {

    /**
     * Each call creates a new Component, so every AssignmentScope binding gets fresh instances per
     * call. The presenter, interactor, GDPR streams and plugin sets are therefore never shared
     * between two assignments built from the same builder.
     */
    fun build(input: AssignmentInteractor.Input): AssignmentRouter {
        // The chain supplies the parent component and binds the input instance, then takes the
        // router from the finished graph. Dagger requires both builder calls: build fails with
        // IllegalStateException if either one is left out.
        return DaggerAssignmentBuilder_Component
                .builder()
                .parentComponent(dependency)
                .input(input)
                .build()
                .getAssignmentRouter()
    }

    /**
     * Everything declared here becomes a binding in Component because ParentComponent is the
     * component's dependency. For example, the module's router and interactor providers receive
     * TaskExecutionView, TaskActivity, ActivityIndicatorStateStream and ServicesSyncStream from
     * these properties.
     */
    interface ParentComponent : WorkerDependencies {
        /**
         * This unqualified listener comes from the parent. The module wraps it as the
         * AssignmentInternal ScopedAssignmentListener, and that wrapper is what the interactor
         * receives.
         */
        val assignmentListener: AssignmentInteractor.Listener
        val configurationStream: ConfigurationStream
        val taskActivity: TaskActivity
        val sandboxChannel: SandboxChannel
        val taskExecutionView: TaskExecutionView
        val workspaceVariables: WorkspaceVariables
        val standardErrorHandlers: StandardErrorHandlers
        val activityIndicatorStateStream: ActivityIndicatorStateStream
        val servicesSyncStream: ServicesSyncStream
    }

    /**
     * This interface extends each child builder's WorkerDependencies, so an implementer of
     * ParentComponent must also provide every shared dependency the child RIBs declare. Component
     * re-exposes those dependencies to the children through their ParentComponent interfaces.
     */
    interface WorkerDependencies :
            InfoBuilder.WorkerDependencies,
            ControlsBuilder.WorkerDependencies,
            GdprAgreementBuilder.WorkerDependencies,
            ProjectRateBuilder.WorkerDependencies,
            FinishTaskBuilder.WorkerDependencies,
            SkipTaskBuilder.WorkerDependencies,
            SubmitTaskBuilder.WorkerDependencies {
        /**
         * The module's providers inject these services by type, for example the plugin providers
         * below. Removing a property breaks any provider that still asks for its type unless
         * another binding covers it.
         */
        val appEnv: AppEnv
        val permissionsRequester: PermissionsRequester
        val localizationService: LocalizationService
        val idGenerator: IdGenerator
        val mapDeeplinks: MapDeeplinks
        val geolocationManager: GeolocationManager
        val networkManager: NetworkManager
        val dateTimeProvider: DateTimeProvider
        val broadcastManager: BroadcastManager
        val deviceInfoProvider: DeviceInfoProvider
        val dalvetoApiRequestsProcessor: DalvetoApiRequestsProcessor
        val clipboardService: ClipboardService
        val contactUsInteractor: ContactUsInteractor
        val projectComplaintsInteractor: ProjectComplaintsInteractor
        /**
         * The interactor uses assignmentProvider, PostponeTaskMenuPlugin uses
         * taskSuitePoolsManager, LocationProviderCheckServicePlugin uses
         * mockLocationProviderStateRepository, and LocationTrackServicePlugin uses
         * tracksRepository.
         */
        val assignmentProvider: AssignmentProvider
        val taskSuitePoolsManager: TaskSuitePoolsManager
        val mockLocationProviderStateRepository: MockLocationProviderStateRepository
        val tracksRepository: TracksRepository
    }

    /**
     * A binding marked with this scope is created at most once per Component instance, which means
     * once per AssignmentBuilder.build call.
     */
    @Scope
    annotation class AssignmentScope

    /**
     * This qualifier keeps the assignment's own bindings apart from same-typed bindings that are
     * unqualified. Examples are the ScopedAssignmentListener versus the parent's
     * AssignmentInteractor.Listener, and the qualified plugin sets and plugin points.
     */
    @Qualifier
    annotation class AssignmentInternal

    /**
     * Dagger enforces that every scoped binding in Module carries exactly this scope. A binding
     * with a different scope annotation would fail to compile.
     */
    @AssignmentScope
    @dagger.Component(
            dependencies = [ParentComponent::class],
            modules = [Module::class]
    )
    /**
     * The component implements each child builder's ParentComponent, which lets the router
     * provider pass this same component into InfoBuilder, ControlsBuilder and the other child
     * builders. A child dependency that this graph cannot satisfy surfaces as a Dagger compile
     * error here.
     */
    interface Component :
            InteractorBaseComponent<AssignmentInteractor>,
            InfoBuilder.ParentComponent,
            ControlsBuilder.ParentComponent,
            GdprAgreementBuilder.ParentComponent,
            ProjectRateBuilder.ParentComponent,
            FinishTaskBuilder.ParentComponent,
            SkipTaskBuilder.ParentComponent,
            SubmitTaskBuilder.ParentComponent {

        /**
         * This is the single entry point used by AssignmentBuilder.build. It returns the scoped
         * router, whose construction pulls the interactor, presenter and plugin points into
         * existence.
         */
        fun getAssignmentRouter(): AssignmentRouter

        /**
         * Dagger generates an implementation of this builder, and AssignmentBuilder.build uses it
         * to create the component.
         */
        @dagger.Component.Builder
        interface Builder {
            /**
             * The input is bound as an instance, so the interactor provider receives exactly the
             * object given to AssignmentBuilder.build.
             */
            @BindsInstance
            fun input(input: AssignmentInteractor.Input): Builder

            /**
             * This supplies the dependency component whose properties become bindings. It has no
             * BindsInstance annotation because it is declared in the component's dependencies
             * list.
             */
            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component
        }
    }

    /**
     * The abstract class holds the Binds declarations. The companion object holds the static
     * Provides methods, which Dagger can call without a module instance.
     */
    @dagger.Module
    abstract class Module {

        /**
         * Any request for ControlsInteractor.Listener, such as one from the controls child RIB,
         * resolves to the AssignmentInternal AssignmentActionsListener. Controls events therefore
         * reach the same interactor that the finish, skip and submit plugins call.
         */
        @Binds
        @AssignmentScope
        abstract fun controlsListener(@AssignmentInternal listener: AssignmentInteractor.AssignmentActionsListener): ControlsInteractor.Listener

        @dagger.Module
        companion object {

            /**
             * One AssignmentScopeProvider is shared by the interactor and the
             * ScopedAssignmentListener, both of which receive it through injection.
             */
            @AssignmentScope
            @Provides
            @JvmStatic
            fun assignmentScopeProvider(dateTimeProvider: DateTimeProvider): AssignmentScopeProvider {
                return AssignmentScopeProvider(dateTimeProvider)
            }

            /**
             * The router takes both plugin points, and the providers for GetDirections,
             * RateProject, ContactRequester and ShowInstruction take this router. That cycle is
             * broken only because the plugin points hold Lazy sets. The component itself is passed
             * as the parent of all seven child builders.
             */
            @AssignmentScope
            @Provides
            @JvmStatic
            fun router(
                    component: Component,
                    interactor: AssignmentInteractor,
                    parentView: TaskExecutionView,
                    activity: TaskActivity,
                    identifierGenerator: IdGenerator,
                    mapDeeplinks: MapDeeplinks,
                    @AssignmentInternal menuPluginPoint: MenuPluginPoint,
                    @AssignmentInternal servicesPluginPoint: ServicesPluginPoint
            ) = AssignmentRouter(
                    interactor,
                    component,
                    parentView,
                    activity,
                    identifierGenerator,
                    mapDeeplinks,
                    menuPluginPoint,
                    servicesPluginPoint,
                    InfoBuilder(component),
                    ControlsBuilder(component),
                    GdprAgreementBuilder(component),
                    ProjectRateBuilder(component),
                    FinishTaskBuilder(component),
                    SkipTaskBuilder(component),
                    SubmitTaskBuilder(component)
            )

            /**
             * The interactor receives the ScopedAssignmentListener rather than the raw parent
             * listener, plus scoped instances it shares with other bindings. Examples are the
             * presenter, AssignmentVariables and the two GDPR streams, each of which is the same
             * object seen elsewhere in this scope.
             */
            @AssignmentScope
            @Provides
            @JvmStatic
            fun interactor(
                    input: AssignmentInteractor.Input,
                    @AssignmentInternal listener: ScopedAssignmentListener,
                    presenter: AssignmentPresenter,
                    activityIndicatorStateStream: ActivityIndicatorStateStream,
                    assignmentVariables: AssignmentVariables,
                    assignmentProvider: AssignmentProvider,
                    assignmentScopeProvider: AssignmentScopeProvider,
                    dateTimeProvider: DateTimeProvider,
                    gdprAgreementStateStream: GdprAgreementStateStream,
                    gdprAgreementHighlightRequestsStream: GdprAgreementHighlightRequestsStream,
                    projectComplaintsInteractor: ProjectComplaintsInteractor,
                    sandboxChannel: SandboxChannel,
                    servicesSyncStream: ServicesSyncStream,
                    settingsInteractor: SettingsInteractor,
                    taskDerivedDataResolver: CommonTaskDerivedDataResolver
            ): AssignmentInteractor =
                    AssignmentInteractor(
                            input,
                            listener,
                            presenter,
                            activityIndicatorStateStream,
                            assignmentVariables,
                            assignmentProvider,
                            assignmentScopeProvider,
                            dateTimeProvider,
                            gdprAgreementStateStream,
                            gdprAgreementHighlightRequestsStream,
                            projectComplaintsInteractor,
                            sandboxChannel,
                            servicesSyncStream,
                            settingsInteractor,
                            taskDerivedDataResolver
                    )

            /**
             * The presenter is scoped, so the interactor, the router path and the menu and service
             * plugins that take AssignmentPresenter all share one instance.
             */
            @Provides
            @JvmStatic
            @AssignmentScope
            fun presenter(
                    activity: TaskActivity,
                    errorHandlers: StandardErrorHandlers
            ) =
                    AssignmentPresenter(
                            activity,
                            errorHandlers
                    )

            /**
             * If the system service lookup yields null, checkNotNull throws IllegalStateException
             * the first time a WifiManager is resolved. The only consumer shown is
             * WifiPointsInfoServicePlugin.
             */
            @Provides
            @JvmStatic
            @AssignmentScope
            fun wifiManager(activity: TaskActivity): WifiManager =
                    checkNotNull(SystemServices.getSystemService(activity, WifiManager::class.java))

            /**
             * This follows the same rule as wifiManager: a null TelephonyManager throws
             * IllegalStateException on first resolution. The only consumer shown is
             * CellPointsInfoServicePlugin.
             */
            @Provides
            @JvmStatic
            @AssignmentScope
            fun telephonyManager(activity: TaskActivity): TelephonyManager =
                    checkNotNull(SystemServices.getSystemService(activity, TelephonyManager::class.java))

            /**
             * Each assignment scope gets its own new stream, and everything in the scope that
             * requests this type shares it, including the interactor.
             */
            @Provides
            @JvmStatic
            @AssignmentScope
            fun gdprAgreementHighlightRequestsStream(): GdprAgreementHighlightRequestsStream {
                return GdprAgreementHighlightRequestsStream()
            }

            /**
             * Like the highlight stream, this is a new per-assignment instance shared by every
             * consumer inside the scope.
             */
            @Provides
            @JvmStatic
            @AssignmentScope
            fun gdprAgreementStateStream(): GdprAgreementStateStream {
                return GdprAgreementStateStream()
            }

            /**
             * AssignmentVariables wraps the parent's WorkspaceVariables, and because it is scoped,
             * every plugin and the interactor read and write one shared instance.
             */
            @Provides
            @JvmStatic
            @AssignmentScope
            fun assignmentVariables(
                    workspaceVariables: WorkspaceVariables
            ): AssignmentVariables =
                    AssignmentVariables(
                            workspaceVariables
                    )

            /**
             * This is an inner-class instance bound to the scoped interactor, so every holder of
             * this listener calls into the same AssignmentInteractor. Holders include the controls
             * child and the finish, skip and submit plugins.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            fun assignmentActionsListener(
                    interactor: AssignmentInteractor
            ): AssignmentInteractor.AssignmentActionsListener =
                    interactor.AssignmentActionsListener()

            /**
             * Each IntoSet provider below adds one element to the AssignmentInternal Set of
             * ServicePlugin. The set is only built when ServicesPluginPoint first calls get on its
             * Lazy.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun singleLocationServicePlugin(
                    geolocationManager: GeolocationManager,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    SingleLocationServicePlugin(
                            geolocationManager,
                            sandboxChannel
                    )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun observableLocationServicePlugin(
                    geolocationManager: GeolocationManager,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    ObservableLocationServicePlugin(
                            geolocationManager,
                            sandboxChannel
                    )

            /**
             * This plugin needs the scoped WifiManager, so building the service plugin set is the
             * point where a missing Wi-Fi service throws.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun wifiPointsInfoServicePlugin(
                    broadcastManager: BroadcastManager,
                    permissionsRequester: PermissionsRequester,
                    sandboxChannel: SandboxChannel,
                    wifiManager: WifiManager
            ): ServicePlugin =
                    WifiPointsInfoServicePlugin(
                            broadcastManager,
                            permissionsRequester,
                            sandboxChannel,
                            wifiManager
                    )

            /**
             * This plugin needs the scoped TelephonyManager, so the set build throws if that
             * service lookup returned null.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun cellPointsInfoServicePlugin(
                    permissionsRequester: PermissionsRequester,
                    sandboxChannel: SandboxChannel,
                    telephonyManager: TelephonyManager
            ): ServicePlugin =
                    CellPointsInfoServicePlugin(
                            permissionsRequester,
                            sandboxChannel,
                            telephonyManager
                    )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun networkInfoServicePlugin(
                    networkManager: NetworkManager,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    NetworkInfoServicePlugin(
                            networkManager,
                            sandboxChannel
                    )

            /**
             * The proxy plugin combines the environment, the shared AssignmentVariables and the
             * API request processor with the sandbox channel.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun proxyServicePlugin(
                    appEnv: AppEnv,
                    assignmentVariables: AssignmentVariables,
                    requestsProcessor: DalvetoApiRequestsProcessor,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    ProxyServicePlugin(
                            appEnv,
                            assignmentVariables,
                            requestsProcessor,
                            sandboxChannel
                    )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun locationTrackServicePlugin(
                    dateTimeProvider: DateTimeProvider,
                    sandboxChannel: SandboxChannel,
                    tracksRepository: TracksRepository
            ): ServicePlugin =
                    LocationTrackServicePlugin(
                            dateTimeProvider,
                            sandboxChannel,
                            tracksRepository
                    )

            /**
             * This provider passes the application context of the TaskActivity, not the activity
             * itself.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun deviceEnvironmentsServicePlugin(
                    activity: TaskActivity,
                    assignmentVariables: AssignmentVariables,
                    sandboxChannel: SandboxChannel,
                    localizationService: LocalizationService
            ): ServicePlugin =
                    DeviceEnvironmentsServicePlugin(
                            activity.applicationContext,
                            assignmentVariables,
                            sandboxChannel,
                            localizationService
                    )

            /**
             * Unlike most service plugins, this one is not given the SandboxChannel.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun locationProviderCheckServicePlugin(
                    assignmentVariables: AssignmentVariables,
                    geolocationManager: GeolocationManager,
                    mockLocationProviderStateRepository: MockLocationProviderStateRepository
            ): ServicePlugin =
                    LocationProviderCheckServicePlugin(
                            assignmentVariables,
                            geolocationManager,
                            mockLocationProviderStateRepository
                    )

            /**
             * This plugin shares the scoped presenter with the interactor and the menu plugins.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun taskValidationFailedServicePlugin(
                    presenter: AssignmentPresenter,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    TaskValidationFailedServicePlugin(
                            presenter,
                            sandboxChannel
                    )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun taskWorkspaceSdkServicePlugin(
                    assignmentVariables: AssignmentVariables,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    TaskWorkspaceSdkServicePlugin(
                            assignmentVariables,
                            sandboxChannel
                    )

            /**
             * The finish, skip and submit service plugins all receive the same
             * AssignmentActionsListener, so actions requested over the sandbox channel take the
             * same interactor path as the controls and menu actions.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun finishTaskServicePlugin(
                    @AssignmentInternal listener: AssignmentInteractor.AssignmentActionsListener,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    FinishTaskServicePlugin(
                            listener,
                            sandboxChannel
                    )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun skipTaskServicePlugin(
                    @AssignmentInternal listener: AssignmentInteractor.AssignmentActionsListener,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    SkipTaskServicePlugin(
                            listener,
                            sandboxChannel
                    )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun submitTaskServicePlugin(
                    @AssignmentInternal listener: AssignmentInteractor.AssignmentActionsListener,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    SubmitTaskServicePlugin(
                            listener,
                            sandboxChannel
                    )

            /**
             * This is the last contribution to the service plugin set. The set's iteration order
             * follows Dagger's multibinding rules, not the order of these methods.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun clientInfoServicePlugin(
                    assignmentVariables: AssignmentVariables,
                    deviceInfoProvider: DeviceInfoProvider,
                    sandboxChannel: SandboxChannel
            ): ServicePlugin =
                    ClientInfoServicePlugin(
                            assignmentVariables,
                            deviceInfoProvider,
                            sandboxChannel
                    )

            /**
             * The interactor and ReactivateTaskMenuPlugin share this scoped wrapper, built from
             * the scoped AssignmentScopeProvider and the parent's unqualified listener.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            fun scopedAssignmentListener(
                    assignmentScopeProvider: AssignmentScopeProvider,
                    listener: AssignmentInteractor.Listener
            ) = ScopedAssignmentListener(
                    assignmentScopeProvider,
                    listener
            )

            /**
             * Each IntoSet provider from here on adds one element to the AssignmentInternal Set of
             * MenuPlugin that MenuPluginPoint reads through Lazy.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun finishTaskMenuPlugin(
                    @AssignmentInternal listener: AssignmentInteractor.AssignmentActionsListener,
                    assignmentVariables: AssignmentVariables,
                    taskDerivedDataResolver: CommonTaskDerivedDataResolver
            ): MenuPlugin = FinishTaskMenuPlugin(
                    listener,
                    assignmentVariables,
                    taskDerivedDataResolver
            )

            /**
             * Postpone is the menu plugin with the most collaborators: the actions listener, the
             * presenter, the activity indicator stream, the variables, the resolver and the pool
             * manager.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun postponeTaskMenuPlugin(
                    @AssignmentInternal listener: AssignmentInteractor.AssignmentActionsListener,
                    presenter: AssignmentPresenter,
                    activityIndicatorStateStream: ActivityIndicatorStateStream,
                    assignmentVariables: AssignmentVariables,
                    taskDerivedDataResolver: CommonTaskDerivedDataResolver,
                    taskSuitePoolsManager: TaskSuitePoolsManager
            ): MenuPlugin = PostponeTaskMenuPlugin(
                    listener,
                    presenter,
                    activityIndicatorStateStream,
                    assignmentVariables,
                    taskDerivedDataResolver,
                    taskSuitePoolsManager
            )

            /**
             * Unlike the other task menu plugins, reactivate takes the ScopedAssignmentListener
             * rather than AssignmentActionsListener, and it uses AssignmentManager directly.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun reactivateTaskMenuPlugin(
                    @AssignmentInternal listener: ScopedAssignmentListener,
                    presenter: AssignmentPresenter,
                    activityIndicatorStateStream: ActivityIndicatorStateStream,
                    assignmentVariables: AssignmentVariables,
                    assignmentManager: AssignmentManager,
                    taskDerivedDataResolver: CommonTaskDerivedDataResolver
            ): MenuPlugin = ReactivateTaskMenuPlugin(
                    listener,
                    presenter,
                    activityIndicatorStateStream,
                    assignmentVariables,
                    assignmentManager,
                    taskDerivedDataResolver
            )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun skipTaskMenuPlugin(
                    @AssignmentInternal listener: AssignmentInteractor.AssignmentActionsListener,
                    assignmentVariables: AssignmentVariables,
                    taskDerivedDataResolver: CommonTaskDerivedDataResolver
            ): MenuPlugin = SkipTaskMenuPlugin(
                    listener,
                    assignmentVariables,
                    taskDerivedDataResolver
            )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun submitTaskFromHistoryMenuPlugin(
                    @AssignmentInternal listener: AssignmentInteractor.AssignmentActionsListener,
                    assignmentVariables: AssignmentVariables
            ): MenuPlugin = SubmitTaskFromHistoryMenuPlugin(
                    listener,
                    assignmentVariables
            )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun submitTaskAndExitMenuPlugin(
                    @AssignmentInternal listener: AssignmentInteractor.AssignmentActionsListener,
                    assignmentVariables: AssignmentVariables,
                    taskDerivedDataResolver: CommonTaskDerivedDataResolver
            ): MenuPlugin = SubmitTaskAndExitMenuPlugin(
                    listener,
                    assignmentVariables,
                    taskDerivedDataResolver
            )

            /**
             * Copy identifier shares the scoped presenter and AssignmentVariables and also
             * receives the ClipboardService.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun copyIdentifierMenuPlugin(
                    presenter: AssignmentPresenter,
                    assignmentVariables: AssignmentVariables,
                    clipboardService: ClipboardService
            ): MenuPlugin = CopyIdentifierMenuPlugin(
                    presenter,
                    assignmentVariables,
                    clipboardService
            )

            /**
             * This plugin takes AssignmentRouter, which itself depends on MenuPluginPoint. The
             * dependency can be satisfied only because the menu plugin set reaches the router
             * through Lazy.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun getDirectionsMenuPlugin(
                    presenter: AssignmentPresenter,
                    router: AssignmentRouter,
                    assignmentVariables: AssignmentVariables,
                    taskDerivedDataResolver: CommonTaskDerivedDataResolver
            ): MenuPlugin = GetDirectionsMenuPlugin(
                    presenter,
                    router,
                    assignmentVariables,
                    taskDerivedDataResolver
            )

            /**
             * This one also depends on the router, so it too relies on the Lazy menu plugin set to
             * avoid a dependency cycle.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun rateProjectMenuPlugin(
                    router: AssignmentRouter,
                    assignmentVariables: AssignmentVariables,
                    taskDerivedDataResolver: CommonTaskDerivedDataResolver
            ): MenuPlugin = RateProjectMenuPlugin(
                    router,
                    assignmentVariables,
                    taskDerivedDataResolver
            )

            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun contactRequesterMenuPlugin(
                    router: AssignmentRouter,
                    localizationService: LocalizationService,
                    assignmentVariables: AssignmentVariables
            ): MenuPlugin = ContactRequesterMenuPlugin(
                    router,
                    localizationService,
                    assignmentVariables
            )

            /**
             * This is the last contribution to the menu plugin set. Like the other
             * router-dependent plugins, it is only constructed once the menu plugin point first
             * reads its Lazy set.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            @IntoSet
            fun showInstructionMenuPlugin(
                    router: AssignmentRouter,
                    assignmentVariables: AssignmentVariables
            ): MenuPlugin = ShowInstructionMenuPlugin(router, assignmentVariables)

            /**
             * JvmSuppressWildcards makes the parameter's key exactly Set of ServicePlugin,
             * matching the IntoSet contributions. Without it, Kotlin's wildcard would produce a
             * key Dagger cannot find. Lazy defers creating every service plugin until the point
             * asks for the set.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            fun servicesPluginPoint(
                    @AssignmentInternal plugins: Lazy<Set<@JvmSuppressWildcards ServicePlugin>>
            ): ServicesPluginPoint =
                    ServicesPluginPoint(plugins)

            /**
             * Like the services point, this one takes the Lazy qualified set. That deferral lets
             * the router-dependent menu plugins exist while the router itself depends on this
             * point.
             */
            @Provides
            @JvmStatic
            @AssignmentInternal
            @AssignmentScope
            fun assignmentMenuPluginPoint(
                    @AssignmentInternal plugins: Lazy<Set<@JvmSuppressWildcards MenuPlugin>>,
                    activity: TaskActivity,
                    activityIndicatorStateStream: ActivityIndicatorStateStream,
                    servicesSyncStream: ServicesSyncStream
            ): MenuPluginPoint =
                    MenuPluginPoint(
                            plugins,
                            activity,
                            activityIndicatorStateStream,
                            servicesSyncStream
                    )

        }
    }
}
