/*
 * Yields an AuthErrorResultListener.PhoneDuplication built by
 * ProfileDependenciesResolutionModule.phoneDuplicationListener from a ChangePhoneFlowInteractor.
 * Each get() resolves the interactor from its provider and runs the module method again, so the
 * factory caches nothing itself. Sharing of the interactor between calls follows the provider's
 * scoping.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_PhoneDuplicationListenerFactory implements Factory<AuthErrorResultListener.PhoneDuplication> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_PhoneDuplicationListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AuthErrorResultListener.PhoneDuplication get() {
    return phoneDuplicationListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_PhoneDuplicationListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_PhoneDuplicationListenerFactory(interactorProvider);
  }

  /**
   * Direct form for callers with an interactor; converts a null from the module method into a
   * NullPointerException so callers never get a null listener.
   */
  public static AuthErrorResultListener.PhoneDuplication phoneDuplicationListener(
      ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.phoneDuplicationListener(interactor));
  }
}
