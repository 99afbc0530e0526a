/*
 * Provides PerformanceModeRepository, a type imported from the performancemode package. It calls
 * PreferencesModule.INSTANCE.providePerformanceModeRepository with a Context from the stored
 * provider.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import performancemode.PerformanceModeRepository;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePerformanceModeRepositoryFactory implements Factory<PerformanceModeRepository> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePerformanceModeRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call repeats the lookup and the module call; this factory holds no result.
   */
  @Override
  public PerformanceModeRepository get() {
    return providePerformanceModeRepository(contextProvider.get());
  }

  public static PreferencesModule_ProvidePerformanceModeRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePerformanceModeRepositoryFactory(contextProvider);
  }

  /**
   * A null repository from the module becomes a NullPointerException here.
   */
  public static PerformanceModeRepository providePerformanceModeRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.providePerformanceModeRepository(context));
  }
}
