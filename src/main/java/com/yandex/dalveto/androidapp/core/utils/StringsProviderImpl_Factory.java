/*
 * Builds StringsProviderImpl for Dagger from one Context provider: get() reads the provider on
 * each call and passes the result to newInstance, which always creates a fresh
 * StringsProviderImpl.
 */
package com.yandex.dalveto.androidapp.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringsProviderImpl_Factory implements Factory<StringsProviderImpl> {
  private final Provider<Context> contextProvider;

  public StringsProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringsProviderImpl get() {
    // The Context comes from the provider at call time, so two get() calls may receive different
    // Context objects if the provider is unscoped.
    return newInstance(contextProvider.get());
  }

  public static StringsProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new StringsProviderImpl_Factory(contextProvider);
  }

  public static StringsProviderImpl newInstance(Context context) {
    return new StringsProviderImpl(context);
  }
}
