/*
 * Dagger factory that builds a new AuthorizedWebUrls on every get() call. The three providers are
 * only stored by the constructor and are read inside get(), in the order Context,
 * PassportApiManager, UserManager. Each instance receives whatever the providers return at that
 * moment. create() is a static shortcut to the constructor and keeps no instance of its own.
 */
package com.yandex.dalveto.androidapp.auth;

import android.content.Context;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.resources.user.UserManager;

import javax.inject.Provider;

public final class AuthorizedWebUrls_Factory implements Factory<AuthorizedWebUrls> {
  private final Provider<Context> contextProvider;

  private final Provider<PassportApiManager> passportApiManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public AuthorizedWebUrls_Factory(
      Provider<Context> contextProvider,
      Provider<PassportApiManager> passportApiManagerProvider,
      Provider<UserManager> userManagerProvider) {  
    this.contextProvider = contextProvider;
    this.passportApiManagerProvider = passportApiManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AuthorizedWebUrls get() {  
    return new AuthorizedWebUrls(
        contextProvider.get(), passportApiManagerProvider.get(), userManagerProvider.get());
  }

  public static Factory<AuthorizedWebUrls> create(
      Provider<Context> contextProvider,
      Provider<PassportApiManager> passportApiManagerProvider,
      Provider<UserManager> userManagerProvider) {  
    return new AuthorizedWebUrls_Factory(contextProvider, passportApiManagerProvider, userManagerProvider);
  }
}
