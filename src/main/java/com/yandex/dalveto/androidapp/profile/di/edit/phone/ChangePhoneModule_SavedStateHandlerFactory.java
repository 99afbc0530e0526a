/*
 * Exposes ChangePhoneModule.savedStateHandler as a dependency-free Dagger Factory; each get()
 * calls the module method again, and a null return throws.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.phone;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneModule_SavedStateHandlerFactory implements Factory<SavedStateHandler> {
  private final ChangePhoneModule module;

  public ChangePhoneModule_SavedStateHandlerFactory(ChangePhoneModule module) {
    this.module = module;
  }

  @Override
  public SavedStateHandler get() {
    return savedStateHandler(module);
  }

  public static ChangePhoneModule_SavedStateHandlerFactory create(ChangePhoneModule module) {
    return new ChangePhoneModule_SavedStateHandlerFactory(module);
  }

  /**
   * The static form lets a component call the module directly without allocating a factory
   * instance.
   */
  public static SavedStateHandler savedStateHandler(ChangePhoneModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.savedStateHandler());
  }
}
