package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds the secure-phone-missing delegate. The construction goes through
 * ApplicationErrorHandlerModule.Companion, with the LogoutInteractor as its only input.
 */
public final class ApplicationErrorHandlerModule_Companion_SecurePhoneMissingObserverDelegateFactory implements e_2<ObserverDelegate> {
  private final a_2<LogoutInteractor> logoutInteractorProvider;

  public ApplicationErrorHandlerModule_Companion_SecurePhoneMissingObserverDelegateFactory(
      a_2<LogoutInteractor> logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    // Every get() fetches the interactor again and calls the module method again; nothing is
    // cached here.
    return securePhoneMissingObserverDelegate(logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_SecurePhoneMissingObserverDelegateFactory create(
      a_2<LogoutInteractor> logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_Companion_SecurePhoneMissingObserverDelegateFactory(logoutInteractorProvider);
  }

  /**
   * Static form for callers that already have the interactor.
   */
  public static ObserverDelegate securePhoneMissingObserverDelegate(
      LogoutInteractor logoutInteractor) {
    return i_2.e(ApplicationErrorHandlerModule.Companion.securePhoneMissingObserverDelegate(logoutInteractor));
  }
}
