/*
 * Builds the objects behind the next-assignment request screen. A Builder collects a parent
 * component, a pool id and a listener, and build() passes them to ComponentImpl. ComponentImpl
 * wires its providers once in initialize(): it pulls shared services from the parent component and
 * combines them through the module's presenter, interactor and router factories. The presenter,
 * interactor and router are each cached per component, so one router, one interactor and one
 * presenter exist for the component's lifetime. Nothing is created until the first get() on one of
 * those providers.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request;

import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds no state; the private constructor makes builder() the only way in.
 */
public final class DaggerNextAssignmentRequestBuilder_Component {
    private DaggerNextAssignmentRequestBuilder_Component() {
    }

    /**
     * Returns a new Builder on each call, so every component built from it gets its own cached
     * presenter, interactor and router.
     */
    public static NextAssignmentRequestBuilder.Component.Builder builder() {
        return new Builder();
    }

    /**
     * Setters can be called in any order and more than once, and the last value wins. Whether all
     * three are set is checked only in build().
     */
    private static final class Builder implements NextAssignmentRequestBuilder.Component.Builder {
        private NextAssignmentRequestInteractor.Listener listener;

        private NextAssignmentRequestBuilder.ParentComponent parentComponent;

        /**
         * The pool id is boxed so that an unset id stays null and build() can catch it; poolId(0)
         * counts as set, not missing.
         */
        private Long poolId;

        @Override
        public NextAssignmentRequestBuilder.Component build() {
            // The checks run in this order, so when several inputs are missing the
            // IllegalStateException names the pool id first, then the listener, then the parent
            // component.
            Preconditions.checkBuilderRequirement(poolId, Long.class);
            Preconditions.checkBuilderRequirement(listener, NextAssignmentRequestInteractor.Listener.class);
            Preconditions.checkBuilderRequirement(parentComponent, NextAssignmentRequestBuilder.ParentComponent.class);
            return new ComponentImpl(parentComponent, poolId, listener);
        }

        @Override
        public Builder parentComponent(NextAssignmentRequestBuilder.ParentComponent parentComponent) {
            // A null parent fails here at once with a NullPointerException instead of later in
            // build().
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        @Override
        public Builder poolId(long poolId) {
            // The long is boxed before the check, so this check can never fail; it only stores the
            // value.
            this.poolId = Preconditions.checkNotNull(poolId);
            return this;
        }

        @Override
        public Builder listener(NextAssignmentRequestInteractor.Listener listener) {
            this.listener = Preconditions.checkNotNull(listener);
            return this;
        }
    }

    /**
     * Each instance owns its own provider graph; components built separately share only what the
     * parent component hands out.
     */
    private static final class ComponentImpl implements NextAssignmentRequestBuilder.Component {
        /**
         * An alias for this, used when creating componentProvider so that the router receives the
         * very component that created it.
         */
        private final ComponentImpl componentImpl = this;

        private Provider<NextAssignmentRequestBuilder.Component> componentProvider;

        private Provider<Long> poolIdProvider;

        private Provider<NextAssignmentRequestInteractor.Listener> listenerProvider;

        private Provider<NextAssignmentRequestPresenter> presenterProvider;

        private Provider<ActivityIndicatorStateStream> getActivityIndicatorStateStreamProvider;

        private Provider<TaskSuitePoolsManager> getTaskSuitePoolsManagerProvider;

        private Provider<CommonTaskDerivedDataResolver> getCommonTaskDerivedDataResolverProvider;

        private Provider<NextAssignmentRequestInteractor> interactorProvider;

        private Provider<NextAssignmentRequestRouter> routerProvider;

        private Provider<TaskActivity> getTaskActivityProvider;

        private Provider<StandardErrorHandlers> getStandardErrorHandlersProvider;

        private Provider<MoneyFormatter> getMoneyFormatterProvider;

        private ComponentImpl(NextAssignmentRequestBuilder.ParentComponent parentComponent, Long poolIdParam,
                NextAssignmentRequestInteractor.Listener listenerParam) {
            initialize(parentComponent, poolIdParam, listenerParam);
        }

