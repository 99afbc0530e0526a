package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Needs only a LogoutInteractor, read from logoutInteractorProvider on each get().
 */
public final class ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory implements e_2 {
  private final a_2 logoutInteractorProvider;

  public ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory(
      a_2 logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    return securePhoneDuplicationObserverDelegate((LogoutInteractor) logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory create(
      a_2 logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory(logoutInteractorProvider);
  }

  /**
   * This has the same shape as the missing-phone factory and differs only in the module method it
   * calls. Swapping the two would silently swap the delegate behaviour.
   */
  public static ObserverDelegate securePhoneDuplicationObserverDelegate(
      LogoutInteractor logoutInteractor) {
    return (ObserverDelegate) i_2.e(ApplicationErrorHandlerModule.securePhoneDuplicationObserverDelegate(logoutInteractor));
  }
}
