/*
 * Dagger Factory that builds AuthorizedWebUrlsImpl from three Providers. get() pulls one value
 * from each provider and constructs through newInstance, so every get() call yields a new
 * AuthorizedWebUrlsImpl with no caching at this level. create wraps the providers, while
 * newInstance lets callers construct directly from ready values.
 */
package com.yandex.dalveto.androidapp.auth;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizedWebUrlsImpl_Factory implements Factory<AuthorizedWebUrlsImpl> {
  private final Provider<AppEnv> appEnvProvider;

  private final Provider<PassportApiManager> passportApiManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public AuthorizedWebUrlsImpl_Factory(Provider<AppEnv> appEnvProvider,
      Provider<PassportApiManager> passportApiManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.appEnvProvider = appEnvProvider;
    this.passportApiManagerProvider = passportApiManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AuthorizedWebUrlsImpl get() {
    // Providers are read in constructor order (appEnv, passportApiManager, userManager) on every
    // call, so any scoping of those values is decided by the providers themselves.
    return newInstance(appEnvProvider.get(), passportApiManagerProvider.get(), userManagerProvider.get());
  }

  public static AuthorizedWebUrlsImpl_Factory create(Provider<AppEnv> appEnvProvider,
      Provider<PassportApiManager> passportApiManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new AuthorizedWebUrlsImpl_Factory(appEnvProvider, passportApiManagerProvider, userManagerProvider);
  }

  public static AuthorizedWebUrlsImpl newInstance(AppEnv appEnv, PassportApiManager passportApiManager,
      UserManager userManager) {
    return new AuthorizedWebUrlsImpl(appEnv, passportApiManager, userManager);
  }
}
