/*
 * Produces a PhoneInteractor for Dagger by reading a result listener, a secure phone status
 * checker and a validator from their providers and passing them to InputPhoneModule.interactor.
 * get() reads all three providers again on every call, so any sharing of the interactor depends on
 * how the caller wraps this factory. The static interactor method builds one from values the
 * caller already holds, and it turns a null result from the module into an exception rather than
 * handing it on.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker;
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.phone.domain.PhoneValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputPhoneModule_InteractorFactory implements Factory<PhoneInteractor> {
  private final Provider<PhoneResultListener> resultListenerProvider;

  private final Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider;

  private final Provider<PhoneValidator> validatorProvider;

  public InputPhoneModule_InteractorFactory(
      Provider<PhoneResultListener> resultListenerProvider,
      Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider,
      Provider<PhoneValidator> validatorProvider) {
    this.resultListenerProvider = resultListenerProvider;
    this.securePhoneStatusCheckerProvider = securePhoneStatusCheckerProvider;
    this.validatorProvider = validatorProvider;
  }

  public static InputPhoneModule_InteractorFactory create(
      Provider<PhoneResultListener> resultListenerProvider,
      Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider,
      Provider<PhoneValidator> validatorProvider) {
    return new InputPhoneModule_InteractorFactory(resultListenerProvider, securePhoneStatusCheckerProvider, validatorProvider);
  }

  public static PhoneInteractor interactor(PhoneResultListener resultListener,
      SecurePhoneStatusChecker securePhoneStatusChecker, PhoneValidator validator) {
    return Preconditions.checkNotNullFromProvides(InputPhoneModule.interactor(resultListener, securePhoneStatusChecker, validator));
  }

  @Override
  public PhoneInteractor get() {
    // Arguments go to the module by position in the order it declares them: listener, then
    // checker, then validator.
    return interactor(resultListenerProvider.get(), securePhoneStatusCheckerProvider.get(), validatorProvider.get());
  }
}
