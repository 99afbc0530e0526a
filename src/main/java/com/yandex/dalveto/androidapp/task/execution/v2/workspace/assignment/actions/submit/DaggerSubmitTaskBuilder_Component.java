/*
 * Assembles the object graph for the submit-task screen. A Builder collects the input, the
 * listener and the parent component, and build() hands them to ComponentImpl, whose initialize
 * method wires one provider per dependency. Objects owned by the parent arrive through small
 * adapter providers that call the matching parent getter on every get(). The hint controller,
 * presenter, interactor and router are wrapped in DoubleCheck, so each is created at most once per
 * component instance and only when first requested. Calling getSubmitTaskRouter() therefore pulls
 * the whole chain into existence: router, then interactor, then presenter, then hint controller.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit;

import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Only a namespace for the entry point: the private constructor blocks instances, so components
 * are obtained through builder().
 */
public final class DaggerSubmitTaskBuilder_Component {
    private DaggerSubmitTaskBuilder_Component() {
    }

    /**
     * Returns a new Builder on every call; each component built from it keeps its own cached
     * presenter, interactor and router, so two components never share them.
     */
    public static SubmitTaskBuilder.Component.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the three required values until build(). Setters can be called in any order and more
     * than once, and the last value set wins.
     */
    private static final class Builder implements SubmitTaskBuilder.Component.Builder {
        private com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskInteractor.Input input;

        private com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskInteractor.Listener listener;

        private com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

        @Override
        public SubmitTaskBuilder.Component build() {
            // Each requirement check throws IllegalStateException naming the missing type if its
            // setter was never called. For example, setting input and listener but not
            // parentComponent passes the first two checks and fails on the third.
            Preconditions.checkBuilderRequirement(input, SubmitTaskInteractor.Input.class);
            Preconditions.checkBuilderRequirement(listener, SubmitTaskInteractor.Listener.class);
            Preconditions.checkBuilderRequirement(parentComponent, SubmitTaskBuilder.ParentComponent.class);
            // The constructor takes the parent first, unlike the setter order, so arguments are
            // passed by position rather than in setter order.
            return new ComponentImpl(parentComponent, input, listener);
        }

        @Override
        public Builder input(SubmitTaskInteractor.Input input) {
            // A null argument is rejected here with NullPointerException, so by the time build()
            // runs, a field is either unset or non-null.
            this.input = Preconditions.checkNotNull(input);
            return this;
        }

        @Override
        public Builder listener(SubmitTaskInteractor.Listener listener) {
            this.listener = Preconditions.checkNotNull(listener);
            return this;
        }

        @Override
        public Builder parentComponent(SubmitTaskBuilder.ParentComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }
    }

    /**
     * One instance exists per build() call. The providers are fields, so the DoubleCheck caches
     * live exactly as long as this component.
     */
    private static final class ComponentImpl implements SubmitTaskBuilder.Component {
        /**
         * A self-reference that initialize wraps in a provider, so the router factory can receive
         * this component as one of its dependencies.
         */
        private final ComponentImpl componentImpl = this;

        private Provider<SubmitTaskInteractor.Input> inputProvider;

        private Provider<SubmitTaskInteractor.Listener> listenerProvider;

        private Provider<TaskActivity> getTaskActivityProvider;

        private Provider<StandardErrorHandlers> getStandardErrorHandlersProvider;

        private Provider<TooltipsInteractor> getTooltipsInteractorProvider;

        private Provider<DialogHintController> dialogHintControllerProvider;

        private Provider<SubmitTaskPresenter> presenterProvider;

        private Provider<SubmitTaskBuilder.Component> componentProvider;

        private Provider<ActivityIndicatorStateStream> getActivityIndicatorStateStreamProvider;

        private Provider<AssignmentManager> getAssignmentManagerProvider;

        private Provider<SettingsInteractor> getSettingsInteractorProvider;

        private Provider<SubmitPossibilityChecker> getSubmitPossibilityCheckerProvider;

        private Provider<CommonTaskDerivedDataResolver> getCommonTaskDerivedDataResolverProvider;

        private Provider<UserHappinessRepository> getUserHappinessRepositoryProvider;

        private Provider<WorkerManager> getWorkerManagerProvider;

        private Provider<SubmitTaskInteractor> interactorProvider;

        private Provider<SubmitTaskRouter> routerProvider;

