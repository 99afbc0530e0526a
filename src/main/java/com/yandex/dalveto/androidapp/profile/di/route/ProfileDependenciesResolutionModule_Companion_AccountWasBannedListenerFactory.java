/*
 * Supplies an AuthErrorResultListener.AccountWasBanned by calling
 * ProfileDependenciesResolutionModule.Companion.accountWasBannedListener with an interactor taken
 * from its provider. The lookup and the module call repeat on every get(), and nothing is memoized
 * here. Reuse of one interactor across calls is up to the provider passed to create.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_Companion_AccountWasBannedListenerFactory implements Factory<AuthErrorResultListener.AccountWasBanned> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_Companion_AccountWasBannedListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AuthErrorResultListener.AccountWasBanned get() {
    return accountWasBannedListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_Companion_AccountWasBannedListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_Companion_AccountWasBannedListenerFactory(interactorProvider);
  }

  /**
   * Lets code with an interactor skip the provider; a null from the Companion method surfaces as a
   * NullPointerException rather than a null listener.
   */
  public static AuthErrorResultListener.AccountWasBanned accountWasBannedListener(
      ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.Companion.accountWasBannedListener(interactor));
  }
}
