package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor;

import sf.e_2;
import sf.i_2;

import zg.a_2;

public final class ProfileModule_ProvideProfileInteractorFactory implements e_2 {
  private final ProfileModule module;

  private final a_2 profileEditingRepositoryProvider;

  private final a_2 countryInteractorProvider;

  /**
   * Both providers are typed a_2, so the compiler cannot catch a swapped order. The repository
   * provider must come before the country interactor provider.
   */
  public ProfileModule_ProvideProfileInteractorFactory(ProfileModule module,
      a_2 profileEditingRepositoryProvider,
      a_2 countryInteractorProvider) {
    this.module = module;
    this.profileEditingRepositoryProvider = profileEditingRepositoryProvider;
    this.countryInteractorProvider = countryInteractorProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Java evaluates arguments left to right, so the repository provider runs before the country
    // provider. A provider of the wrong type fails here with ClassCastException, not at
    // construction.
    return provideProfileInteractor(module, (ProfileEditingRepository) profileEditingRepositoryProvider.get(), (CountryInteractor) countryInteractorProvider.get());
  }

  public static ProfileModule_ProvideProfileInteractorFactory create(ProfileModule module,
      a_2 profileEditingRepositoryProvider,
      a_2 countryInteractorProvider) {
    return new ProfileModule_ProvideProfileInteractorFactory(module, profileEditingRepositoryProvider, countryInteractorProvider);
  }

  public static ProfileInteractor provideProfileInteractor(ProfileModule instance,
      ProfileEditingRepository profileEditingRepository, CountryInteractor countryInteractor) {
    return (ProfileInteractor) i_2.e(instance.provideProfileInteractor(profileEditingRepository, countryInteractor));
  }
}
