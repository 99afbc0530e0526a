/*
 * Resolves a Context and an AppInstallsConfiguration on each get() and forwards them to the static
 * ApplicationInteractorsModule.appInstallsInteractor, whose result must be non-null.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import appinstalls.AppInstallsConfiguration;
import appinstalls.AppInstallsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AppInstallsInteractor through ApplicationInteractorsModule directly. The Companion-named
 * factory beside it builds through ApplicationInteractorsModule.Companion instead.
 */
public final class ApplicationInteractorsModule_AppInstallsInteractorFactory implements Factory<AppInstallsInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInstallsConfiguration> appInstallsConfigurationProvider;

  /**
   * Only stores the providers. Resolving them is deferred to get().
   */
  public ApplicationInteractorsModule_AppInstallsInteractorFactory(
      Provider<Context> contextProvider,
      Provider<AppInstallsConfiguration> appInstallsConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.appInstallsConfigurationProvider = appInstallsConfigurationProvider;
  }

  @Override
  public AppInstallsInteractor get() {
    // The Context provider is called first, then the configuration provider. Each get() calls the
    // module again, because the factory keeps no interactor.
    return appInstallsInteractor(contextProvider.get(), appInstallsConfigurationProvider.get());
  }

  /**
   * get() goes through this static entry point. A null from the module becomes a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static AppInstallsInteractor appInstallsInteractor(Context context,
      AppInstallsConfiguration appInstallsConfiguration) {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.appInstallsInteractor(context, appInstallsConfiguration));
  }

  /**
   * Same effect as the public constructor.
   */
  public static ApplicationInteractorsModule_AppInstallsInteractorFactory create(
      Provider<Context> contextProvider,
      Provider<AppInstallsConfiguration> appInstallsConfigurationProvider) {
    return new ApplicationInteractorsModule_AppInstallsInteractorFactory(contextProvider, appInstallsConfigurationProvider);
  }
}
