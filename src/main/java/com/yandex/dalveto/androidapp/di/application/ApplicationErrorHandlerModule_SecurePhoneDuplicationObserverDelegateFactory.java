/*
 * Supplies an ObserverDelegate that depends on a LogoutInteractor. get() resolves the interactor
 * from its Provider and passes it to
 * ApplicationErrorHandlerModule.securePhoneDuplicationObserverDelegate, so the Provider is
 * consulted on every get() call.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory implements Factory {
  private final Provider logoutInteractorProvider;

  public ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory(
      Provider logoutInteractorProvider) {
    // Stored unresolved, so no LogoutInteractor is built until get() runs.
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    return securePhoneDuplicationObserverDelegate((LogoutInteractor) logoutInteractorProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and no factory instance is cached between calls.
   */
  public static ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory create(
      Provider logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory(logoutInteractorProvider);
  }

  public static ObserverDelegate securePhoneDuplicationObserverDelegate(
      LogoutInteractor logoutInteractor) {
    // The module's return value must be non-null, or checkNotNullFromProvides throws
    // NullPointerException.
    return (ObserverDelegate) Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.securePhoneDuplicationObserverDelegate(logoutInteractor));
  }
}
