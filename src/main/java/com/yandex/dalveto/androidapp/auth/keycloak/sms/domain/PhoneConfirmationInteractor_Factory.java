/*
 * Builds a PhoneConfirmationInteractor for Dagger by resolving an SmsVerificationLoader, a
 * SecurePhoneStatusChecker and an SmsVerificationResultListener from providers and passing them
 * straight to the interactor's constructor. The factory holds only the providers. Each get()
 * resolves all three again and constructs a fresh interactor, since nothing is cached here.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.domain;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.SmsVerificationLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneConfirmationInteractor_Factory implements Factory<PhoneConfirmationInteractor> {
  private final Provider<SmsVerificationLoader> smsVerificationLoaderProvider;

  private final Provider<SecurePhoneStatusChecker> securePhoneStatusLoaderProvider;

  private final Provider<SmsVerificationResultListener> resultListenerProvider;

  public PhoneConfirmationInteractor_Factory(
      Provider<SmsVerificationLoader> smsVerificationLoaderProvider,
      Provider<SecurePhoneStatusChecker> securePhoneStatusLoaderProvider,
      Provider<SmsVerificationResultListener> resultListenerProvider) {
    this.smsVerificationLoaderProvider = smsVerificationLoaderProvider;
    this.securePhoneStatusLoaderProvider = securePhoneStatusLoaderProvider;
    this.resultListenerProvider = resultListenerProvider;
  }

  // Resolves the providers in constructor order, loader first and listener last; a provider that
  // throws prevents construction.
  @Override
  public PhoneConfirmationInteractor get() {
    return newInstance(smsVerificationLoaderProvider.get(), securePhoneStatusLoaderProvider.get(), resultListenerProvider.get());
  }

  public static PhoneConfirmationInteractor_Factory create(
      Provider<SmsVerificationLoader> smsVerificationLoaderProvider,
      Provider<SecurePhoneStatusChecker> securePhoneStatusLoaderProvider,
      Provider<SmsVerificationResultListener> resultListenerProvider) {
    return new PhoneConfirmationInteractor_Factory(smsVerificationLoaderProvider, securePhoneStatusLoaderProvider, resultListenerProvider);
  }

  // Lets callers that already hold the three dependencies build the interactor without providers;
  // no null check is needed because a constructor call cannot return null.
  public static PhoneConfirmationInteractor newInstance(SmsVerificationLoader smsVerificationLoader,
      SecurePhoneStatusChecker securePhoneStatusLoader,
      SmsVerificationResultListener resultListener) {
    return new PhoneConfirmationInteractor(smsVerificationLoader, securePhoneStatusLoader, resultListener);
  }
}
