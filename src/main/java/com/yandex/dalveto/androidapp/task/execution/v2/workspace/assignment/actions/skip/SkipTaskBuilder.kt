package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip

import com.uber.rib.core.Builder
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Builds the skip RIB. Each build call creates its own component, so scoped objects live only as
 * long as that one RIB.
 */
class SkipTaskBuilder(dependency: ParentComponent) :
    Builder<SkipTaskRouter, SkipTaskBuilder.ParentComponent>(dependency) {

    @SkipTaskScope
    interface Component :
        InteractorBaseComponent<SkipTaskInteractor> {

        val skipTaskRouter: SkipTaskRouter

        interface Builder {

            fun build(): Component

            fun input(input: SkipTaskInteractor.Input): Builder

            fun listener(listener: SkipTaskInteractor.Listener): Builder

            fun parentComponent(component: ParentComponent): Builder

        }
    }

    @dagger.Module
    abstract class Module {
        @dagger.Module
        companion object {


            /**
             * Scoped, so the router and the component share this single interactor instance.
             */
            @SkipTaskScope
            @JvmStatic
            fun interactor(
                input: SkipTaskInteractor.Input,
                listener: SkipTaskInteractor.Listener,
                presenter: SkipTaskPresenter,
                activityIndicatorStateStream: ActivityIndicatorStateStream,
                assignmentManager: AssignmentManager
            ): SkipTaskInteractor {
                return SkipTaskInteractor(
                    input, listener, presenter,
                    activityIndicatorStateStream,
                    assignmentManager
                )
            }

            @SkipTaskScope
            @JvmStatic
            fun presenter(
                activity: TaskActivity, erorrHandlers: StandardErrorHandlers
            ): SkipTaskPresenter {
                return SkipTaskPresenter(activity, erorrHandlers)
            }

            @SkipTaskScope
            @JvmStatic
            fun router(
                component: Component,
                interactor: SkipTaskInteractor
            ): SkipTaskRouter {
                return SkipTaskRouter(interactor, component)
            }
        }

    }

    /**
     * Input and listener must be set before build(), because the interactor needs both. Calling
     * this twice gives two separate graphs, and each one starts its own skip request.
     */
    fun build(
        input: SkipTaskInteractor.Input, listener: SkipTaskInteractor.Listener
    ): SkipTaskRouter {
        return DaggerSkipTaskBuilder_Component.builder()
            .parentComponent(dependency)
            .input(input)
            .listener(listener)
            .build()
            .skipTaskRouter
    }

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SkipTaskScope

    /**
     * The hosting component must expose these bindings along with assignmentManager; the module
     * methods above consume them.
     */
    interface ParentComponent :
        WorkerDependencies {
        val taskActivity: TaskActivity
        val activityIndicatorStateStream: ActivityIndicatorStateStream
        val standardErrorHandlers: StandardErrorHandlers
    }

    interface WorkerDependencies {
        val assignmentManager: AssignmentManager
    }

}
