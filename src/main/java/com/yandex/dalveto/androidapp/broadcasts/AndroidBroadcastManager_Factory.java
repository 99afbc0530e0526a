/*
 * Supplies AndroidBroadcastManager instances to Dagger: it holds a Context provider and, on each
 * get, resolves a Context and constructs a new manager through newInstance, so every call yields a
 * separate instance.
 */
package com.yandex.dalveto.androidapp.broadcasts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidBroadcastManager_Factory implements Factory<AndroidBroadcastManager> {
  private final Provider<Context> contextProvider;

  public AndroidBroadcastManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidBroadcastManager get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidBroadcastManager_Factory create(
      Provider<Context> contextProvider) {
    return new AndroidBroadcastManager_Factory(contextProvider);
  }

  // Direct construction from an already resolved Context; get calls this after resolving its
  // provider.
  public static AndroidBroadcastManager newInstance(Context context) {
    return new AndroidBroadcastManager(context);
  }
}
