/*
 * Has the same shape as the duplication delegate factory but routes the LogoutInteractor to
 * ApplicationErrorHandlerModule.securePhoneMissingObserverDelegate. Each get() asks the Provider
 * for the interactor and then calls the module, while create and the constructor only store the
 * Provider.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory implements Factory {
  /**
   * Read only in get(), never at construction.
   */
  private final Provider logoutInteractorProvider;

  public ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory(
      Provider logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    return securePhoneMissingObserverDelegate((LogoutInteractor) logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory create(
      Provider logoutInteractorProvider) {
    // Returns a fresh factory on every call, so nothing is shared between factories.
    return new ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory(logoutInteractorProvider);
  }

  public static ObserverDelegate securePhoneMissingObserverDelegate(
      LogoutInteractor logoutInteractor) {
    // A null from the module surfaces as NullPointerException here.
    return (ObserverDelegate) Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.securePhoneMissingObserverDelegate(logoutInteractor));
  }
}
