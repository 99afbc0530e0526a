/*
 * Builds the project complaints screen. Each build call creates a new Dagger component from the
 * parent component plus the given input and listener, and returns the router that the component
 * provides. The module makes a presenter from the task activity, then an interactor from the
 * input, listener, presenter and services supplied by the parent. Finally it makes a router that
 * holds the interactor and the component. The parent must supply the task activity, the activity
 * indicator stream, the assignment provider and the requester complaints interactor.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project

import com.uber.rib.core.Builder
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Scope

class ProjectComplaintsBuilder(dependency: ProjectComplaintsBuilder.ParentComponent) : Builder<ProjectComplaintsRouter, ProjectComplaintsBuilder.ParentComponent>(dependency) {

    /**
     * The input and listener are bound per component, so every call wires a fresh interactor to
     * the listener passed in.
     */
    fun build(
            input: ProjectComplaintsInteractor.Input,
            listener: ProjectComplaintsInteractor.Listener
    ): ProjectComplaintsRouter =
            DaggerProjectComplaintsBuilder_Component.builder()
                    .parentComponent(dependency)
                    .input(input)
                    .listener(listener)
                    .build()
                    .getProjectComplaintsRouter()

    /**
     * Extends WorkerDependencies so the assignment provider and the complaints interactor reach
     * the module through the component dependency.
     */
    interface ParentComponent : WorkerDependencies {
        val taskActivity: TaskActivity
        val activityIndicatorStateStream: ActivityIndicatorStateStream
    }

    interface WorkerDependencies {
        val assignmentProvider: AssignmentProvider
        fun getRequesterComplaintsInteractor(): RequesterComplaintsInteractor
    }

    /**
     * The scope makes the presenter, interactor and router single instances per component, so the
     * router and inject share one interactor.
     */
    @ProjectComplaintsScope
    @dagger.Component(
            dependencies = [ParentComponent::class],
            modules = [ProjectComplaintsBuilder.Module::class ]
    )
    interface Component : InteractorBaseComponent<ProjectComplaintsInteractor> {
        fun getProjectComplaintsRouter(): ProjectComplaintsRouter

        override fun inject(target: ProjectComplaintsInteractor)

        @dagger.Component.Builder
        interface Builder {
            fun build(): ProjectComplaintsBuilder.Component

            // Not a bound instance but a component dependency; Dagger's generated build() fails if
            // it was never set.
            fun parentComponent(component: ParentComponent): Builder
            @BindsInstance
            fun input(input: ProjectComplaintsInteractor.Input): Builder
            @BindsInstance
            fun listener(listener: ProjectComplaintsInteractor.Listener): Builder
        }
    }

    @dagger.Module
    abstract class Module {
        companion object {
            /**
             * Static provider methods on the companion let Dagger call them without creating an
             * instance of the abstract module.
             */
            @ProjectComplaintsScope
            @JvmStatic
            @Provides
            fun presenter(activity: TaskActivity): ProjectComplaintsPresenter =
                    ProjectComplaintsPresenter(activity)

            @ProjectComplaintsScope
            @JvmStatic
            @Provides
            fun interactor(
                    input: ProjectComplaintsInteractor.Input,
                    listener: ProjectComplaintsInteractor.Listener,
                    presenter: ProjectComplaintsPresenter,
                    activityIndicatorStateStream: ActivityIndicatorStateStream,
                    assignmentProvider: AssignmentProvider,
                    requesterComplaintsInteractor: RequesterComplaintsInteractor
            ): ProjectComplaintsInteractor =
                    ProjectComplaintsInteractor(input, listener, presenter, activityIndicatorStateStream, assignmentProvider, requesterComplaintsInteractor)

            @ProjectComplaintsScope
            @JvmStatic
            @Provides
            fun router(
                    component: Component,
                    interactor: ProjectComplaintsInteractor
            ): ProjectComplaintsRouter =
                    ProjectComplaintsRouter(interactor, component)
        }
    }

    /**
     * Marks bindings that live exactly as long as one component instance.
     */
    @Scope
    annotation class ProjectComplaintsScope
}
