/*
 * Builds the KeycloakLoginFlowRouter from a Cicerone through the direct
 * KeycloakLoginFlowModule.router, not the Companion method used by
 * KeycloakLoginFlowModule_Companion_RouterFactory. get() obtains the Cicerone from
 * ciceroneProvider each time.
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
public final class KeycloakLoginFlowModule_RouterFactory implements Factory<KeycloakLoginFlowRouter> {
  private final Provider<Cicerone> ciceroneProvider;

  public KeycloakLoginFlowModule_RouterFactory(Provider<Cicerone> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  public static KeycloakLoginFlowModule_RouterFactory create(Provider<Cicerone> ciceroneProvider) {
    return new KeycloakLoginFlowModule_RouterFactory(ciceroneProvider);
  }

  public static KeycloakLoginFlowRouter router(Cicerone cicerone) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.router(cicerone));
  }

  @Override
  public KeycloakLoginFlowRouter get() {
    return router(ciceroneProvider.get());
  }
}
