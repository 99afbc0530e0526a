/*
 * Supplies a ViewModelProvider.Factory by reading a map from ViewModel classes to providers and
 * passing it to SkillsModule.provideViewModelFactory. get() reads the map provider again on every
 * call.
 */
package com.yandex.dalveto.androidapp.skills.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SkillsModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SkillsModule module;

  /**
   * The map is keyed by ViewModel class, with Provider values. It comes from its own provider and is
   * not assembled here.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider>> mapProvider;

  public SkillsModule_ProvideViewModelFactoryFactory(SkillsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  public static SkillsModule_ProvideViewModelFactoryFactory create(SkillsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider>> mapProvider) {
    return new SkillsModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(SkillsModule instance,
      Map<Class<? extends ViewModel>, Provider> map) {
    // The typed map is passed on as a raw Map, so the module method receives it without its
    // generic key and value types. A null factory from the module is rejected by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory((Map) map));
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, mapProvider.get());
  }
}
