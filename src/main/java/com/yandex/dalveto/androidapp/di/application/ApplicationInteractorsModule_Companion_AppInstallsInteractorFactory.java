/*
 * Turns a Context and an AppInstallsConfiguration into an AppInstallsInteractor by calling
 * ApplicationInteractorsModule.Companion on every get(), and rejects a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import appinstalls.AppInstallsConfiguration;
import appinstalls.AppInstallsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the same inputs as the non-Companion AppInstallsInteractor factory, but the interactor
 * comes from ApplicationInteractorsModule.Companion. Changing one of the two does not change the
 * other.
 */
public final class ApplicationInteractorsModule_Companion_AppInstallsInteractorFactory implements Factory<AppInstallsInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInstallsConfiguration> appInstallsConfigurationProvider;

  /**
   * Stores both providers without calling them. Nothing is resolved until get().
   */
  public ApplicationInteractorsModule_Companion_AppInstallsInteractorFactory(
      Provider<Context> contextProvider,
      Provider<AppInstallsConfiguration> appInstallsConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.appInstallsConfigurationProvider = appInstallsConfigurationProvider;
  }

  @Override
  public AppInstallsInteractor get() {
    // The Context is resolved before the configuration, because arguments are evaluated left to
    // right. No result is cached, so every call reaches the Companion method.
    return appInstallsInteractor(contextProvider.get(), appInstallsConfigurationProvider.get());
  }

  public static ApplicationInteractorsModule_Companion_AppInstallsInteractorFactory create(
      Provider<Context> contextProvider,
      Provider<AppInstallsConfiguration> appInstallsConfigurationProvider) {
    return new ApplicationInteractorsModule_Companion_AppInstallsInteractorFactory(contextProvider, appInstallsConfigurationProvider);
  }

  /**
   * Callers holding both values can skip the providers here. If the Companion method returns null,
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static AppInstallsInteractor appInstallsInteractor(Context context,
      AppInstallsConfiguration appInstallsConfiguration) {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.appInstallsInteractor(context, appInstallsConfiguration));
  }
}
