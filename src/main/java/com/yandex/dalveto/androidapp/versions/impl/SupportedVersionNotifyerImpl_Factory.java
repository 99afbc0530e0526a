/*
 * Creates SupportedVersionNotifyerImpl objects from four providers: a SupportedVersionChecker, the
 * version repository, the version manager and a DateTimeProvider. It sits one step above the
 * checker, which it receives through a provider rather than building itself. create records the
 * providers. get resolves all four on every call and hands them in declared order to newInstance
 * and on to the constructor, so each get returns a new notifier.
 */
package com.yandex.dalveto.androidapp.versions.impl;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.AppVersionManager;
import com.yandex.dalveto.androidapp.versions.AppVersionRepository;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportedVersionNotifyerImpl_Factory implements Factory<SupportedVersionNotifyerImpl> {
  private final Provider<SupportedVersionChecker> supportedVersionCheckerProvider;

  private final Provider<AppVersionRepository> appVersionRepositoryProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * Only stores the four providers. None is resolved here, so building the factory triggers no
   * dependency creation.
   */
  public SupportedVersionNotifyerImpl_Factory(
      Provider<SupportedVersionChecker> supportedVersionCheckerProvider,
      Provider<AppVersionRepository> appVersionRepositoryProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.supportedVersionCheckerProvider = supportedVersionCheckerProvider;
    this.appVersionRepositoryProvider = appVersionRepositoryProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public SupportedVersionNotifyerImpl get() {
    // Arguments are evaluated left to right (checker, repository, manager, then time source), and
    // none is checked for null before construction.
    return newInstance(supportedVersionCheckerProvider.get(), appVersionRepositoryProvider.get(), appVersionManagerProvider.get(), dateTimeProvider.get());
  }

  public static SupportedVersionNotifyerImpl_Factory create(
      Provider<SupportedVersionChecker> supportedVersionCheckerProvider,
      Provider<AppVersionRepository> appVersionRepositoryProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new SupportedVersionNotifyerImpl_Factory(supportedVersionCheckerProvider, appVersionRepositoryProvider, appVersionManagerProvider, dateTimeProvider);
  }

  /**
   * Static path for building a notifier from existing dependencies, taking them in the same order
   * as the constructor.
   */
  public static SupportedVersionNotifyerImpl newInstance(
      SupportedVersionChecker supportedVersionChecker, AppVersionRepository appVersionRepository,
      AppVersionManager appVersionManager, DateTimeProvider dateTimeProvider) {
    return new SupportedVersionNotifyerImpl(supportedVersionChecker, appVersionRepository, appVersionManager, dateTimeProvider);
  }
}
