package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;

import sf.e_2;

import zg.a_2;

/**
 * A factory for creating {@link LoadGeoParamsAndSettingsStep} instances.
 */
public final class LoadGeoParamsAndSettingsStep_Factory implements e_2<LoadGeoParamsAndSettingsStep> {
  private final a_2<ExperimentsInteractor> experimentsInteractorProvider;

  /**
   * Both wrappers are kept as given. Neither is resolved or checked for null until get().
   */
  private final a_2<AppSettingsRepository> appSettingsRepositoryProvider;

  public LoadGeoParamsAndSettingsStep_Factory(
      a_2<ExperimentsInteractor> experimentsInteractorProvider,
      a_2<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public LoadGeoParamsAndSettingsStep get() {
    // Experiments are fetched before settings, and both are fetched again on every call. If the
    // first get() throws, the settings repository is never requested.
    return newInstance(experimentsInteractorProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static LoadGeoParamsAndSettingsStep_Factory create(
      a_2<ExperimentsInteractor> experimentsInteractorProvider,
      a_2<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new LoadGeoParamsAndSettingsStep_Factory(experimentsInteractorProvider, appSettingsRepositoryProvider);
  }

  public static LoadGeoParamsAndSettingsStep newInstance(
      ExperimentsInteractor experimentsInteractor, AppSettingsRepository appSettingsRepository) {
    // Argument order must match the LoadGeoParamsAndSettingsStep constructor: experiments first,
    // settings second.
    return new LoadGeoParamsAndSettingsStep(experimentsInteractor, appSettingsRepository);
  }
}
