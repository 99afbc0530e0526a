/*
 * Supplies MapLocationManager from ApplicationInteractorsModule.Companion.mapLocationManager(),
 * turning a null result into a NullPointerException. The factory is stateless and shared through a
 * lazily initialised holder, and each get() calls the module again.
 */
package com.yandex.dalveto.androidapp.di.application;

import oe.MapLocationManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationInteractorsModule_Companion_MapLocationManagerFactory implements Factory<MapLocationManager> {
  @Override
  public MapLocationManager get() {
    return mapLocationManager();
  }

  /**
   * Returns the same holder instance on every call and never builds a new factory.
   */
  public static ApplicationInteractorsModule_Companion_MapLocationManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapLocationManager mapLocationManager() {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.mapLocationManager());
  }

  private static final class InstanceHolder {
    static final ApplicationInteractorsModule_Companion_MapLocationManagerFactory INSTANCE = new ApplicationInteractorsModule_Companion_MapLocationManagerFactory();
  }
}
