/*
 * Dagger factory for EnvApiRequests: each get() reads a Context from the provider at that moment
 * and builds a new instance, so nothing is cached here. create() is the static way to obtain the
 * factory.
 */
package com.yandex.dalveto.androidapp.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvApiRequests_Factory implements Factory<EnvApiRequests> {
  private final Provider<Context> contextProvider;

  public EnvApiRequests_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvApiRequests get() {
    return new EnvApiRequests(contextProvider.get());
  }

  public static Factory<EnvApiRequests> create(Provider<Context> contextProvider) {
    return new EnvApiRequests_Factory(contextProvider);
  }
}
