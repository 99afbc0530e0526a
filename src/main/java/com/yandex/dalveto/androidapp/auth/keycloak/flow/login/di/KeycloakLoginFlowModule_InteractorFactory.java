/*
 * Assembles the KeycloakLoginFlowInteractor from three dependencies: the flow router, the logout
 * interactor and a SavedStateHandler, which it passes to KeycloakLoginFlowModule.interactor. The
 * three providers are kept as fields and only called inside get(), in the order router, logout
 * interactor, saved state handler, which matches the parameter order of the static interactor
 * method. Several listener factories in this package request this interactor type through a
 * Provider, so it sits in the middle of the login flow's object graph.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowLogoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowRouter;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_InteractorFactory implements Factory<KeycloakLoginFlowInteractor> {
  private final Provider<KeycloakLoginFlowRouter> routerProvider;

  private final Provider<KeycloakLoginFlowLogoutInteractor> logoutInteractorProvider;

  private final Provider<SavedStateHandler> savedStateHandlerProvider;

  public KeycloakLoginFlowModule_InteractorFactory(Provider<KeycloakLoginFlowRouter> routerProvider,
      Provider<KeycloakLoginFlowLogoutInteractor> logoutInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider) {
    this.routerProvider = routerProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.savedStateHandlerProvider = savedStateHandlerProvider;
  }

  public static KeycloakLoginFlowModule_InteractorFactory create(
      Provider<KeycloakLoginFlowRouter> routerProvider,
      Provider<KeycloakLoginFlowLogoutInteractor> logoutInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider) {
    return new KeycloakLoginFlowModule_InteractorFactory(routerProvider, logoutInteractorProvider, savedStateHandlerProvider);
  }

  public static KeycloakLoginFlowInteractor interactor(KeycloakLoginFlowRouter router,
      KeycloakLoginFlowLogoutInteractor logoutInteractor,
      SavedStateHandler savedStateHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // dependents never get a null interactor from here.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.interactor(router, logoutInteractor, savedStateHandler));
  }

  @Override
  public KeycloakLoginFlowInteractor get() {
    return interactor(routerProvider.get(), logoutInteractorProvider.get(), savedStateHandlerProvider.get());
  }
}
