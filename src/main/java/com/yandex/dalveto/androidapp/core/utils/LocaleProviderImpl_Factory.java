/*
 * Builds LocaleProviderImpl for Dagger from one Context provider: get() reads the provider and
 * passes the result to newInstance, which constructs a new LocaleProviderImpl each time.
 */
package com.yandex.dalveto.androidapp.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleProviderImpl_Factory implements Factory<LocaleProviderImpl> {
  private final Provider<Context> contextProvider;

  public LocaleProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleProviderImpl get() {
    // The Context is fetched per call rather than cached, so no object created here outlives the
    // provider's own scoping.
    return newInstance(contextProvider.get());
  }

  public static LocaleProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new LocaleProviderImpl_Factory(contextProvider);
  }

  public static LocaleProviderImpl newInstance(Context context) {
    return new LocaleProviderImpl(context);
  }
}
