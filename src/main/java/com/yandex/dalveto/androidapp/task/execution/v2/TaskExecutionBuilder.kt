/*
 * Wires the task-execution screen together with Dagger. build inflates the task_execution_rib
 * layout into a TaskExecutionView, passes it with the parent component to the generated component,
 * and returns the router that component exposes. The module binds that single view as both
 * presenter and menu invalidator. It keeps one CompositeWorkspaceListener, CurrentTaskStream,
 * ServicesSyncStream and ActivityIndicatorStateStream per component, and registers eight step
 * builders in a map keyed by their class. The interactor receives that map as Providers, and the
 * router receives child builders constructed with the component itself, so children resolve their
 * dependencies through this component.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.Interactor
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ComplainAboutProjectStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ProjectComplaintsBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuInvalidator
import com.yandex.dalveto.androidapp.task.execution.v2.next.OpenTaskPreviewStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request.NextAssignmentRequestBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request.RequestNextAssignmentStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.MapTaskSuggestionBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.OpenAvailableMapTasksStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.SuggestMapTaskStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request.MapTaskSuggestionRequestBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request.RequestMapTaskSuggestionStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.rate.ProjectRateBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.rate.RateProjectStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.LaunchAssignmentStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream
import dagger.Binds
import dagger.BindsInstance
import dagger.MapKey
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Scope
import kotlin.reflect.KClass
import javax.inject.Provider

/**
 * Builder whose dependency is the parent component, later handed to the generated Dagger component
 * as its component dependency.
 */
class TaskExecutionBuilder(dependency: ParentComponent) : ViewBuilder<TaskExecutionView, TaskExecutionRouter, TaskExecutionBuilder.ParentComponent>(dependency) {

