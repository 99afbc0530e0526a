/*
 * Provides an AuthErrorResultListener.SomethingWentWrong made by
 * ProfileDependenciesResolutionModule.somethingWentWrongListener from the interactor its provider
 * returns. On every get() the provider is queried and the module method invoked anew, with no
 * stored result. Listener reuse therefore depends entirely on the provider and the module, not on
 * this class.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_SomethingWentWrongListenerFactory implements Factory<AuthErrorResultListener.SomethingWentWrong> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_SomethingWentWrongListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AuthErrorResultListener.SomethingWentWrong get() {
    return somethingWentWrongListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_SomethingWentWrongListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_SomethingWentWrongListenerFactory(interactorProvider);
  }

  /**
   * Static path for code that already holds an interactor; throws NullPointerException if the
   * module method returns null rather than propagating it.
   */
  public static AuthErrorResultListener.SomethingWentWrong somethingWentWrongListener(
      ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.somethingWentWrongListener(interactor));
  }
}
