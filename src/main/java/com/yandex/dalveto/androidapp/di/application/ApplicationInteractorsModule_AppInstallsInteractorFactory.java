package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import ld.AppInstallsConfiguration;
import ld.AppInstallsInteractor;

import sf.Factory;
import sf.Preconditions;

import zg.Provider2;

/**
 * Builds AppInstallsInteractor through ApplicationInteractorsModule directly. The Companion-named
 * factory beside it builds through ApplicationInteractorsModule.Companion instead.
 */
public final class ApplicationInteractorsModule_AppInstallsInteractorFactory implements Factory<AppInstallsInteractor> {
  private final Provider2<Context> contextProvider;

  private final Provider2<AppInstallsConfiguration> appInstallsConfigurationProvider;

  public ApplicationInteractorsModule_AppInstallsInteractorFactory(
      Provider2<Context> contextProvider,
      Provider2<AppInstallsConfiguration> appInstallsConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.appInstallsConfigurationProvider = appInstallsConfigurationProvider;
  }

  @Override
  public AppInstallsInteractor get() {
    return appInstallsInteractor(contextProvider.get(), appInstallsConfigurationProvider.get());
  }

  public static AppInstallsInteractor appInstallsInteractor(Context context,
      AppInstallsConfiguration appInstallsConfiguration) {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.appInstallsInteractor(context, appInstallsConfiguration));
  }

  /**
   * Same effect as the public constructor.
   */
  public static ApplicationInteractorsModule_AppInstallsInteractorFactory create(
      Provider2<Context> contextProvider,
      Provider2<AppInstallsConfiguration> appInstallsConfigurationProvider) {
    return new ApplicationInteractorsModule_AppInstallsInteractorFactory(contextProvider, appInstallsConfigurationProvider);
  }
}
