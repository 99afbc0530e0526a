/*
 * Wires the map task suggestion RIB through Dagger. build creates a component from the parent
 * component plus the per-call input and listener, and returns the router that the component
 * provides. The module builds the presenter, interactor and router once per component under
 * SuggestMapTaskScope. The interactor receives the input, listener, presenter, activity indicator
 * stream, source tracking prefs and pools manager. The parent component must expose the activity,
 * error handlers and indicator stream directly. It must also expose the prefs and pools manager
 * through WorkerDependencies.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map

import com.uber.rib.core.Builder
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.Interactor
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class MapTaskSuggestionBuilder(dependency: ParentComponent) : Builder<MapTaskSuggestionRouter, MapTaskSuggestionBuilder.ParentComponent>(dependency) {

    fun build(
            input: MapTaskSuggestionInteractor.Input,
            listener: MapTaskSuggestionInteractor.Listener
    ): MapTaskSuggestionRouter {
        // Each call builds a fresh component, so every router gets its own scoped presenter and
        // interactor. Input and listener are bound as instances rather than provided by the
        // module.
        return DaggerMapTaskSuggestionBuilder_Component.builder()
                .parentComponent(getDependency())
                .input(input)
                .listener(listener)
                .build().getSuggestMapTaskRouter()
    }

    /**
     * The implementer serves as the component dependency; Dagger exposes each property as a
     * binding that the module's providers can request.
     */
    interface ParentComponent : WorkerDependencies {
        val taskActivity: TaskActivity
        val standardErrorHandlers: StandardErrorHandlers
        val activityIndicatorStateStream: ActivityIndicatorStateStream
    }

    interface WorkerDependencies {
        val sourceTrackingPreferences: SourceTrackingPrefs
        val taskSuitePoolsManager: TaskSuitePoolsManager
    }

    /**
     * Scope annotation for bindings that exist once per Component instance.
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SuggestMapTaskScope

    @SuggestMapTaskScope
    @dagger.Component(modules = [MapTaskSuggestionBuilder.Module::class], dependencies = [MapTaskSuggestionBuilder.ParentComponent::class])
    interface Component : InteractorBaseComponent<Interactor<*, *>> {

        fun getSuggestMapTaskRouter(): MapTaskSuggestionRouter

        override fun inject(interactor: Interactor<*, *>)

        @dagger.Component.Builder
        interface Builder {
            fun parentComponent(component: ParentComponent): Builder
            // These two calls are the only source of the Input and Listener bindings that the
            // interactor provider needs; build fails if either is not set.
            @dagger.BindsInstance fun input(input: MapTaskSuggestionInteractor.Input): Builder
            @dagger.BindsInstance fun listener(listener: MapTaskSuggestionInteractor.Listener): Builder
            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {

        companion object {
            /**
             * Dagger binds a component to its own type, which lets the router receive this
             * component as its RIB component.
             */
            @JvmStatic
            @Provides
            @SuggestMapTaskScope
            fun router(component: Component, interactor: MapTaskSuggestionInteractor) =
                    MapTaskSuggestionRouter(interactor, component)

            /**
             * Presenter and interactor are scoped, so the router and interactor inside one
             * component share a single presenter, and the router gets the same interactor
             * instance.
             */
            @JvmStatic
            @Provides
            @SuggestMapTaskScope
            fun presenter(activity: TaskActivity, errorHandlers: StandardErrorHandlers) =
                    MapTaskSuggestionPresenter(activity, errorHandlers)

            @JvmStatic
            @Provides
            @SuggestMapTaskScope
            fun interactor(
                    input: MapTaskSuggestionInteractor.Input,
                    listener: MapTaskSuggestionInteractor.Listener,
                    presenter: MapTaskSuggestionPresenter,
                    activityIndicatorStateStream: ActivityIndicatorStateStream,
                    sourcePreferences: SourceTrackingPrefs,
                    taskSuitePoolsManager: TaskSuitePoolsManager
            ): MapTaskSuggestionInteractor {
                return MapTaskSuggestionInteractor(
                        input,
                        listener,
                        presenter,
                        activityIndicatorStateStream,
                        sourcePreferences,
                        taskSuitePoolsManager
                )
            }
        }

    }
}
