/*
 * Dagger factory for PassportApiManager. get() constructs a new instance on every call and passes
 * it the current values of the Context and PassportPropertiesFactory providers. create() only
 * wraps the constructor, and the factory holds no state beyond the two stored providers.
 */
package com.yandex.dalveto.androidapp.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportApiManager_Factory implements Factory<PassportApiManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PassportPropertiesFactory> passportPropertiesFactoryProvider;

  public PassportApiManager_Factory(
      Provider<Context> contextProvider,
      Provider<PassportPropertiesFactory> passportPropertiesFactoryProvider) {  
    this.contextProvider = contextProvider;
    this.passportPropertiesFactoryProvider = passportPropertiesFactoryProvider;
  }

  @Override
  public PassportApiManager get() {  
    return new PassportApiManager(
        contextProvider.get(), passportPropertiesFactoryProvider.get());
  }

  public static Factory<PassportApiManager> create(
      Provider<Context> contextProvider,
      Provider<PassportPropertiesFactory> passportPropertiesFactoryProvider) {  
    return new PassportApiManager_Factory(contextProvider, passportPropertiesFactoryProvider);
  }
}
