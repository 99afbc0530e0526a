/*
 * Assembles the project-rate object graph from a parent component plus an input and a listener,
 * and hands out a single cached ProjectRateRouter. Builder gathers the three values and rejects
 * nulls; build() creates ComponentImpl, which wires providers once in its constructor. The first
 * getProjectRateRouter() call creates and caches, in order, the presenter (from the parent's
 * TaskActivity and StandardErrorHandlers), the interactor (from input, listener, presenter and
 * four parent services) and finally the router (from this component and the interactor). inject()
 * puts the same cached presenter into a ProjectRateInteractor passed in.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate;

import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerProjectRateBuilder_Component {

    private DaggerProjectRateBuilder_Component() {
    }

    /**
     * Returns a fresh, empty Builder on every call, so separate builds never share input, listener
     * or parent.
     */
    public static ProjectRateBuilder.Component.Builder builder() {
        return new DaggerProjectRateBuilder_Component.Builder();
    }

    /**
     * Owns one memoized presenter, interactor and router for its lifetime, so every router request
     * and every inject() call on the same instance sees the same objects.
     */
    private static final class ComponentImpl implements ProjectRateBuilder.Component {
        
        /**
         * Lets initialize() wrap the component itself in a Provider, which the router factory
         * needs as its first dependency.
         */
        private final ComponentImpl componentImpl = this;
        
        /**
         * Always yields this same component instance; it is never re-read from anywhere.
         */
        private Provider<ProjectRateBuilder.Component> componentProvider;
        
        private Provider<ProjectRateInteractor.Input> inputProvider;
        
        private Provider<ProjectRateInteractor.Listener> listenerProvider;
        
        private Provider<com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity> getTaskActivityProvider;
        
        private Provider<com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers> getStandardErrorHandlersProvider;
        
        private Provider<ProjectRatePresenter> presenterProvider;
        
        private Provider<com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream> getActivityIndicatorStateStreamProvider;
        
        private Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor> getFeedbackInteractorProvider;
        
        private Provider<com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker> getProjectRateConditionsCheckerProvider;
        
        private Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor> getUserHappinessInteractorProvider;
        
        private Provider<ProjectRateInteractor> interactorProvider;
        
        private Provider<ProjectRateRouter> routerProvider;
        
        /**
         * Runs all wiring eagerly, but none of the parent getters are called here; they are first
         * called on the first router request or inject() call.
         */
        private ComponentImpl(ProjectRateBuilder.ParentComponent parent, ProjectRateInteractor.Input input, ProjectRateInteractor.Listener listener) {
            
            initialize(parent, input, listener);
        }
        
        private void initialize(final ProjectRateBuilder.ParentComponent parent, final ProjectRateInteractor.Input input, final ProjectRateInteractor.Listener listener) {
            this.getTaskActivityProvider = new GetTaskActivityProvider(parent);
            this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parent);
            this.presenterProvider = DoubleCheck.provider(ProjectRateBuilder_Module_PresenterFactory.create(getTaskActivityProvider, getStandardErrorHandlersProvider));
            // Exposes this component itself through a Provider; InstanceFactory returns the same
            // instance on every get().
            this.componentProvider = InstanceFactory.create(componentImpl);
            this.inputProvider = InstanceFactory.create(input);
            this.listenerProvider = InstanceFactory.create(listener);
            this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parent);
            this.getFeedbackInteractorProvider = new GetFeedbackInteractorProvider(parent);
            this.getProjectRateConditionsCheckerProvider = new GetProjectRateConditionsCheckerProvider(parent);
            this.getUserHappinessInteractorProvider = new GetUserHappinessInteractorProvider(parent);
            // Memoized, so the four parent getters it depends on are read only once, when the
            // interactor is first built; later changes in the parent are not seen by this
            // component.
            this.interactorProvider = DoubleCheck.provider(ProjectRateBuilder_Module_InteractorFactory.create(inputProvider, listenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getFeedbackInteractorProvider, getProjectRateConditionsCheckerProvider, getUserHappinessInteractorProvider));
            // Memoized too: the first get() builds the interactor (and through it the presenter)
            // and then the router; later calls return that same router.
            this.routerProvider = DoubleCheck.provider(ProjectRateBuilder_Module_RouterFactory.create(componentProvider, interactorProvider));
        }

        /**
         * The first call triggers the whole construction chain and may throw if any parent getter
         * returns null; later calls return the cached router.
         */
        @Override
        public ProjectRateRouter getProjectRateRouter() {
            return routerProvider.get();
        }
        
        /**
         * Calls presenterProvider.get(), which builds the presenter on first use, so injecting
         * before any router request still yields the presenter the interactor later gets.
         */
        private ProjectRateInteractor injectProjectRateInteractor(ProjectRateInteractor instance) {
            Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }
        
        /**
         * Adapts a parent getter to a Provider. The value is read from the parent again on every
         * get() and passed through Preconditions.checkNotNullFromComponent before it is returned.
         */
        private static final class GetTaskActivityProvider implements Provider<com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity> {
            private final ProjectRateBuilder.ParentComponent parentComponent;
            
            GetTaskActivityProvider(ProjectRateBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }
            
            @Override
            public com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
            }
        }
        
        /**
         * Same per-call, null-checked read as GetTaskActivityProvider, applied to
         * StandardErrorHandlers; used only by the memoized presenter, so it is read once in
         * practice.
         */
        private static final class GetStandardErrorHandlersProvider implements Provider<com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers> {
            private final ProjectRateBuilder.ParentComponent parentComponent;
            
            GetStandardErrorHandlersProvider(ProjectRateBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }
            
            @Override
            public com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
            }
        }
        
        /**
         * Same per-call, null-checked read of the parent's ActivityIndicatorStateStream; used only
         * by the memoized interactor factory.
         */
        private static final class GetActivityIndicatorStateStreamProvider implements Provider<com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream> {
            private final ProjectRateBuilder.ParentComponent parentComponent;
            
            GetActivityIndicatorStateStreamProvider(ProjectRateBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }
            
            @Override
            public com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
            }
        }
        
        /**
         * Same per-call, null-checked read of the parent's FeedbackInteractor; used only by the
         * memoized interactor factory.
         */
        private static final class GetFeedbackInteractorProvider implements Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor> {
            private final ProjectRateBuilder.ParentComponent parentComponent;
            
            GetFeedbackInteractorProvider(ProjectRateBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }
            
            @Override
            public com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getFeedbackInteractor());
            }
        }
        
        /**
         * Same per-call, null-checked read of the parent's ProjectRateConditionsChecker; used only
         * by the memoized interactor factory.
         */
        private static final class GetProjectRateConditionsCheckerProvider implements Provider<com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker> {
            private final ProjectRateBuilder.ParentComponent parentComponent;
            
            GetProjectRateConditionsCheckerProvider(ProjectRateBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }
            
            @Override
            public com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getProjectRateConditionsChecker());
            }
        }
        
        /**
         * Same per-call, null-checked read of the parent's UserHappinessInteractor; used only by
         * the memoized interactor factory.
         */
        private static final class GetUserHappinessInteractorProvider implements Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor> {
            private final ProjectRateBuilder.ParentComponent parentComponent;
            
            GetUserHappinessInteractorProvider(ProjectRateBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }
            
            @Override
            public com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getUserHappinessInteractor());
            }
        }
        
        /**
         * Sets only the presenter on the given instance; the interactor argument is not stored, so
         * it may differ from the one the router uses.
         */
        @Override
        public void inject(ProjectRateInteractor interactor) {
            injectProjectRateInteractor(interactor);
        }
    }
    
    /**
     * Setters may be called in any order and repeated; the last value set wins. build() may be
     * called more than once, and each call gives a separate component with its own cached objects.
     */
    private static final class Builder implements ProjectRateBuilder.Component.Builder {
        
        /**
         * All three fields start null and stay null until their setter is called; build() relies
         * on that to detect missing values.
         */
        private ProjectRateBuilder.ParentComponent parentComponent;
        
        private ProjectRateInteractor.Input input;
        
        private ProjectRateInteractor.Listener listener;
        
        @Override
        public Builder parentComponent(ProjectRateBuilder.ParentComponent parentComponent) {
            // Fails at once on null instead of deferring the error to build().
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }
        
        @Override
        public ProjectRateBuilder.Component build() {
            // Checks input, then listener, then parent, so when several are missing the error
            // names input first.
            Preconditions.checkBuilderRequirement(input, ProjectRateInteractor.Input.class);
            Preconditions.checkBuilderRequirement(listener, ProjectRateInteractor.Listener.class);
            Preconditions.checkBuilderRequirement(parentComponent, ProjectRateBuilder.ParentComponent.class);
            // Passes the current field values; later setter calls on this builder do not affect
            // the component already returned.
            return new ComponentImpl(parentComponent, input, listener);
        }
        
        @Override
        public Builder input(ProjectRateInteractor.Input input) {
            // Null is rejected here, so a non-null field later means a real value was set.
            this.input = Preconditions.checkNotNull(input);
            return this;
        }
        
        @Override
        public Builder listener(ProjectRateInteractor.Listener listener) {
            // Same immediate null rejection as input().
            this.listener = Preconditions.checkNotNull(listener);
            return this;
        }
    }
}
