/*
 * Supplies AppProperties from the static KeycloakModule.properties(), with no dependencies.
 * create() returns one shared factory held in InstanceHolder.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.AppProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakModule_PropertiesFactory implements Factory<AppProperties> {
  @Override
  public AppProperties get() {
    return properties();
  }

  public static KeycloakModule_PropertiesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppProperties properties() {
    // Null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.properties());
  }

  private static final class InstanceHolder {
    private static final KeycloakModule_PropertiesFactory INSTANCE = new KeycloakModule_PropertiesFactory();
  }
}
