/*
 * Wires the country selection screen. A Builder collects CountrySelectionModule and
 * CountrySelectionDeps, and build checks both before creating CountrySelectionComponentImpl, whose
 * constructor stores the deps and runs initialize. Two adapter providers read the country
 * interactor and router from the deps for the cached presenter provider. A one-entry map keys that
 * provider by CountrySelectionPresenter for the cached view model factory. inject sets that
 * factory and a RegistrationTracker on a CountrySelectionFragment; the tracker is fetched from the
 * deps on each injection and is not cached.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.country;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.CountrySelectionFragment;
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.CountrySelectionFragment_MembersInjector;
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.CountrySelectionPresenter;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCountrySelectionComponent {
    public static Builder builder() {
        return new Builder();
    }

    private DaggerCountrySelectionComponent() {
    }

    public static final class Builder {
        private CountrySelectionDeps countrySelectionDeps;
        private CountrySelectionModule countrySelectionModule;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException, and countrySelectionDeps does the same.
         */
        public Builder countrySelectionModule(CountrySelectionModule countrySelectionModule) {
            this.countrySelectionModule = (CountrySelectionModule) Preconditions.checkNotNull(countrySelectionModule);
            return this;
        }

        public CountrySelectionComponent build() {
            // The module is checked before the deps, so if both are unset the
            // IllegalStateException names CountrySelectionModule.
            Preconditions.checkBuilderRequirement(this.countrySelectionModule, CountrySelectionModule.class);
            Preconditions.checkBuilderRequirement(this.countrySelectionDeps, CountrySelectionDeps.class);
            return new CountrySelectionComponentImpl(this.countrySelectionModule, this.countrySelectionDeps);
        }

        public Builder countrySelectionDeps(CountrySelectionDeps countrySelectionDeps) {
            this.countrySelectionDeps = (CountrySelectionDeps) Preconditions.checkNotNull(countrySelectionDeps);
            return this;
        }
    }

    private static final class CountrySelectionComponentImpl implements CountrySelectionComponent {
        private Provider<CountryInteractor> getCountryIteractorProvider;
        private Provider<Router> getRouterProvider;
        private final CountrySelectionComponentImpl countrySelectionComponentImpl = this;
        /**
         * Kept for injection, which reads the registration tracker straight from the deps rather
         * than through a provider.
         */
        private final CountrySelectionDeps countrySelectionDeps;
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
        private Provider providePresenterProvider;
        private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

        /**
         * Calls the deps' getCountryIteractor on every get, caches nothing and throws
         * NullPointerException on null. GetRouterProvider below does the same for getRouter.
         */
        private static final class GetCountryIteractorProvider implements Provider<CountryInteractor> {
            private final CountrySelectionDeps countrySelectionDeps;

            GetCountryIteractorProvider(CountrySelectionDeps countrySelectionDeps) {
                this.countrySelectionDeps = countrySelectionDeps;
            }

            @Override // javax.inject.Provider
            public CountryInteractor get() {
                return (CountryInteractor) Preconditions.checkNotNullFromComponent(this.countrySelectionDeps.getCountryIteractor());
            }
        }

        private static final class GetRouterProvider implements Provider<Router> {
            private final CountrySelectionDeps countrySelectionDeps;

            GetRouterProvider(CountrySelectionDeps countrySelectionDeps) {
                this.countrySelectionDeps = countrySelectionDeps;
            }

            @Override // javax.inject.Provider
            public Router get() {
                return (Router) Preconditions.checkNotNullFromComponent(this.countrySelectionDeps.getRouter());
            }
        }

        /**
         * The two adapters must exist before the presenter factory captures them, and the map must
         * exist before the view model factory. Both factories are wrapped in DoubleCheck, so each
         * value is built at most once per component.
         */
        private void initialize(CountrySelectionModule countrySelectionModule, CountrySelectionDeps countrySelectionDeps) {
            this.getCountryIteractorProvider = new GetCountryIteractorProvider(countrySelectionDeps);
            GetRouterProvider getRouterProvider = new GetRouterProvider(countrySelectionDeps);
            this.getRouterProvider = getRouterProvider;
            this.providePresenterProvider = DoubleCheck.provider(CountrySelectionModule_ProvidePresenterFactory.create(countrySelectionModule, this.getCountryIteractorProvider, getRouterProvider));
            // Expected size 1: CountrySelectionPresenter.class is the only key.
            MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(1);
            Class<CountrySelectionPresenter> cls = CountrySelectionPresenter.class;
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider = mapBuilder.put(cls, this.providePresenterProvider).build();
            this.mapOfClassOfAndProviderOfViewModelProvider = viewModelsProvider;
            this.provideViewModelFactoryProvider = DoubleCheck.provider(CountrySelectionModule_ProvideViewModelFactoryFactory.create(countrySelectionModule, viewModelsProvider));
        }

        private CountrySelectionFragment injectCountrySelectionFragment(CountrySelectionFragment instance) {
            CountrySelectionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) this.provideViewModelFactoryProvider.get());
            // A null tracker from the deps throws NullPointerException here, after the view model
            // factory has already been set on the fragment.
            CountrySelectionFragment_MembersInjector.injectRegistrationTracker(instance, (RegistrationTracker) Preconditions.checkNotNullFromComponent(this.countrySelectionDeps.getRegistrationTracker()));
            return instance;
        }

        private CountrySelectionComponentImpl(CountrySelectionModule countrySelectionModule, CountrySelectionDeps countrySelectionDeps) {
            // Stored before initialize because injection needs it, while initialize uses only its
            // parameter.
            this.countrySelectionDeps = countrySelectionDeps;
            initialize(countrySelectionModule, countrySelectionDeps);
        }

        @Override // com.yandex.dalveto.androidapp.profile.di.registration.country.CountrySelectionComponent
        public void inject(CountrySelectionFragment countrySelectionFragment) {
            injectCountrySelectionFragment(countrySelectionFragment);
        }
    }
}
