/*
 * Extracts the NavigatorHolder from a Cicerone, the same type the router factories consume, via
 * KeycloakLoginFlowModule.navigatorHolder. get() asks ciceroneProvider for a Cicerone on every
 * call.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_NavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final Provider<Cicerone> ciceroneProvider;

  public KeycloakLoginFlowModule_NavigatorHolderFactory(Provider<Cicerone> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  public static KeycloakLoginFlowModule_NavigatorHolderFactory create(
      Provider<Cicerone> ciceroneProvider) {
    return new KeycloakLoginFlowModule_NavigatorHolderFactory(ciceroneProvider);
  }

  public static NavigatorHolder navigatorHolder(Cicerone cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields a null holder.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.navigatorHolder(cicerone));
  }

  @Override
  public NavigatorHolder get() {
    return navigatorHolder(ciceroneProvider.get());
  }
}
