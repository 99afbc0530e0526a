/*
 * Builds the SystemMessageLogger from four dependencies: a SyslogInteractor, a DateTimeProvider,
 * an IdGenerator and a NetworkManager. get() resolves each from its Provider in that order and
 * passes them to ApplicationGatewaysModule.Companion.systemMessageLogger. Nothing is resolved at
 * construction, because create and the constructor only store the four providers, so building the
 * factory never builds the logger's dependencies.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger;

import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationGatewaysModule_Companion_SystemMessageLoggerFactory implements Factory {
  /**
   * Resolved first in get().
   */
  private final Provider syslogInteractorProvider;

  /**
   * Despite its name, this holds the Provider that yields a DateTimeProvider, not a DateTimeProvider
   * itself; only the cast in get() produces the real type.
   */
  private final Provider dateTimeProvider;

  /**
   * Yields the IdGenerator, third in the argument list.
   */
  private final Provider idGeneratorProvider;

  /**
   * Yields the NetworkManager, which is resolved last.
   */
  private final Provider networkManagerProvider;

  public ApplicationGatewaysModule_Companion_SystemMessageLoggerFactory(
      Provider syslogInteractorProvider,
      Provider dateTimeProvider, Provider idGeneratorProvider,
      Provider networkManagerProvider) {
    this.syslogInteractorProvider = syslogInteractorProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SystemMessageLogger get() {
    // If one provider throws, the ones after it in the argument list are not called and no logger
    // is built; for example, a failing IdGenerator provider leaves the NetworkManager provider
    // untouched.
    return systemMessageLogger((SyslogInteractor) syslogInteractorProvider.get(), (DateTimeProvider) dateTimeProvider.get(), (IdGenerator) idGeneratorProvider.get(), (NetworkManager) networkManagerProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_SystemMessageLoggerFactory create(
      Provider syslogInteractorProvider,
      Provider dateTimeProvider, Provider idGeneratorProvider,
      Provider networkManagerProvider) {
    return new ApplicationGatewaysModule_Companion_SystemMessageLoggerFactory(syslogInteractorProvider, dateTimeProvider, idGeneratorProvider, networkManagerProvider);
  }

  public static SystemMessageLogger systemMessageLogger(SyslogInteractor syslogInteractor,
      DateTimeProvider dateTimeProvider, IdGenerator idGenerator, NetworkManager networkManager) {
    // A null from the module is turned into NullPointerException.
    return (SystemMessageLogger) Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.Companion.systemMessageLogger(syslogInteractor, dateTimeProvider, idGenerator, networkManager));
  }
}
