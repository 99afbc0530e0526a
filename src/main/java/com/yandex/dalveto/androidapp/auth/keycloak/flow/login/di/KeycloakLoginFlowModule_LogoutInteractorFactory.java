/*
 * Creates the KeycloakLoginFlowLogoutInteractor by combining a LogoutListener, a
 * KeycloakAuthService and a UserManager through KeycloakLoginFlowModule.logoutInteractor. Each
 * dependency comes from its own provider, which is stored at construction and resolved only when
 * get() runs. The result is the type that KeycloakLoginFlowModule_InteractorFactory requests
 * through its logout interactor provider.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import keycloak.KeycloakAuthService;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowLogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_LogoutInteractorFactory implements Factory<KeycloakLoginFlowLogoutInteractor> {
  private final Provider<LogoutListener> listenerProvider;

  private final Provider<KeycloakAuthService> authServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public KeycloakLoginFlowModule_LogoutInteractorFactory(Provider<LogoutListener> listenerProvider,
      Provider<KeycloakAuthService> authServiceProvider,
      Provider<UserManager> userManagerProvider) {
    this.listenerProvider = listenerProvider;
    this.authServiceProvider = authServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static KeycloakLoginFlowModule_LogoutInteractorFactory create(
      Provider<LogoutListener> listenerProvider,
      Provider<KeycloakAuthService> authServiceProvider,
      Provider<UserManager> userManagerProvider) {
    return new KeycloakLoginFlowModule_LogoutInteractorFactory(listenerProvider, authServiceProvider, userManagerProvider);
  }

  public static KeycloakLoginFlowLogoutInteractor logoutInteractor(LogoutListener listener,
      KeycloakAuthService authService, UserManager userManager) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // rather than pass null onward.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.logoutInteractor(listener, authService, userManager));
  }

  @Override
  public KeycloakLoginFlowLogoutInteractor get() {
    // Providers are called left to right, listener first, so an exception from an earlier one
    // stops the later ones from being asked.
    return logoutInteractor(listenerProvider.get(), authServiceProvider.get(), userManagerProvider.get());
  }
}
