/*
 * Provides the PhoneInteractor for the change-phone flow. It fetches a PhoneResultListener, a
 * SecurePhoneStatusChecker and a PhoneValidator from their providers and passes them to
 * ChangePhoneModule.interactor. get() fetches all three on every call in that order, and the
 * static interactor method throws if the module returns null. Callers that need one shared
 * interactor must wrap this factory, for example with DoubleCheck.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.phone;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker;
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.phone.domain.PhoneValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneModule_InteractorFactory implements Factory<PhoneInteractor> {
  private final ChangePhoneModule module;

  private final Provider resultListenerProvider;

  private final Provider securePhoneStatusCheckerProvider;

  private final Provider validatorProvider;

  public ChangePhoneModule_InteractorFactory(ChangePhoneModule module,
      Provider resultListenerProvider, Provider securePhoneStatusCheckerProvider,
      Provider validatorProvider) {
    this.module = module;
    this.resultListenerProvider = resultListenerProvider;
    this.securePhoneStatusCheckerProvider = securePhoneStatusCheckerProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public PhoneInteractor get() {
    // The casts turn untyped provider results into typed arguments; a provider bound to the wrong
    // type fails here with ClassCastException instead of at compile time.
    return interactor(module, (PhoneResultListener) resultListenerProvider.get(), (SecurePhoneStatusChecker) securePhoneStatusCheckerProvider.get(), (PhoneValidator) validatorProvider.get());
  }

  public static ChangePhoneModule_InteractorFactory create(ChangePhoneModule module,
      Provider resultListenerProvider, Provider securePhoneStatusCheckerProvider,
      Provider validatorProvider) {
    return new ChangePhoneModule_InteractorFactory(module, resultListenerProvider, securePhoneStatusCheckerProvider, validatorProvider);
  }

  /**
   * Callable directly with already-resolved arguments, bypassing the providers; the module method
   * runs on the given module instance.
   */
  public static PhoneInteractor interactor(ChangePhoneModule instance,
      PhoneResultListener resultListener,
      SecurePhoneStatusChecker securePhoneStatusChecker, PhoneValidator validator) {
    return Preconditions.checkNotNullFromProvides(instance.interactor(resultListener, securePhoneStatusChecker, validator));
  }
}
