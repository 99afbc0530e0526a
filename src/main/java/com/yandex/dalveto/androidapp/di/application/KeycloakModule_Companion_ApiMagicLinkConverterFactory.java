/*
 * Supplies the MagicLinkConverter from KeycloakModule.Companion.apiMagicLinkConverter, which needs
 * no inputs, through one lazily created, stateless factory instance.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.KeycloakApi.MagicLinkConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakModule_Companion_ApiMagicLinkConverterFactory implements Factory<MagicLinkConverter> {
  @Override
  public MagicLinkConverter get() {
    return apiMagicLinkConverter();
  }

  /**
   * Both get() and direct callers pass through this null check, so a null converter never leaves
   * the factory.
   */
  public static MagicLinkConverter apiMagicLinkConverter() {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.apiMagicLinkConverter());
  }

  public static KeycloakModule_Companion_ApiMagicLinkConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final KeycloakModule_Companion_ApiMagicLinkConverterFactory INSTANCE = new KeycloakModule_Companion_ApiMagicLinkConverterFactory();
  }
}
