/*
 * Returns a PhoneResultListener built by
 * ProfileDependenciesResolutionModule.Companion.changePhoneResultListener from the interactor its
 * provider yields. Each get() repeats both the provider lookup and the Companion call. The factory
 * holds nothing but the provider, so any sharing of listeners must come from outside.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_Companion_ChangePhoneResultListenerFactory implements Factory<PhoneResultListener> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_Companion_ChangePhoneResultListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PhoneResultListener get() {
    return changePhoneResultListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_Companion_ChangePhoneResultListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_Companion_ChangePhoneResultListenerFactory(interactorProvider);
  }

  /**
   * Direct route for callers with an interactor; throws NullPointerException if the Companion
   * method produces null, so a null listener is never returned.
   */
  public static PhoneResultListener changePhoneResultListener(ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.Companion.changePhoneResultListener(interactor));
  }
}
