/*
 * Builds AppInstallsConfigurationProviderImpl objects for Dagger from two providers, one for
 * InstallerSourceInteractor and one for PlatformVersionService. The constructor only stores the
 * providers, so nothing is resolved until an instance is requested. get takes one value from each
 * provider and passes both to newInstance, which calls the constructor. create is the static way
 * to build a factory from a pair of providers.
 */
package com.yandex.dalveto.androidapp.applinks;

import com.yandex.dalveto.androidapp.installsource.domain.intaractors.InstallerSourceInteractor;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstallsConfigurationProviderImpl_Factory implements Factory<AppInstallsConfigurationProviderImpl> {
  private final Provider<InstallerSourceInteractor> installerSourceInteractorProvider;

  private final Provider<PlatformVersionService> platformVersionServiceProvider;

  public AppInstallsConfigurationProviderImpl_Factory(
      Provider<InstallerSourceInteractor> installerSourceInteractorProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider) {
    this.installerSourceInteractorProvider = installerSourceInteractorProvider;
    this.platformVersionServiceProvider = platformVersionServiceProvider;
  }

  @Override
  public AppInstallsConfigurationProviderImpl get() {
    // Nothing is cached here: each call reads both providers again and constructs a new object, so
    // any sharing of the two inputs depends on how the providers passed to create are scoped.
    return newInstance(installerSourceInteractorProvider.get(), platformVersionServiceProvider.get());
  }

  public static AppInstallsConfigurationProviderImpl_Factory create(
      Provider<InstallerSourceInteractor> installerSourceInteractorProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider) {
    return new AppInstallsConfigurationProviderImpl_Factory(installerSourceInteractorProvider, platformVersionServiceProvider);
  }

  public static AppInstallsConfigurationProviderImpl newInstance(
      InstallerSourceInteractor installerSourceInteractor,
      PlatformVersionService platformVersionService) {
    // Arguments go to the constructor in the same order they are received, interactor first and
    // version service second.
    return new AppInstallsConfigurationProviderImpl(installerSourceInteractor, platformVersionService);
  }
}
