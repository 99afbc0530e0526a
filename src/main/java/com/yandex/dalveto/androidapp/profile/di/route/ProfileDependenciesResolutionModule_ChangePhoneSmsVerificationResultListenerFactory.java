/*
 * Provides an SmsVerificationResultListener made by
 * ProfileDependenciesResolutionModule.changePhoneSmsVerificationResultListener from a
 * ChangePhoneFlowInteractor. On every get() the interactor is fetched from its provider and the
 * module method is called again. The factory keeps only that provider, so repeated calls may yield
 * distinct listeners.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_ChangePhoneSmsVerificationResultListenerFactory implements Factory<SmsVerificationResultListener> {
  private final Provider<ChangePhoneFlowInteractor> interactorProvider;

  public ProfileDependenciesResolutionModule_ChangePhoneSmsVerificationResultListenerFactory(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SmsVerificationResultListener get() {
    return changePhoneSmsVerificationResultListener(interactorProvider.get());
  }

  public static ProfileDependenciesResolutionModule_ChangePhoneSmsVerificationResultListenerFactory create(
      Provider<ChangePhoneFlowInteractor> interactorProvider) {
    return new ProfileDependenciesResolutionModule_ChangePhoneSmsVerificationResultListenerFactory(interactorProvider);
  }

  /**
   * Shortcut for callers holding a concrete interactor; fails with NullPointerException when the
   * module method returns null instead of passing null on.
   */
  public static SmsVerificationResultListener changePhoneSmsVerificationResultListener(
      ChangePhoneFlowInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.changePhoneSmsVerificationResultListener(interactor));
  }
}
