package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger;

import sysloginteractor.SyslogInteractor;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Reads four dependencies on every get(): syslog interactor, date-time provider, id generator,
 * then network manager. That order must stay aligned with systemMessageLogger's parameters.
 */
public final class ApplicationGatewaysModule_Companion_SystemMessageLoggerFactory implements e_2 {
  private final a_2 syslogInteractorProvider;

  /**
   * Despite its name, this holds the a_2 that yields a DateTimeProvider, not a DateTimeProvider
   * itself; only the cast in get() produces the real type.
   */
  private final a_2 dateTimeProvider;

  private final a_2 idGeneratorProvider;

  private final a_2 networkManagerProvider;

  public ApplicationGatewaysModule_Companion_SystemMessageLoggerFactory(
      a_2 syslogInteractorProvider,
      a_2 dateTimeProvider, a_2 idGeneratorProvider,
      a_2 networkManagerProvider) {
    this.syslogInteractorProvider = syslogInteractorProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SystemMessageLogger get() {
    return systemMessageLogger((SyslogInteractor) syslogInteractorProvider.get(), (DateTimeProvider) dateTimeProvider.get(), (IdGenerator) idGeneratorProvider.get(), (NetworkManager) networkManagerProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_SystemMessageLoggerFactory create(
      a_2 syslogInteractorProvider,
      a_2 dateTimeProvider, a_2 idGeneratorProvider,
      a_2 networkManagerProvider) {
    return new ApplicationGatewaysModule_Companion_SystemMessageLoggerFactory(syslogInteractorProvider, dateTimeProvider, idGeneratorProvider, networkManagerProvider);
  }

  public static SystemMessageLogger systemMessageLogger(SyslogInteractor syslogInteractor,
      DateTimeProvider dateTimeProvider, IdGenerator idGenerator, NetworkManager networkManager) {
    return (SystemMessageLogger) i_2.e(ApplicationGatewaysModule.Companion.systemMessageLogger(syslogInteractor, dateTimeProvider, idGenerator, networkManager));
  }
}
