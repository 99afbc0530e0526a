/*
 * Dagger factory for a dependency-free PassportPropertiesFactory. create() always returns the
 * shared INSTANCE, while get() and newPassportPropertiesFactory() each construct a new object per
 * call.
 */
package com.yandex.dalveto.androidapp.auth;

import dagger.internal.Factory;

public final class PassportPropertiesFactory_Factory implements Factory<PassportPropertiesFactory> {
  private static final PassportPropertiesFactory_Factory INSTANCE = new PassportPropertiesFactory_Factory();

  @Override
  public PassportPropertiesFactory get() {  
    return new PassportPropertiesFactory();
  }

  public static Factory<PassportPropertiesFactory> create() {  
    return INSTANCE;
  }

  public static PassportPropertiesFactory newPassportPropertiesFactory() {  
    return new PassportPropertiesFactory();
  }
}
