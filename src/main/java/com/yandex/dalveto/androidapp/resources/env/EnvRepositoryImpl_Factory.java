/*
 * Dagger factory for EnvRepositoryImpl: it holds providers for the env preferences and the local
 * config repository, and get resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package com.yandex.dalveto.androidapp.resources.env;

import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvRepositoryImpl_Factory implements Factory<EnvRepositoryImpl> {
  private final Provider<EnvPreferences> envPrefsProvider;

  private final Provider<LocalConfigRepository> localConfigRepositoryProvider;

  public EnvRepositoryImpl_Factory(Provider<EnvPreferences> envPrefsProvider,
      Provider<LocalConfigRepository> localConfigRepositoryProvider) {
    this.envPrefsProvider = envPrefsProvider;
    this.localConfigRepositoryProvider = localConfigRepositoryProvider;
  }

  @Override
  public EnvRepositoryImpl get() {
    // Both providers are asked on every call, so each call returns a new repository built from
    // whatever the providers return at that time.
    return newInstance(envPrefsProvider.get(), localConfigRepositoryProvider.get());
  }

  public static EnvRepositoryImpl_Factory create(Provider<EnvPreferences> envPrefsProvider,
      Provider<LocalConfigRepository> localConfigRepositoryProvider) {
    return new EnvRepositoryImpl_Factory(envPrefsProvider, localConfigRepositoryProvider);
  }

  public static EnvRepositoryImpl newInstance(EnvPreferences envPrefs,
      LocalConfigRepository localConfigRepository) {
    return new EnvRepositoryImpl(envPrefs, localConfigRepository);
  }
}
