/*
 * Supplies SelectedLanguagesTrackingWork with its TrackSelectedLanguagesUseCase through Dagger's
 * MembersInjector contract. The provider passed in at construction is queried on every
 * injectMembers call, and its result is written straight into the instance's field.
 */
package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.profile.domain.interactors.TrackSelectedLanguagesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedLanguagesTrackingWork_MembersInjector implements MembersInjector {
  private final Provider trackLanaguagesCountUseCaseProvider;

  public SelectedLanguagesTrackingWork_MembersInjector(
      Provider trackLanaguagesCountUseCaseProvider) {
    this.trackLanaguagesCountUseCaseProvider = trackLanaguagesCountUseCaseProvider;
  }

  public static MembersInjector create(
      Provider trackLanaguagesCountUseCaseProvider) {
    return new SelectedLanguagesTrackingWork_MembersInjector(trackLanaguagesCountUseCaseProvider);
  }

  public static void injectTrackLanaguagesCountUseCase(
      SelectedLanguagesTrackingWork instance,
      TrackSelectedLanguagesUseCase trackLanaguagesCountUseCase) {
    instance.trackLanaguagesCountUseCase = trackLanaguagesCountUseCase;
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped override casts and delegates, so passing an object of any other type throws
    // ClassCastException.
    injectMembers((SelectedLanguagesTrackingWork) instance);
  }

  public void injectMembers(SelectedLanguagesTrackingWork instance) {
    // get() runs once per injection, so each worker instance receives whatever the provider yields
    // at that moment.
    injectTrackLanaguagesCountUseCase(instance,
        (TrackSelectedLanguagesUseCase) trackLanaguagesCountUseCaseProvider.get());
  }
}