        /**
         * Wiring happens eagerly inside this constructor, but no dependency object is created
         * until some provider's get() is called.
         */
        private ComponentImpl(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent, com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskInteractor.Input inputParam, com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskInteractor.Listener listenerParam) {

            initialize(parentComponent, inputParam, listenerParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent, com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskInteractor.Input inputParam, com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskInteractor.Listener listenerParam) {
            // Adapters store only the parent reference. Each get() asks the parent again, so
            // whether repeated calls return the same object depends on the parent, not on this
            // component.
            this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
            this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parentComponent);
            this.getTooltipsInteractorProvider = new GetTooltipsInteractorProvider(parentComponent);
            // The provider order in this method matters. A factory's create() captures the
            // provider field's current value, so if a consumer were created before its dependency
            // is assigned, it would capture null and fail later on get().
            this.dialogHintControllerProvider = DoubleCheck.provider(SubmitTaskBuilder_Module_DialogHintControllerFactory.create(getTooltipsInteractorProvider));
            // The presenter is cached, so the instance passed to the interactor factory and the
            // one set by inject() are the same object.
            this.presenterProvider = DoubleCheck.provider(SubmitTaskBuilder_Module_PresenterFactory.create(getTaskActivityProvider, getStandardErrorHandlersProvider, dialogHintControllerProvider));
            // InstanceFactory wraps a value that already exists. It must be assigned before the
            // router provider below, which receives it.
            this.componentProvider = InstanceFactory.create(componentImpl);
            // The input and listener from the builder become providers that always return exactly
            // those objects.
            this.inputProvider = InstanceFactory.create(inputParam);
            this.listenerProvider = InstanceFactory.create(listenerParam);
            this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
            this.getAssignmentManagerProvider = new GetAssignmentManagerProvider(parentComponent);
            this.getSettingsInteractorProvider = new GetSettingsInteractorProvider(parentComponent);
            this.getSubmitPossibilityCheckerProvider = new GetSubmitPossibilityCheckerProvider(parentComponent);
            this.getCommonTaskDerivedDataResolverProvider = new GetCommonTaskDerivedDataResolverProvider(parentComponent);
            this.getUserHappinessRepositoryProvider = new GetUserHappinessRepositoryProvider(parentComponent);
            this.getWorkerManagerProvider = new GetWorkerManagerProvider(parentComponent);
            // The interactor provider gathers eleven dependencies, and caching it means the router
            // and any other consumer share one interactor. Because every parameter type is
            // distinct, passing them in the wrong order fails to compile rather than miswiring.
            this.interactorProvider = DoubleCheck.provider(SubmitTaskBuilder_Module_InteractorFactory.create(inputProvider, listenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getAssignmentManagerProvider, getSettingsInteractorProvider, getSubmitPossibilityCheckerProvider, getCommonTaskDerivedDataResolverProvider, getTooltipsInteractorProvider, getUserHappinessRepositoryProvider, getWorkerManagerProvider));
            // The router depends on this component and on the interactor. Its first get()
            // therefore builds the interactor, and through it the presenter and the hint
            // controller.
            this.routerProvider = DoubleCheck.provider(SubmitTaskBuilder_Module_RouterFactory.create(componentProvider, interactorProvider));
        }

        @Override
        public void inject(SubmitTaskInteractor submitTaskInteractor) {
            injectSubmitTaskInteractor(submitTaskInteractor);
        }

        @Override
        public SubmitTaskRouter getSubmitTaskRouter() {
            // The first call constructs the full graph; later calls return the cached router.
            return routerProvider.get();
        }

        /**
         * Returns the instance so it can be chained, though inject() ignores the return value.
         */
        private SubmitTaskInteractor injectSubmitTaskInteractor(SubmitTaskInteractor instance) {
            Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        /**
         * Each nested adapter below follows the same pattern. It wraps the parent, delegates get()
         * to one parent getter, and turns a null result into NullPointerException.
         */
        private static final class GetStandardErrorHandlersProvider implements Provider<StandardErrorHandlers> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetStandardErrorHandlersProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public StandardErrorHandlers get() {
                // checkNotNullFromComponent fails here, at the point of lookup, rather than
                // letting a null from the parent surface later inside the presenter.
                return Preconditions.checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
            }
        }

        private static final class GetTooltipsInteractorProvider implements Provider<TooltipsInteractor> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetTooltipsInteractorProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TooltipsInteractor get() {
                // The tooltips interactor feeds two consumers, the hint controller and the
                // interactor, so this getter can run twice per component. Whether both receive one
                // object is up to the parent.
                return Preconditions.checkNotNullFromComponent(parentComponent.getTooltipsInteractor());
            }
        }

        private static final class GetTaskActivityProvider implements Provider<TaskActivity> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetTaskActivityProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskActivity get() {
                // Only the cached presenter provider consumes this adapter, so in normal use the
                // activity is fetched once per component.
                return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
            }
        }

        private static final class GetActivityIndicatorStateStreamProvider implements Provider<ActivityIndicatorStateStream> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetActivityIndicatorStateStreamProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ActivityIndicatorStateStream get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
            }
        }

        private static final class GetAssignmentManagerProvider implements Provider<AssignmentManager> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetAssignmentManagerProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public AssignmentManager get() {
                // The interactor provider is the only consumer here, so this lookup runs when the
                // interactor is first built.
                return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentManager());
            }
        }

        private static final class GetSettingsInteractorProvider implements Provider<SettingsInteractor> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetSettingsInteractorProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public SettingsInteractor get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getSettingsInteractor());
            }
        }

        private static final class GetSubmitPossibilityCheckerProvider implements Provider<SubmitPossibilityChecker> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetSubmitPossibilityCheckerProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public SubmitPossibilityChecker get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getSubmitPossibilityChecker());
            }
        }

        private static final class GetCommonTaskDerivedDataResolverProvider implements Provider<CommonTaskDerivedDataResolver> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetCommonTaskDerivedDataResolverProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public CommonTaskDerivedDataResolver get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getCommonTaskDerivedDataResolver());
            }
        }

        private static final class GetUserHappinessRepositoryProvider implements Provider<UserHappinessRepository> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetUserHappinessRepositoryProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public UserHappinessRepository get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getUserHappinessRepository());
            }
        }

        private static final class GetWorkerManagerProvider implements Provider<WorkerManager> {
            private final com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent;

            GetWorkerManagerProvider(com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public WorkerManager get() {
                // This is the last dependency the interactor provider requests, so a null here
                // fails only after all the earlier lookups have succeeded.
                return Preconditions.checkNotNullFromComponent(parentComponent.getWorkerManager());
            }
        }
    }
}
