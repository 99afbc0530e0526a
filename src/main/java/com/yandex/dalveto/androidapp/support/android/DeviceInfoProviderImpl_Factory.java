/*
 * Dagger factory for DeviceInfoProviderImpl: get() fetches DeviceInfoPrefs from the injected
 * provider and passes it to newInstance, which runs the constructor, so each call yields a new
 * instance. create wraps a provider in a new factory, and newInstance can also be called directly
 * with ready preferences.
 */
package com.yandex.dalveto.androidapp.support.android;

import com.yandex.dalveto.androidapp.preferences.DeviceInfoPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoProviderImpl_Factory implements Factory<DeviceInfoProviderImpl> {
  private final Provider<DeviceInfoPrefs> deviceInfoPrefsProvider;

  public DeviceInfoProviderImpl_Factory(Provider<DeviceInfoPrefs> deviceInfoPrefsProvider) {
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
  }

  @Override
  public DeviceInfoProviderImpl get() {
    return newInstance(deviceInfoPrefsProvider.get());
  }

  public static DeviceInfoProviderImpl_Factory create(
      Provider<DeviceInfoPrefs> deviceInfoPrefsProvider) {
    return new DeviceInfoProviderImpl_Factory(deviceInfoPrefsProvider);
  }

  public static DeviceInfoProviderImpl newInstance(DeviceInfoPrefs deviceInfoPrefs) {
    return new DeviceInfoProviderImpl(deviceInfoPrefs);
  }
}
