/*
 * Exposes KeycloakStatusModule.savedStateHandler() as a Dagger Factory with no inputs, backed by
 * one lazily created factory object. Each get() calls the module method anew and throws if it
 * returns null.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakStatusModule_SavedStateHandlerFactory implements Factory<SavedStateHandler> {
  @Override
  public SavedStateHandler get() {
    return savedStateHandler();
  }

  public static KeycloakStatusModule_SavedStateHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedStateHandler savedStateHandler() {
    return Preconditions.checkNotNullFromProvides(KeycloakStatusModule.savedStateHandler());
  }

  /**
   * INSTANCE is built on the first create() call, and the JVM runs the initializer only once.
   */
  private static final class InstanceHolder {
    private static final KeycloakStatusModule_SavedStateHandlerFactory INSTANCE = new KeycloakStatusModule_SavedStateHandlerFactory();
  }
}
