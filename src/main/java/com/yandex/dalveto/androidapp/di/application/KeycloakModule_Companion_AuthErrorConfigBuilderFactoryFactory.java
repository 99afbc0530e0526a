/*
 * Provides ErrorConfig.Builder.Factory from
 * KeycloakModule.Companion.authErrorConfigBuilderFactory. With no inputs, one shared factory
 * instance is enough, and get() simply calls the static method.
 */
package com.yandex.dalveto.androidapp.di.application;

import ai.dalveto.android.auth.keycloak.authorization.errors.ErrorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakModule_Companion_AuthErrorConfigBuilderFactoryFactory implements Factory<ErrorConfig.Builder.Factory> {
  @Override
  public ErrorConfig.Builder.Factory get() {
    return authErrorConfigBuilderFactory();
  }

  /**
   * Throws if the companion returns null, so consumers never receive a null builder factory.
   */
  public static ErrorConfig.Builder.Factory authErrorConfigBuilderFactory() {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.authErrorConfigBuilderFactory());
  }

  public static KeycloakModule_Companion_AuthErrorConfigBuilderFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final KeycloakModule_Companion_AuthErrorConfigBuilderFactoryFactory INSTANCE = new KeycloakModule_Companion_AuthErrorConfigBuilderFactoryFactory();
  }
}
