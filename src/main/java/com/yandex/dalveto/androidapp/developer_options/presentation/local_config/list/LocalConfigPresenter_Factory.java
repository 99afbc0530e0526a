/*
 * Dagger factory for LocalConfigPresenter that keeps four providers and reads one value from each
 * on every get(), passing them to the presenter constructor through newInstance(). create() and
 * the public constructor only store the providers, so the factory caches nothing and each get()
 * yields a new presenter. Whether the dependencies themselves are shared depends on the providers
 * passed in.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class LocalConfigPresenter_Factory implements Factory<LocalConfigPresenter> {
  private final Provider<EnvInteractor> envInteractorProvider;

  private final Provider<LocalConfigRepository> localConfigRepositoryProvider;

  private final Provider<MainSmartRouter> routerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public LocalConfigPresenter_Factory(Provider<EnvInteractor> envInteractorProvider,
      Provider<LocalConfigRepository> localConfigRepositoryProvider,
      Provider<MainSmartRouter> routerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.envInteractorProvider = envInteractorProvider;
    this.localConfigRepositoryProvider = localConfigRepositoryProvider;
    this.routerProvider = routerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LocalConfigPresenter get() {
    // The argument order must match the presenter constructor: environment interactor, local
    // config repository, router, then main scheduler. The providers are read in that order on
    // every call.
    return newInstance(envInteractorProvider.get(), localConfigRepositoryProvider.get(), routerProvider.get(), mainSchedulerProvider.get());
  }

  public static LocalConfigPresenter_Factory create(
      Provider<EnvInteractor> envInteractorProvider,
      Provider<LocalConfigRepository> localConfigRepositoryProvider,
      Provider<MainSmartRouter> routerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new LocalConfigPresenter_Factory(envInteractorProvider, localConfigRepositoryProvider, routerProvider, mainSchedulerProvider);
  }

  /**
   * Builds a presenter straight from values the caller already holds, with no provider involved;
   * get() also funnels through here.
   */
  public static LocalConfigPresenter newInstance(EnvInteractor envInteractor,
      LocalConfigRepository localConfigRepository, MainSmartRouter router,
      Scheduler mainScheduler) {
    return new LocalConfigPresenter(envInteractor, localConfigRepository, router, mainScheduler);
  }
}
