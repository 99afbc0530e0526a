/*
 * Builds the GDPR agreement screen unit: it inflates the agreement view, creates a Dagger
 * component from the parent's dependencies and that view, and returns the component's router. The
 * view is bound as the presenter, and the interactor is constructed from it together with the
 * parent-supplied streams, assignment variables, attachments interactor and disclaimer use cases.
 * The router is then built around the same view and interactor, the component and the task
 * activity. Everything marked with the local scope exists once per component, so the router and
 * interactor of one build share a single view.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import dagger.BindsInstance
import javax.inject.Scope

class GdprAgreementBuilder(
    dependency: ParentComponent
) : ViewBuilder<GdprAgreementView, GdprAgreementRouter, GdprAgreementBuilder.ParentComponent>(dependency) {

    /**
     * Used as a Dagger component dependency, so each property is a provision method the parent
     * must implement; together with the inherited members, that is eight objects, including
     * streams the parent may share with other screens.
     */
    interface ParentComponent : WorkerDependencies {
        val gdprAgreementStateStream: GdprAgreementStateStream
        val taskActivity: TaskActivity
        val assignmentVariables: AssignmentVariables
        val gdprAgreementHighlightRequestsStream: GdprAgreementHighlightRequestsStream
    }

    /**
     * Kept as a separate interface so the interactor's service dependencies can be required on
     * their own, apart from screen-level objects like the activity.
     */
    interface WorkerDependencies {
        val attachmentsInteractor: AttachmentsInteractor
        val shouldShowGDPRDisclaimerUpdatesUseCase: ShouldShowGDPRDisclaimerUpdatesUseCase
        val markGDPRDisclaimerShownUseCase: MarkGDPRDisclaimerShownUseCase
        val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver
    }

    /**
     * Each call inflates a new view and creates a new component, so scoped instances are never
     * reused across calls.
     */
    fun build(parentViewGroup: ViewGroup): GdprAgreementRouter {
        return DaggerGdprAgreementBuilder_Component
            .builder()
            .parentComponent(dependency)
            .view(createView(parentViewGroup))
            .build()
            .gdprAgreementRouter
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): GdprAgreementView {
        // The parent is passed only for layout params; attachToRoot is false, so the returned view
        // is still detached and must be attached by the caller. The cast fails if the layout's
        // root is not a GdprAgreementView.
        return inflater.inflate(R.layout.task_assignment_gdpr_rib, parentViewGroup, false) as GdprAgreementView
    }

    @dagger.Module
    abstract class Module {

        /**
         * Binds requires the view type to be assignable to the presenter type, so the view itself
         * serves as the presenter.
         */
        @GdprAgreementScope
        @dagger.Binds
        abstract fun presenter(view: GdprAgreementView): GdprAgreementPresenter

        companion object {
            @GdprAgreementScope
            @dagger.Provides
            @JvmStatic
            fun interactor(
                presenter: GdprAgreementPresenter,
                stateStream: GdprAgreementStateStream,
                highlightRequestsStream: GdprAgreementHighlightRequestsStream,
                assignmentVariables: AssignmentVariables,
                attachmentsInteractor: AttachmentsInteractor,
                fetchGdprDisclamerStateUseCase: ShouldShowGDPRDisclaimerUpdatesUseCase,
                markGdprDisclamerShownUseCase: MarkGDPRDisclaimerShownUseCase,
                taskDerivedDataResolver: CommonTaskDerivedDataResolver
            ): GdprAgreementInteractor {
                return GdprAgreementInteractor(
                    presenter = presenter,
                    stateStream = stateStream,
                    highlightRequestsStream = highlightRequestsStream,
                    assignmentVariables = assignmentVariables,
                    attachmentsInteractor = attachmentsInteractor,
                    fetchGdprDisclamerStateUseCase = fetchGdprDisclamerStateUseCase,
                    markGdprDisclamerShownUseCase = markGdprDisclamerShownUseCase,
                    taskDerivedDataResolver = taskDerivedDataResolver
                )
            }

            @GdprAgreementScope
            @dagger.Provides
            @JvmStatic
            fun router(
                component: Component,
                view: GdprAgreementView,
                interactor: GdprAgreementInteractor,
                activity: TaskActivity
            ): GdprAgreementRouter {
                // The component can inject itself, giving the router its own component as a
                // constructor argument.
                return GdprAgreementRouter(view, interactor, component, activity)
            }
        }
    }

    @dagger.Component(
        modules = [Module::class],
        dependencies = [ParentComponent::class]
    )
    @GdprAgreementScope
    interface Component : InteractorBaseComponent<GdprAgreementInteractor> {

        val gdprAgreementRouter: GdprAgreementRouter

        @dagger.Component.Builder
        interface Builder {

            /**
             * The view enters the graph as an instance, which is what the presenter binding and
             * the router use.
             */
            @BindsInstance
            fun view(view: GdprAgreementView): Builder

            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component
        }
    }

    /**
     * One instance per built component is produced for each binding carrying this scope.
     */
    @Scope
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class GdprAgreementScope
}
