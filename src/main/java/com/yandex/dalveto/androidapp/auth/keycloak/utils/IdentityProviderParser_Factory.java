/*
 * Supplies IdentityProviderParser instances to Dagger: create wraps an EnvironmentUtils provider,
 * and each get call pulls an EnvironmentUtils from it and builds a new parser through newInstance,
 * so no parser is cached here.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.utils;

import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentityProviderParser_Factory implements Factory<IdentityProviderParser> {
  private final Provider<EnvironmentUtils> environmentUtilsProvider;

  public IdentityProviderParser_Factory(Provider<EnvironmentUtils> environmentUtilsProvider) {
    this.environmentUtilsProvider = environmentUtilsProvider;
  }

  @Override
  public IdentityProviderParser get() {
    return newInstance(environmentUtilsProvider.get());
  }

  public static IdentityProviderParser_Factory create(
      Provider<EnvironmentUtils> environmentUtilsProvider) {
    return new IdentityProviderParser_Factory(environmentUtilsProvider);
  }

  // Builds a parser directly from an already resolved EnvironmentUtils; get delegates here after
  // resolving the provider.
  public static IdentityProviderParser newInstance(EnvironmentUtils environmentUtils) {
    return new IdentityProviderParser(environmentUtils);
  }
}
