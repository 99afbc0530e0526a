/*
 * Assembles, with Dagger, the objects behind the requester complaints screen. A builder collects
 * an Input value and a parent component, and build() hands both to a component that wires a
 * presenter, an interactor and a router. Each of those three sits behind DoubleCheck, so one
 * component creates each of them once, on first demand, and then reuses it; the router receives
 * that same interactor and the component itself. Apart from Input, every dependency comes from the
 * parent component through small providers that query it again on each get() and reject null. An
 * interactor passed to inject gets its presenter set to the same cached presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The private constructor means this class is only reached through the static builder().
 */
public final class DaggerRequesterComplaintsBuilder_Component {
    private DaggerRequesterComplaintsBuilder_Component() {
    }

    /**
     * Each call returns a new Builder with neither field set; input and parentComponent must both
     * be supplied before build() succeeds.
     */
    public static RequesterComplaintsBuilder.Component.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the two values until build(); calling a setter twice keeps the last value given.
     */
    private static final class Builder implements RequesterComplaintsBuilder.Component.Builder {
        private RequesterComplaintsInteractor.Input input;

        private RequesterComplaintsBuilder.ParentComponent parentComponent;

        /**
         * Each call constructs a new ComponentImpl, so two build() calls on one builder yield
         * separate graphs with their own presenter, interactor and router, sharing only the Input
         * and parent component.
         */
        @Override
        public RequesterComplaintsBuilder.Component build() {
                    // Both fields go to Preconditions.checkBuilderRequirement with their class before the component is
                    // constructed, so these calls run before any provider exists.
                    Preconditions.checkBuilderRequirement(
                            input,
                            RequesterComplaintsInteractor.Input.class);
                    Preconditions.checkBuilderRequirement(
                            parentComponent,
                            RequesterComplaintsBuilder.ParentComponent.class);
            return new ComponentImpl(parentComponent, input);
        }

        @Override
        public Builder input(RequesterComplaintsInteractor.Input input) {
            // checkNotNull throws NullPointerException here on a null argument, so null is never
            // stored; a setter that is never called instead leaves the field null, and build()
            // catches that.
            this.input = Preconditions.checkNotNull(input);
            return this;
        }

        @Override
        public Builder parentComponent(RequesterComplaintsBuilder.ParentComponent parentComponent) {
            // Same rule as input: a null argument fails here, and a skipped call fails in build().
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }
    }

    /**
     * Holds one Provider per dependency, filled once by initialize; the parentComponent field
     * serves the direct getters below, which skip the providers and call the parent on every
     * invocation.
     */
    private static final class ComponentImpl implements RequesterComplaintsBuilder.Component {
        /**
         * Alias of this, handed to InstanceFactory.create in initialize so the router factory receives this very
         * component as its RequesterComplaintsBuilder.Component.
         */
        private final ComponentImpl componentImpl = this;

        /**
         * Wraps this component so the router factory can take it like any other dependency; each
         * get() returns the same object.
         */
        private Provider<RequesterComplaintsBuilder.Component> componentProvider;

        private Provider<RequesterComplaintsInteractor.Listener> getRequesterComplaintsListenerProvider;

        private Provider<RequesterComplaintsInteractor.Input> inputProvider;

        private Provider<StandardErrorHandlers> getStandardErrorHandlersProvider;

        private Provider<TaskActivity> getTaskActivityProvider;

        /**
         * Cached by DoubleCheck and shared by the interactor factory and inject, so both see one
         * presenter per component.
         */
        private Provider<RequesterComplaintsPresenter> presenterProvider;

        private Provider<ActivityIndicatorStateStream> getActivityIndicatorStateStreamProvider;

        private Provider<ContactUsInteractor> getContactUsInteractorProvider;

        private Provider<TaskSuitePoolProvider> getTaskSuitePoolProvider;

        private Provider<UserHappinessInteractor> getUserHappinessInteractorProvider;

        /**
         * Cached by DoubleCheck; the router and any later get() share this one interactor.
         */
        private Provider<RequesterComplaintsInteractor> interactorProvider;

        /**
         * Last link of the chain: the first get() builds the presenter, then the interactor, then
         * the router, because each factory asks for its inputs first.
         */
        private Provider<RequesterComplaintsRouter> routerProvider;

        /**
         * Final and assigned in the constructor before initialize runs.
         */
        private final RequesterComplaintsBuilder.ParentComponent parentComponent;

