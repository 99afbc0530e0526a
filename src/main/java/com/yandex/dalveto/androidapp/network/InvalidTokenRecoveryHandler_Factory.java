/*
 * Dagger factory for the token recovery handler: create stores providers for the user manager,
 * activity holder and context, and get pulls one value from each and builds a new handler through
 * newInstance on every call.
 */
package com.yandex.dalveto.androidapp.network;

import android.content.Context;

import com.yandex.dalveto.androidapp.ActualActivityHolder;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidTokenRecoveryHandler_Factory implements Factory<InvalidTokenRecoveryHandler> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ActualActivityHolder> actualActivityHolderProvider;

  private final Provider<Context> contextProvider;

  public InvalidTokenRecoveryHandler_Factory(Provider<UserManager> userManagerProvider,
      Provider<ActualActivityHolder> actualActivityHolderProvider,
      Provider<Context> contextProvider) {
    this.userManagerProvider = userManagerProvider;
    this.actualActivityHolderProvider = actualActivityHolderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvalidTokenRecoveryHandler get() {
    // The providers are queried on each get, so any sharing of these dependencies depends on their
    // own scoping, not on this factory.
    return newInstance(userManagerProvider.get(), actualActivityHolderProvider.get(), contextProvider.get());
  }

  public static InvalidTokenRecoveryHandler_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<ActualActivityHolder> actualActivityHolderProvider,
      Provider<Context> contextProvider) {
    return new InvalidTokenRecoveryHandler_Factory(userManagerProvider, actualActivityHolderProvider, contextProvider);
  }

  /**
   * Builds the handler directly from values already at hand, without the providers.
   */
  public static InvalidTokenRecoveryHandler newInstance(UserManager userManager,
      ActualActivityHolder actualActivityHolder, Context context) {
    return new InvalidTokenRecoveryHandler(userManager, actualActivityHolder, context);
  }
}
