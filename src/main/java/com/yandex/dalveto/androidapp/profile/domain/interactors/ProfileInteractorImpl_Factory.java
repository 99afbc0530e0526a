/*
 * Creates ProfileInteractorImpl by calling its constructor with an editing repository and a
 * country interactor taken from providers. The ProfileModule provideProfileInteractor factory
 * routes the same two inputs through the module and null-checks the result; this path builds the
 * implementation directly.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractorImpl_Factory implements Factory {
  private final Provider profileEditingRepositoryProvider;

  private final Provider countryInteractorProvider;

  public ProfileInteractorImpl_Factory(
      Provider profileEditingRepositoryProvider,
      Provider countryInteractorProvider) {
    this.profileEditingRepositoryProvider = profileEditingRepositoryProvider;
    this.countryInteractorProvider = countryInteractorProvider;
  }

  @Override
  public ProfileInteractorImpl get() {
    // The repository provider is called before the country interactor provider, and each call
    // yields a new ProfileInteractorImpl.
    return newInstance((ProfileEditingRepository) profileEditingRepositoryProvider.get(), (CountryInteractor) countryInteractorProvider.get());
  }

  public static ProfileInteractorImpl_Factory create(
      Provider profileEditingRepositoryProvider,
      Provider countryInteractorProvider) {
    return new ProfileInteractorImpl_Factory(profileEditingRepositoryProvider, countryInteractorProvider);
  }

  public static ProfileInteractorImpl newInstance(
      ProfileEditingRepository profileEditingRepository, CountryInteractor countryInteractor) {
    return new ProfileInteractorImpl(profileEditingRepository, countryInteractor);
  }
}
