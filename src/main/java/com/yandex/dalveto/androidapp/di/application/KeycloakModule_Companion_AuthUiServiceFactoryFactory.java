/*
 * Supplies a KeycloakAuthUiService.Factory by calling
 * KeycloakModule.Companion.authUiServiceFactory(), which takes no inputs. The class holds no
 * state, so create() returns one shared instance, and get() forwards to the static method.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.keycloak.KeycloakAuthUiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakModule_Companion_AuthUiServiceFactoryFactory implements Factory<KeycloakAuthUiService.Factory> {
  @Override
  public KeycloakAuthUiService.Factory get() {
    return authUiServiceFactory();
  }

  public static KeycloakModule_Companion_AuthUiServiceFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeycloakAuthUiService.Factory authUiServiceFactory() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.authUiServiceFactory());
  }

  private static final class InstanceHolder {
    private static final KeycloakModule_Companion_AuthUiServiceFactoryFactory INSTANCE = new KeycloakModule_Companion_AuthUiServiceFactoryFactory();
  }
}
