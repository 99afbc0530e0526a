/*
 * Turns four providers into a SystemMessageLogger by way of
 * ApplicationGatewaysModule.systemMessageLogger. get() resolves the providers and routes them
 * through the static systemMessageLogger, which applies the non-null check. The constructor and
 * create() only store the providers.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger;

import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SystemMessageLogger from the syslog interactor, a clock, an id generator and the
 * network manager.
 */
public final class ApplicationGatewaysModule_SystemMessageLoggerFactory implements Factory<SystemMessageLogger> {
  private final Provider<SyslogInteractor> syslogInteractorProvider;

  /**
   * This field holds a Provider, even though its name has no Provider suffix. get() calls it to
   * obtain the DateTimeProvider passed to the module.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<IdGenerator> idGeneratorProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Only stores the four providers. None of them is called until get().
   */
  public ApplicationGatewaysModule_SystemMessageLoggerFactory(
      Provider<SyslogInteractor> syslogInteractorProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<IdGenerator> idGeneratorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.syslogInteractorProvider = syslogInteractorProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SystemMessageLogger get() {
    // Resolution follows argument order: interactor, clock, id generator, then network manager. If
    // one provider throws, the later ones are not called and no logger is built.
    return systemMessageLogger(syslogInteractorProvider.get(), dateTimeProvider.get(), idGeneratorProvider.get(), networkManagerProvider.get());
  }

  public static ApplicationGatewaysModule_SystemMessageLoggerFactory create(
      Provider<SyslogInteractor> syslogInteractorProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<IdGenerator> idGeneratorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new ApplicationGatewaysModule_SystemMessageLoggerFactory(syslogInteractorProvider, dateTimeProvider, idGeneratorProvider, networkManagerProvider);
  }

  /**
   * This static entry point needs no factory instance, so callers that already hold the
   * dependencies can skip the providers.
   */
  public static SystemMessageLogger systemMessageLogger(SyslogInteractor syslogInteractor,
      DateTimeProvider dateTimeProvider, IdGenerator idGenerator, NetworkManager networkManager) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so
    // callers never receive a null logger.
    return Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.systemMessageLogger(syslogInteractor, dateTimeProvider, idGenerator, networkManager));
  }
}
