/*
 * Wires the map task suggestion screen's presenter, interactor and router into one object graph
 * per build. A caller gets a Builder from builder(), supplies an Input, a Listener and a
 * ParentComponent, and build() hands them to ComponentImpl. ComponentImpl chains providers: parent
 * values feed the presenter, the presenter plus the supplied and parent values feed the
 * interactor, and the component plus the interactor feed the router. Each of the three is wrapped
 * in DoubleCheck, so one component returns a single instance of each, and inject gives an
 * interactor that same presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMapTaskSuggestionBuilder_Component {
    private DaggerMapTaskSuggestionBuilder_Component() {
    }

    public static MapTaskSuggestionBuilder.Component.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the three required arguments; each setter rejects null with a NullPointerException
     * at the moment it is called and returns the builder for chaining.
     */
    private static final class Builder implements MapTaskSuggestionBuilder.Component.Builder {
        private MapTaskSuggestionInteractor.Input input;
        private MapTaskSuggestionInteractor.Listener listener;
        private MapTaskSuggestionBuilder.ParentComponent parentComponent;

        @Override
        public MapTaskSuggestionBuilder.Component build() {
            // A setter that was never called makes build throw IllegalStateException naming the
            // missing class; the checks run in input, listener, parent order, so the first absent
            // argument is the one reported.
            Preconditions.checkBuilderRequirement(this.input, MapTaskSuggestionInteractor.Input.class);
            Preconditions.checkBuilderRequirement(this.listener, MapTaskSuggestionInteractor.Listener.class);
            Preconditions.checkBuilderRequirement(this.parentComponent, MapTaskSuggestionBuilder.ParentComponent.class);
            // Every call creates a fresh ComponentImpl, so building twice from the same Builder
            // yields two graphs with separate presenter, interactor and router instances.
            return new ComponentImpl(this.parentComponent, this.input, this.listener);
        }

        @Override
        public Builder input(MapTaskSuggestionInteractor.Input input) {
            this.input = (MapTaskSuggestionInteractor.Input) Preconditions.checkNotNull(input);
            return this;
        }

        @Override
        public Builder listener(MapTaskSuggestionInteractor.Listener listener) {
            this.listener = (MapTaskSuggestionInteractor.Listener) Preconditions.checkNotNull(listener);
            return this;
        }

        @Override
        public Builder parentComponent(MapTaskSuggestionBuilder.ParentComponent parentComponent) {
            this.parentComponent = (MapTaskSuggestionBuilder.ParentComponent) Preconditions.checkNotNull(parentComponent);
            return this;
        }
    }

    private static final class ComponentImpl implements MapTaskSuggestionBuilder.Component {
        /**
         * The five get... providers forward to the parent component on every get() and cache
         * nothing; only the presenter, interactor and router providers keep a single instance.
         */
        private Provider getActivityIndicatorStateStreamProvider;
        private Provider getSourceTrackingPreferencesProvider;
        private Provider getStandardErrorHandlersProvider;
        private Provider getTaskActivityProvider;
        private Provider getTaskSuitePoolsManagerProvider;
        private Provider componentProvider;
        private Provider inputProvider;
        private Provider listenerProvider;
        private Provider presenterProvider;
        private Provider interactorProvider;
        private Provider routerProvider;

        /**
         * Points at this instance; the constructor sets it before initialize runs because
         * initialize wraps it in componentProvider.
         */
        private final ComponentImpl componentImpl;

        @Override
        public void inject(Interactor controller) {
            inject((MapTaskSuggestionInteractor) controller);
        }

        private ComponentImpl(MapTaskSuggestionBuilder.ParentComponent parentComponent, MapTaskSuggestionInteractor.Input input,
                              MapTaskSuggestionInteractor.Listener listener) {
            // Must come before initialize; if the field were still null,
            // InstanceFactory.create(this.componentImpl) would fail its null check.
            this.componentImpl = this;
            this.initialize(parentComponent, input, listener);
        }

        private void initialize(final MapTaskSuggestionBuilder.ParentComponent parentComponent, MapTaskSuggestionInteractor.Input input,
                                MapTaskSuggestionInteractor.Listener listener) {
            // Order matters here: each create call captures the provider fields as they are at
            // that moment. presenterProvider must be assigned before the interactor factory is
            // created, and interactorProvider before the router factory, or those factories would
            // hold null and fail on get().
            this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
            this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parentComponent);
            // DoubleCheck makes the first get() build the presenter from the task activity and
            // error handlers, and every later get() return that same object; the interactor
            // factory and inject both read this provider.
            this.presenterProvider = DoubleCheck.provider(MapTaskSuggestionBuilder_Module_PresenterFactory.create(
                    this.getTaskActivityProvider, this.getStandardErrorHandlersProvider));
            this.componentProvider = InstanceFactory.create(this.componentImpl);
            this.inputProvider = InstanceFactory.create(input);
            this.listenerProvider = InstanceFactory.create(listener);
            this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
            this.getSourceTrackingPreferencesProvider = new GetSourceTrackingPreferencesProvider(parentComponent);
            this.getTaskSuitePoolsManagerProvider = new GetTaskSuitePoolsManagerProvider(parentComponent);
            // Receives input, listener, the cached presenter and three parent-backed values;
            // DoubleCheck again limits it to one interactor per component.
            this.interactorProvider = DoubleCheck.provider(MapTaskSuggestionBuilder_Module_InteractorFactory.create(
                    this.inputProvider, this.listenerProvider, this.presenterProvider,
                    this.getActivityIndicatorStateStreamProvider,
                    this.getSourceTrackingPreferencesProvider,
                    this.getTaskSuitePoolsManagerProvider));
            // The router is built from this component and the cached interactor, so requesting the
            // router first also builds the interactor and the presenter.
            this.routerProvider = DoubleCheck.provider(MapTaskSuggestionBuilder_Module_RouterFactory.create(
                    this.componentProvider, this.interactorProvider));
        }

        private MapTaskSuggestionInteractor injectMapTaskSuggestionInteractor(MapTaskSuggestionInteractor instance) {
            // Sets the presenter through the base Interactor injector, using the same cached
            // presenter that was passed to the interactor factory, so both references point at one
            // object.
            Interactor_MembersInjector.injectPresenter(instance, (MapTaskSuggestionPresenter) this.presenterProvider.get());
            return instance;
        }

        @Override
        public MapTaskSuggestionRouter getSuggestMapTaskRouter() {
            return (MapTaskSuggestionRouter) this.routerProvider.get();
        }

        public void inject(MapTaskSuggestionInteractor instance) {
            injectMapTaskSuggestionInteractor(instance);
        }

        /**
         * Each of these five nested providers keeps the parent component and calls its getter anew
         * on every get(); a null from the parent throws NullPointerException through
         * checkNotNullFromComponent instead of entering the graph.
         */
        private static final class GetActivityIndicatorStateStreamProvider implements Provider<ActivityIndicatorStateStream> {
            private final MapTaskSuggestionBuilder.ParentComponent parentComponent;

            GetActivityIndicatorStateStreamProvider(MapTaskSuggestionBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ActivityIndicatorStateStream get() {
                return (ActivityIndicatorStateStream) Preconditions.checkNotNullFromComponent(this.parentComponent.getActivityIndicatorStateStream());
            }
        }

        private static final class GetSourceTrackingPreferencesProvider implements Provider<SourceTrackingPrefs> {
            private final MapTaskSuggestionBuilder.ParentComponent parentComponent;

            GetSourceTrackingPreferencesProvider(MapTaskSuggestionBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public SourceTrackingPrefs get() {
                return (SourceTrackingPrefs) Preconditions.checkNotNullFromComponent(this.parentComponent.getSourceTrackingPreferences());
            }
        }

        private static final class GetStandardErrorHandlersProvider implements Provider<StandardErrorHandlers> {
            private final MapTaskSuggestionBuilder.ParentComponent parentComponent;

            GetStandardErrorHandlersProvider(MapTaskSuggestionBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public StandardErrorHandlers get() {
                return (StandardErrorHandlers) Preconditions.checkNotNullFromComponent(this.parentComponent.getStandardErrorHandlers());
            }
        }

        private static final class GetTaskActivityProvider implements Provider<TaskActivity> {
            private final MapTaskSuggestionBuilder.ParentComponent parentComponent;

            GetTaskActivityProvider(MapTaskSuggestionBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskActivity get() {
                return (TaskActivity) Preconditions.checkNotNullFromComponent(this.parentComponent.getTaskActivity());
            }
        }

        private static final class GetTaskSuitePoolsManagerProvider implements Provider<TaskSuitePoolsManager> {
            private final MapTaskSuggestionBuilder.ParentComponent parentComponent;

            GetTaskSuitePoolsManagerProvider(MapTaskSuggestionBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskSuitePoolsManager get() {
                return (TaskSuitePoolsManager) Preconditions.checkNotNullFromComponent(this.parentComponent.getTaskSuitePoolsManager());
            }
        }
    }
}
