/*
 * Builds the workspace part of the task-execution screen, where the task runs in a web view. The
 * builder inflates a WorkspaceWebView, then makes a Dagger component from the parent component,
 * that view and the caller's Input, and returns the router the component exposes. The Module
 * supplies the interactor, presenter, web view client, config builder, sandbox channel and a menu
 * plugin point fed by a set of menu plugins, each held once per component through WorkspaceScope.
 * Within one component, the interactor and both menu plugins get the same WorkspaceVariables, and
 * the presenter and sandbox channel get the same SandboxJsInterface. The router is built from this
 * component, so the assignment and requester-complaints children can also draw on it and on the
 * parent's dependencies.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.ThumbnailsCache
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream
import com.yandex.dalveto.androidapp.task.execution.v2.CurrentTaskStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuInvalidator
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.menu.BookmarksMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.menu.RequesterComplaintsMenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import dagger.multibindings.IntoSet
import com.yandex.dalveto.androidapp.utils.IdGenerator
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME
import okhttp3.OkHttpClient
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A RIB ViewBuilder whose parent dependency must implement ParentComponent; one builder can make
 * many workspaces, each with its own component.
 */
class WorkspaceBuilder(dependency: ParentComponent) : ViewBuilder<WorkspaceWebView, WorkspaceRouter, WorkspaceBuilder.ParentComponent>(dependency) {

    /**
     * Each call inflates a new view and makes a new component, so nothing scoped is shared between
     * two workspaces built by the same builder.
     */
    fun build(parentViewGroup: ViewGroup, input: WorkspaceInteractor.Input): WorkspaceRouter {
        val view = createView(parentViewGroup)
        // Dagger's builder needs all three of parent, view and input; leaving one out makes
        // build() throw IllegalStateException instead of making a partly wired graph.
        return DaggerWorkspaceBuilder_Component.builder()
                .parentComponent(dependency)
                .view(view)
                .input(input)
                .build()
                .workspaceRouter
    }

    /**
     * attachToRoot is false, so inflate returns the layout's root rather than the parent; the
     * router attaches the view later. The cast throws ClassCastException if that layout's root is
     * not a WorkspaceWebView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): WorkspaceWebView {
        return inflater.inflate(R.layout.task_workspace_rib, parentViewGroup, false) as WorkspaceWebView
    }

    /**
     * Bindings marked with this scope give one instance per Component, which lasts as long as the
     * workspace router built from it.
     */
    @MustBeDocumented
    @Scope
    @Retention(RUNTIME)
    annotation class WorkspaceScope

    @dagger.Component(
            modules = [Module::class],
            dependencies = [ParentComponent::class]
    )
    /**
     * The component also implements the ParentComponent interfaces of the assignment and
     * requester-complaints builders, so router() can pass it straight to them as their parent.
     */
    @WorkspaceScope
    interface Component : InteractorBaseComponent<WorkspaceInteractor>, AssignmentBuilder.ParentComponent, RequesterComplaintsBuilder.ParentComponent {

        /**
         * view and input are bound as instances that any provider in Module can inject;
         * parentComponent exposes the getters of ParentComponent as bindings.
         */
        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun view(view: WorkspaceWebView): Builder

            @BindsInstance
            fun input(input: WorkspaceInteractor.Input): Builder

            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component
        }

