package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester;

import com.uber.rib.core.g_2;
import com.uber.rib.core.j_2;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import sf.d_2;
import sf.f_2;
import sf.i_2;
import zg.a_2;

/**
 * Wires the requester-complaints presenter, interactor and router from a parent component and an
 * Input. The constructor is private, so instances come only through builder().
 */
public final class DaggerRequesterComplaintsBuilder_Component {
    private DaggerRequesterComplaintsBuilder_Component() {
    }

    /**
     * Returns a fresh Builder on each call, so builder state is never shared between components.
     */
    public static RequesterComplaintsBuilder.Component.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two values a component needs. Both setters must be called before build(); a
     * skipped setter leaves its field null when build() reaches it.
     */
    private static final class Builder implements RequesterComplaintsBuilder.Component.Builder {
        private RequesterComplaintsInteractor.Input input;

        private RequesterComplaintsBuilder.ParentComponent parentComponent;

        @Override
        public RequesterComplaintsBuilder.Component build() {
                    // Both fields go to i_2.a with their class before the component is
                    // constructed, so these calls run before any provider exists.
                    i_2.a(
                            input,
                            RequesterComplaintsInteractor.Input.class);
                    i_2.a(
                            parentComponent,
                            RequesterComplaintsBuilder.ParentComponent.class);
            // The argument order differs from the setters: parentComponent first, then input,
            // matching the ComponentImpl constructor.
            return new ComponentImpl(parentComponent, input);
        }

        @Override
        public Builder input(RequesterComplaintsInteractor.Input input) {
            this.input = i_2.b(input);
            return this;
        }

        @Override
        public Builder parentComponent(RequesterComplaintsBuilder.ParentComponent parentComponent) {
            this.parentComponent = i_2.b(parentComponent);
            return this;
        }
    }

    /**
     * Holds one provider field per dependency. Values from the parent are fetched through it on
     * demand rather than stored here.
     */
    private static final class ComponentImpl implements RequesterComplaintsBuilder.Component {
        /**
         * Alias of this, handed to f_2.a in initialize so the router factory receives this very
         * component as its RequesterComplaintsBuilder.Component.
         */
        private final ComponentImpl componentImpl = this;

        private a_2<RequesterComplaintsBuilder.Component> componentProvider;

        private a_2<RequesterComplaintsInteractor.Listener> getRequesterComplaintsListenerProvider;

        private a_2<RequesterComplaintsInteractor.Input> inputProvider;

        private a_2<StandardErrorHandlers> getStandardErrorHandlersProvider;

        private a_2<TaskActivity> getTaskActivityProvider;

        private a_2<RequesterComplaintsPresenter> presenterProvider;

        private a_2<ActivityIndicatorStateStream> getActivityIndicatorStateStreamProvider;

        private a_2<ContactUsInteractor> getContactUsInteractorProvider;

        private a_2<TaskSuitePoolProvider> getTaskSuitePoolProvider;

        private a_2<UserHappinessInteractor> getUserHappinessInteractorProvider;

        private a_2<RequesterComplaintsInteractor> interactorProvider;

        private a_2<RequesterComplaintsRouter> routerProvider;

        private final RequesterComplaintsBuilder.ParentComponent parentComponent;

        /**
         * The plain getters go back to parentComponent on every call; only the router comes from a
         * provider built in initialize.
         */
        @Override
        public AssignmentProvider getAssignmentProvider() {
            return i_2.d(parentComponent.getAssignmentProvider());
        }

        @Override
        public com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor getRequesterComplaintsInteractor() {
            return i_2.d(parentComponent.getRequesterComplaintsInteractor());
        }

        @Override
        public TaskActivity getTaskActivity() {
            return i_2.d(parentComponent.getTaskActivity());
        }

        @Override
        public RequesterComplaintsRouter getRequesterComplaintsRouter() {
            return routerProvider.get();
        }

        @Override
        public ActivityIndicatorStateStream getActivityIndicatorStateStream() {
            return i_2.d(parentComponent.getActivityIndicatorStateStream());
        }