        private void initialize(final NextAssignmentRequestBuilder.ParentComponent parentComponent, Long poolIdParam,
                NextAssignmentRequestInteractor.Listener listenerParam) {
            this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
            this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parentComponent);
            this.getMoneyFormatterProvider = new GetMoneyFormatterProvider(parentComponent);
            // DoubleCheck keeps the first presenter built, so the interactor factory and inject()
            // see the same instance. Without it, each of them would build a new presenter and call
            // the parent's getters again.
            this.presenterProvider = DoubleCheck.provider(NextAssignmentRequestBuilder_Module_PresenterFactory.create(getTaskActivityProvider, getStandardErrorHandlersProvider, getMoneyFormatterProvider));
            // These providers always return the component itself and the values given to build().
            this.componentProvider = InstanceFactory.create(componentImpl);
            this.poolIdProvider = InstanceFactory.create(poolIdParam);
            this.listenerProvider = InstanceFactory.create(listenerParam);
            this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
            this.getTaskSuitePoolsManagerProvider = new GetTaskSuitePoolsManagerProvider(parentComponent);
            this.getCommonTaskDerivedDataResolverProvider = new GetCommonTaskDerivedDataResolverProvider(parentComponent);
            // This line must come after presenterProvider and the three parent-backed providers it
            // uses. Building the interactor also builds the cached presenter if it does not exist
            // yet.
            this.interactorProvider = DoubleCheck.provider(NextAssignmentRequestBuilder_Module_InteractorFactory.create(poolIdProvider, listenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getTaskSuitePoolsManagerProvider, getCommonTaskDerivedDataResolverProvider));
            // The router needs both the component and the cached interactor, so it is wired last.
            this.routerProvider = DoubleCheck.provider(NextAssignmentRequestBuilder_Module_RouterFactory.create(componentProvider, interactorProvider));
        }

        /**
         * The first call builds the router, then the interactor and presenter, and reads every
         * parent service; later calls return the cached router.
         */
        @Override
        public NextAssignmentRequestRouter getRequestNextAssignmentRouter() {
            return routerProvider.get();
        }

        /**
         * Sets only the presenter, using the cached instance. The interactor's other dependencies
         * come through the module's interactor factory, not from here.
         */
        @Override
        public void inject(NextAssignmentRequestInteractor interactor) {
            injectNextAssignmentRequestInteractor(interactor);
        }

        private NextAssignmentRequestInteractor injectNextAssignmentRequestInteractor(
                NextAssignmentRequestInteractor instance) {
            Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        /**
         * Each nested provider forwards get() to one getter of the parent component and throws a
         * NullPointerException if that getter returns null. Here they are reached only through the
         * cached presenter or interactor factories, so a getter runs only while one of those
         * objects is first being built.
         */
        private static final class GetTaskActivityProvider implements Provider<TaskActivity> {
            private final NextAssignmentRequestBuilder.ParentComponent parentComponent;

            GetTaskActivityProvider(NextAssignmentRequestBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskActivity get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
            }
        }

        private static final class GetStandardErrorHandlersProvider implements Provider<StandardErrorHandlers> {
            private final NextAssignmentRequestBuilder.ParentComponent parentComponent;

            GetStandardErrorHandlersProvider(NextAssignmentRequestBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public StandardErrorHandlers get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
            }
        }

        private static final class GetMoneyFormatterProvider implements Provider<MoneyFormatter> {
            private final NextAssignmentRequestBuilder.ParentComponent parentComponent;

            GetMoneyFormatterProvider(NextAssignmentRequestBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public MoneyFormatter get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getMoneyFormatter());
            }
        }

        private static final class GetActivityIndicatorStateStreamProvider implements Provider<ActivityIndicatorStateStream> {
            private final NextAssignmentRequestBuilder.ParentComponent parentComponent;

            GetActivityIndicatorStateStreamProvider(NextAssignmentRequestBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ActivityIndicatorStateStream get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
            }
        }

        private static final class GetTaskSuitePoolsManagerProvider implements Provider<TaskSuitePoolsManager> {
            private final NextAssignmentRequestBuilder.ParentComponent parentComponent;

            GetTaskSuitePoolsManagerProvider(NextAssignmentRequestBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskSuitePoolsManager get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getTaskSuitePoolsManager());
            }
        }

        private static final class GetCommonTaskDerivedDataResolverProvider implements Provider<CommonTaskDerivedDataResolver> {
            private final NextAssignmentRequestBuilder.ParentComponent parentComponent;

            GetCommonTaskDerivedDataResolverProvider(
                    NextAssignmentRequestBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public CommonTaskDerivedDataResolver get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getCommonTaskDerivedDataResolver());
            }
        }
    }
}
