/*
 * Supplies an AuthErrorResultListener.PhoneDuplication by passing the interactor from its provider
 * to ProfileDependenciesResolutionModule.Companion.phoneDuplicationListener. The provider is
 * consulted and the Companion method called afresh on every get(). The only state is that
 * provider, so listener identity across calls is decided elsewhere.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_Companion_PhoneDuplicationListenerFactory implements Factory<AuthErrorResultListener.PhoneDuplication> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_Companion_PhoneDuplicationListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AuthErrorResultListener.PhoneDuplication get() {
    return phoneDuplicationListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_Companion_PhoneDuplicationListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_Companion_PhoneDuplicationListenerFactory(interactorProvider);
  }

  /**
   * Static shortcut with a concrete interactor; throws NullPointerException when the Companion
   * method yields null rather than handing the null on.
   */
  public static AuthErrorResultListener.PhoneDuplication phoneDuplicationListener(
      ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.Companion.phoneDuplicationListener(interactor));
  }
}
