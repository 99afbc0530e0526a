/*
 * Supplies an ObserverDelegate to Dagger by taking a LogoutInteractor from its provider and
 * passing it to ApplicationErrorHandlerModule.Companion.securePhoneDuplicationObserverDelegate.
 * The component uses the instance get() path. The static method serves callers that already hold a
 * LogoutInteractor and want to skip the provider.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_SecurePhoneDuplicationObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final Provider<LogoutInteractor> logoutInteractorProvider;

  public ApplicationErrorHandlerModule_Companion_SecurePhoneDuplicationObserverDelegateFactory(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    // The interactor is requested on every get() call, and this factory keeps no result, so any
    // reuse comes from the provider's own scope.
    return securePhoneDuplicationObserverDelegate(logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_SecurePhoneDuplicationObserverDelegateFactory create(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_Companion_SecurePhoneDuplicationObserverDelegateFactory(logoutInteractorProvider);
  }

  public static ObserverDelegate securePhoneDuplicationObserverDelegate(
      LogoutInteractor logoutInteractor) {
    // checkNotNullFromProvides turns a null return from the module method into an immediate
    // NullPointerException, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.securePhoneDuplicationObserverDelegate(logoutInteractor));
  }
}
