/*
 * Supplies the ObserverDelegate for cross-site request forgery errors, built around a
 * LogoutInteractor. Unlike the Companion-based factories, it calls a static method declared
 * directly on ApplicationErrorHandlerModule.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final Provider<LogoutInteractor> logoutInteractorProvider;

  public ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ObserverDelegate get() {
    // A fresh lookup on the interactor provider happens on each call. This factory does no
    // caching.
    return crossSiteRequestForgeryObserverDelegate(logoutInteractorProvider.get());
  }

  public static ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory create(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    return new ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory(logoutInteractorProvider);
  }

  public static ObserverDelegate crossSiteRequestForgeryObserverDelegate(
      LogoutInteractor logoutInteractor) {
    // Calling the method on the module class itself means no module instance or Companion object
    // is involved. A null return still throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.crossSiteRequestForgeryObserverDelegate(logoutInteractor));
  }
}
