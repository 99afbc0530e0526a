/*
 * Builds MobileServicesChecker objects from a provided Context, as a Dagger Factory usable
 * wherever a Provider of MobileServicesChecker is expected.
 */
package com.yandex.dalveto.androidapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileServicesChecker_Factory implements Factory<MobileServicesChecker> {
  private final Provider<Context> contextProvider;

  public MobileServicesChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileServicesChecker get() {
    // Asks the context provider again on each call and caches nothing, so every get returns a new
    // checker.
    return newInstance(contextProvider.get());
  }

  public static MobileServicesChecker_Factory create(Provider<Context> contextProvider) {
    return new MobileServicesChecker_Factory(contextProvider);
  }

  public static MobileServicesChecker newInstance(Context context) {
    return new MobileServicesChecker(context);
  }
}
