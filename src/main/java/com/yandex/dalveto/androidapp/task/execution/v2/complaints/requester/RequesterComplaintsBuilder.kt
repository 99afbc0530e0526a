/*
 * Builds the requester complaints screen as a RIBs unit wired by Dagger. build() makes a new
 * component from the parent dependencies and the caller's Input, then returns the router that
 * component exposes. The module's static providers create the presenter, interactor and router
 * inside RequesterComplaintsScope, so one component holds one of each and the router gets the same
 * interactor instance. The component also acts as the parent component of the nested project
 * complaints builder, which is how the router can attach that child screen.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester

import com.uber.rib.core.Builder
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ProjectComplaintsBuilder
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Scope

class RequesterComplaintsBuilder(dependency: RequesterComplaintsBuilder.ParentComponent) :
    Builder<RequesterComplaintsRouter, RequesterComplaintsBuilder.ParentComponent>(dependency) {

    /**
     * Each call creates a fresh component graph, so two calls yield two independent routers; the
     * Input is bound as an instance so the interactor provider can inject it.
     */
    fun build(input: RequesterComplaintsInteractor.Input): RequesterComplaintsRouter =
        DaggerRequesterComplaintsBuilder_Component.builder()
            .parentComponent(dependency)
            .input(input)
            .build()
            .requesterComplaintsRouter

    @dagger.Module
    abstract class Module {

        companion object {

            /**
             * The listener comes from the parent's requesterComplaintsListener and the three
             * services from WorkerDependencies; the scope keeps this one instance for both the
             * router and any later request in this component.
             */
            @JvmStatic
            @RequesterComplaintsScope
            @Provides
            fun interactor(
                input: RequesterComplaintsInteractor.Input,
                listener: RequesterComplaintsInteractor.Listener,
                presenter: RequesterComplaintsPresenter,
                activityIndicatorStateStream: ActivityIndicatorStateStream,
                contactUsInteractor: ContactUsInteractor,
                taskSuitePoolProvider: TaskSuitePoolProvider,
                userHappinessInteractor: UserHappinessInteractor,
            ): RequesterComplaintsInteractor =
                RequesterComplaintsInteractor(
                    input,
                    listener,
                    presenter,
                    activityIndicatorStateStream,
                    contactUsInteractor,
                    taskSuitePoolProvider,
                    userHappinessInteractor
                )

            @JvmStatic
            @RequesterComplaintsScope
            @Provides
            fun presenter(activity: TaskActivity, errorHandlers: StandardErrorHandlers) =
                RequesterComplaintsPresenter(activity, errorHandlers)

            /**
             * The component itself is handed to ProjectComplaintsBuilder as its parent, which only
             * type-checks because Component extends ProjectComplaintsBuilder.ParentComponent.
             */
            @JvmStatic
            @RequesterComplaintsScope
            @Provides
            fun router(
                component: Component,
                interactor: RequesterComplaintsInteractor,
                activity: TaskActivity
            ): RequesterComplaintsRouter =
                RequesterComplaintsRouter(
                    interactor,
                    component,
                    activity,
                    ProjectComplaintsBuilder(component)
                )
        }
    }

    @RequesterComplaintsScope
    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    /**
     * Extending ProjectComplaintsBuilder.ParentComponent means every dependency the child builder
     * declares must be resolvable from this graph, either from the parent or from Module.
     */
    interface Component : InteractorBaseComponent<RequesterComplaintsInteractor>, ProjectComplaintsBuilder.ParentComponent {

        val requesterComplaintsRouter: RequesterComplaintsRouter

        override fun inject(interactor: RequesterComplaintsInteractor)

        @dagger.Component.Builder
        interface Builder {

            fun parentComponent(component: ParentComponent): Builder

            @BindsInstance
            fun input(input: RequesterComplaintsInteractor.Input): Builder

            fun build(): Component
        }
    }

    /**
     * Contract the enclosing screen must satisfy; requesterComplaintsListener is where this screen
     * reports its final success or error.
     */
    interface ParentComponent : WorkerDependencies {

        val taskActivity: TaskActivity

        val activityIndicatorStateStream: ActivityIndicatorStateStream

        val standardErrorHandlers: StandardErrorHandlers

        val requesterComplaintsListener: RequesterComplaintsInteractor.Listener
    }

    /**
     * Scope annotation for this component; providers marked with it give one instance per
     * component.
     */
    @Scope
    @Target(
        AnnotationTarget.CLASS,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RequesterComplaintsScope

    /**
     * Extends the child's WorkerDependencies so any parent that satisfies this screen also carries
     * what the project complaints screen needs.
     */
    interface WorkerDependencies : ProjectComplaintsBuilder.WorkerDependencies {

        val contactUsInteractor: ContactUsInteractor
        val taskSuitePoolProvider: TaskSuitePoolProvider
        val userHappinessInteractor: UserHappinessInteractor
    }
}
