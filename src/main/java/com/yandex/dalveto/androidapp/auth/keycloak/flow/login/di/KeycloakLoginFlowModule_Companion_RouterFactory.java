/*
 * Builds a KeycloakLoginFlowRouter from a Cicerone by calling the router method on
 * KeycloakLoginFlowModule.Companion, and get() pulls a fresh Cicerone from the provider on each
 * call.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_Companion_RouterFactory implements Factory<KeycloakLoginFlowRouter> {
  private final Provider<Cicerone> ciceroneProvider;

  /**
   * Only stores the provider, so no Cicerone is requested until get() runs.
   */
  public KeycloakLoginFlowModule_Companion_RouterFactory(Provider<Cicerone> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  public static KeycloakLoginFlowModule_Companion_RouterFactory create(
      Provider<Cicerone> ciceroneProvider) {
    return new KeycloakLoginFlowModule_Companion_RouterFactory(ciceroneProvider);
  }

  public static KeycloakLoginFlowRouter router(Cicerone cicerone) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null router.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.Companion.router(cicerone));
  }

  @Override
  public KeycloakLoginFlowRouter get() {
    return router(ciceroneProvider.get());
  }
}
