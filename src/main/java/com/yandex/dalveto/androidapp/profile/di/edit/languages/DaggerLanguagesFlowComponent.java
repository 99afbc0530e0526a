/*
 * Builds the dependency graph for the languages editing flow. A builder collects five required
 * inputs, and the component made from them injects the flow fragment and exposes shared inputs
 * through getters. It also lazily creates one Cicerone from the main router and initial state. The
 * flow router, navigator holder and plain Router are all derived from that single cached Cicerone.
 * Builder setters may be called in any order, but all five must be called before build().
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.profile.di.common.languages.selection.LanguagesSelectionDeps;
import com.yandex.dalveto.androidapp.profile.di.edit.languages.completion.CompletionDeps;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowFragment;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowFragment_MembersInjector;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowRouter;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowState;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import javax.inject.Provider;

/**
 * Private constructor, so instances are obtained only through builder().
 */
public final class DaggerLanguagesFlowComponent {
    private DaggerLanguagesFlowComponent() {
    }

    /**
     * Each call returns a fresh builder with every field unset.
     */
    public static LanguagesFlowComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the five inputs until build(); each setter returns this so calls can be chained.
     */
    private static final class Builder implements LanguagesFlowComponent.Builder {
        private LanguagesFlowState initialState;

        private MainSmartRouter mainSmartRouter;

        private LanguagesInteractor languagesInteractor;

        private LocaleProvider localeProvider;

        private UpdateWorkerInteractor updateWorkerInteractor;

        @Override
        public LanguagesFlowComponent build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException naming the class of
            // the first input still null, so a skipped setter fails here rather than later inside
            // the graph.
            Preconditions.checkBuilderRequirement(this.initialState, LanguagesFlowState.class);
            Preconditions.checkBuilderRequirement(this.mainSmartRouter, MainSmartRouter.class);
            Preconditions.checkBuilderRequirement(this.languagesInteractor, LanguagesInteractor.class);
            Preconditions.checkBuilderRequirement(this.localeProvider, LocaleProvider.class);
            Preconditions.checkBuilderRequirement(this.updateWorkerInteractor, UpdateWorkerInteractor.class);
            // A new module is made on every build(), so two components built from the same builder
            // share the five inputs but each gets its own cached Cicerone.
            return new LanguagesFlowComponentImpl(new LanguagesFlowModule(), this.initialState, this.mainSmartRouter, this.languagesInteractor, this.localeProvider, this.updateWorkerInteractor);
        }

        @Override
        public Builder initialState(LanguagesFlowState state) {
            // A null argument is rejected at once with NullPointerException, so build() can only
            // fail for setters that were never called; calling a setter twice keeps the last
            // value.
            this.initialState = Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public Builder mainSmartRouter(MainSmartRouter mainSmartRouter) {
            this.mainSmartRouter = Preconditions.checkNotNull(mainSmartRouter);
            return this;
        }

        @Override
        public Builder languagesInteractor(LanguagesInteractor languagesInteractor) {
            this.languagesInteractor = Preconditions.checkNotNull(languagesInteractor);
            return this;
        }

        @Override
        public Builder localeProvider(LocaleProvider localeProvider) {
            this.localeProvider = Preconditions.checkNotNull(localeProvider);
            return this;
        }

        @Override
        public Builder updateWorkerInteractor(UpdateWorkerInteractor updateWorkerInteractor) {
            this.updateWorkerInteractor = Preconditions.checkNotNull(updateWorkerInteractor);
            return this;
        }
    }

    /**
     * Component instance that holds the builder inputs, the module and the lazily built providers
     * for the flow's navigation objects.
     */
    private static final class LanguagesFlowComponentImpl implements LanguagesFlowComponent {
        /**
         * Self reference, wrapped in a constant provider so the component itself can serve as a
         * dependency object.
         */
        private final LanguagesFlowComponentImpl languagesFlowComponentImpl = this;

        private Provider mainSmartRouterProvider;

        private Provider initialStateProvider;

        private Provider provideCiceroneProvider;

        private Provider languagesFlowComponentProvider;

        private Provider bindLanguagesSelectionDepsProvider;

        private Provider bindCompletionDepsProvider;

        private final LocaleProvider localeProvider;

        private final UpdateWorkerInteractor updateWorkerInteractor;

        private final LanguagesFlowModule languagesFlowModule;

        private final LanguagesInteractor languagesInteractor;

