package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds the secure-phone-missing delegate from a LogoutInteractor alone and keeps no delegate
 * between get() calls.
 */
public final class ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory implements e_2 {
  private final a_2 logoutInteractorProvider;

  public ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory(
      a_2 logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    return securePhoneMissingObserverDelegate((LogoutInteractor) logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory create(
      a_2 logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory(logoutInteractorProvider);
  }

  public static ObserverDelegate securePhoneMissingObserverDelegate(
      LogoutInteractor logoutInteractor) {
    // Lets a caller that already holds a LogoutInteractor build the delegate without a factory
    // instance.
    return (ObserverDelegate) i_2.e(ApplicationErrorHandlerModule.securePhoneMissingObserverDelegate(logoutInteractor));
  }
}
