package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds the secure-phone-duplication delegate from a LogoutInteractor. The construction is handed
 * to ApplicationErrorHandlerModule.Companion, not the module class itself.
 */
public final class ApplicationErrorHandlerModule_Companion_SecurePhoneDuplicationObserverDelegateFactory implements e_2<ObserverDelegate> {
  private final a_2<LogoutInteractor> logoutInteractorProvider;

  public ApplicationErrorHandlerModule_Companion_SecurePhoneDuplicationObserverDelegateFactory(
      a_2<LogoutInteractor> logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    // The interactor is fetched again on every get(), so each call reaches the module method anew.
    return securePhoneDuplicationObserverDelegate(logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_SecurePhoneDuplicationObserverDelegateFactory create(
      a_2<LogoutInteractor> logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_Companion_SecurePhoneDuplicationObserverDelegateFactory(logoutInteractorProvider);
  }

  /**
   * Static form for callers that already hold a LogoutInteractor.
   */
  public static ObserverDelegate securePhoneDuplicationObserverDelegate(
      LogoutInteractor logoutInteractor) {
    return i_2.e(ApplicationErrorHandlerModule.Companion.securePhoneDuplicationObserverDelegate(logoutInteractor));
  }
}
