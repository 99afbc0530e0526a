/*
 * Builds the object graph for the map task suggestion request screen with Dagger. A Builder
 * collects a pool id, a listener and a parent component, and build() turns them into a
 * ComponentImpl. ComponentImpl wires its providers so that the interactor gets the pool id, the
 * listener and three services taken from the parent component, and the router gets this component
 * plus that interactor. The presenter, interactor and router are each wrapped in DoubleCheck, so
 * one component hands out a single instance of each for its whole life. Callers get the router
 * through getRequestMapTaskSuggestRouter and pass interactors to inject to receive the presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMapTaskSuggestionRequestBuilder_Component {
    private DaggerMapTaskSuggestionRequestBuilder_Component() {
    }

    /**
     * Returns a new, empty Builder on every call, so no state is shared between builders.
     */
    public static MapTaskSuggestionRequestBuilder.Component.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the three required inputs until build(); each field stays null until its setter runs,
     * and a setter called twice keeps only the last value.
     */
    private static final class Builder implements MapTaskSuggestionRequestBuilder.Component.Builder {
        private MapTaskSuggestionRequestInteractor.Listener listener;
        private MapTaskSuggestionRequestBuilder.ParentComponent parentComponent;
        private Long poolId;

        /**
         * All three setters must have run, in any order, before this call, otherwise
         * checkBuilderRequirement throws IllegalStateException naming the missing type; each call
         * creates a new ComponentImpl, so two builds give two separate sets of cached instances.
         */
        @Override
        public MapTaskSuggestionRequestBuilder.Component build() {
            Preconditions.checkBuilderRequirement(this.poolId, Long.class);
            Preconditions.checkBuilderRequirement(this.listener, MapTaskSuggestionRequestInteractor.Listener.class);
            Preconditions.checkBuilderRequirement(this.parentComponent, MapTaskSuggestionRequestBuilder.ParentComponent.class);
            return new ComponentImpl(this.parentComponent, this.poolId, this.listener);
        }

        /**
         * Rejects a null listener at once with NullPointerException, instead of letting build()
         * report it later as missing.
         */
        @Override
        public Builder listener(MapTaskSuggestionRequestInteractor.Listener listener) {
            this.listener = (MapTaskSuggestionRequestInteractor.Listener) Preconditions.checkNotNull(listener);
            return this;
        }

        @Override
        public Builder parentComponent(MapTaskSuggestionRequestBuilder.ParentComponent parentComponent) {
            this.parentComponent = (MapTaskSuggestionRequestBuilder.ParentComponent) Preconditions.checkNotNull(parentComponent);
            return this;
        }

        /**
         * The long is boxed before the null check, so this check can never fail; keeping a boxed
         * Long lets build() use null to tell whether the setter ran, e.g. poolId(42) stores Long
         * 42.
         */
        @Override
        public Builder poolId(long poolId) {
            this.poolId = (Long) Preconditions.checkNotNull(poolId);
            return this;
        }
    }

    private static final class ComponentImpl implements MapTaskSuggestionRequestBuilder.Component {
        /**
         * Each Provider field is assigned once by initialize and is not reassigned afterwards.
         */
        private Provider componentProvider;
        private Provider getActivityIndicatorStateStreamProvider;
        private Provider getMapTaskSuggestInteractorProvider;
        private Provider getTaskSuitePoolProvider;
        private Provider interactorProvider;
        private Provider listenerProvider;
        private Provider poolIdProvider;
        private Provider presenterProvider;
        private Provider routerProvider;
        /**
         * Field initializers run before the constructor body, so this reference is already set
         * when initialize wraps it in componentProvider.
         */
        private final ComponentImpl componentImpl = this;

        /**
         * The order of steps matters: interactorProvider and routerProvider are built from
         * providers assigned earlier, and a provider read before its assignment would be passed in
         * as null.
         */
        private void initialize(MapTaskSuggestionRequestBuilder.ParentComponent parentComponent, Long poolId, MapTaskSuggestionRequestInteractor.Listener listener) {
            // DoubleCheck keeps the first value it returns, so every inject call receives the same
            // presenter.
            this.presenterProvider = DoubleCheck.provider(MapTaskSuggestionRequestBuilder_Module_PresenterFactory.create());
            // The router receives this component itself as its Component dependency through this
            // provider.
            this.componentProvider = InstanceFactory.create(this.componentImpl);
            this.poolIdProvider = InstanceFactory.create(poolId);
            this.listenerProvider = InstanceFactory.create(listener);
            // These three providers ask the parent component on every get() and add no caching; a
            // null from the parent throws NullPointerException via checkNotNullFromComponent.
            this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
            this.getMapTaskSuggestInteractorProvider = new GetMapTaskSuggestInteractorProvider(parentComponent);
            // The local variable and the field hold the same provider; the local is the one passed
            // to the interactor factory.
            Provider provider = new GetTaskSuitePoolProviderProvider(parentComponent);
            this.getTaskSuitePoolProvider = provider;
            // Because the interactor factory is wrapped in DoubleCheck, the parent-backed
            // providers are queried only when the interactor is first created.
            this.interactorProvider = DoubleCheck.provider(MapTaskSuggestionRequestBuilder_Module_InteractorFactory.create(this.poolIdProvider, this.listenerProvider, this.getActivityIndicatorStateStreamProvider, this.getMapTaskSuggestInteractorProvider, provider));
            // Since interactorProvider is cached, the router built here holds the same interactor
            // instance that the component keeps.
            this.routerProvider = DoubleCheck.provider(MapTaskSuggestionRequestBuilder_Module_RouterFactory.create(this.componentProvider, this.interactorProvider));
        }

        private MapTaskSuggestionRequestInteractor injectMapTaskSuggestionRequestInteractor(MapTaskSuggestionRequestInteractor mapTaskSuggestionRequestInteractor) {
            // The presenter passed to injectPresenter is the component-scoped one, so every injected
            // interactor receives the same presenter instance.
            Interactor_MembersInjector.injectPresenter(mapTaskSuggestionRequestInteractor, (EmptyPresenter) this.presenterProvider.get());
            return mapTaskSuggestionRequestInteractor;
        }

        /**
         * Returns the same router on every call; the first call is what creates the interactor and
         * then the router.
         */
        @Override
        public MapTaskSuggestionRequestRouter getRequestMapTaskSuggestRouter() {
            return (MapTaskSuggestionRequestRouter) this.routerProvider.get();
        }

        @Override
        public void inject(Interactor interactor) {
            // Throws ClassCastException for any Interactor that is not a
            // MapTaskSuggestionRequestInteractor.
            inject((MapTaskSuggestionRequestInteractor) interactor);
        }

        /**
         * All wiring happens here, but providers are lazy, so no presenter, interactor or router
         * exists until one of them is first asked for.
         */
        private ComponentImpl(MapTaskSuggestionRequestBuilder.ParentComponent parentComponent, Long poolId, MapTaskSuggestionRequestInteractor.Listener listener) {
            initialize(parentComponent, poolId, listener);
        }

        /**
         * Only sets the presenter on the given interactor; it does not cache that interactor or
         * create a router.
         */
        public void inject(MapTaskSuggestionRequestInteractor mapTaskSuggestionRequestInteractor) {
            injectMapTaskSuggestionRequestInteractor(mapTaskSuggestionRequestInteractor);
        }

        /**
         * Adapts the parent component's getter to the Provider interface so it can feed the
         * interactor factory.
         */
        private static final class GetActivityIndicatorStateStreamProvider implements Provider {
            private final MapTaskSuggestionRequestBuilder.ParentComponent parentComponent;

            GetActivityIndicatorStateStreamProvider(MapTaskSuggestionRequestBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ActivityIndicatorStateStream get() {
                return (ActivityIndicatorStateStream) Preconditions.checkNotNullFromComponent(this.parentComponent.getActivityIndicatorStateStream());
            }
        }

        private static final class GetMapTaskSuggestInteractorProvider implements Provider {
            private final MapTaskSuggestionRequestBuilder.ParentComponent parentComponent;

            GetMapTaskSuggestInteractorProvider(MapTaskSuggestionRequestBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public MapTaskSuggestInteractor get() {
                return (MapTaskSuggestInteractor) Preconditions.checkNotNullFromComponent(this.parentComponent.getMapTaskSuggestInteractor());
            }
        }

        private static final class GetTaskSuitePoolProviderProvider implements Provider {
            private final MapTaskSuggestionRequestBuilder.ParentComponent parentComponent;

            GetTaskSuitePoolProviderProvider(MapTaskSuggestionRequestBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskSuitePoolProvider get() {
                return (TaskSuitePoolProvider) Preconditions.checkNotNullFromComponent(this.parentComponent.getTaskSuitePoolProvider());
            }
        }
    }
}
