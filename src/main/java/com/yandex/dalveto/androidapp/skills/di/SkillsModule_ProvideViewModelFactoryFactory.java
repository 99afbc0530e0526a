package com.yandex.dalveto.androidapp.skills.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import sf.e_2;
import sf.i_2;

import zg.a_2;

public final class SkillsModule_ProvideViewModelFactoryFactory implements e_2<ViewModelProvider.Factory> {
  private final SkillsModule module;

  /**
   * The map is keyed by ViewModel class, with a_2 values. It comes from its own provider and is
   * not assembled here.
   */
  private final a_2<Map<Class<? extends ViewModel>, a_2>> mapProvider;

  public SkillsModule_ProvideViewModelFactoryFactory(SkillsModule module,
      a_2<Map<Class<? extends ViewModel>, a_2>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  public static SkillsModule_ProvideViewModelFactoryFactory create(SkillsModule module,
      a_2<Map<Class<? extends ViewModel>, a_2>> mapProvider) {
    return new SkillsModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(SkillsModule instance,
      Map<Class<? extends ViewModel>, a_2> map) {
    return i_2.e(instance.provideViewModelFactory(map));
  }

  /**
   * mapProvider is asked for the map on every call, so each factory returned receives whatever map
   * that provider yields at that moment.
   */
  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, mapProvider.get());
  }
}
