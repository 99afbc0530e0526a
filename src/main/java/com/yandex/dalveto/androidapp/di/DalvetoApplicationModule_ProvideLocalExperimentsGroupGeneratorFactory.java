/*
 * Supplies a LocalExperimentsGroupGenerator to a Dagger graph by delegating to
 * DalvetoApplicationModule. get() passes the stored module to the static provide method, which
 * calls the module's provider method and checks the result before returning it. No instance is
 * cached here, so every get() asks the module again.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsGroupGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvetoApplicationModule_ProvideLocalExperimentsGroupGeneratorFactory implements Factory<LocalExperimentsGroupGenerator> {
  private final DalvetoApplicationModule module;

  public DalvetoApplicationModule_ProvideLocalExperimentsGroupGeneratorFactory(DalvetoApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocalExperimentsGroupGenerator get() {
    return provideLocalExperimentsGroupGenerator(module);
  }

  public static DalvetoApplicationModule_ProvideLocalExperimentsGroupGeneratorFactory create(
      DalvetoApplicationModule module) {
    return new DalvetoApplicationModule_ProvideLocalExperimentsGroupGeneratorFactory(module);
  }

  public static LocalExperimentsGroupGenerator provideLocalExperimentsGroupGenerator(
      DalvetoApplicationModule instance) {
    // Any exception thrown by the module reaches the caller of get() unchanged.
    LocalExperimentsGroupGenerator generator = instance.provideLocalExperimentsGroupGenerator();
    // rejects a null result
    Preconditions.checkNotNullFromProvides(generator);
    return generator;
  }
}
