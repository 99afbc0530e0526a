/*
 * Builds ExtTecAPIRequests instances for Dagger: get() takes a Context from the stored provider on
 * every call, so each call yields a new object. create wraps a provider, and newExtTecAPIRequests
 * constructs directly from a given Context.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool.tec;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtTecAPIRequests_Factory implements Factory<ExtTecAPIRequests> {
  private final Provider<Context> contextProvider;

  public ExtTecAPIRequests_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExtTecAPIRequests get() {
    return new ExtTecAPIRequests(contextProvider.get());
  }

  public static Factory<ExtTecAPIRequests> create(Provider<Context> contextProvider) {
    return new ExtTecAPIRequests_Factory(contextProvider);
  }

  public static ExtTecAPIRequests newExtTecAPIRequests(Context context) {
    return new ExtTecAPIRequests(context);
  }
}
