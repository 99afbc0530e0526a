/*
 * Dagger factory that creates a new stateless LanguagesApiImpl on each get call.
 */
package com.yandex.dalveto.androidapp.profile.data;

import dagger.internal.Factory;

public final class LanguagesApiImpl_Factory implements Factory<LanguagesApiImpl> {
  @Override
  public LanguagesApiImpl get() {
    return newInstance();
  }

  public static LanguagesApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguagesApiImpl newInstance() {
    return new LanguagesApiImpl();
  }

  /**
   * The holder class defers building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final LanguagesApiImpl_Factory INSTANCE = new LanguagesApiImpl_Factory();
  }
}
