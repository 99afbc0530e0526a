/*
 * Supplies HuaweiGeolocationSettings for injection: create wraps a Context provider, and get
 * passes whatever that provider returns into newInstance, which calls the one-argument
 * constructor.
 */
package com.yandex.dalveto.androidapp.geolocation.hms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new HuaweiGeolocationSettings from the current Context;
 * nothing is cached here.
 */
public final class HuaweiGeolocationSettings_Factory implements Factory<HuaweiGeolocationSettings> {
  private final Provider<Context> contextProvider;

  public HuaweiGeolocationSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HuaweiGeolocationSettings get() {
    // The provider is asked again on every call, so whether repeated calls share a Context depends
    // on how that provider is scoped.
    return newInstance(contextProvider.get());
  }

  public static HuaweiGeolocationSettings_Factory create(Provider<Context> contextProvider) {
    return new HuaweiGeolocationSettings_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can build the settings here directly, without a provider;
   * get uses this same path.
   */
  public static HuaweiGeolocationSettings newInstance(Context context) {
    return new HuaweiGeolocationSettings(context);
  }
}
