/*
 * Wires the registration completion screen. A Builder collects the CompletionModule and the
 * CompletionDeps, and build checks both before creating CompletionComponentImpl, whose constructor
 * runs initialize once to connect the providers. Five adapter providers read the interactors,
 * tracker and router from CompletionDeps and feed the presenter factory. A one-entry map keys the
 * cached presenter provider by CompletionPresenter, and the view model factory consumes that map.
 * inject hands the cached ViewModelProvider.Factory to a CompletionFragment, so every fragment
 * injected by one component shares one factory and one presenter provider.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.completion;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;
import com.yandex.dalveto.androidapp.profile.presentation.registration.completion.CompletionFragment;
import com.yandex.dalveto.androidapp.profile.presentation.registration.completion.CompletionFragment_MembersInjector;
import com.yandex.dalveto.androidapp.profile.presentation.registration.completion.CompletionPresenter;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCompletionComponent {
    /**
     * Both completionModule and completionDeps must be set on the returned builder before build is
     * called.
     */
    public static Builder builder() {
        return new Builder();
    }

    private DaggerCompletionComponent() {
    }

    public static final class Builder {
        private CompletionDeps completionDeps;
        private CompletionModule completionModule;

        private Builder() {
        }

        /**
         * Null is rejected here with NullPointerException, so build can only find this field
         * unset, never set to null.
         */
        public Builder completionModule(CompletionModule completionModule) {
            this.completionModule = (CompletionModule) Preconditions.checkNotNull(completionModule);
            return this;
        }

        public CompletionComponent build() {
            // Each unset requirement throws IllegalStateException naming the missing class. The
            // module is checked first, so when both are missing the error names CompletionModule.
            Preconditions.checkBuilderRequirement(this.completionModule, CompletionModule.class);
            Preconditions.checkBuilderRequirement(this.completionDeps, CompletionDeps.class);
            return new CompletionComponentImpl(this.completionModule, this.completionDeps);
        }

        public Builder completionDeps(CompletionDeps completionDeps) {
            this.completionDeps = (CompletionDeps) Preconditions.checkNotNull(completionDeps);
            return this;
        }
    }

    /**
     * The providers are assigned once in initialize and never replaced, so the values they cache
     * live as long as this component.
     */
    private static final class CompletionComponentImpl implements CompletionComponent {
        private Provider getExperimentsInteractorProvider;
        private Provider<FacebookCampaignInteractor> getFacebookCampaignInteractorProvider;
        private Provider getRegistrationInteractorProvider;
        private Provider<RegistrationTracker> getRegistrationTrackerProvider;
        private Provider getRouterProvider;
        private final CompletionComponentImpl completionComponentImpl = this;
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
        private Provider providePresenterProvider;
        private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

        /**
         * Adapts CompletionDeps to a Provider. It stores no value, calls the getter on every get
         * and throws NullPointerException if the deps return null. The four adapter classes below
         * follow the same pattern for their own getters.
         */
        private static final class GetExperimentsInteractorProvider implements Provider<ExperimentsInteractor> {
            private final CompletionDeps completionDeps;

            GetExperimentsInteractorProvider(CompletionDeps completionDeps) {
                this.completionDeps = completionDeps;
            }

            @Override // javax.inject.Provider
            public ExperimentsInteractor get() {
                return (ExperimentsInteractor) Preconditions.checkNotNullFromComponent(this.completionDeps.getExperimentsInteractor());
            }
        }

        private static final class GetFacebookCampaignInteractorProvider implements Provider<FacebookCampaignInteractor> {
            private final CompletionDeps completionDeps;

            GetFacebookCampaignInteractorProvider(CompletionDeps completionDeps) {
                this.completionDeps = completionDeps;
            }

            @Override // javax.inject.Provider
            public FacebookCampaignInteractor get() {
                return (FacebookCampaignInteractor) Preconditions.checkNotNullFromComponent(this.completionDeps.getFacebookCampaignInteractor());
            }
        }

        private static final class GetRegistrationInteractorProvider implements Provider<RegistrationInteractor> {
            private final CompletionDeps completionDeps;

            GetRegistrationInteractorProvider(CompletionDeps completionDeps) {
                this.completionDeps = completionDeps;
            }

            @Override // javax.inject.Provider
            public RegistrationInteractor get() {
                return (RegistrationInteractor) Preconditions.checkNotNullFromComponent(this.completionDeps.getRegistrationInteractor());
            }
        }

        private static final class GetRegistrationTrackerProvider implements Provider<RegistrationTracker> {
            private final CompletionDeps completionDeps;

            GetRegistrationTrackerProvider(CompletionDeps completionDeps) {
                this.completionDeps = completionDeps;
            }

            @Override // javax.inject.Provider
            public RegistrationTracker get() {
                return (RegistrationTracker) Preconditions.checkNotNullFromComponent(this.completionDeps.getRegistrationTracker());
            }
        }

        private static final class GetRouterProvider implements Provider<Router> {
            private final CompletionDeps completionDeps;

            GetRouterProvider(CompletionDeps completionDeps) {
                this.completionDeps = completionDeps;
            }

            @Override // javax.inject.Provider
            public Router get() {
                return (Router) Preconditions.checkNotNullFromComponent(this.completionDeps.getRouter());
            }
        }

        /**
         * Order matters because each create call captures the provider references it is given. The
         * five deps adapters must exist before the presenter factory, and the map must exist
         * before the view model factory; reordering would hand null providers to the factories.
         */
        private void initialize(CompletionModule completionModule, CompletionDeps completionDeps) {
            this.getRegistrationInteractorProvider = new GetRegistrationInteractorProvider(completionDeps);
            this.getExperimentsInteractorProvider = new GetExperimentsInteractorProvider(completionDeps);
            this.getFacebookCampaignInteractorProvider = new GetFacebookCampaignInteractorProvider(completionDeps);
            this.getRegistrationTrackerProvider = new GetRegistrationTrackerProvider(completionDeps);
            GetRouterProvider getRouterProvider = new GetRouterProvider(completionDeps);
            this.getRouterProvider = getRouterProvider;
            // DoubleCheck caches the first presenter built, so the deps getters behind it run once
            // per component rather than once per request.
            this.providePresenterProvider = DoubleCheck.provider(CompletionModule_ProvidePresenterFactory.create(completionModule, this.getRegistrationInteractorProvider, this.getExperimentsInteractorProvider, this.getFacebookCampaignInteractorProvider, this.getRegistrationTrackerProvider, getRouterProvider));
            // Expected size 1: CompletionPresenter.class is the map's only key.
            MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(1);
            Class<CompletionPresenter> cls = CompletionPresenter.class;
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider = mapBuilder.put(cls, this.providePresenterProvider).build();
            this.mapOfClassOfAndProviderOfViewModelProvider = viewModelsProvider;
            // The factory is cached too, so repeated injections receive the same
            // ViewModelProvider.Factory object.
            this.provideViewModelFactoryProvider = DoubleCheck.provider(CompletionModule_ProvideViewModelFactoryFactory.create(completionModule, viewModelsProvider));
        }

        private CompletionFragment injectCompletionFragment(CompletionFragment instance) {
            // Only the view model factory is set on the fragment. The first call builds that
            // factory from the map, but no presenter is created until the presenter provider in
            // the map is asked.
            CompletionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) this.provideViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Private: instances come only from Builder.build, which has already checked both
         * arguments.
         */
        private CompletionComponentImpl(CompletionModule completionModule, CompletionDeps completionDeps) {
            initialize(completionModule, completionDeps);
        }

        @Override // com.yandex.dalveto.androidapp.profile.di.registration.completion.CompletionComponent
        public void inject(CompletionFragment completionFragment) {
            injectCompletionFragment(completionFragment);
        }
    }
}
