/*
 * Builds the submit-controls unit. build inflates the view and gives it, along with the parent
 * component, to the generated Dagger component, then returns that component's router. Module binds
 * the same view instance as the presenter. It makes one interactor per component, wired from
 * streams that the parent scope must expose through ParentComponent. The router combines the
 * component, the view and that interactor.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream
import dagger.Binds
import dagger.BindsInstance
import dagger.Component as DaggerComponent
import dagger.Module as DaggerModule
import dagger.Provides
import javax.inject.Scope

class ControlsBuilder(dependency: ParentComponent) :
    ViewBuilder<ControlsView, ControlsRouter, ControlsBuilder.ParentComponent>(dependency) {

    /**
     * Each call inflates a fresh view through createView, which calls inflateView, and builds a
     * new component graph. Two calls therefore never share a view, interactor or router.
     */
    fun build(parentViewGroup: ViewGroup): ControlsRouter {
        return DaggerControlsBuilder_Component.builder()
            .parentComponent(dependency)
            .view(createView(parentViewGroup))
            .build()
            .controlsRouter
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ControlsView {
        // attachToRoot is false, so the view is not yet in parentViewGroup and the caller must
        // attach it. If the layout's root is not a ControlsView, the cast throws
        // ClassCastException.
        return inflater.inflate(R.layout.task_assignment_controls_rib, parentViewGroup, false) as ControlsView
    }

    /**
     * Within one Component instance, a provider marked with this scope returns a single object.
     * Here that means one ControlsInteractor per build call.
     */
    @Scope
    @Retention(AnnotationRetention.SOURCE)
    annotation class ControlsScope

    /**
     * Dependencies provided by the parent scope.
     */
    interface ParentComponent : WorkerDependencies {
        val assignmentVariables: AssignmentVariables
        val activityIndicatorStateStream: ActivityIndicatorStateStream
        val servicesSyncStream: ServicesSyncStream
        val controlsListener: ControlsInteractor.Listener
    }

    @DaggerModule
    internal abstract class Module {

        /**
         * ControlsView implements ControlsPresenter, so the interactor drives exactly the view
         * passed to Builder.view.
         */
        @Binds
        abstract fun presenter(view: ControlsView): ControlsPresenter

        @DaggerModule
        companion object {

            @JvmStatic
            @Provides
            @ControlsScope
            fun interactor(
                listener: ControlsInteractor.Listener,
                presenter: ControlsPresenter,
                activityIndicatorStateStream: ActivityIndicatorStateStream,
                assignmentVariables: AssignmentVariables,
                servicesSyncStream: ServicesSyncStream
            ): ControlsInteractor {
                return ControlsInteractor(
                    listener, presenter, activityIndicatorStateStream, assignmentVariables, servicesSyncStream
                )
            }

            /**
             * This provider is unscoped, so each read of controlsRouter creates a new router, but
             * every one of them shares the scoped interactor.
             */
            @JvmStatic
            @Provides
            fun router(component: Component, view: ControlsView, interactor: ControlsInteractor): ControlsRouter {
                return ControlsRouter(view, interactor, component)
            }
        }
    }

    @ControlsScope
    @DaggerComponent(modules = [Module::class], dependencies = [ParentComponent::class])
    interface Component : InteractorBaseComponent<ControlsInteractor> {
        val controlsRouter: ControlsRouter

        @DaggerComponent.Builder
        interface Builder {
            @BindsInstance
            fun view(view: ControlsView): Builder

            /**
             * Both this and view must be set before build. Otherwise the generated builder throws
             * IllegalStateException.
             */
            fun parentComponent(component: ParentComponent): Builder
            fun build(): Component
        }
    }

    /**
     * This interface is empty. Because ParentComponent extends it, anything later declared here
     * also becomes a required parent dependency.
     */
    interface WorkerDependencies
}