        private void initialize(final LanguagesFlowModule languagesFlowModule, final LanguagesFlowState initialStateParam,
                                final MainSmartRouter mainSmartRouterParam, final LanguagesInteractor languagesInteractorParam,
                                final LocaleProvider localeProviderParam, final UpdateWorkerInteractor updateWorkerInteractorParam) {
            // These two providers must be assigned before the Cicerone factory is created, because
            // the factory keeps the provider references it is given and would otherwise store
            // null.
            this.mainSmartRouterProvider = InstanceFactory.create(mainSmartRouterParam);
            this.initialStateProvider = (Provider) InstanceFactory.create(initialStateParam);
            // the cicerone and both deps bindings are created once per component
            this.provideCiceroneProvider = DoubleCheck.provider(LanguagesFlowModule_ProvideCiceroneFactory.create(languagesFlowModule, this.mainSmartRouterProvider, this.initialStateProvider));
            // Constant provider returning this component, so both deps bindings below resolve to
            // this same object.
            this.languagesFlowComponentProvider = (Provider) InstanceFactory.create(this.languagesFlowComponentImpl);
            this.bindLanguagesSelectionDepsProvider = DoubleCheck.provider(this.languagesFlowComponentProvider);
            this.bindCompletionDepsProvider = DoubleCheck.provider(this.languagesFlowComponentProvider);
        }

        private LanguagesFlowFragment injectLanguagesFlowFragment(final LanguagesFlowFragment instance) {
            // Sets the dependencies map, then the router, then the navigator holder; the first
            // router or holder call triggers Cicerone creation and later calls reuse it.
            LanguagesFlowFragment_MembersInjector.injectDependencies(instance, mapOfClassOfAndDependencies());
            LanguagesFlowFragment_MembersInjector.injectRouter(instance, languagesFlowRouter());
            LanguagesFlowFragment_MembersInjector.injectNavigatorHolder(instance, navigatorHolder());
            return instance;
        }

        private LanguagesFlowRouter languagesFlowRouter() {
            // The module method runs on every call; only the Cicerone underneath is cached.
            return LanguagesFlowModule_ProvideLanguagesFlowRouterFactory.provideLanguagesFlowRouter(this.languagesFlowModule, (Cicerone) this.provideCiceroneProvider.get());
        }

        private Map<Class<? extends AppDependencies>, AppDependencies> mapOfClassOfAndDependencies() {
            // Builds a new two-entry immutable map on each call, with this component as the value
            // under both keys; the keys differ, so ImmutableMap.of does not throw for duplicates.
            return ImmutableMap.of(LanguagesSelectionDeps.class, (AppDependencies) this.bindLanguagesSelectionDepsProvider.get(), CompletionDeps.class, (AppDependencies) this.bindCompletionDepsProvider.get());
        }

        private NavigatorHolder navigatorHolder() {
            return LanguagesFlowModule_ProvideNavigatorHolderFactory.provideNavigatorHolder(this.languagesFlowModule, (Cicerone) this.provideCiceroneProvider.get());
        }

        /**
         * The main router and initial state are not kept as fields; they live only in the
         * providers that initialize builds.
         */
        private LanguagesFlowComponentImpl(final LanguagesFlowModule languagesFlowModuleParam,
                                           final LanguagesFlowState initialStateParam, final MainSmartRouter mainSmartRouterParam, final LanguagesInteractor languagesInteractorParam,
                                           final LocaleProvider localeProviderParam, final UpdateWorkerInteractor updateWorkerInteractorParam) {
            this.languagesInteractor = languagesInteractorParam;
            this.localeProvider = localeProviderParam;
            this.updateWorkerInteractor = updateWorkerInteractorParam;
            this.languagesFlowModule = languagesFlowModuleParam;
            initialize(languagesFlowModuleParam, initialStateParam, mainSmartRouterParam, languagesInteractorParam, localeProviderParam, updateWorkerInteractorParam);
        }

        /**
         * The getters return the builder-supplied instances unchanged, with no provider or
         * wrapping.
         */
        @Override
        public LanguagesInteractor getLanguagesInteractor() {
            return this.languagesInteractor;
        }

        @Override
        public LocaleProvider getLocaleProvider() {
            return this.localeProvider;
        }

        @Override
        public UpdateWorkerInteractor getUpdateWorkerInteractor() {
            return this.updateWorkerInteractor;
        }

        @Override
        public Router getRouter() {
            return LanguagesFlowModule_ProvideFlowRouterFactory.provideFlowRouter(this.languagesFlowModule, (Cicerone) this.provideCiceroneProvider.get());
        }

        @Override
        public void inject(final LanguagesFlowFragment fragment) {
            injectLanguagesFlowFragment(fragment);
        }
    }
}
