/*
 * Wires the finish-task RIB with Dagger. The builder makes a component from the parent component
 * plus the per-call input and listener, and returns that component's router. The module creates
 * one presenter, interactor and router per component under the finish-task scope. It takes the
 * activity, error handlers, activity indicator stream and assignment manager from the parent.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish

import com.uber.rib.core.Builder
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

class FinishTaskBuilder(dependency: ParentComponent) : Builder<FinishTaskRouter, FinishTaskBuilder.ParentComponent>(
    dependency
) {

    /**
     * Each call builds a fresh component, so every returned router has its own interactor and
     * presenter; input and listener are bound as instances for that build only.
     */
    fun build(input: FinishTaskInteractor.Input, listener: FinishTaskInteractor.Listener): FinishTaskRouter {
        return DaggerFinishTaskBuilder_Component.builder()
            .parentComponent(dependency)
            .input(input)
            .listener(listener)
            .build()
            .finishTaskRouter
    }

    /**
     * What the parent scope must expose; the component reads these properties as provisions for
     * the module's methods.
     */
    interface ParentComponent : WorkerDependencies {
        val activityIndicatorStateStream: ActivityIndicatorStateStream

        val taskActivity: TaskActivity

        val standardErrorHandlers: StandardErrorHandlers
    }

    /**
     * ParentComponent extends this, so the assignment manager reaches the interactor along with
     * the UI-facing dependencies.
     */
    interface WorkerDependencies {
        val assignmentManager: AssignmentManager
    }

    /**
     * The component carries FinishTaskScope, so each provision marked with that scope below is
     * created once per component instance.
     */
    @FinishTaskScope
    @dagger.Component(modules = [Module::class], dependencies = [ParentComponent::class])
    interface Component : InteractorBaseComponent<FinishTaskInteractor> {

        val finishTaskRouter: FinishTaskRouter

        @dagger.Component.Builder
        interface Builder {
            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component

            @BindsInstance
            fun input(input: FinishTaskInteractor.Input) : Builder

            @BindsInstance
            fun listener(listener: FinishTaskInteractor.Listener): Builder
        }
    }

    @dagger.Module
    abstract class Module {
        companion object {
            /**
             * Combines the bound input and listener with the scoped presenter and the parent's
             * indicator stream and assignment manager.
             */
            @FinishTaskScope
            @Provides
            @JvmStatic
            fun interactor(
                input: FinishTaskInteractor.Input,
                listener: FinishTaskInteractor.Listener,
                presenter: FinishTaskPresenter,
                activityIndicatorStateStream: ActivityIndicatorStateStream,
                assignmentManager: AssignmentManager,
            ) : FinishTaskInteractor {
                return FinishTaskInteractor(
                    input,
                    listener,
                    presenter,
                    activityIndicatorStateStream,
                    assignmentManager,
                )
            }

            /**
             * The presenter gets only the activity and error handlers, both from the parent
             * component.
             */
            @FinishTaskScope
            @Provides
            @JvmStatic
            fun presenter(
                activity: TaskActivity,
                errorHandlers: StandardErrorHandlers,
            ): FinishTaskPresenter {
                return FinishTaskPresenter(activity, errorHandlers)
            }

            @FinishTaskScope
            @Provides
            @JvmStatic
            fun router(component: Component, interactor: FinishTaskInteractor) : FinishTaskRouter {
                return FinishTaskRouter(interactor, component)
            }
        }
    }

    /**
     * Scope annotation that ties the presenter, interactor and router to the lifetime of one
     * component.
     */
    @Scope
    @Retention(RUNTIME)
    annotation class FinishTaskScope
}
