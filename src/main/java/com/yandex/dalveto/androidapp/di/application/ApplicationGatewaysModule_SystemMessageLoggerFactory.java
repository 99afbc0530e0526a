package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger;

import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import sf.Factory;
import sf.Preconditions;

import zg.Provider2;

/**
 * Supplies the SystemMessageLogger from the syslog interactor, a clock, an id generator and the
 * network manager.
 */
public final class ApplicationGatewaysModule_SystemMessageLoggerFactory implements Factory<SystemMessageLogger> {
  private final Provider2<SyslogInteractor> syslogInteractorProvider;

  private final Provider2<DateTimeProvider> dateTimeProvider;

  private final Provider2<IdGenerator> idGeneratorProvider;

  private final Provider2<NetworkManager> networkManagerProvider;

  public ApplicationGatewaysModule_SystemMessageLoggerFactory(
      Provider2<SyslogInteractor> syslogInteractorProvider,
      Provider2<DateTimeProvider> dateTimeProvider, Provider2<IdGenerator> idGeneratorProvider,
      Provider2<NetworkManager> networkManagerProvider) {
    this.syslogInteractorProvider = syslogInteractorProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SystemMessageLogger get() {
    return systemMessageLogger(syslogInteractorProvider.get(), dateTimeProvider.get(), idGeneratorProvider.get(), networkManagerProvider.get());
  }

  public static ApplicationGatewaysModule_SystemMessageLoggerFactory create(
      Provider2<SyslogInteractor> syslogInteractorProvider,
      Provider2<DateTimeProvider> dateTimeProvider, Provider2<IdGenerator> idGeneratorProvider,
      Provider2<NetworkManager> networkManagerProvider) {
    return new ApplicationGatewaysModule_SystemMessageLoggerFactory(syslogInteractorProvider, dateTimeProvider, idGeneratorProvider, networkManagerProvider);
  }

  /**
   * This static entry point needs no factory instance, so callers that already hold the
   * dependencies can skip the providers.
   */
  public static SystemMessageLogger systemMessageLogger(SyslogInteractor syslogInteractor,
      DateTimeProvider dateTimeProvider, IdGenerator idGenerator, NetworkManager networkManager) {
    return Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.systemMessageLogger(syslogInteractor, dateTimeProvider, idGenerator, networkManager));
  }
}
