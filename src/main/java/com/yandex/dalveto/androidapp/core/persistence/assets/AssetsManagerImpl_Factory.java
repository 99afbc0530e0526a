/*
 * Builds AssetsManagerImpl for Dagger: get() reads a Context from the single provider and passes
 * it to newInstance, which creates a new instance on every call.
 */
package com.yandex.dalveto.androidapp.core.persistence.assets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsManagerImpl_Factory implements Factory<AssetsManagerImpl> {
  private final Provider<Context> contextProvider;

  public AssetsManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetsManagerImpl get() {
    // The Context is fetched per call rather than stored, so each result sees whatever the
    // provider supplies at that moment.
    return newInstance(contextProvider.get());
  }

  public static AssetsManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new AssetsManagerImpl_Factory(contextProvider);
  }

  public static AssetsManagerImpl newInstance(Context context) {
    return new AssetsManagerImpl(context);
  }
}
