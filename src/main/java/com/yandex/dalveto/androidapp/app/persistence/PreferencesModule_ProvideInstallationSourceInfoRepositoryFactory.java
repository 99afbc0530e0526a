/*
 * Provides InstallationSourceInfoRepository for injection from a single input. That input is a
 * Context taken from the stored provider on each get() and passed to
 * PreferencesModule.INSTANCE.provideInstallationSourceInfoRepository.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.installsource.domain.gateways.InstallationSourceInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideInstallationSourceInfoRepositoryFactory implements Factory<InstallationSourceInfoRepository> {
  /**
   * Holds the provider unresolved, so building the factory does not yet require a Context.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideInstallationSourceInfoRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallationSourceInfoRepository get() {
    return provideInstallationSourceInfoRepository(contextProvider.get());
  }

  public static PreferencesModule_ProvideInstallationSourceInfoRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideInstallationSourceInfoRepositoryFactory(contextProvider);
  }

  /**
   * The module's result passes through Dagger's non-null check, so a null return throws here
   * instead of reaching an injection site.
   */
  public static InstallationSourceInfoRepository provideInstallationSourceInfoRepository(
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.provideInstallationSourceInfoRepository(context));
  }
}
