/*
 * A Dagger factory that builds a new DeeplinkFormatterImpl on each get(), while the factory itself
 * is a single instance created when InstanceHolder is first used.
 */
package com.yandex.dalveto.androidapp.utils.deeplinks;

import dagger.internal.Factory;

public final class DeeplinkFormatterImpl_Factory implements Factory<DeeplinkFormatterImpl> {
  @Override
  public DeeplinkFormatterImpl get() {
    return newInstance();
  }

  public static DeeplinkFormatterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkFormatterImpl newInstance() {
    return new DeeplinkFormatterImpl();
  }

  private static final class InstanceHolder {
    private static final DeeplinkFormatterImpl_Factory INSTANCE = new DeeplinkFormatterImpl_Factory();
  }
}