    @TaskExecutionScope
    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    /**
     * Extends each child builder's ParentComponent so this component instance can be passed
     * directly to WorkspaceBuilder, NextAssignmentRequestBuilder and the other child builders in
     * router().
     */
    interface Component : InteractorBaseComponent<Interactor<*, *>>,
                            WorkspaceBuilder.ParentComponent,
                            NextAssignmentRequestBuilder.ParentComponent,
                            MapTaskSuggestionRequestBuilder.ParentComponent,
                            MapTaskSuggestionBuilder.ParentComponent,
                            ProjectRateBuilder.ParentComponent,
                            ProjectComplaintsBuilder.ParentComponent
    {
        // Interactors are injected through this base-typed method, so only members declared on the
        // Interactor base type are filled.
        override fun inject(interactor: Interactor<*, *>)
        val taskExecutionRouter: TaskExecutionRouter

        // Both parentComponent and view must be set before build(). The view is bound as an
        // instance, so everything requesting TaskExecutionView gets the one inflated in
        // build(parentViewGroup).
        @dagger.Component.Builder
        interface Builder {

            fun parentComponent(component: ParentComponent): Builder

            @BindsInstance
            fun view(view: TaskExecutionView): Builder

            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {

        /**
         * The workspace interactor's listener resolves to the scoped CompositeWorkspaceListener,
         * the same object LaunchAssignmentStepBuilder receives, so events reach whatever the
         * launch step registers.
         */
        @TaskExecutionScope
        @Binds
        abstract fun workspaceListener(listener: CompositeWorkspaceListener): WorkspaceInteractor.Listener

        /**
         * The presenter and the menu invalidator below both resolve to the single bound
         * TaskExecutionView.
         */
        @TaskExecutionScope
        @Binds
        abstract fun presenter(view: TaskExecutionView): TaskExecutionPresenter

        @TaskExecutionScope
        @Binds
        abstract fun menuInvalidator(view: TaskExecutionView): MenuInvalidator

        companion object {
            /**
             * Scoped so every consumer in this component shares one listener instance.
             */
            @TaskExecutionScope
            @Provides
            @JvmStatic
            fun compositeWorkspaceListener(): CompositeWorkspaceListener = CompositeWorkspaceListener()

            /**
             * Each step builder is contributed into a map keyed by its StepKey class and scoped.
             * Repeated Provider.get calls on one key therefore return the same builder within this
             * component.
             */
            @Provides
            @IntoMap
            @StepKey(RequestNextAssignmentStepBuilder::class)
            @TaskExecutionScope
            @JvmStatic
            fun requestNextAssignmentStepBuilder(router: TaskExecutionRouter): StepBuilder =
                    RequestNextAssignmentStepBuilder(router)

            @Provides
            @IntoMap
            @StepKey(OpenTaskPreviewStepBuilder::class)
            @TaskExecutionScope
            @JvmStatic
            fun openTaskPreviewStepBuilder(router: TaskExecutionRouter): StepBuilder =
                    OpenTaskPreviewStepBuilder(router)

            /**
             * Unlike the router-based steps, the launch step gets the shared CurrentTaskStream and
             * CompositeWorkspaceListener, the same instances the interactor and workspace listener
             * binding use.
             */
            @Provides
            @IntoMap
            @StepKey(LaunchAssignmentStepBuilder::class)
            @TaskExecutionScope
            @JvmStatic
            fun launchAssignmentStepBuilder(currentTaskStream: CurrentTaskStream,
                                            compositeWorkspaceListener: CompositeWorkspaceListener): StepBuilder =
                    LaunchAssignmentStepBuilder(currentTaskStream, compositeWorkspaceListener)

            @Provides
            @IntoMap
            @StepKey(RequestMapTaskSuggestionStepBuilder::class)
            @TaskExecutionScope
            @JvmStatic
            fun requestMapTaskSuggestionStepBuilder(router: TaskExecutionRouter): StepBuilder =
                    RequestMapTaskSuggestionStepBuilder(router)

            @Provides
            @IntoMap
            @StepKey(SuggestMapTaskStepBuilder::class)
            @TaskExecutionScope
            @JvmStatic
            fun suggestMapTaskStepBuilder(router: TaskExecutionRouter): StepBuilder =
                    SuggestMapTaskStepBuilder(router)

            @Provides
            @IntoMap
            @StepKey(OpenAvailableMapTasksStepBuilder::class)
            @TaskExecutionScope
            @JvmStatic
            fun openAvailableMapTasksStepBuilder(router: TaskExecutionRouter): StepBuilder =
                    OpenAvailableMapTasksStepBuilder(router)

            @Provides
            @IntoMap
            @StepKey(RateProjectStepBuilder::class)
            @TaskExecutionScope
            @JvmStatic
            fun rateProjectStepBuilder(router: TaskExecutionRouter): StepBuilder =
                    RateProjectStepBuilder(router)

            @Provides
            @IntoMap
            @StepKey(ComplainAboutProjectStepBuilder::class)
            @TaskExecutionScope
            @JvmStatic
            fun complainAboutProjectStepBuilder(router: TaskExecutionRouter): StepBuilder =
                    ComplainAboutProjectStepBuilder(router)

            /**
             * One stream per component, shared by the interactor and the launch step builder.
             */
            @TaskExecutionScope
            @Provides
            @JvmStatic
            fun currentTaskStream(): CurrentTaskStream = CurrentTaskStream()

            /**
             * The factory comes from WorkerDependencies; get() is called once per component
             * because the binding is scoped.
             */
            @Provides
            @TaskExecutionScope
            @JvmStatic
            fun stringsProvider(factory: StringsProviderFactory): StringsProvider = factory.get()

            /**
             * Error handlers are bound to views created for the task activity supplied by the
             * parent component.
             */
            @Provides
            @TaskExecutionScope
            @JvmStatic
            fun standardErrorHandlers(activity: TaskActivity): StandardErrorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(activity))

            @Provides
            @TaskExecutionScope
            @JvmStatic
            fun servicesSyncStream(): ServicesSyncStream = ServicesSyncStream()

            /**
             * Needs the component itself, which Dagger provides, so child builders can use it as
             * their ParentComponent. The router depends on the interactor, and the step builders
             * depend on the router. The cycle resolves only because the interactor takes step
             * builders as Providers, created lazily after the router exists.
             */
            @TaskExecutionScope
            @JvmStatic
            @Provides
            fun router(component: Component,
                       view: TaskExecutionView,
                       interactor: TaskExecutionInteractor,
                       activity: TaskActivity): TaskExecutionRouter =
                    TaskExecutionRouter(
                            view,
                            interactor,
                            component,
                            activity,
                            WorkspaceBuilder(component),
                            NextAssignmentRequestBuilder(component),
                            MapTaskSuggestionRequestBuilder(component),
                            MapTaskSuggestionBuilder(component),
                            ProjectRateBuilder(component),
                            ProjectComplaintsBuilder(component))

            /**
             * Scoped so the interactor and any other consumer observe the same indicator state.
             */
            @Provides
            @TaskExecutionScope
            @JvmStatic
            fun activityIndicatorStateStream(): ActivityIndicatorStateStream = ActivityIndicatorStateStream()

            @JvmStatic
            @Provides
            @TaskExecutionScope
            fun interactor(presenter: TaskExecutionPresenter,
                           currentTaskStream: CurrentTaskStream,
                           activityIndicatorStateStream: ActivityIndicatorStateStream,
                           stepBuilders: Map<Class<out StepBuilder>, @JvmSuppressWildcards Provider<StepBuilder>>): TaskExecutionInteractor =
                    TaskExecutionInteractor(presenter,
                                                activityIndicatorStateStream,
                                                currentTaskStream,
                                                stepBuilders)
        }
    }

    /**
     * Each call builds a fresh component, and therefore a new view, interactor, router and set of
     * scoped streams, and returns only its router.
     */
    fun build(parentViewGroup: ViewGroup): TaskExecutionRouter =
                    DaggerTaskExecutionBuilder_Component.builder()
                        .parentComponent(dependency)
                        .view(createView(parentViewGroup))
                        .build()
                        .taskExecutionRouter

    /**
     * attachToRoot is false, so the parent only supplies layout params; the router is expected to
     * attach the view. The cast throws ClassCastException if the layout's root is not a
     * TaskExecutionView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TaskExecutionView =
                    inflater.inflate(R.layout.task_execution_rib, parentViewGroup, false) as TaskExecutionView

    /**
     * What the enclosing scope must supply: the activity used by error handlers and the router, a
     * configuration stream, and everything in WorkerDependencies.
     */
    interface ParentComponent : WorkerDependencies {
        val taskActivity: TaskActivity
        val configurationStream: ConfigurationStream
    }

    /**
     * Aggregates every child builder's WorkerDependencies, so a parent satisfying this interface
     * can serve all children reached through this component.
     */
    interface WorkerDependencies :
        WorkspaceBuilder.WorkerDependencies,
        NextAssignmentRequestBuilder.WorkerDependencies,
        MapTaskSuggestionRequestBuilder.WorkerDependencies,
        MapTaskSuggestionBuilder.WorkerDependencies,
        ProjectRateBuilder.WorkerDependencies,
        ProjectComplaintsBuilder.WorkerDependencies
    {
        val stringsProviderFactory: StringsProviderFactory
    }

    /**
     * Scope for this component; bindings annotated with it are created once per component built in
     * build().
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TaskExecutionScope

    // Map key under which each step builder is registered
    @MapKey
    @Target(AnnotationTarget.FUNCTION)
    annotation class StepKey(val key: KClass<out StepBuilder>)
}
