/*
 * Provides a KeycloakAuthUiService.Factory from KeycloakModule.authUiServiceFactory, which takes
 * no inputs. This is the type the auth service factories in this package take as their last
 * argument.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.keycloak.KeycloakAuthUiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakModule_AuthUiServiceFactoryFactory implements Factory<KeycloakAuthUiService.Factory> {
  @Override
  public KeycloakAuthUiService.Factory get() {
    return KeycloakModule_AuthUiServiceFactoryFactory.authUiServiceFactory();
  }

  public static KeycloakAuthUiService.Factory authUiServiceFactory() {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.authUiServiceFactory());
  }

  public static KeycloakModule_AuthUiServiceFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Lazy holder: the instance is built when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final KeycloakModule_AuthUiServiceFactoryFactory INSTANCE = new KeycloakModule_AuthUiServiceFactoryFactory();
  }
}
