/*
 * Wires up one submit-task unit and returns its router. build() feeds the parent component, the
 * per-call input and the listener into a Dagger component. The component's scoped providers then
 * build a chain: TooltipsInteractor becomes a DialogHintController, which goes into the presenter;
 * the presenter and the parent's managers go into the interactor; and the interactor plus the
 * component itself go into the router. Each build() call creates a fresh component, so the scoped
 * instances are shared only inside that one unit, never between separate builds.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit

import com.uber.rib.core.Builder
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.support.hints.DialogHintController
import com.yandex.dalveto.androidapp.support.hints.StandardDialogHintController
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Scope

class SubmitTaskBuilder(
    dependency: ParentComponent
) : Builder<SubmitTaskRouter, SubmitTaskBuilder.ParentComponent>(dependency) {

    /**
     * Input and listener are bound as instances, so each call can carry its own values. The parent
     * component, input and listener setters must all be called, because Dagger's builder rejects a
     * missing required binding when build() runs.
     */
    fun build(input: SubmitTaskInteractor.Input, listener: SubmitTaskInteractor.Listener): SubmitTaskRouter {
        return DaggerSubmitTaskBuilder_Component.builder()
            .parentComponent(dependency)
            .input(input)
            .listener(listener)
            .build()
            .getSubmitTaskRouter()
    }

    /**
     * Dagger reads these getters and properties as the bindings this component can draw from the
     * parent. The three members here feed the presenter and the indicator stream; the inherited
     * ones feed the interactor.
     */
    interface ParentComponent : WorkerDependencies {
        val activityIndicatorStateStream: ActivityIndicatorStateStream
        val standardErrorHandlers: StandardErrorHandlers
        val taskActivity: TaskActivity
    }

    /**
     * Lists the collaborators that the interactor provider takes directly. tooltipsInteractor also
     * feeds dialogHintController.
     */
    interface WorkerDependencies {
        val assignmentManager: AssignmentManager
        val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver
        fun getSettingsInteractor(): SettingsInteractor
        fun getSubmitPossibilityChecker(): SubmitPossibilityChecker
        val tooltipsInteractor: TooltipsInteractor
        fun getUserHappinessRepository(): UserHappinessRepository
        fun getWorkerManager(): WorkerManager
    }

    @dagger.Module
    abstract class Module {

        @dagger.Module
        companion object {

            /**
             * Built from the parent's TooltipsInteractor. Within this scope it is created once,
             * and only the presenter provider consumes it.
             */
            @Provides
            @SubmitTaskScope
            @JvmStatic
            fun dialogHintController(
                interactor: TooltipsInteractor
            ): DialogHintController {
                return StandardDialogHintController(interactor)
            }

            /**
             * Arguments are passed positionally, so their order must match the
             * SubmitTaskInteractor constructor. Because the presenter is scoped, the interactor
             * receives the same presenter instance that the rest of this unit uses.
             */
            @Provides
            @SubmitTaskScope
            @JvmStatic
            fun interactor(
                input: SubmitTaskInteractor.Input,
                listener: SubmitTaskInteractor.Listener,
                presenter: SubmitTaskPresenter,
                activityIndicatorStateStream: ActivityIndicatorStateStream,
                assignmentManager: AssignmentManager,
                settingsInteractor: SettingsInteractor,
                submitPossibilityChecker: SubmitPossibilityChecker,
                taskDerivedDataResolver: CommonTaskDerivedDataResolver,
                tooltipsInteractor: TooltipsInteractor,
                userHappinessRepository: UserHappinessRepository,
                workerManager: WorkerManager
            ): SubmitTaskInteractor {
                return SubmitTaskInteractor(
                    input,
                    listener,
                    presenter,
                    activityIndicatorStateStream,
                    assignmentManager,
                    settingsInteractor,
                    submitPossibilityChecker,
                    taskDerivedDataResolver,
                    tooltipsInteractor,
                    userHappinessRepository,
                    workerManager
                )
            }

            /**
             * The activity and error handlers go to the CompleteTaskPresenter base class; the hint
             * controller is kept for the tooltip dialogs.
             */
            @Provides
            @SubmitTaskScope
            @JvmStatic
            fun presenter(
                activity: TaskActivity,
                errorHandlers: StandardErrorHandlers,
                hintController: DialogHintController
            ): SubmitTaskPresenter {
                return SubmitTaskPresenter(activity, errorHandlers, hintController)
            }

            /**
             * Dagger can supply the component itself as a dependency. The router passes it to the
             * RIBs Router base as the InteractorBaseComponent for its interactor.
             */
            @Provides
            @SubmitTaskScope
            @JvmStatic
            fun router(
                component: Component,
                interactor: SubmitTaskInteractor
            ): SubmitTaskRouter {
                return SubmitTaskRouter(interactor, component)
            }
        }
    }

    @SubmitTaskScope
    @dagger.Component(
        modules = [Module::class],
        dependencies = [ParentComponent::class]
    )
    interface Component : InteractorBaseComponent<SubmitTaskInteractor> {

        fun getSubmitTaskRouter(): SubmitTaskRouter

        @dagger.Component.Builder
        interface Builder {

            fun build(): Component

            @BindsInstance
            fun input(input: SubmitTaskInteractor.Input): Builder

            @BindsInstance
            fun listener(listener: SubmitTaskInteractor.Listener): Builder

            fun parentComponent(component: ParentComponent): Builder
        }
    }

    /**
     * Runtime-retained scope annotation shared by the component and its providers.
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SubmitTaskScope
}
