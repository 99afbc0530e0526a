package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.profile.domain.interactors.TrackSelectedLanguagesUseCase;

import rf.b_2;

import zg.a_2;

/**
 * Fills the trackLanaguagesCountUseCase field of a SelectedLanguagesTrackingWork after it is
 * built. The field keeps its "Lanaguages" spelling, which the injected field name must match.
 */
public final class SelectedLanguagesTrackingWork_MembersInjector implements b_2 {
  private final a_2 trackLanaguagesCountUseCaseProvider;

  public SelectedLanguagesTrackingWork_MembersInjector(
      a_2 trackLanaguagesCountUseCaseProvider) {
    this.trackLanaguagesCountUseCaseProvider = trackLanaguagesCountUseCaseProvider;
  }

  public static b_2 create(
      a_2 trackLanaguagesCountUseCaseProvider) {
    return new SelectedLanguagesTrackingWork_MembersInjector(trackLanaguagesCountUseCaseProvider);
  }

  public static void injectTrackLanaguagesCountUseCase(
      SelectedLanguagesTrackingWork instance,
      TrackSelectedLanguagesUseCase trackLanaguagesCountUseCase) {
    instance.trackLanaguagesCountUseCase = trackLanaguagesCountUseCase;
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts, so passing any other type throws ClassCastException.
    injectMembers((SelectedLanguagesTrackingWork) instance);
  }

  public void injectMembers(SelectedLanguagesTrackingWork instance) {
    // A fresh get() runs on every injection, and its result is cast to
    // TrackSelectedLanguagesUseCase.
    injectTrackLanaguagesCountUseCase(instance,
        (TrackSelectedLanguagesUseCase) trackLanaguagesCountUseCaseProvider.get());
  }
}
