/*
 * Stateless Dagger factory for SavedStateHandler that calls
 * KeycloakSocialListModule.Companion.savedStateHandler() and rejects a null result with
 * NullPointerException.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakSocialListModule_Companion_SavedStateHandlerFactory implements Factory<SavedStateHandler> {
  @Override
  public SavedStateHandler get() {
    return savedStateHandler();
  }

  public static KeycloakSocialListModule_Companion_SavedStateHandlerFactory create() {
    // create() takes no providers, so one shared instance serves every caller, and each get() on
    // it still calls the module again.
    return InstanceHolder.INSTANCE;
  }

  public static SavedStateHandler savedStateHandler() {
    return Preconditions.checkNotNullFromProvides(KeycloakSocialListModule.Companion.savedStateHandler());
  }

  // Holds the single shared factory instance, created on first access.
  private static final class InstanceHolder {
    private static final KeycloakSocialListModule_Companion_SavedStateHandlerFactory INSTANCE = new KeycloakSocialListModule_Companion_SavedStateHandlerFactory();
  }
}
