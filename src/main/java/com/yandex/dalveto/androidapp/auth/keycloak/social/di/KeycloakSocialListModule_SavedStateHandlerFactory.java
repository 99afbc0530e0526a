package com.yandex.dalveto.androidapp.auth.keycloak.social.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck.provider. The factory itself holds no fields.
 */
public final class KeycloakSocialListModule_SavedStateHandlerFactory implements Factory<SavedStateHandler> {
  @Override
  public SavedStateHandler get() {
    return savedStateHandler();
  }

  public static KeycloakSocialListModule_SavedStateHandlerFactory create() {
    // Returns the same INSTANCE every time.
    return InstanceHolder.INSTANCE;
  }

  public static SavedStateHandler savedStateHandler() {
    // Calls the module on every invocation and stores nothing here.
    return Preconditions.checkNotNullFromProvides(KeycloakSocialListModule.savedStateHandler());
  }

  // Holds the single shared factory instance, created on first access.
  private static final class InstanceHolder {
    private static final KeycloakSocialListModule_SavedStateHandlerFactory INSTANCE = new KeycloakSocialListModule_SavedStateHandlerFactory();
  }
}
