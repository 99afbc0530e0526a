/*
 * Builds DeviceOrientationServiceImpl, which needs no dependencies, so the factory has no state
 * and one shared factory instance serves every caller of create().
 */
package com.yandex.dalveto.androidapp.core.utils;

import dagger.internal.Factory;

public final class DeviceOrientationServiceImpl_Factory implements Factory<DeviceOrientationServiceImpl> {
  @Override
  public DeviceOrientationServiceImpl get() {
    return newInstance();
  }

  public static DeviceOrientationServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceOrientationServiceImpl newInstance() {
    return new DeviceOrientationServiceImpl();
  }

  /**
   * Holder class: the JVM sets INSTANCE when this class is first touched, which is the first
   * create() call, so the factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DeviceOrientationServiceImpl_Factory INSTANCE = new DeviceOrientationServiceImpl_Factory();
  }
}
