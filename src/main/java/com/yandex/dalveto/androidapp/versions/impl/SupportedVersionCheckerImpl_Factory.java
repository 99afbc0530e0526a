/*
 * Builds SupportedVersionCheckerImpl objects from providers of an AppVersionManager, a
 * PlatformVersionService and an AppInstallsInteractor. The checker is where the version manager
 * and the platform version service come together. create stores the providers, and get resolves
 * all three each time, passing them through newInstance into the constructor.
 */
package com.yandex.dalveto.androidapp.versions.impl;

import com.yandex.dalveto.androidapp.versions.AppVersionManager;

import appinstalls.AppInstallsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportedVersionCheckerImpl_Factory implements Factory<SupportedVersionCheckerImpl> {
  private final Provider<AppVersionManager> appVersionManagerProvider;

  /**
   * Typed with the concrete PlatformVersionService class rather than an interface, so whatever
   * binds it must supply that class or a subclass.
   */
  private final Provider<PlatformVersionService> platformVersionServiceProvider;

  private final Provider<AppInstallsInteractor> appInstallsInteractorProvider;

  public SupportedVersionCheckerImpl_Factory(
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider,
      Provider<AppInstallsInteractor> appInstallsInteractorProvider) {
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.platformVersionServiceProvider = platformVersionServiceProvider;
    this.appInstallsInteractorProvider = appInstallsInteractorProvider;
  }

  @Override
  public SupportedVersionCheckerImpl get() {
    // Each call resolves the three providers in order (manager, service, installs interactor) and
    // returns a new checker; the results are not checked for null.
    return newInstance(appVersionManagerProvider.get(), platformVersionServiceProvider.get(), appInstallsInteractorProvider.get());
  }

  public static SupportedVersionCheckerImpl_Factory create(
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider,
      Provider<AppInstallsInteractor> appInstallsInteractorProvider) {
    return new SupportedVersionCheckerImpl_Factory(appVersionManagerProvider, platformVersionServiceProvider, appInstallsInteractorProvider);
  }

  /**
   * Usable without a factory when the three dependencies are already at hand.
   */
  public static SupportedVersionCheckerImpl newInstance(AppVersionManager appVersionManager,
      PlatformVersionService platformVersionService, AppInstallsInteractor appInstallsInteractor) {
    return new SupportedVersionCheckerImpl(appVersionManager, platformVersionService, appInstallsInteractor);
  }
}
