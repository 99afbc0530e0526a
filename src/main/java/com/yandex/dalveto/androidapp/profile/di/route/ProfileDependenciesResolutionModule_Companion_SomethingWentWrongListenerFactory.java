/*
 * Produces an AuthErrorResultListener.SomethingWentWrong by calling
 * ProfileDependenciesResolutionModule.Companion.somethingWentWrongListener with the interactor
 * resolved from its provider. Every get() redoes the provider lookup and the Companion call, and
 * no result is cached. Whether callers see one listener or many depends on the provider and on the
 * module.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_Companion_SomethingWentWrongListenerFactory implements Factory<AuthErrorResultListener.SomethingWentWrong> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_Companion_SomethingWentWrongListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AuthErrorResultListener.SomethingWentWrong get() {
    return somethingWentWrongListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_Companion_SomethingWentWrongListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_Companion_SomethingWentWrongListenerFactory(interactorProvider);
  }

  /**
   * Usable without a provider when the interactor is at hand; a null return from the Companion
   * method ends in a NullPointerException instead of a null listener.
   */
  public static AuthErrorResultListener.SomethingWentWrong somethingWentWrongListener(
      ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.Companion.somethingWentWrongListener(interactor));
  }
}
