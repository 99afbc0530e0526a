/*
 * Dagger factory for PassportInfoFactory, which has no dependencies, so a single lazily created
 * factory instance is shared.
 */
package com.yandex.dalveto.androidapp.resources.user.passportinfo;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class PassportInfoFactory_Factory implements Factory<PassportInfoFactory> {
  @Override
  public PassportInfoFactory get() {
    return newInstance();
  }

  public static PassportInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call still builds a new PassportInfoFactory; only the factory wrapper itself is shared.
   */
  public static PassportInfoFactory newInstance() {
    return new PassportInfoFactory();
  }

  private static final class InstanceHolder {
    private static final PassportInfoFactory_Factory INSTANCE = new PassportInfoFactory_Factory();
  }
}
