/*
 * Dagger factory for the local-config list ViewModel. It holds the module plus providers for
 * EnvInteractor, LocalConfigRepository and MainSmartRouter. Each get() reads all three, casts
 * them, and calls the module's provideViewModel through the static helper, which throws on a null
 * result.
 */
package com.yandex.dalveto.androidapp.developer_options.di;

import androidx.lifecycle.ViewModel;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalConfigModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final LocalConfigModule module;

  /**
   * The three providers are untyped. Their casts in get() must match the order that the
   * constructor and create take: env interactor, repository, router.
   */
  private final Provider envInteractorProvider;

  private final Provider localConfigRepositoryProvider;

  private final Provider routerProvider;

  public LocalConfigModule_ProvideViewModelFactory(LocalConfigModule module, Provider envInteractorProvider, Provider localConfigRepositoryProvider, Provider routerProvider) {
    this.module = module;
    this.envInteractorProvider = envInteractorProvider;
    this.localConfigRepositoryProvider = localConfigRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, (EnvInteractor) envInteractorProvider.get(), (LocalConfigRepository) localConfigRepositoryProvider.get(), (MainSmartRouter) routerProvider.get());
  }

  public static LocalConfigModule_ProvideViewModelFactory create(LocalConfigModule module, Provider envInteractorProvider, Provider localConfigRepositoryProvider, Provider routerProvider) {
    return new LocalConfigModule_ProvideViewModelFactory(module, envInteractorProvider, localConfigRepositoryProvider, routerProvider);
  }

  /**
   * Lets the ViewModel be built without a factory instance when the three arguments are already at
   * hand.
   */
  public static ViewModel provideViewModel(LocalConfigModule instance, EnvInteractor envInteractor, LocalConfigRepository localConfigRepository, MainSmartRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(envInteractor, localConfigRepository, router));
  }
}
