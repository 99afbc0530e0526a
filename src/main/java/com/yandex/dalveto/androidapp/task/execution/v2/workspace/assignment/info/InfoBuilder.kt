/*
 * Builds the assignment info screen: build() inflates an InfoView, then creates a Dagger component
 * from the parent component and that view, and returns the component's InfoRouter. The Module
 * wires the graph: a HintController from the TooltipsInteractor feeds InfoPresenter. The presenter
 * goes into InfoInteractor, and the interactor and the component itself go into InfoRouter.
 * Everything provided is InfoScope-scoped, so each build() call yields a fresh view and one
 * presenter, interactor, hint controller and router shared within that graph.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.support.hints.HintController
import com.yandex.dalveto.androidapp.support.hints.StandardHintController
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentScopeProvider
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Scope

class InfoBuilder(dependency: ParentComponent) :
    ViewBuilder<InfoView, InfoRouter, InfoBuilder.ParentComponent>(dependency) {

    /**
     * The view is created first because the component builder needs it as a bound instance; both
     * parentComponent and view must be set before build().
     */
    fun build(parentViewGroup: ViewGroup): InfoRouter {
        val view = createView(parentViewGroup)
        val componennt =
            DaggerInfoBuilder_Component.builder().parentComponent(dependency).view(view)
                .build()
        return componennt.infoRouter
    }

    /**
     * With attachToRoot set to false, the parent only supplies layout params and the view is not
     * added to it here. The cast throws if the layout's root is not an InfoView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): InfoView {
        return inflater.inflate(
            R.layout.task_assignment_info_rib,
            parentViewGroup,
            false
        ) as InfoView
    }

    /**
     * The parent graph must expose these; through WorkerDependencies it must also expose a
     * MoneyFormatter and a TooltipsInteractor.
     */
    interface ParentComponent : WorkerDependencies {
        val assignmentVariables: AssignmentVariables
        val assingmentScopeProvider: AssignmentScopeProvider
        val configurationStream: ConfigurationStream
        val taskActivity: TaskActivity
    }

    interface WorkerDependencies {
        val moneyFormatter: MoneyFormatter
        val tooltipsInteractor: TooltipsInteractor
    }


    @InfoScope
    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : InteractorBaseComponent<InfoInteractor> {
        val infoRouter: InfoRouter

        /**
         * Member injection for InfoInteractor instances from this graph.
         */
        override fun inject(componentInjectable: InfoInteractor)

        @dagger.Component.Builder
        interface Builder {
            fun parentComponent(parentComponent: ParentComponent): Builder

            // With @BindsInstance, the inflated view can be injected, for example into presenter()
            // and router().
            @BindsInstance
            fun view(view: InfoView): Builder
            fun build(): Component
        }

    }

    @dagger.Module
    abstract class Module {

        companion object {

            @JvmStatic
            @Provides
            @InfoScope
            fun hintController(tooltipsInteractor: TooltipsInteractor): HintController =
                StandardHintController(
                    tooltipsInteractor
                )

            /**
             * The presenter passed here is the same scoped instance the router's graph holds.
             */
            @JvmStatic
            @Provides
            @InfoScope
            fun interactor(
                presenter: InfoPresenter,
                assignmentScopeProvider: AssignmentScopeProvider,
                assignmentVariables: AssignmentVariables,
                configurationStream: ConfigurationStream,
                tooltipsInteractor: TooltipsInteractor
            ): InfoInteractor =
                InfoInteractor(
                    presenter,
                    assignmentScopeProvider,
                    assignmentVariables,
                    configurationStream,
                    tooltipsInteractor
                )

            @JvmStatic
            @Provides
            @InfoScope
            fun presenter(
                view: InfoView,
                activity: TaskActivity,
                hintController: HintController,
                moneyFormatter: MoneyFormatter
            ): InfoPresenter =
                InfoPresenter(view, activity, hintController, moneyFormatter)

            /**
             * The component itself is injectable in Dagger and is handed to the router along with
             * the view and the interactor.
             */
            @JvmStatic
            @Provides
            @InfoScope
            fun router(
                component: Component,
                view: InfoView,
                interactor: InfoInteractor
            ): InfoRouter =
                InfoRouter(
                    view,
                    interactor,
                    component
                )
        }

    }

    @Scope
    @Retention(AnnotationRetention.SOURCE)
    annotation class InfoScope
}
