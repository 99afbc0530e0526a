/*
 * Builds a RefreshSmsInteractor for Dagger from a RefreshSmsLoader, a SecurePhoneStatusChecker and
 * an SmsVerificationResultListener, each taken from a provider. It stores only the providers and
 * creates a new interactor on every get(), and newInstance serves callers that already hold the
 * values.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.domain;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.RefreshSmsLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshSmsInteractor_Factory implements Factory<RefreshSmsInteractor> {
  private final Provider<RefreshSmsLoader> refreshSmsLoaderProvider;

  private final Provider<SecurePhoneStatusChecker> securePhoneCheckerProvider;

  private final Provider<SmsVerificationResultListener> resultListenerProvider;

  public RefreshSmsInteractor_Factory(Provider<RefreshSmsLoader> refreshSmsLoaderProvider,
      Provider<SecurePhoneStatusChecker> securePhoneCheckerProvider,
      Provider<SmsVerificationResultListener> resultListenerProvider) {
    this.refreshSmsLoaderProvider = refreshSmsLoaderProvider;
    this.securePhoneCheckerProvider = securePhoneCheckerProvider;
    this.resultListenerProvider = resultListenerProvider;
  }

  // Queries each of the three providers once per call, loader first; if one throws, no interactor
  // is built.
  @Override
  public RefreshSmsInteractor get() {
    return newInstance(refreshSmsLoaderProvider.get(), securePhoneCheckerProvider.get(), resultListenerProvider.get());
  }

  public static RefreshSmsInteractor_Factory create(
      Provider<RefreshSmsLoader> refreshSmsLoaderProvider,
      Provider<SecurePhoneStatusChecker> securePhoneCheckerProvider,
      Provider<SmsVerificationResultListener> resultListenerProvider) {
    return new RefreshSmsInteractor_Factory(refreshSmsLoaderProvider, securePhoneCheckerProvider, resultListenerProvider);
  }

  // Calls the constructor directly, so the argument order must match it: loader, checker, then
  // listener.
  public static RefreshSmsInteractor newInstance(RefreshSmsLoader refreshSmsLoader,
      SecurePhoneStatusChecker securePhoneChecker, SmsVerificationResultListener resultListener) {
    return new RefreshSmsInteractor(refreshSmsLoader, securePhoneChecker, resultListener);
  }
}
