/*
 * Exposes KeycloakModule.authErrorConfigBuilderFactory, which takes no inputs, through one lazily
 * created shared factory. get() and the static method both end in the same null check.
 */
package com.yandex.dalveto.androidapp.di.application;

import ai.dalveto.android.auth.keycloak.authorization.errors.ErrorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakModule_AuthErrorConfigBuilderFactoryFactory implements Factory<ErrorConfig.Builder.Factory> {
  @Override
  public ErrorConfig.Builder.Factory get() {
    return KeycloakModule_AuthErrorConfigBuilderFactoryFactory.authErrorConfigBuilderFactory();
  }

  public static ErrorConfig.Builder.Factory authErrorConfigBuilderFactory() {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.authErrorConfigBuilderFactory());
  }

  /**
   * Returns the same instance on every call, since this factory holds no state.
   */
  public static KeycloakModule_AuthErrorConfigBuilderFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final KeycloakModule_AuthErrorConfigBuilderFactoryFactory INSTANCE = new KeycloakModule_AuthErrorConfigBuilderFactoryFactory();
  }
}
