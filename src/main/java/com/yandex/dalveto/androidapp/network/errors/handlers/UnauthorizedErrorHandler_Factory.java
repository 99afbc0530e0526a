/*
 * Creates UnauthorizedErrorHandler objects from an AuthService and a UserManager. The two
 * providers are stored once. Each get() reads both and passes them to newInstance, which calls the
 * handler's constructor, so every call produces a new handler.
 */
package com.yandex.dalveto.androidapp.network.errors.handlers;

import com.yandex.dalveto.androidapp.resources.user.UserManager;

import auth.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnauthorizedErrorHandler_Factory implements Factory<UnauthorizedErrorHandler> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public UnauthorizedErrorHandler_Factory(Provider<AuthService> authServiceProvider,
      Provider<UserManager> userManagerProvider) {
    this.authServiceProvider = authServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static UnauthorizedErrorHandler_Factory create(Provider<AuthService> authServiceProvider,
      Provider<UserManager> userManagerProvider) {
    return new UnauthorizedErrorHandler_Factory(authServiceProvider, userManagerProvider);
  }

  public static UnauthorizedErrorHandler newInstance(AuthService authService,
      UserManager userManager) {
    // Callable directly when both dependencies are already at hand, without any provider.
    return new UnauthorizedErrorHandler(authService, userManager);
  }

  @Override
  public UnauthorizedErrorHandler get() {
    return newInstance(authServiceProvider.get(), userManagerProvider.get());
  }
}
