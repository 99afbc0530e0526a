/*
 * Supplies Permissions from DalvetoApplicationModule. get() passes the held module to the static
 * providePermissions, which calls the module's no-argument provider and null-checks the result.
 * Nothing is cached, so each get() calls the module again.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.core.permissions.Permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvetoApplicationModule_ProvidePermissionsFactory implements Factory<Permissions> {
  private final DalvetoApplicationModule module;

  public DalvetoApplicationModule_ProvidePermissionsFactory(DalvetoApplicationModule module) {
    this.module = module;
  }

  @Override
  public Permissions get() {
    return providePermissions(module);
  }

  /**
   * Does the same as the public constructor: it only stores the module.
   */
  public static DalvetoApplicationModule_ProvidePermissionsFactory create(
      DalvetoApplicationModule module) {
    return new DalvetoApplicationModule_ProvidePermissionsFactory(module);
  }

  public static Permissions providePermissions(DalvetoApplicationModule instance) {
    Permissions permissions = instance.providePermissions();
    // rejects a null result
    Preconditions.checkNotNullFromProvides(permissions);
    return permissions;
  }
}
