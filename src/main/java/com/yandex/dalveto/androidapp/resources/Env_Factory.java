/*
 * Dagger factory for Env that builds a new Env on every get(), pulling a Context and an
 * EnvApiRequests from their providers at call time.
 */
package com.yandex.dalveto.androidapp.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Env_Factory implements Factory<Env> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvApiRequests> envApiRequestsProvider;

  public Env_Factory(Provider<Context> contextProvider, Provider<EnvApiRequests> envApiRequestsProvider) {
    this.contextProvider = contextProvider;
    this.envApiRequestsProvider = envApiRequestsProvider;
  }

  @Override
  public Env get() {
    // Both providers are queried on every call, context first, so each Env gets whatever instances
    // they hand out at that moment.
    return new Env(contextProvider.get(), envApiRequestsProvider.get());
  }

  public static Factory<Env> create(Provider<Context> contextProvider,
      Provider<EnvApiRequests> envApiRequestsProvider) {
    return new Env_Factory(contextProvider, envApiRequestsProvider);
  }

  /**
   * Builds an Env from ready instances, bypassing the providers.
   */
  public static Env newEnv(Context context, EnvApiRequests envApiRequests) {
    return new Env(context, envApiRequests);
  }
}
