/*
 * Dagger factory building a PassportInfoProvider around a PassportInfoApiRequests obtained from
 * its Provider.
 */
package com.yandex.dalveto.androidapp.resources.user.passportinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportInfoProvider_Factory implements Factory<PassportInfoProvider> {
  /**
   * The provider is queried anew on each get(), so whether instances are shared depends on that
   * provider's own scoping.
   */
  private final Provider<PassportInfoApiRequests> passportInfoApiRequestsProvider;

  public PassportInfoProvider_Factory(
      Provider<PassportInfoApiRequests> passportInfoApiRequestsProvider) {
    this.passportInfoApiRequestsProvider = passportInfoApiRequestsProvider;
  }

  @Override
  public PassportInfoProvider get() {
    return newInstance(passportInfoApiRequestsProvider.get());
  }

  public static PassportInfoProvider_Factory create(
      Provider<PassportInfoApiRequests> passportInfoApiRequestsProvider) {
    return new PassportInfoProvider_Factory(passportInfoApiRequestsProvider);
  }

  /**
   * The parameter is typed Object and cast, so a wrong argument type surfaces only at runtime as a
   * ClassCastException.
   */
  public static PassportInfoProvider newInstance(Object passportInfoApiRequests) {
    return new PassportInfoProvider((PassportInfoApiRequests) passportInfoApiRequests);
  }
}
