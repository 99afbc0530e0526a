/*
 * Hands out an SmsVerificationResultListener produced by
 * ProfileDependenciesResolutionModule.Companion.changePhoneSmsVerificationResultListener from a
 * ChangePhoneFlowInteractor. Each get() first resolves the interactor from its provider, then
 * calls the Companion method, with no caching in between. Two calls can therefore return two
 * listeners unless the provider and the module hand back shared objects.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_Companion_ChangePhoneSmsVerificationResultListenerFactory implements Factory<SmsVerificationResultListener> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_Companion_ChangePhoneSmsVerificationResultListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SmsVerificationResultListener get() {
    return changePhoneSmsVerificationResultListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_Companion_ChangePhoneSmsVerificationResultListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_Companion_ChangePhoneSmsVerificationResultListenerFactory(interactorProvider);
  }

  /**
   * Entry point for callers that already own an interactor; a null listener from the Companion
   * method is converted into a NullPointerException here.
   */
  public static SmsVerificationResultListener changePhoneSmsVerificationResultListener(
      ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.Companion.changePhoneSmsVerificationResultListener(interactor));
  }
}
