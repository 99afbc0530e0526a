/*
 * Builds a ProfileInteractor through ProfileModule rather than by calling an implementation's
 * constructor. get() resolves the editing repository and the country interactor from their
 * providers, casts them, and passes both to the module's provideProfileInteractor. create() and
 * the constructor only store the module and providers; nothing is resolved until get() runs.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileInteractorFactory implements Factory {
  private final ProfileModule module;

  private final Provider profileEditingRepositoryProvider;

  private final Provider countryInteractorProvider;

  /**
   * Both providers are typed Provider, so the compiler cannot catch a swapped order. The repository
   * provider must come before the country interactor provider.
   */
  public ProfileModule_ProvideProfileInteractorFactory(ProfileModule module,
      Provider profileEditingRepositoryProvider,
      Provider countryInteractorProvider) {
    this.module = module;
    this.profileEditingRepositoryProvider = profileEditingRepositoryProvider;
    this.countryInteractorProvider = countryInteractorProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Each call asks both providers afresh and calls the module again. This class keeps no
    // instance, so any reuse depends on how the providers and the module method behave. A cast
    // throws ClassCastException if a provider yields the wrong type.
    return provideProfileInteractor(module, (ProfileEditingRepository) profileEditingRepositoryProvider.get(), (CountryInteractor) countryInteractorProvider.get());
  }

  public static ProfileModule_ProvideProfileInteractorFactory create(ProfileModule module,
      Provider profileEditingRepositoryProvider,
      Provider countryInteractorProvider) {
    return new ProfileModule_ProvideProfileInteractorFactory(module, profileEditingRepositoryProvider, countryInteractorProvider);
  }

  public static ProfileInteractor provideProfileInteractor(ProfileModule instance,
      ProfileEditingRepository profileEditingRepository, CountryInteractor countryInteractor) {
    return (ProfileInteractor) Preconditions.checkNotNullFromProvides(instance.provideProfileInteractor(profileEditingRepository, countryInteractor));
  }
}
