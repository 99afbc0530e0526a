/*
 * Supplies an AuthErrorResultListener.AccountWasBanned built from a ChangePhoneFlowInteractor by
 * ProfileDependenciesResolutionModule.accountWasBannedListener. Every get() resolves the
 * interactor from its provider and calls the module method again, so no listener is kept here.
 * Whether the same interactor comes back each time depends on how that provider was scoped.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_AccountWasBannedListenerFactory implements Factory<AuthErrorResultListener.AccountWasBanned> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_AccountWasBannedListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AuthErrorResultListener.AccountWasBanned get() {
    return accountWasBannedListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_AccountWasBannedListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_AccountWasBannedListenerFactory(interactorProvider);
  }

  /**
   * Direct entry point for callers with an interactor in hand; a null from the module method
   * becomes a NullPointerException rather than a null listener.
   */
  public static AuthErrorResultListener.AccountWasBanned accountWasBannedListener(
      ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.accountWasBannedListener(interactor));
  }
}