        /**
         * Order matters: a provider field must be assigned before a later factory reads it, or
         * that factory stores null. presenterProvider precedes interactorProvider, and
         * routerProvider comes last because it needs componentProvider, interactorProvider and
         * getTaskActivityProvider.
         */
        private void initialize(final RequesterComplaintsBuilder.ParentComponent parentComponent,
                final RequesterComplaintsInteractor.Input input) {
            this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
            this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parentComponent);
            this.presenterProvider = d_2.b(RequesterComplaintsBuilder_Module_PresenterFactory.create(getTaskActivityProvider, getStandardErrorHandlersProvider));
            this.componentProvider = f_2.a(componentImpl);
            this.inputProvider = f_2.a(input);
            this.getRequesterComplaintsListenerProvider = new GetRequesterComplaintsListenerProvider(parentComponent);
            this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponent);
            this.getContactUsInteractorProvider = new GetContactUsInteractorProvider(parentComponent);
            this.getTaskSuitePoolProvider = new GetTaskSuitePoolProviderProvider(parentComponent);
            this.getUserHappinessInteractorProvider = new GetUserHappinessInteractorProvider(parentComponent);
            this.interactorProvider = d_2.b(RequesterComplaintsBuilder_Module_InteractorFactory.create(inputProvider, getRequesterComplaintsListenerProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getContactUsInteractorProvider, getTaskSuitePoolProvider, getUserHappinessInteractorProvider));
            // getTaskActivityProvider is shared by the presenter and router factories, so both
            // read parentComponent.getTaskActivity().
            this.routerProvider = d_2.b(RequesterComplaintsBuilder_Module_RouterFactory.create(componentProvider, interactorProvider, getTaskActivityProvider));
        }

        /**
         * Any request that is not a RequesterComplaintsInteractor fails here with
         * ClassCastException.
         */
        @Override
        public void inject(g_2 request) {
            inject((RequesterComplaintsInteractor) request);
        }

        /**
         * Passes the instance and the presenter from presenterProvider to j_2.a, then hands back
         * the same instance.
         */
        private RequesterComplaintsInteractor injectRequesterComplaintsInteractor(RequesterComplaintsInteractor instance) {
            j_2.a(instance, presenterProvider.get());
            return instance;
        }

        /**
         * initialize takes the parent as a parameter; the field is kept for the getters above.
         */
        private ComponentImpl(RequesterComplaintsBuilder.ParentComponent parentComponent,
                RequesterComplaintsInteractor.Input inputParam) {
            this.parentComponent = parentComponent;
            initialize(parentComponent, inputParam);
        }

        /**
         * The returned instance is dropped; the argument itself is what gets filled in.
         */
        public void inject(RequesterComplaintsInteractor interactor) {
            injectRequesterComplaintsInteractor(interactor);
        }

        /**
         * Reads the task activity from the parent on every get() and keeps no copy. The other
         * Get*Provider classes below follow the same pattern for their own parent getter.
         */
        private static final class GetTaskActivityProvider implements a_2<TaskActivity> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetTaskActivityProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskActivity get() {
                return i_2.d(parentComponent.getTaskActivity());
            }
        }

        private static final class GetStandardErrorHandlersProvider implements a_2<StandardErrorHandlers> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetStandardErrorHandlersProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public StandardErrorHandlers get() {
                return i_2.d(parentComponent.getStandardErrorHandlers());
            }
        }

        private static final class GetRequesterComplaintsListenerProvider implements a_2<RequesterComplaintsInteractor.Listener> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetRequesterComplaintsListenerProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public RequesterComplaintsInteractor.Listener get() {
                return i_2.d(parentComponent.getRequesterComplaintsListener());
            }
        }

        private static final class GetActivityIndicatorStateStreamProvider implements a_2<ActivityIndicatorStateStream> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetActivityIndicatorStateStreamProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ActivityIndicatorStateStream get() {
                return i_2.d(parentComponent.getActivityIndicatorStateStream());
            }
        }

        private static final class GetContactUsInteractorProvider implements a_2<ContactUsInteractor> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetContactUsInteractorProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ContactUsInteractor get() {
                return i_2.d(parentComponent.getContactUsInteractor());
            }
        }

        /**
         * The doubled "Provider" in the name comes from the parent getter
         * getTaskSuitePoolProvider.
         */
        private static final class GetTaskSuitePoolProviderProvider implements a_2<TaskSuitePoolProvider> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetTaskSuitePoolProviderProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskSuitePoolProvider get() {
                return i_2.d(parentComponent.getTaskSuitePoolProvider());
            }
        }

        private static final class GetUserHappinessInteractorProvider implements a_2<UserHappinessInteractor> {
            private final RequesterComplaintsBuilder.ParentComponent parentComponent;

            GetUserHappinessInteractorProvider(RequesterComplaintsBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public UserHappinessInteractor get() {
                return i_2.d(parentComponent.getUserHappinessInteractor());
            }
        }
    }
}
