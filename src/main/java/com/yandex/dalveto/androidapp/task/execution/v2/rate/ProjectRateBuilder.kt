/*
 * Builds the project rate RIB through a Dagger component. The caller passes Input and Listener to
 * build, which binds them as instances alongside the ParentComponent and returns the scoped
 * router. ParentComponent supplies the task activity, error handlers and activity indicator
 * stream. Through WorkerDependencies it also supplies the feedback, happiness and rate condition
 * objects that the interactor needs. Module wires these into one presenter, one interactor and one
 * router per component, all held in ProjectRateScope.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate

import com.uber.rib.core.Builder
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Scope

class ProjectRateBuilder(dependency: ParentComponent) :
    Builder<ProjectRateRouter, ProjectRateBuilder.ParentComponent>(dependency) {

    /**
     * Each call creates a new component, so each returned router has its own interactor and
     * presenter. Input and Listener are bound exactly as given.
     */
    fun build(input: ProjectRateInteractor.Input, listener: ProjectRateInteractor.Listener): ProjectRateRouter {
        return DaggerProjectRateBuilder_Component.builder()
            .parentComponent(dependency)
            .input(input)
            .listener(listener)
            .build()
            .projectRateRouter
    }

    /**
     * The generated component pulls every member here from the parent. The parent must provide all
     * of them, both these three and the inherited WorkerDependencies.
     */
    interface ParentComponent : WorkerDependencies {
        val taskActivity: TaskActivity
        val standardErrorHandlers: StandardErrorHandlers
        val activityIndicatorStateStream: ActivityIndicatorStateStream
    }

    interface WorkerDependencies {
        val userHappinessInteractor: UserHappinessInteractor
        val projectRateConditionsChecker: ProjectRateConditionsChecker
        val feedbackInteractor: FeedbackInteractor
    }

    /**
     * Objects provided with this scope are created once per Component instance and shared within
     * it.
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ProjectRateScope

    @ProjectRateScope
    @dagger.Component(
        modules = [Module::class],
        dependencies = [ParentComponent::class]
    )
    interface Component : InteractorBaseComponent<ProjectRateInteractor> {

        val projectRateRouter: ProjectRateRouter

        @dagger.Component.Builder
        interface Builder {
            fun parentComponent(parentComponent: ParentComponent): Builder

            @BindsInstance
            fun listener(listener: ProjectRateInteractor.Listener): Builder

            @BindsInstance
            fun input(input: ProjectRateInteractor.Input): Builder

            fun build(): Component
        }

        /**
         * Injects members into an existing ProjectRateInteractor from this component's graph, as
         * InteractorBaseComponent requires.
         */
        override fun inject(interactor: ProjectRateInteractor)
    }

    @dagger.Module
    abstract class Module {
        companion object {
            @ProjectRateScope
            @Provides
            @JvmStatic
            fun router(component: Component, interactor: ProjectRateInteractor): ProjectRateRouter {
                return ProjectRateRouter(interactor, component)
            }

            @ProjectRateScope
            @Provides
            @JvmStatic
            fun interactor(
                input: ProjectRateInteractor.Input,
                listener: ProjectRateInteractor.Listener,
                presenter: ProjectRatePresenter,
                activityIndicatorStateStream: ActivityIndicatorStateStream,
                feedbackInteractor: FeedbackInteractor,
                projectRateConditionsChecker: ProjectRateConditionsChecker,
                userHappinessInteractor: UserHappinessInteractor
            ): ProjectRateInteractor {
                return ProjectRateInteractor(
                    input,
                    listener,
                    presenter,
                    activityIndicatorStateStream,
                    feedbackInteractor,
                    projectRateConditionsChecker,
                    userHappinessInteractor
                )
            }

            @ProjectRateScope
            @Provides
            @JvmStatic
            fun presenter(
                taskActivity: TaskActivity,
                standardErrorHandlers: StandardErrorHandlers
            ): ProjectRatePresenter {
                return ProjectRatePresenter(taskActivity, standardErrorHandlers)
            }
        }
    }
}
