/*
 * Builds the object graph for one next-assignment request and returns its router. `build` binds
 * the pool id and listener as instances and hands them, together with the parent component, to a
 * Dagger-generated component. The parent supplies the activity, the indicator stream, the error
 * handlers and the worker dependencies. The module turns these into a presenter, an interactor and
 * a router, each held once in the custom scope, so the router wraps the same interactor that the
 * presenter was given to. Each call to `build` makes a fresh component, so no instances are shared
 * between requests.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request

import com.uber.rib.core.Builder
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Scope

class NextAssignmentRequestBuilder(dependency: ParentComponent) : Builder<NextAssignmentRequestRouter, NextAssignmentRequestBuilder.ParentComponent>(dependency) {

    /**
     * The pool id and listener become bound instances, which is how they reach the `interactor`
     * provider below without a parent getter.
     */
    fun build(poolId: Long, listener: NextAssignmentRequestInteractor.Listener): NextAssignmentRequestRouter {
        val component = DaggerNextAssignmentRequestBuilder_Component.builder()
            .parentComponent(dependency)
            .poolId(poolId)
            .listener(listener)
            .build()

        return component.requestNextAssignmentRouter
    }

    /**
     * Extends `WorkerDependencies`, so a single parent object gives the component both the
     * screen-level objects and the pool, resolver and formatter dependencies.
     */
    interface ParentComponent : WorkerDependencies {
        val taskActivity: TaskActivity
        val activityIndicatorStateStream: ActivityIndicatorStateStream
        val standardErrorHandlers: StandardErrorHandlers
    }

    interface WorkerDependencies {
        val taskSuitePoolsManager: TaskSuitePoolsManager
        val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver
        val moneyFormatter: MoneyFormatter
    }

    /**
     * Every provider in `Module` carries this scope, so within one component the interactor,
     * router and presenter are each created only once.
     */
    @Scope
    @Retention
    annotation class NextAssignmentRequestScope

    @NextAssignmentRequestScope
    @dagger.Component(modules = [Module::class], dependencies = [ParentComponent::class])
    interface Component : InteractorBaseComponent<NextAssignmentRequestInteractor> {

        /**
         * Dagger resolves this through the `router` provider, which pulls in the scoped interactor
         * and, through it, the scoped presenter.
         */
        val requestNextAssignmentRouter: NextAssignmentRequestRouter

        override fun inject(interactor: NextAssignmentRequestInteractor)

        /**
         * Dagger's generated builder rejects `build()` when any of the pool id, listener or parent
         * component has not been set.
         */
        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun poolId(poolId: Long): Component.Builder

            @BindsInstance
            fun listener(listener: NextAssignmentRequestInteractor.Listener): Component.Builder

            fun parentComponent(parentComponent: ParentComponent): Component.Builder

            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {

        @dagger.Module
        companion object {
            /**
             * Takes the pool id and listener from the bound instances, the presenter from the
             * scoped provider, and the rest from the parent component getters.
             */
            @NextAssignmentRequestScope
            @Provides
            @JvmStatic
            fun interactor(
                poolId: Long,
                listener: NextAssignmentRequestInteractor.Listener,
                presenter: NextAssignmentRequestPresenter,
                activityIndicatorStateStream: ActivityIndicatorStateStream,
                taskSuitePoolsManager: TaskSuitePoolsManager,
                taskDerivedDataResolver: CommonTaskDerivedDataResolver
            ): NextAssignmentRequestInteractor {
                return NextAssignmentRequestInteractor(
                    poolId,
                    listener,
                    presenter,
                    activityIndicatorStateStream,
                    taskSuitePoolsManager,
                    taskDerivedDataResolver)
            }

            /**
             * The router receives the component itself, which Dagger can supply inside its own
             * graph.
             */
            @NextAssignmentRequestScope
            @Provides
            @JvmStatic
            fun router(
                component: Component,
                interactor: NextAssignmentRequestInteractor
            ): NextAssignmentRequestRouter {
                return NextAssignmentRequestRouter(interactor, component)
            }

            /**
             * Needs only UI-side objects; the money formatter is used only for the paid-reward
             * text in the training-finished dialog.
             */
            @NextAssignmentRequestScope
            @Provides
            @JvmStatic
            fun presenter(
                activity: TaskActivity,
                errorHandlers: StandardErrorHandlers,
                moneyFormatter: MoneyFormatter
            ): NextAssignmentRequestPresenter {
                return NextAssignmentRequestPresenter(activity, errorHandlers, moneyFormatter)
            }
        }
    }
}
