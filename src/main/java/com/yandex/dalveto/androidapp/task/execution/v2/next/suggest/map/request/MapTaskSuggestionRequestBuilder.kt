/*
 * Wires, with Dagger, a RIB whose interactor requests a map task suggestion for one pool. build
 * binds the pool id and listener as instances on a generated component, takes the other
 * dependencies from the parent component, and returns the router. The module provides the
 * interactor, an EmptyPresenter and the router. Each is scoped once per component instance, so the
 * router and the component share one interactor.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request

import com.uber.rib.core.Builder
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.Interactor
import com.uber.rib.core.InteractorBaseComponent
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope

class MapTaskSuggestionRequestBuilder(dependency: ParentComponent)
    : Builder<MapTaskSuggestionRequestRouter, MapTaskSuggestionRequestBuilder.ParentComponent>(dependency) {

    /**
     * Extending WorkerDependencies puts the pool provider and suggest interactor, along with the
     * activity indicator stream, on the one dependency the component reads from.
     */
    interface ParentComponent : MapTaskSuggestionRequestBuilder.WorkerDependencies {
        val activityIndicatorStateStream: ActivityIndicatorStateStream
    }

    interface WorkerDependencies {
        val taskSuitePoolProvider: TaskSuitePoolProvider
        val mapTaskSuggestInteractor: MapTaskSuggestInteractor
    }

    fun build(
        poolId: Long,
        listener: MapTaskSuggestionRequestInteractor.Listener
    ): MapTaskSuggestionRequestRouter {
        // Each call creates a new component, so it returns a fresh router and interactor. The
        // parent component, pool id and listener must all be set before build(). The order of
        // these calls does not matter.
        return DaggerMapTaskSuggestionRequestBuilder_Component.builder()
            .parentComponent(dependency)
            .poolId(poolId)
            .listener(listener)
            .build()
            .requestMapTaskSuggestRouter
    }

    /**
     * Bindings marked with this scope are created once per Component instance.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Scope
    annotation class RequestMapTaskSuggestScope

    @RequestMapTaskSuggestScope
    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [MapTaskSuggestionRequestBuilder.Module::class]
    )
    interface Component : InteractorBaseComponent<Interactor<*, *>> {

        /**
         * This is required by InteractorBaseComponent. The interactor gets everything through its
         * constructor, so there are no injected fields to fill.
         */
        override fun inject(interactor: Interactor<*, *>)

        /**
         * Dagger obtains the router through the scoped router provider below.
         */
        val requestMapTaskSuggestRouter: MapTaskSuggestionRequestRouter

        @dagger.Component.Builder
        interface Builder {
            fun parentComponent(component: ParentComponent): Builder
            @BindsInstance
            fun listener(listener: MapTaskSuggestionRequestInteractor.Listener): Builder
            @BindsInstance
            fun poolId(
                @Named(value = "poolId") poolId: Long
            ): Builder
            fun build(): Component
        }
    }

    @dagger.Module
    internal abstract class Module {
        @dagger.Module
        companion object {
            /**
             * The interactor is built by hand from the bound pool id and listener and the parent's
             * three dependencies.
             */
            @RequestMapTaskSuggestScope
            @Provides
            @JvmStatic fun interactor(
                @Named(value = "poolId") poolId: Long,
                listener: MapTaskSuggestionRequestInteractor.Listener,
                activityIndicatorStateStream: ActivityIndicatorStateStream,
                mapTaskSuggestInteractor: MapTaskSuggestInteractor,
                taskSuitePoolProvider: TaskSuitePoolProvider
            ): MapTaskSuggestionRequestInteractor {
                return MapTaskSuggestionRequestInteractor(
                    poolId,
                    listener,
                    activityIndicatorStateStream,
                    mapTaskSuggestInteractor,
                    taskSuitePoolProvider
                )
            }

            @RequestMapTaskSuggestScope
            @Provides
            @JvmStatic
            fun presenter() : EmptyPresenter {
                return EmptyPresenter()
            }

            /**
             * Dagger can inject the component into its own bindings. The router receives it here
             * and passes it to the base Router.
             */
            @RequestMapTaskSuggestScope
            @Provides
            @JvmStatic
            fun router(
                component: Component,
                interactor: MapTaskSuggestionRequestInteractor
            ): MapTaskSuggestionRequestRouter {
                return MapTaskSuggestionRequestRouter(
                    interactor,
                    component
                )
            }
        }
    }
}