        /**
         * Forwards the parent's AssignmentProvider on each call; checkNotNullFromComponent throws
         * NullPointerException if the parent returns null.
         */
        @Override
        public AssignmentProvider getAssignmentProvider() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentProvider());
        }

        /**
         * The fully qualified return type is a different class from the
         * RequesterComplaintsInteractor of this package that the module factories build; this
         * getter only forwards the parent's instance after the null check.
         */
        @Override
        public com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor getRequesterComplaintsInteractor() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getRequesterComplaintsInteractor());
        }

        @Override
        public TaskActivity getTaskActivity() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
        }

        /**
         * Unlike the other getters, this goes through a cached provider. The first call starts the
         * chain: the router factory asks interactorProvider, which asks presenterProvider, which
         * asks the parent for TaskActivity and StandardErrorHandlers. Later calls return that same
         * router.
         */
        @Override
        public RequesterComplaintsRouter getRequesterComplaintsRouter() {
            return routerProvider.get();
        }

        @Override
        public ActivityIndicatorStateStream getActivityIndicatorStateStream() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
        }

        /**
         * Order matters because each create call captures the current field values it is given.
         * presenterProvider needs the two parent providers above it, interactorProvider needs
         * inputProvider, presenterProvider and five parent providers, and routerProvider needs
         * componentProvider and interactorProvider. A line moved above its inputs would hand the
         * factory a null provider, which fails with NullPointerException only at the first get().
         */
        private void initialize(final RequesterComplaintsBuilder.ParentComponent parentComponent,
                final RequesterComplaintsInteractor.Input input) {
            this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
            this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parentComponent);
            // The two parent providers cache nothing, but DoubleCheck keeps the first presenter
            // built from them.
            this.presenterProvider = DoubleCheck.provider(RequesterComplaintsBuilder_Module_PresenterFactory.create(getTaskActivityProvider, getStandardErrorHandlersProvider));
            // InstanceFactory.create rejects null; componentImpl is already this because field
            // initializers run before the constructor body calls initialize.
            this.componentProvider = InstanceFactory.create(componentImpl);
            // input was null-checked in the builder; every get() returns this same Input object.
            this.inputProvider = InstanceFactory.create(input);
            this.getRequesterComplaintsListenerProvider = new GetRequesterComplaintsListenerProvider(parentComponent);
            this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
            this.getContactUsInteractorProvider = new GetContactUsInteractorProvider(parentComponent);
            this.getTaskSuitePoolProvider = new GetTaskSuitePoolProviderProvider(parentComponent);
            this.getUserHappinessInteractorProvider = new GetUserHappinessInteractorProvider(parentComponent);
            this.interactorProvider = DoubleCheck.provider(RequesterComplaintsBuilder_Module_InteractorFactory.create(inputProvider, getRequesterComplaintsListenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getContactUsInteractorProvider, getTaskSuitePoolProvider, getUserHappinessInteractorProvider));
            // The router receives this component, the cached interactor, and a TaskActivity
            // fetched afresh from the parent.
            this.routerProvider = DoubleCheck.provider(RequesterComplaintsBuilder_Module_RouterFactory.create(componentProvider, interactorProvider, getTaskActivityProvider));
        }

        /**
         * Passes the instance and the presenter from presenterProvider to injectPresenter, then hands back
         * the same instance.
         */
        private RequesterComplaintsInteractor injectRequesterComplaintsInteractor(RequesterComplaintsInteractor instance) {
            // Because presenterProvider is cached, the presenter set here is the same one given to
            // the interactor factory of this component; if the interactor was not built yet, this
            // call creates the presenter first.
            Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        /**
         * Only providers are created here; no dependency is built until a getter or inject asks
         * for it.
         */
        private ComponentImpl(RequesterComplaintsBuilder.ParentComponent parentComponent,
                RequesterComplaintsInteractor.Input inputParam) {
            this.parentComponent = parentComponent;
            initialize(parentComponent, inputParam);
        }

        /**
         * Works on whatever interactor is passed, not only the one from interactorProvider; the
         * returned instance is discarded.
         */
        public void inject(RequesterComplaintsInteractor interactor) {
            injectRequesterComplaintsInteractor(interactor);
        }

        /**
         * Keeps only the parent and asks it again on every get(), with no caching;
         * checkNotNullFromComponent turns a null answer into a NullPointerException.
         */
        private static final class GetTaskActivityProvider implements Provider<TaskActivity> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetTaskActivityProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskActivity get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
            }
        }

        /**
         * Same pattern as GetTaskActivityProvider; only the presenter factory consumes it.
         */
        private static final class GetStandardErrorHandlersProvider implements Provider<StandardErrorHandlers> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetStandardErrorHandlersProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public StandardErrorHandlers get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
            }
        }

        /**
         * Same pattern; supplies the listener that the interactor factory takes as its second
         * argument.
         */
        private static final class GetRequesterComplaintsListenerProvider implements Provider<RequesterComplaintsInteractor.Listener> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetRequesterComplaintsListenerProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public RequesterComplaintsInteractor.Listener get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getRequesterComplaintsListener());
            }
        }

        /**
         * Same pattern; getActivityIndicatorStateStream above reaches the parent directly and does
         * not use this provider.
         */
        private static final class GetActivityIndicatorStateStreamProvider implements Provider<ActivityIndicatorStateStream> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetActivityIndicatorStateStreamProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ActivityIndicatorStateStream get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
            }
        }

        /**
         * Same pattern; consumed only by the interactor factory.
         */
        private static final class GetContactUsInteractorProvider implements Provider<ContactUsInteractor> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetContactUsInteractorProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ContactUsInteractor get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getContactUsInteractor());
            }
        }

        /**
         * Same pattern; it provides a TaskSuitePoolProvider, hence the doubled name.
         */
        private static final class GetTaskSuitePoolProviderProvider implements Provider<TaskSuitePoolProvider> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetTaskSuitePoolProviderProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskSuitePoolProvider get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getTaskSuitePoolProvider());
            }
        }

        /**
         * Same pattern; the last of the seven interactor dependencies.
         */
        private static final class GetUserHappinessInteractorProvider implements Provider<UserHappinessInteractor> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetUserHappinessInteractorProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public UserHappinessInteractor get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getUserHappinessInteractor());
            }
        }
    }
}
