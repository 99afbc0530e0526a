/*
 * Produces LoadGeoParamsAndSettingsStep objects from two providers, one for ExperimentsInteractor
 * and one for AppSettingsRepository. Both are only stored when the factory is made through the
 * constructor or create. On each get they are resolved, experiments first, and the two results go
 * to newInstance, which passes them to the step's constructor in the same order.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link LoadGeoParamsAndSettingsStep} instances.
 */
public final class LoadGeoParamsAndSettingsStep_Factory implements Factory<LoadGeoParamsAndSettingsStep> {
  private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public LoadGeoParamsAndSettingsStep_Factory(
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  /**
   * Neither provider's result is cached here, so every built step gets whatever the providers
   * return at the moment of the call.
   */
  @Override
  public LoadGeoParamsAndSettingsStep get() {
    return newInstance(experimentsInteractorProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static LoadGeoParamsAndSettingsStep_Factory create(
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new LoadGeoParamsAndSettingsStep_Factory(experimentsInteractorProvider, appSettingsRepositoryProvider);
  }

  /**
   * Reordering these parameters requires the same change in get and in the step's constructor.
   */
  public static LoadGeoParamsAndSettingsStep newInstance(
      ExperimentsInteractor experimentsInteractor, AppSettingsRepository appSettingsRepository) {
    return new LoadGeoParamsAndSettingsStep(experimentsInteractor, appSettingsRepository);
  }
}
