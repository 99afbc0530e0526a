/*
 * Supplies MapLocationManager by calling the static
 * ApplicationInteractorsModule.mapLocationManager(), and checkNotNullFromProvides turns a null
 * result into a NullPointerException. A single stateless factory instance is shared through a lazy
 * holder.
 */
package com.yandex.dalveto.androidapp.di.application;

import oe.MapLocationManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationInteractorsModule_MapLocationManagerFactory implements Factory<MapLocationManager> {
  @Override
  public MapLocationManager get() {
    // Calls the module again on each use; any reuse of the manager depends on the module.
    return mapLocationManager();
  }

  public static ApplicationInteractorsModule_MapLocationManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapLocationManager mapLocationManager() {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.mapLocationManager());
  }

  private static final class InstanceHolder {
    static final ApplicationInteractorsModule_MapLocationManagerFactory INSTANCE = new ApplicationInteractorsModule_MapLocationManagerFactory();
  }
}
