/*
 * Dagger factory producing PassportInfoApiRequests, taking a PassportInfoFactory from its Provider
 * on each get() call.
 */
package com.yandex.dalveto.androidapp.resources.user.passportinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportInfoApiRequests_Factory implements Factory<PassportInfoApiRequests> {
  private final Provider<PassportInfoFactory> factoryProvider;

  public PassportInfoApiRequests_Factory(Provider<PassportInfoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PassportInfoApiRequests get() {
    return newInstance(factoryProvider.get());
  }

  public static PassportInfoApiRequests_Factory create(
      Provider<PassportInfoFactory> factoryProvider) {
    return new PassportInfoApiRequests_Factory(factoryProvider);
  }

  /**
   * The parameter is typed Object and cast, so passing anything other than a PassportInfoFactory
   * fails with a ClassCastException at runtime rather than at compile time.
   */
  public static PassportInfoApiRequests newInstance(Object factory) {
    return new PassportInfoApiRequests((PassportInfoFactory) factory);
  }
}
