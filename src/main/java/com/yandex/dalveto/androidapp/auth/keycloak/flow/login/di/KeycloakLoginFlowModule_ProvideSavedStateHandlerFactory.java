/*
 * Supplies the SavedStateHandler from KeycloakLoginFlowModule.provideSavedStateHandler, the type
 * the interactor factory in this package requests. Because it takes no inputs, it is shared
 * through a single static instance.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_ProvideSavedStateHandlerFactory implements Factory<SavedStateHandler> {
  @Override
  public SavedStateHandler get() {
    return provideSavedStateHandler();
  }

  public static KeycloakLoginFlowModule_ProvideSavedStateHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedStateHandler provideSavedStateHandler() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out a null handler.
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.provideSavedStateHandler());
  }

  private static final class InstanceHolder {
    private static final KeycloakLoginFlowModule_ProvideSavedStateHandlerFactory INSTANCE = new KeycloakLoginFlowModule_ProvideSavedStateHandlerFactory();
  }
}
