/*
 * Dagger factory for KeyManagerProvider: get asks the holder provider for a holder on each call,
 * so every call builds a new KeyManagerProvider, while create wraps a provider and newInstance
 * builds one from a holder already at hand.
 */
package com.yandex.dalveto.androidapp.security;

import com.yandex.dalveto.androidapp.ActualActivityHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyManagerProvider_Factory implements Factory<KeyManagerProvider> {
  private final Provider<ActualActivityHolder> actualActivityHolderProvider;

  public KeyManagerProvider_Factory(Provider<ActualActivityHolder> actualActivityHolderProvider) {
    this.actualActivityHolderProvider = actualActivityHolderProvider;
  }

  @Override
  public KeyManagerProvider get() {
    return newInstance(actualActivityHolderProvider.get());
  }

  public static KeyManagerProvider_Factory create(Provider<ActualActivityHolder> actualActivityHolderProvider) {
    return new KeyManagerProvider_Factory(actualActivityHolderProvider);
  }

  public static KeyManagerProvider newInstance(ActualActivityHolder actualActivityHolder) {
    return new KeyManagerProvider(actualActivityHolder);
  }
}
