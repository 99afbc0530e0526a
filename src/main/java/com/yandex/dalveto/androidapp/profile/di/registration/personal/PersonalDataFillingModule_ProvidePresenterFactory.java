/*
 * Adapts PersonalDataFillingModule.providePresenter to Dagger's Factory interface so the presenter
 * can be produced on demand from six providers. The component creates it through create() with the
 * module and its adapter providers. Each get() resolves every provider and passes the values to
 * the static providePresenter, which delegates to the module and rejects a null result.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.personal;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.userinfo.UserInfoProvider;
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalDataFillingModule_ProvidePresenterFactory implements Factory<ViewModel> {
  /**
   * The module whose providePresenter method every get() calls; it is fixed at construction.
   */
  private final PersonalDataFillingModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<ProfileValidator> profileValidatorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<EnvironmentUtils> environmentUtilsProvider;

  private final Provider<ApplicationReferralRepository> applicationReferralRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public PersonalDataFillingModule_ProvidePresenterFactory(PersonalDataFillingModule module,
      Provider<UserManager> userManagerProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<ProfileValidator> profileValidatorProvider, Provider<Router> routerProvider,
      Provider<EnvironmentUtils> environmentUtilsProvider,
      Provider<ApplicationReferralRepository> applicationReferralRepositoryProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.profileValidatorProvider = profileValidatorProvider;
    this.routerProvider = routerProvider;
    this.environmentUtilsProvider = environmentUtilsProvider;
    this.applicationReferralRepositoryProvider = applicationReferralRepositoryProvider;
  }

  public static PersonalDataFillingModule_ProvidePresenterFactory create(
      PersonalDataFillingModule module, Provider<UserManager> userManagerProvider,
      Provider<UserInfoProvider> userInfoProvider, Provider<ProfileValidator> profileValidatorProvider,
      Provider<Router> routerProvider, Provider<EnvironmentUtils> environmentUtilsProvider,
      Provider<ApplicationReferralRepository> applicationReferralRepositoryProvider) {
    return new PersonalDataFillingModule_ProvidePresenterFactory(module, userManagerProvider, userInfoProvider, profileValidatorProvider, routerProvider, environmentUtilsProvider, applicationReferralRepositoryProvider);
  }

  /**
   * Needs no factory instance: given already-resolved values, it calls the module method directly.
   * A null return from the module throws NullPointerException through checkNotNullFromProvides.
   */
  public static ViewModel providePresenter(PersonalDataFillingModule instance,
      UserManager userManager, UserInfoProvider userInfoProvier, ProfileValidator profileValidator,
      Router router, EnvironmentUtils environmentUtils,
      ApplicationReferralRepository applicationReferralRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(userManager, userInfoProvier, profileValidator, router, environmentUtils, applicationReferralRepository));
  }

  @Override
  public ViewModel get() {
    // Each call resolves all six providers in parameter order and calls the module again. Caching
    // happens only when a caller wraps this factory, as the component does with DoubleCheck.
    return providePresenter(module, userManagerProvider.get(), userInfoProvider.get(), profileValidatorProvider.get(), routerProvider.get(), environmentUtilsProvider.get(), applicationReferralRepositoryProvider.get());
  }
}
