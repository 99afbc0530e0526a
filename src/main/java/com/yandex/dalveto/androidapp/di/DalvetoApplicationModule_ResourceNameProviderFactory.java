/*
 * Supplies a ResourceNameProvider from DalvetoApplicationModule. get() passes the held module to
 * the static resourceNameProvider, which calls the module's method of the same name and
 * null-checks what it returns. Nothing is cached, so each get() reaches the module again.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.common.ResourceNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvetoApplicationModule_ResourceNameProviderFactory implements Factory<ResourceNameProvider> {
  private final DalvetoApplicationModule module;

  public DalvetoApplicationModule_ResourceNameProviderFactory(DalvetoApplicationModule module) {
    this.module = module;
  }

  @Override
  public ResourceNameProvider get() {
    return resourceNameProvider(module);
  }

  /**
   * Does the same as the public constructor: it only stores the module.
   */
  public static DalvetoApplicationModule_ResourceNameProviderFactory create(
      DalvetoApplicationModule module) {
    return new DalvetoApplicationModule_ResourceNameProviderFactory(module);
  }

  public static ResourceNameProvider resourceNameProvider(DalvetoApplicationModule instance) {
    ResourceNameProvider provider = instance.resourceNameProvider();
    // rejects a null result
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
