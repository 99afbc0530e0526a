package com.yandex.dalveto.androidapp.resources;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get() reads both providers and builds a new Env, so nothing is shared between calls.
 */
public final class Env_Factory implements b_2<Env> {
  private final a_2<Context> contextProvider;

  private final a_2<EnvApiRequests> envApiRequestsProvider;

  public Env_Factory(a_2<Context> contextProvider, a_2<EnvApiRequests> envApiRequestsProvider) {
    this.contextProvider = contextProvider;
    this.envApiRequestsProvider = envApiRequestsProvider;
  }

  @Override
  public Env get() {
    return new Env(contextProvider.get(), envApiRequestsProvider.get());
  }

  public static b_2<Env> create(a_2<Context> contextProvider,
      a_2<EnvApiRequests> envApiRequestsProvider) {
    return new Env_Factory(contextProvider, envApiRequestsProvider);
  }

  /**
   * Builds an Env directly from the given instances, bypassing the providers.
   */
  public static Env newEnv(Context context, EnvApiRequests envApiRequests) {
    return new Env(context, envApiRequests);
  }
}
