/*
 * Yields a PhoneResultListener derived from a ChangePhoneFlowInteractor via
 * ProfileDependenciesResolutionModule.changePhoneResultListener. Each get() pulls the interactor
 * from its provider and invokes the module method anew, holding no listener of its own between
 * calls.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_ChangePhoneResultListenerFactory implements Factory<PhoneResultListener> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_ChangePhoneResultListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PhoneResultListener get() {
    return changePhoneResultListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_ChangePhoneResultListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_ChangePhoneResultListenerFactory(interactorProvider);
  }

  /**
   * Static form for callers that already have the interactor; a null listener from the module
   * triggers a NullPointerException here instead of reaching the caller.
   */
  public static PhoneResultListener changePhoneResultListener(ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.changePhoneResultListener(interactor));
  }
}
