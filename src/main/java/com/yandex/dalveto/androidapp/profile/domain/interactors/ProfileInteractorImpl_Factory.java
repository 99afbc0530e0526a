package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;

import sf.e_2;

import zg.a_2;

/**
 * Takes the same two dependencies, in the same order, as ProfileModule's provideProfileInteractor
 * factory. Keep both in step if the constructor changes.
 */
public final class ProfileInteractorImpl_Factory implements e_2 {
  private final a_2 profileEditingRepositoryProvider;

  private final a_2 countryInteractorProvider;

  public ProfileInteractorImpl_Factory(
      a_2 profileEditingRepositoryProvider,
      a_2 countryInteractorProvider) {
    this.profileEditingRepositoryProvider = profileEditingRepositoryProvider;
    this.countryInteractorProvider = countryInteractorProvider;
  }

  @Override
  public ProfileInteractorImpl get() {
    // Each get() resolves both providers and returns a new ProfileInteractorImpl. A mismatched
    // type throws ClassCastException here.
    return newInstance((ProfileEditingRepository) profileEditingRepositoryProvider.get(), (CountryInteractor) countryInteractorProvider.get());
  }

  public static ProfileInteractorImpl_Factory create(
      a_2 profileEditingRepositoryProvider,
      a_2 countryInteractorProvider) {
    return new ProfileInteractorImpl_Factory(profileEditingRepositoryProvider, countryInteractorProvider);
  }

  public static ProfileInteractorImpl newInstance(
      ProfileEditingRepository profileEditingRepository, CountryInteractor countryInteractor) {
    return new ProfileInteractorImpl(profileEditingRepository, countryInteractor);
  }
}
