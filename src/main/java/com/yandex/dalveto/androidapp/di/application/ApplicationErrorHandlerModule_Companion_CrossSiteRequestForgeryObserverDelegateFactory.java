/*
 * Supplies an ObserverDelegate built by
 * ApplicationErrorHandlerModule.Companion.crossSiteRequestForgeryObserverDelegate from a
 * LogoutInteractor. get() pulls the interactor from its Provider when it is called and passes it
 * to the static method. That method forwards to the module and rejects a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_CrossSiteRequestForgeryObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final Provider<LogoutInteractor> logoutInteractorProvider;

  public ApplicationErrorHandlerModule_Companion_CrossSiteRequestForgeryObserverDelegateFactory(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    // The factory keeps no instance, so every get() asks the provider again and calls the module
    // method anew.
    return crossSiteRequestForgeryObserverDelegate(logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_CrossSiteRequestForgeryObserverDelegateFactory create(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_Companion_CrossSiteRequestForgeryObserverDelegateFactory(logoutInteractorProvider);
  }

  public static ObserverDelegate crossSiteRequestForgeryObserverDelegate(
      LogoutInteractor logoutInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.crossSiteRequestForgeryObserverDelegate(logoutInteractor));
  }
}
