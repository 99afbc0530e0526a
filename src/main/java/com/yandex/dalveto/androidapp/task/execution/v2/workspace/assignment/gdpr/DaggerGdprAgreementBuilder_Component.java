/*
 * Assembles the object graph for the GDPR agreement screen from a parent component and a view. The
 * builder collects both required inputs, and build() passes them to ComponentImpl, whose
 * initialize wires one provider per dependency. The view serves as both view and presenter, and
 * services from the parent are fetched through small adapter providers. The interactor and the
 * router are each created at most once per component by DoubleCheck. Calling
 * getGdprAgreementRouter first builds the interactor and then the router, and that is the first
 * moment any parent getter runs.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr;

import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerGdprAgreementBuilder_Component {
    private DaggerGdprAgreementBuilder_Component() {
    }

    /**
     * Returns a new builder on every call, and builders share no state, so each build() produces
     * an independent component with its own cached interactor and router.
     */
    public static GdprAgreementBuilder.Component.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the two required inputs until build(). The setters reject null at once and return this
     * for chaining. Calling build() twice yields two separate components that share the same view
     * and parent.
     */
    private static final class Builder implements GdprAgreementBuilder.Component.Builder {
        private GdprAgreementBuilder.ParentComponent parentComponent;

        private GdprAgreementView view;

        @Override
        public GdprAgreementBuilder.Component build() {
            // Throws IllegalStateException naming the missing type if a setter was never called.
            // The view is checked first, so with both inputs missing the error names
            // GdprAgreementView.
            Preconditions.checkBuilderRequirement(this.view, GdprAgreementView.class);
            Preconditions.checkBuilderRequirement(this.parentComponent, GdprAgreementBuilder.ParentComponent.class);
            return new ComponentImpl(this.parentComponent, this.view);
        }

        @Override
        public Builder parentComponent(GdprAgreementBuilder.ParentComponent gdprAgreementParentComponent) {
            // A null argument fails here with NullPointerException rather than later at build(). A
            // second call replaces the parent stored by the first.
            this.parentComponent = (GdprAgreementBuilder.ParentComponent) Preconditions.checkNotNull(gdprAgreementParentComponent);
            return this;
        }

        @Override
        public Builder view(GdprAgreementView gdprAgreementView) {
            // Null is rejected immediately. The stored view later backs both viewProvider and
            // presenterProvider.
            this.view = (GdprAgreementView) Preconditions.checkNotNull(gdprAgreementView);
            return this;
        }
    }

    /**
     * Holds the provider graph for one screen instance. Every field is assigned once in initialize
     * and afterwards only read, so the scoped providers keep a single interactor and a single
     * router for the lifetime of this object.
     */
    private static final class ComponentImpl implements GdprAgreementBuilder.Component {
        /**
         * Self reference, so initialize can hand this component to the router as an ordinary
         * dependency.
         */
        private final ComponentImpl componentImpl = this;

        /**
         * Always returns this component; it is consumed only by the router factory.
         */
        private Provider componentProvider;

        private Provider getAssignmentVariablesProvider;

        private Provider getAttachmentsInteractorProvider;

        private Provider getCommonTaskDerivedDataResolverProvider;

        private Provider getGdprAgreementHighlightRequestsStreamProvider;

        private Provider getGdprAgreementStateStreamProvider;

        private Provider getMarkGDPRDisclaimerShownUseCaseProvider;

        private Provider getShouldShowGDPRDisclaimerUpdatesUseCaseProvider;

        private Provider getTaskActivityProvider;

        /**
         * Scoped: the first get() builds the interactor and every later call returns that same
         * instance, which is also the one the router receives.
         */
        private Provider interactorProvider;

        /**
         * Caching wrapper over the same view instance that viewProvider returns.
         */
        private Provider presenterProvider;

        /**
         * Scoped like the interactor, so repeated getGdprAgreementRouter calls return one router.
         */
        private Provider routerProvider;

        private Provider viewProvider;

        private ComponentImpl(GdprAgreementBuilder.ParentComponent parentComponent, GdprAgreementView view) {
            initialize(parentComponent, view);
        }

        /**
         * Sets only the presenter, taken from the cached view, on an interactor created elsewhere;
         * no other field of the instance is touched.
         */
        private GdprAgreementInteractor injectGdprAgreementInteractor(GdprAgreementInteractor instance) {
            Interactor_MembersInjector.injectPresenter(instance, (GdprAgreementPresenter) this.presenterProvider.get());
            return instance;
        }

        /**
         * Order matters here because each factory stores the provider references it receives when
         * it is created. presenterProvider must be assigned before the interactor factory is
         * built, and scopedInteractorProvider before the router factory; otherwise a null provider
         * would be captured and fail on first use.
         */
        private void initialize(GdprAgreementBuilder.ParentComponent parentComponent, GdprAgreementView view) {
            // The builder has already guaranteed a non-null view, which InstanceFactory requires.
            Factory factory = InstanceFactory.create(view);
            this.viewProvider = factory;
            // The view itself serves as the presenter
            this.presenterProvider = DoubleCheck.provider(factory);
            this.componentProvider = InstanceFactory.create(this.componentImpl);
            // These adapters only store the parent. Each get() asks the parent again, so nothing
            // is read from it during initialization.
            this.getGdprAgreementStateStreamProvider = new GetGdprAgreementStateStreamProvider(parentComponent);
            this.getGdprAgreementHighlightRequestsStreamProvider = new GetGdprAgreementHighlightRequestsStreamProvider(parentComponent);
            this.getAssignmentVariablesProvider = new GetAssignmentVariablesProvider(parentComponent);
            this.getAttachmentsInteractorProvider = new GetAttachmentsInteractorProvider(parentComponent);
            this.getShouldShowGDPRDisclaimerUpdatesUseCaseProvider = new GetShouldShowGDPRDisclaimerUpdatesUseCaseProvider(parentComponent);
            this.getMarkGDPRDisclaimerShownUseCaseProvider = new GetMarkGDPRDisclaimerShownUseCaseProvider(parentComponent);
            GetCommonTaskDerivedDataResolverProvider getCommonTaskDerivedDataResolverProvider = new GetCommonTaskDerivedDataResolverProvider(parentComponent);
            this.getCommonTaskDerivedDataResolverProvider = getCommonTaskDerivedDataResolverProvider;
            // The eight providers are passed in this order: presenter, state stream, highlight
            // stream, assignment variables, attachments, show-updates use case, mark-shown use
            // case, resolver. Because of DoubleCheck, the parent getters behind them run only on
            // the first request for the interactor.
            Provider scopedInteractorProvider = DoubleCheck.provider(GdprAgreementBuilder_Module_InteractorFactory.create(this.presenterProvider, this.getGdprAgreementStateStreamProvider, this.getGdprAgreementHighlightRequestsStreamProvider, this.getAssignmentVariablesProvider, this.getAttachmentsInteractorProvider, this.getShouldShowGDPRDisclaimerUpdatesUseCaseProvider, this.getMarkGDPRDisclaimerShownUseCaseProvider, getCommonTaskDerivedDataResolverProvider));
            this.interactorProvider = scopedInteractorProvider;
            GetTaskActivityProvider getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
            this.getTaskActivityProvider = getTaskActivityProvider;
            // The router receives the same scoped interactor provider, so it holds the interactor
            // cached above. The task activity is fetched from the parent only when the router is
            // first built.
            this.routerProvider = DoubleCheck.provider(GdprAgreementBuilder_Module_RouterFactory.create(this.componentProvider, this.viewProvider, scopedInteractorProvider, getTaskActivityProvider));
        }

        @Override
        public GdprAgreementRouter getGdprAgreementRouter() {
            // The first call builds the interactor and the router and invokes the parent getters,
            // so a null returned by the parent surfaces here as a NullPointerException.
            return (GdprAgreementRouter) this.routerProvider.get();
        }

        @Override
        public void inject(GdprAgreementInteractor gdprAgreementInteractor) {
            // Calling this twice simply sets the same view as presenter again.
            injectGdprAgreementInteractor(gdprAgreementInteractor);
        }

        /**
         * Reads the value from the parent on every get(), with no caching, and throws
         * NullPointerException instead of passing on a null. The adapters below follow the same
         * pattern.
         */
        private static final class GetAssignmentVariablesProvider implements Provider {
            private final GdprAgreementBuilder.ParentComponent parentComponent;

            GetAssignmentVariablesProvider(GdprAgreementBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public AssignmentVariables get() {
                return (AssignmentVariables) Preconditions.checkNotNullFromComponent(this.parentComponent.getAssignmentVariables());
            }
        }

        private static final class GetAttachmentsInteractorProvider implements Provider {
            private final GdprAgreementBuilder.ParentComponent parentComponent;

            GetAttachmentsInteractorProvider(GdprAgreementBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public AttachmentsInteractor get() {
                return (AttachmentsInteractor) Preconditions.checkNotNullFromComponent(this.parentComponent.getAttachmentsInteractor());
            }
        }

        private static final class GetCommonTaskDerivedDataResolverProvider implements Provider {
            private final GdprAgreementBuilder.ParentComponent parentComponent;

            GetCommonTaskDerivedDataResolverProvider(GdprAgreementBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public CommonTaskDerivedDataResolver get() {
                return (CommonTaskDerivedDataResolver) Preconditions.checkNotNullFromComponent(this.parentComponent.getCommonTaskDerivedDataResolver());
            }
        }

        /**
         * Read only by the scoped interactor factory, so the parent getter runs once per
         * component.
         */
        private static final class GetGdprAgreementHighlightRequestsStreamProvider implements Provider {
            private final GdprAgreementBuilder.ParentComponent parentComponent;

            GetGdprAgreementHighlightRequestsStreamProvider(GdprAgreementBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public GdprAgreementHighlightRequestsStream get() {
                return (GdprAgreementHighlightRequestsStream) Preconditions.checkNotNullFromComponent(this.parentComponent.getGdprAgreementHighlightRequestsStream());
            }
        }

        private static final class GetGdprAgreementStateStreamProvider implements Provider {
            private final GdprAgreementBuilder.ParentComponent parentComponent;

            GetGdprAgreementStateStreamProvider(GdprAgreementBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public GdprAgreementStateStream get() {
                return (GdprAgreementStateStream) Preconditions.checkNotNullFromComponent(this.parentComponent.getGdprAgreementStateStream());
            }
        }

        private static final class GetMarkGDPRDisclaimerShownUseCaseProvider implements Provider {
            private final GdprAgreementBuilder.ParentComponent parentComponent;

            GetMarkGDPRDisclaimerShownUseCaseProvider(GdprAgreementBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public MarkGDPRDisclaimerShownUseCase get() {
                return (MarkGDPRDisclaimerShownUseCase) Preconditions.checkNotNullFromComponent(this.parentComponent.getMarkGDPRDisclaimerShownUseCase());
            }
        }

        private static final class GetShouldShowGDPRDisclaimerUpdatesUseCaseProvider implements Provider {
            private final GdprAgreementBuilder.ParentComponent parentComponent;

            GetShouldShowGDPRDisclaimerUpdatesUseCaseProvider(GdprAgreementBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ShouldShowGDPRDisclaimerUpdatesUseCase get() {
                return (ShouldShowGDPRDisclaimerUpdatesUseCase) Preconditions.checkNotNullFromComponent(this.parentComponent.getShouldShowGDPRDisclaimerUpdatesUseCase());
            }
        }

        /**
         * Read only by the scoped router factory, so getTaskActivity on the parent runs once per
         * component, when the router is first built.
         */
        private static final class GetTaskActivityProvider implements Provider {
            private final GdprAgreementBuilder.ParentComponent parentComponent;

            GetTaskActivityProvider(GdprAgreementBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskActivity get() {
                return (TaskActivity) Preconditions.checkNotNullFromComponent(this.parentComponent.getTaskActivity());
            }
        }
    }
}
