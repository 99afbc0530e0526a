package com.yandex.dalveto.androidapp.network.errors.handlers;

import com.yandex.dalveto.androidapp.resources.user.UserManager;

import auth.AuthService;

import sf.e_2;

import zg.a_2;

/**
 * Builds an UnauthorizedErrorHandler from the auth service and the user manager.
 */
public final class UnauthorizedErrorHandler_Factory implements e_2<UnauthorizedErrorHandler> {
  private final a_2<AuthService> authServiceProvider;

  private final a_2<UserManager> userManagerProvider;

  public UnauthorizedErrorHandler_Factory(a_2<AuthService> authServiceProvider,
      a_2<UserManager> userManagerProvider) {
    this.authServiceProvider = authServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static UnauthorizedErrorHandler_Factory create(a_2<AuthService> authServiceProvider,
      a_2<UserManager> userManagerProvider) {
    return new UnauthorizedErrorHandler_Factory(authServiceProvider, userManagerProvider);
  }

  public static UnauthorizedErrorHandler newInstance(AuthService authService,
      UserManager userManager) {
    return new UnauthorizedErrorHandler(authService, userManager);
  }

  @Override
  public UnauthorizedErrorHandler get() {
    // Each get() creates a new handler and reads both providers again. No instance is kept here.
    return newInstance(authServiceProvider.get(), userManagerProvider.get());
  }
}
