/*
 * Assembles the Info screen's object graph from a parent component and an InfoView. The nested
 * Builder collects both values, checks that each was set, and hands them to ComponentImpl.
 * ComponentImpl's initialize wires one Provider per dependency. Values owned by the parent are
 * read through small adapter providers that call the parent's getter on each request and reject
 * null. The hint controller, presenter, interactor and router are wrapped in DoubleCheck, so each
 * is built once per component. getInfoRouter pulls the router chain on first use, and inject hands
 * an existing interactor the same memoized presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info;

import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentScopeProvider;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerInfoBuilder_Component {
    private DaggerInfoBuilder_Component() {
    }

    // Each call returns a new, empty builder, so two builders never share a parent or a view.
    public static InfoBuilder.Component.Builder builder() {
        return new Builder();
    }

    // Both setters must be called before build. A null argument fails at once inside the setter
    // through checkNotNull, while a setter that was never called is reported only when build runs.
    private static final class Builder implements InfoBuilder.Component.Builder {
        private InfoBuilder.ParentComponent parentComponent;

        private InfoView view;

        private Builder() {
        }

        @Override
        public Builder parentComponent(InfoBuilder.ParentComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        @Override
        public Builder view(InfoView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public InfoBuilder.Component build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class, so
            // build never constructs a component with an unset field.
            Preconditions.checkBuilderRequirement(view, InfoView.class);
            Preconditions.checkBuilderRequirement(parentComponent, InfoBuilder.ParentComponent.class);
            return new ComponentImpl(parentComponent, view);
        }
    }

    // The fields are raw Providers, which is why getInfoRouter and injectInfoInteractor cast the
    // values they read. Each field is assigned exactly once, in initialize.
    private static final class ComponentImpl implements InfoBuilder.Component {
        private Provider getMoneyFormatterProvider;

        private Provider getAssingmentScopeProvider;

        private Provider getAssignmentVariablesProvider;

        private Provider getTaskActivityProvider;

        private Provider getConfigurationStreamProvider;

        private Provider getTooltipsInteractorProvider;

        private Provider hintControllerProvider;

        private Provider presenterProvider;

        private Provider viewProvider;

        private Provider interactorProvider;

        private Provider routerProvider;

        private Provider componentProvider;

        /**
         * This alias of this lets initialize wrap the component itself in an InstanceFactory, so
         * the router factory can receive the component as one of its dependencies.
         */
        private final ComponentImpl componentImpl = this;

        private ComponentImpl(InfoBuilder.ParentComponent parentComponent, InfoView view) {

            initialize(parentComponent, view);
        }

        /**
         * Steps must stay in this order because each create call captures the provider fields as
         * they are at that moment. For example, presenterProvider needs hintControllerProvider
         * already set, and interactorProvider needs presenterProvider; a field read before it is
         * assigned would be passed as null. No object is built here: the factories only store
         * providers until the first get.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final InfoBuilder.ParentComponent parentComponent,
                                final InfoView view) {
            // InstanceFactory returns the same InfoView object on every get.
            this.viewProvider = InstanceFactory.create(view);
            this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponent);
            this.getTooltipsInteractorProvider = new GetTooltipsInteractorProvider(parentComponent);
            // DoubleCheck runs the factory on the first get and caches the result. The presenter
            // therefore receives one shared HintController, however many times it is requested.
            this.hintControllerProvider = DoubleCheck.provider(InfoBuilder_Module_HintControllerFactory.create(getTooltipsInteractorProvider));
            this.getMoneyFormatterProvider = new GetMoneyFormatterProvider(parentComponent);
            this.presenterProvider = DoubleCheck.provider(InfoBuilder_Module_PresenterFactory.create(viewProvider, getTaskActivityProvider, hintControllerProvider, getMoneyFormatterProvider));
            this.componentProvider = InstanceFactory.create(componentImpl);
            this.getAssingmentScopeProvider = new GetAssingmentScopeProviderProvider(parentComponent);
            this.getAssignmentVariablesProvider = new GetAssignmentVariablesProvider(parentComponent);
            this.getConfigurationStreamProvider = new GetConfigurationStreamProvider(parentComponent);
            // The interactor receives the memoized presenter, which is the same instance that
            // inject later sets on an interactor. The tooltips interactor, however, is read from
            // the parent again here, because its adapter does not cache.
            this.interactorProvider = DoubleCheck.provider(InfoBuilder_Module_InteractorFactory.create(presenterProvider, getAssingmentScopeProvider, getAssignmentVariablesProvider, getConfigurationStreamProvider, getTooltipsInteractorProvider));
            // On the first getInfoRouter call the chain runs in this order: router, interactor,
            // presenter, hint controller, with parent getters called along the way. Later calls
            // return the cached router.
            this.routerProvider = DoubleCheck.provider(InfoBuilder_Module_RouterFactory.create(componentProvider, viewProvider, interactorProvider));
        }

        @Override
        public InfoRouter getInfoRouter() {
            return ((InfoRouter) routerProvider.get());
        }

        /**
         * The given interactor gets the memoized presenter, and the same instance is returned. If
         * the router was already built, this presenter is the same object that was passed to that
         * router's interactor.
         */
        private InfoInteractor injectInfoInteractor(InfoInteractor instance) {
            Interactor_MembersInjector.injectPresenter(instance, (InfoPresenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(InfoInteractor infoInteractor) {
            injectInfoInteractor(infoInteractor);
        }

        /**
         * This adapter calls the parent's getMoneyFormatter on every get, with no caching.
         * checkNotNullFromComponent throws NullPointerException if the parent returns null. Its
         * only consumer is the presenter factory.
         */
        private static final class GetMoneyFormatterProvider implements Provider<MoneyFormatter> {
            private final InfoBuilder.ParentComponent parentComponent;

            GetMoneyFormatterProvider(InfoBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public MoneyFormatter get() {
                return (MoneyFormatter) Preconditions.checkNotNullFromComponent(parentComponent.getMoneyFormatter());
            }
        }

        /**
         * This adapter feeds only the interactor factory. Like the other adapters, it asks the
         * parent again on each get and rejects null.
         */
        private static final class GetAssingmentScopeProviderProvider implements Provider<AssignmentScopeProvider> {
            private final InfoBuilder.ParentComponent parentComponent;

            GetAssingmentScopeProviderProvider(InfoBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public AssignmentScopeProvider get() {
                return (AssignmentScopeProvider) Preconditions.checkNotNullFromComponent(parentComponent.getAssingmentScopeProvider());
            }
        }

        /**
         * This adapter supplies AssignmentVariables to the interactor factory. It reads the
         * parent's value again on each get.
         */
        private static final class GetAssignmentVariablesProvider implements Provider<AssignmentVariables> {
            private final InfoBuilder.ParentComponent parentComponent;

            GetAssignmentVariablesProvider(InfoBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public AssignmentVariables get() {
                return (AssignmentVariables) Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentVariables());
            }
        }

        /**
         * This adapter supplies the TaskActivity to the presenter factory. It fails with
         * NullPointerException if the parent has none.
         */
        private static final class GetTaskActivityProvider implements Provider<TaskActivity> {
            private final InfoBuilder.ParentComponent parentComponent;

            GetTaskActivityProvider(InfoBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TaskActivity get() {
                return (TaskActivity) Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
            }
        }

        /**
         * This adapter supplies the ConfigurationStream to the interactor factory. It reads the
         * parent's value again on each get.
         */
        private static final class GetConfigurationStreamProvider implements Provider<ConfigurationStream> {
            private final InfoBuilder.ParentComponent parentComponent;

            GetConfigurationStreamProvider(InfoBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ConfigurationStream get() {
                return (ConfigurationStream) Preconditions.checkNotNullFromComponent(parentComponent.getConfigurationStream());
            }
        }

        /**
         * Two factories share this adapter: the hint controller factory and the interactor
         * factory. Because it does not cache, each of them triggers its own call to the parent's
         * getTooltipsInteractor.
         */
        private static final class GetTooltipsInteractorProvider implements Provider<TooltipsInteractor> {
            private final InfoBuilder.ParentComponent parentComponent;

            GetTooltipsInteractorProvider(InfoBuilder.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public TooltipsInteractor get() {
                return (TooltipsInteractor) Preconditions.checkNotNullFromComponent(parentComponent.getTooltipsInteractor());
            }
        }
    }
}
