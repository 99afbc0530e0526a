/*
 * Builds StringsProviderFactoryImpl for Dagger. The single provider is named for an application
 * Context. get() reads it and forwards the value to newInstance, which creates a new
 * StringsProviderFactoryImpl on every call.
 */
package com.yandex.dalveto.androidapp.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringsProviderFactoryImpl_Factory implements Factory<StringsProviderFactoryImpl> {
  /**
   * This factory does not check which kind of Context it holds; the name records the expectation,
   * and whoever supplies the provider has to meet it.
   */
  private final Provider<Context> appContextProvider;

  public StringsProviderFactoryImpl_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StringsProviderFactoryImpl get() {
    return newInstance(appContextProvider.get());
  }

  public static StringsProviderFactoryImpl_Factory create(Provider<Context> appContextProvider) {
    return new StringsProviderFactoryImpl_Factory(appContextProvider);
  }

  public static StringsProviderFactoryImpl newInstance(Context appContext) {
    return new StringsProviderFactoryImpl(appContext);
  }
}
