/*
 * Supplies a SavedStateHandler from InputPhoneModule.savedStateHandler, which takes no inputs, so
 * create() always returns one shared factory while get() asks the module on each call.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputPhoneModule_SavedStateHandlerFactory implements Factory<SavedStateHandler> {
  public static InputPhoneModule_SavedStateHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedStateHandler savedStateHandler() {
    return Preconditions.checkNotNullFromProvides(InputPhoneModule.savedStateHandler());
  }

  @Override
  public SavedStateHandler get() {
    return savedStateHandler();
  }

  /**
   * Built on the first create() through lazy class initialization, which the JVM makes
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final InputPhoneModule_SavedStateHandlerFactory INSTANCE = new InputPhoneModule_SavedStateHandlerFactory();
  }
}
