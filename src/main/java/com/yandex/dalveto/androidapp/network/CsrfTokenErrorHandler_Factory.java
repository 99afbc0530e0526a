/*
 * Dagger factory for the CSRF error handler: create wraps the two providers, and get asks each
 * provider for a value and builds a new handler through newInstance.
 */
package com.yandex.dalveto.androidapp.network;

import android.content.Context;

import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CsrfTokenErrorHandler_Factory implements Factory<CsrfTokenErrorHandler> {
  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<Context> contextProvider;

  public CsrfTokenErrorHandler_Factory(Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<Context> contextProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CsrfTokenErrorHandler get() {
    // A new handler is built on every call; whether the interactor and context are shared between
    // handlers depends on the providers.
    return newInstance(logoutInteractorProvider.get(), contextProvider.get());
  }

  public static CsrfTokenErrorHandler_Factory create(
      Provider<LogoutInteractor> logoutInteractorProvider, Provider<Context> contextProvider) {
    return new CsrfTokenErrorHandler_Factory(logoutInteractorProvider, contextProvider);
  }

  public static CsrfTokenErrorHandler newInstance(LogoutInteractor logoutInteractor,
      Context context) {
    return new CsrfTokenErrorHandler(logoutInteractor, context);
  }
}