        /**
         * The only entry point that build() reads; it makes Dagger create the router and, through
         * it, the interactor, presenter and menu.
         */
        val workspaceRouter: WorkspaceRouter

    }

    @dagger.Module
    abstract class Module {

        /**
         * Reuses the parent's WorkspaceInteractor.Listener as the assignment child's listener, so
         * assignment events go to whoever listens to the workspace. This needs
         * WorkspaceInteractor.Listener to be a subtype of AssignmentInteractor.Listener.
         */
        @Binds
        @WorkspaceScope
        abstract fun assignmentListener(listener: WorkspaceInteractor.Listener): AssignmentInteractor.Listener

        @dagger.Module
        companion object {

            /**
             * The scope keeps this one interactor for the component, so the router, the complaints
             * listener and anything else injecting it share its state.
             */
            @WorkspaceScope
            @JvmStatic
            @Provides
            fun interactor(
                    input: WorkspaceInteractor.Input,
                    presenter: WorkspacePresenter,
                    activityIndicatorStateStream: ActivityIndicatorStateStream,
                    assetsManager: AssetsManager,
                    cookieManager: DalvetoCookieManager,
                    currentTaskStream: CurrentTaskStream,
                    envInteractor: EnvInteractor,
                    sandboxChannel: SandboxChannel,
                    taskSuitePoolProvider: TaskSuitePoolProvider,
                    workspaceConfigBuilder: WorkspaceConfigBuilder,
                    workspaceVariables: WorkspaceVariables
            ): WorkspaceInteractor {
                return WorkspaceInteractor(
                        input,
                        presenter,
                        activityIndicatorStateStream, assetsManager,
                        cookieManager,
                        currentTaskStream,
                        envInteractor,
                        sandboxChannel,
                        taskSuitePoolProvider,
                        workspaceConfigBuilder,
                        workspaceVariables
                )
            }

            /**
             * Returns an inner-class listener of the scoped interactor, so complaints callbacks
             * reach the same interactor that the router drives.
             */
            @WorkspaceScope
            @JvmStatic
            @Provides
            fun requesterComplaintsListener(interactor: WorkspaceInteractor): RequesterComplaintsInteractor.Listener =
                    interactor.RequesterComplaintsListener()

            // Built on the main-thread scheduler.
            @WorkspaceScope
            @JvmStatic
            @Provides
            fun sandboxJsInterface(): SandboxJsInterface = SandboxJsInterface(AndroidSchedulers.mainThread())

            /**
             * SandboxJsInterface is scoped, so the channel here and the presenter below share one
             * instance, linking messages the channel sends with the interface the presenter
             * installs in the web view.
             */
            @WorkspaceScope
            @JvmStatic
            @Provides
            fun sandboxChannel(
                    sandboxJsInterface: SandboxJsInterface,
                    identifierGenerator: IdGenerator
            ): SandboxChannel {
                return SandboxChannel(
                        sandboxJsInterface,
                        identifierGenerator
                )
            }

            /**
             * The menu plugin point injected here uses the same WorkspaceInteranl marker as the
             * set of plugins it wraps.
             */
            @JvmStatic
            @WorkspaceScope
            @Provides
            fun router(
                    component: Component,
                    view: WorkspaceWebView,
                    interactor: WorkspaceInteractor,
                    taskExecutionView: TaskExecutionView,
                    @WorkspaceInteranl menuPluginPoint: MenuPluginPoint
            ): WorkspaceRouter {
                // The component passes itself as parent to both child builders; this works because
                // Component implements their ParentComponent interfaces.
                return WorkspaceRouter(
                        view =  view,
                        interactor =  interactor,
                        component =  component,
                        taskView =  taskExecutionView,
                        workspaceMenu =  menuPluginPoint,
                        assignmentBuilder = AssignmentBuilder(component),
                        requesterComplaintsBuilder = RequesterComplaintsBuilder(component)
                )
            }

            /**
             * The view here is the instance bound in build(), so the presenter and the router work
             * on the same web view.
             */
            @JvmStatic
            @WorkspaceScope
            @Provides
            fun presenter(
                    view: WorkspaceWebView,
                    activity: TaskActivity,
                    errorHandlers: StandardErrorHandlers,
                    sandboxJsInterface: SandboxJsInterface,
                    webViewClient: WorkspaceWebViewClient
            ): WorkspacePresenter {
                return WorkspacePresenter(
                        view = view ,
                        activity = activity ,
                        errorHandlers = errorHandlers ,
                        sandboxJsInterface = sandboxJsInterface ,
                        webViewClient = webViewClient
                )
            }

            /**
             * One instance per component, shared by the interactor, the bookmarks plugin and the
             * complaints plugin.
             */
            @WorkspaceScope
            @JvmStatic
            @Provides
            fun workspaceVariables(): WorkspaceVariables = WorkspaceVariables()

            /**
             * The plugins come as Lazy because the complaints plugin needs WorkspaceRouter, and
             * the router needs this plugin point. Without Lazy the graph would form a cycle that
             * Dagger rejects. The set is only made on the first get(), after the router exists.
             */
            @JvmStatic
            @WorkspaceScope
            @Provides
            @WorkspaceInteranl
            fun workspaceMenuPluginPoint(
                    @WorkspaceInteranl plugins: Lazy<Set<@JvmSuppressWildcards MenuPlugin>>,
                    activity: TaskActivity,
                    activityIndicatorStateStream: ActivityIndicatorStateStream,
                    servicesSyncStream: ServicesSyncStream
            ): MenuPluginPoint {
                return MenuPluginPoint(
                        plugins = plugins,
                        activityContext = activity,
                        activityIndicatorStateStream = activityIndicatorStateStream,
                        servicesSyncStream = servicesSyncStream
                )
            }

            /**
             * AppEnv is passed as envVariables; the config builder also gets languages and
             * strings.
             */
            @JvmStatic
            @WorkspaceScope
            @Provides
            fun workspaceConfigBuilder(
                    appEnv: AppEnv, languagesInteractor: LanguagesInteractor,
                    stringsProvider: StringsProvider,

                    ): WorkspaceConfigBuilder {
                return WorkspaceConfigBuilder(
                        envVariables = appEnv,
                        languagesInteractor = languagesInteractor,
                        stringsProvider = stringsProvider
                )
            }

            /**
             * The client gets the app environment, attachments, thumbnails cache and the shared
             * OkHttpClient from the dependencies.
             */
            @JvmStatic
            @WorkspaceScope
            @Provides
            fun workspaceWebViewClient(
                    appEnv: AppEnv,
                    attachmentsInteractor: AttachmentsInteractor,
                    thumbnailsCache: ThumbnailsCache,
                    httpClient: OkHttpClient
            ): WorkspaceWebViewClient {
                return WorkspaceWebViewClient(
                        appEnv = appEnv,
                        attachmentsInteractor = attachmentsInteractor,
                        thumbnailsCache = thumbnailsCache,
                        httpClient = httpClient
                )
            }


            /**
             * Adds the bookmarks plugin to the workspace menu set. It gets the presenter and the
             * shared WorkspaceVariables, so it works on the same page state as the interactor.
             */
            @JvmStatic
            @WorkspaceInteranl
            @WorkspaceScope
            @Provides
            @IntoSet
            fun bookmarksMenuProvider(
                    presenter: WorkspacePresenter,
                    activityIndicatorStateStream: ActivityIndicatorStateStream,
                    bookmarkGroupInfoConverter: BookmarkGroupInfoConverter,
                    bookmarksInteractor: BookmarksInteractor,
                    menuInvalidator: MenuInvalidator,
                    taskDerivedDataResolver: CommonTaskDerivedDataResolver,
                    taskSuitePoolProvider: TaskSuitePoolProvider,

                    workspaceVariables: WorkspaceVariables,
            ): MenuPlugin {
                return BookmarksMenuPlugin(
                        presenter =  presenter,
                        activityIndicatorStateStream =  activityIndicatorStateStream,
                        bookmarkGroupInfoConverter =  bookmarkGroupInfoConverter,
                        bookmarksInteractor =  bookmarksInteractor,
                        menuInvalidator =  menuInvalidator,
                        taskDerivedDataResolver =  taskDerivedDataResolver,
                        taskSuitePoolProvider =  taskSuitePoolProvider,
                        workspaceVariables =  workspaceVariables
                )
            }

            /**
             * Adds the complaints plugin to the same set. Because it takes the router, it can only
             * be made once the router exists, which the Lazy set allows.
             */
            @JvmStatic
            @WorkspaceInteranl
            @WorkspaceScope
            @Provides
            @IntoSet
            fun requesterComplaintsMenuProvider(
                    router: WorkspaceRouter,
                    currentTaskStream: CurrentTaskStream,
                    workspaceVariables: WorkspaceVariables
            ): MenuPlugin {
                return RequesterComplaintsMenuPlugin(
                        router =  router,
                        currentTaskStream =  currentTaskStream,
                        workspaceVariables =  workspaceVariables
                )
            }


        }

    }

    /**
     * A runtime-retained marker put on the menu plugin set bindings, on their consumer and on the
     * plugin point.
     */
    @Retention(RUNTIME)
    annotation class WorkspaceInteranl

    /**
     * What the parent must provide. Each getter becomes a binding the Module can inject, such as
     * the listener that assignmentListener forwards to and the activity that the presenter and
     * plugin point need.
     */
    interface ParentComponent: WorkerDependencies {
        val workspaceListener: WorkspaceInteractor.Listener
        val taskExecutionView: TaskExecutionView

        val stringsProvider: StringsProvider
        val standardErrorHandlers: StandardErrorHandlers
        val taskActivity: TaskActivity

        val currentTaskStream: CurrentTaskStream

        val activityIndicatorStateStream: ActivityIndicatorStateStream

        val configurationStream: ConfigurationStream

        val servicesSyncStream: ServicesSyncStream

        val menuInvalidator: MenuInvalidator
    }

    /**
     * Extends the children's WorkerDependencies, so a parent that meets this interface also meets
     * what the assignment and complaints builders need, on top of the persistence, network,
     * bookmarks and localization services listed here.
     */
    interface WorkerDependencies: AssignmentBuilder.WorkerDependencies, RequesterComplaintsBuilder.WorkerDependencies {
        val assetsManager: AssetsManager
        val dalvetoCookieManager: DalvetoCookieManager
        val envInteractor: EnvInteractor
        val thumbnailsCache: ThumbnailsCache
        val okHttpClient: OkHttpClient
        val bookmarksInteractor: BookmarksInteractor
        val bookmarksGroupInfoConverter: BookmarkGroupInfoConverter

        val languagesInteractor: LanguagesInteractor
    }

}
