/*
 * Builds the dependency graph for the registration personal-data screen and injects a
 * PersonalDataFillingFragment. The Builder requires a PersonalDataFillingDeps and optionally takes
 * a PersonalDataFillingModule. build() creates the component, whose initialize() chains six
 * adapter providers over the deps into a cached presenter provider. It then places that provider
 * in a one-entry map keyed by PersonalDataFillingPresenter and feeds the map to a cached
 * ViewModelProvider.Factory provider. inject() gives the fragment that factory plus a registration
 * tracker read from the deps.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.personal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator;
import com.yandex.dalveto.androidapp.profile.presentation.registration.personal.PersonalDataFillingFragment;
import com.yandex.dalveto.androidapp.profile.presentation.registration.personal.PersonalDataFillingFragment_MembersInjector;
import com.yandex.dalveto.androidapp.profile.presentation.registration.personal.PersonalDataFillingPresenter;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.userinfo.UserInfoProvider;
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerPersonalDataFillingComponent {
  private DaggerPersonalDataFillingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PersonalDataFillingModule personalDataFillingModule;

    private PersonalDataFillingDeps personalDataFillingDeps;

    private Builder() {
    }

    /**
     * Passing null to either setter throws NullPointerException immediately; a setter that is
     * never called is handled in build().
     */
    public Builder personalDataFillingModule(PersonalDataFillingModule personalDataFillingModule) {
      this.personalDataFillingModule = Preconditions.checkNotNull(personalDataFillingModule);
      return this;
    }

    public Builder personalDataFillingDeps(PersonalDataFillingDeps personalDataFillingDeps) {
      this.personalDataFillingDeps = Preconditions.checkNotNull(personalDataFillingDeps);
      return this;
    }

    public PersonalDataFillingComponent build() {
      // Unlike the deps, the module has a default. When none was supplied, a new
      // PersonalDataFillingModule() is created, so callers may skip personalDataFillingModule(...)
      // entirely.
      if (personalDataFillingModule == null) {
        this.personalDataFillingModule = new PersonalDataFillingModule();
      }
      // The deps are mandatory; if they are missing, build() throws IllegalStateException.
      Preconditions.checkBuilderRequirement(personalDataFillingDeps, PersonalDataFillingDeps.class);
      return new PersonalDataFillingComponentImpl(personalDataFillingModule, personalDataFillingDeps);
    }
  }

  private static final class PersonalDataFillingComponentImpl implements PersonalDataFillingComponent {
    private final PersonalDataFillingComponentImpl personalDataFillingComponentImpl = this;

    /**
     * Each of the six adapter providers re-reads its value from the deps on every get() and keeps
     * no copy.
     */
    private Provider<UserManager> getUserManagerProvider;

    private Provider<UserInfoProvider> getUserInfoProvierProvider;

    private Provider<ProfileValidator> getProfileValidatorProvider;

    private Provider<Router> getRouterProvider;

    private Provider<EnvironmentUtils> getEnvironmentUtilsProvider;

    private Provider<ApplicationReferralRepository> getApplicationReferralRepositoryProvider;

    private Provider<ViewModel> providePresenterProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Memoized provider: once first requested, it holds the same ViewModelProvider.Factory for the
     * component's lifetime.
     */
    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

    private final PersonalDataFillingDeps personalDataFillingDeps;

    private void initialize(final PersonalDataFillingModule personalDataFillingModule,
        final PersonalDataFillingDeps personalDataFillingDepsParam) {
      // The adapters are created before the presenter factory below because create() captures
      // these provider references; assigning them afterwards would hand it nulls.
      this.getUserManagerProvider = new GetUserManagerProvider(personalDataFillingDepsParam);
      this.getUserInfoProvierProvider = new GetUserInfoProvierProvider(personalDataFillingDepsParam);
      this.getProfileValidatorProvider = new GetProfileValidatorProvider(personalDataFillingDepsParam);
      this.getRouterProvider = new GetRouterProvider(personalDataFillingDepsParam);
      this.getEnvironmentUtilsProvider = new GetEnvironmentUtilsProvider(personalDataFillingDepsParam);
      this.getApplicationReferralRepositoryProvider = new GetApplicationReferralRepositoryProvider(personalDataFillingDepsParam);
      // DoubleCheck memoizes the presenter. The deps are queried for its six inputs only on the
      // first request, and every later request returns the same instance.
      this.providePresenterProvider = DoubleCheck.provider(PersonalDataFillingModule_ProvidePresenterFactory.create(personalDataFillingModule, getUserManagerProvider, getUserInfoProvierProvider, getProfileValidatorProvider, getRouterProvider, getEnvironmentUtilsProvider, getApplicationReferralRepositoryProvider));
      // The map is sized for one entry and maps PersonalDataFillingPresenter to the memoized
      // presenter provider, not to a presenter instance, so building the map creates no presenter.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(PersonalDataFillingPresenter.class, providePresenterProvider).build();
      // The ViewModelProvider.Factory is memoized too, so every fragment injected by this
      // component receives the same factory object.
      this.provideViewModelFactoryProvider = DoubleCheck.provider(PersonalDataFillingModule_ProvideViewModelFactoryFactory.create(personalDataFillingModule, mapOfClassOfAndProviderOfViewModelProvider));
    }

    private PersonalDataFillingFragment injectPersonalDataFillingFragment(
        PersonalDataFillingFragment instance) {
      // get() builds the factory on the first injection and returns the cached one afterwards.
      PersonalDataFillingFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
      // The registration tracker is not cached. It is read from the deps on each injection, and a
      // null value throws NullPointerException.
      PersonalDataFillingFragment_MembersInjector.injectRegistrationTracker(instance, Preconditions.checkNotNullFromComponent(personalDataFillingDeps.getRegistrationTracker()));
      return instance;
    }

    @Override
    public void inject(PersonalDataFillingFragment targetFragment) {
      injectPersonalDataFillingFragment(targetFragment);
    }

    private PersonalDataFillingComponentImpl(PersonalDataFillingModule personalDataFillingModule,
        PersonalDataFillingDeps personalDataFillingDepsParam) {

      // The deps are stored before initialize() because the fragment injection reads the tracker
      // from this field, while the adapters receive the deps as a parameter.
      this.personalDataFillingDeps = personalDataFillingDepsParam;
      initialize(personalDataFillingModule, personalDataFillingDepsParam);
    }

    private static final class GetUserManagerProvider implements Provider<UserManager> {
      private final PersonalDataFillingDeps personalDataFillingDeps;

      GetUserManagerProvider(PersonalDataFillingDeps personalDataFillingDeps) {
        this.personalDataFillingDeps = personalDataFillingDeps;
      }

      @Override
      public UserManager get() {
        // A null from the deps becomes a NullPointerException here, when the presenter is first
        // built, instead of reaching the presenter.
        return Preconditions.checkNotNullFromComponent(personalDataFillingDeps.getUserManager());
      }
    }

    private static final class GetUserInfoProvierProvider implements Provider<UserInfoProvider> {
      private final PersonalDataFillingDeps personalDataFillingDeps;

      GetUserInfoProvierProvider(PersonalDataFillingDeps personalDataFillingDeps) {
        this.personalDataFillingDeps = personalDataFillingDeps;
      }

      @Override
      public UserInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(personalDataFillingDeps.getUserInfoProvier());
      }
    }

    private static final class GetProfileValidatorProvider implements Provider<ProfileValidator> {
      private final PersonalDataFillingDeps personalDataFillingDeps;

      GetProfileValidatorProvider(PersonalDataFillingDeps personalDataFillingDeps) {
        this.personalDataFillingDeps = personalDataFillingDeps;
      }

      @Override
      public ProfileValidator get() {
        return Preconditions.checkNotNullFromComponent(personalDataFillingDeps.getProfileValidator());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final PersonalDataFillingDeps personalDataFillingDeps;

      GetRouterProvider(PersonalDataFillingDeps personalDataFillingDeps) {
        this.personalDataFillingDeps = personalDataFillingDeps;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(personalDataFillingDeps.getRouter());
      }
    }

    private static final class GetEnvironmentUtilsProvider implements Provider<EnvironmentUtils> {
      private final PersonalDataFillingDeps personalDataFillingDeps;

      GetEnvironmentUtilsProvider(PersonalDataFillingDeps personalDataFillingDeps) {
        this.personalDataFillingDeps = personalDataFillingDeps;
      }

      @Override
      public EnvironmentUtils get() {
        return Preconditions.checkNotNullFromComponent(personalDataFillingDeps.getEnvironmentUtils());
      }
    }

    private static final class GetApplicationReferralRepositoryProvider implements Provider<ApplicationReferralRepository> {
      private final PersonalDataFillingDeps personalDataFillingDeps;

      GetApplicationReferralRepositoryProvider(PersonalDataFillingDeps personalDataFillingDeps) {
        this.personalDataFillingDeps = personalDataFillingDeps;
      }

      @Override
      public ApplicationReferralRepository get() {
        return Preconditions.checkNotNullFromComponent(personalDataFillingDeps.getApplicationReferralRepository());
      }
    }
  }
}
