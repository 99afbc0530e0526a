/*
 * Builds the ObserverDelegate for a missing secure phone. It asks the LogoutInteractor provider
 * for an interactor and hands it to the matching Companion method on
 * ApplicationErrorHandlerModule. Construction and lookup follow the same two-step pattern as the
 * duplication factory: create() wraps the provider, then get() resolves it.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_SecurePhoneMissingObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final Provider<LogoutInteractor> logoutInteractorProvider;

  public ApplicationErrorHandlerModule_Companion_SecurePhoneMissingObserverDelegateFactory(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    // The provider is consulted on each call rather than once in the constructor, so a provider
    // that yields new instances gives each delegate its own interactor.
    return securePhoneMissingObserverDelegate(logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_SecurePhoneMissingObserverDelegateFactory create(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_Companion_SecurePhoneMissingObserverDelegateFactory(logoutInteractorProvider);
  }

  public static ObserverDelegate securePhoneMissingObserverDelegate(
      LogoutInteractor logoutInteractor) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.securePhoneMissingObserverDelegate(logoutInteractor));
  }
}
