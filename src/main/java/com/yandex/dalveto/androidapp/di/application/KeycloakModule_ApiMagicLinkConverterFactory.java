/*
 * Supplies the MagicLinkConverter from KeycloakModule.apiMagicLinkConverter. That method takes no
 * inputs, so one shared, stateless factory instance serves every caller.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.KeycloakApi.MagicLinkConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakModule_ApiMagicLinkConverterFactory implements Factory<MagicLinkConverter> {
  @Override
  public MagicLinkConverter get() {
    return KeycloakModule_ApiMagicLinkConverterFactory.apiMagicLinkConverter();
  }

  public static MagicLinkConverter apiMagicLinkConverter() {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.apiMagicLinkConverter());
  }

  public static KeycloakModule_ApiMagicLinkConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder defers building the single instance until create() first touches this class, and
   * JVM class initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final KeycloakModule_ApiMagicLinkConverterFactory INSTANCE = new KeycloakModule_ApiMagicLinkConverterFactory();
  }
}
