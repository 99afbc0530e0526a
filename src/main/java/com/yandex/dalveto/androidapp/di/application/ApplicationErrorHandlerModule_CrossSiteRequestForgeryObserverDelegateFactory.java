package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Calls a method declared directly on ApplicationErrorHandlerModule, not on its Companion. Moving
 * that method means changing the call in crossSiteRequestForgeryObserverDelegate.
 */
public final class ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory implements e_2<ObserverDelegate> {
  private final a_2<LogoutInteractor> logoutInteractorProvider;

  public ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory(
      a_2<LogoutInteractor> logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    // A LogoutInteractor is fetched on every get().
    return crossSiteRequestForgeryObserverDelegate(logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory create(
      a_2<LogoutInteractor> logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory(logoutInteractorProvider);
  }

  public static ObserverDelegate crossSiteRequestForgeryObserverDelegate(
      LogoutInteractor logoutInteractor) {
    return i_2.e(ApplicationErrorHandlerModule.crossSiteRequestForgeryObserverDelegate(logoutInteractor));
  }
}
